/*
 * Runs one small callback chosen by caseId. The callbacks refresh the topic and explore-story
 * screens from results, register captured handlers as Koin factories, log and open AI editor or
 * cleaner screens, compare gallery items, filter document files by age, load a banner ad, and fire
 * a dialog listener. The UI branches write straight into fields of the captured fragment, sheet or
 * activity, including lists, adapters and binding views, so they belong on the main thread. The
 * suppressed checks let the code reference members the compiler would otherwise reject as not
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.topic.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import com.selvenor.model.AlbumModel
import com.selvenor.model.ExploreStories
import com.selvenor.model.ExploreTabToolsData
import com.selvenor.model.GalleryModel
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService
import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity

import java.io.File
import java.util.Date

import app.album.adapter.SectionAdapter
import app.album.task.ExploreStoriesFragment
import app.analytics.sendEventTrack
import app.dialog.MultiTypeDialog
import app.editor.sheet.BrareLorSheet
import app.exit.ads.getAdViewCustom
import app.external.ExternalActionHandler
import app.gallery.event.GalleryAction
import app.gallery.event.GalleryCarrier
import app.gallery.viewmodel.UiActionHandler
import app.item.ItemClickHandler
import app.list.ListInteractionHandler
import app.media.MediaActionHandler
import app.navigation.NavigationHandler
import app.outcome.ResultCallbacks
import app.page.PageStateHolder
import app.picker.SelectionCallbacks
import app.preview.PreviewCallbacks
import app.prompt.DialogActionHandler
import app.result.ResultState
import app.screen.ScreenCallbacks
import app.sheet.SheetActionHandler
import app.state.ViewStateHolder
import app.tools.ToolActionHandler
import app.tracking.ModelHolder
import app.utils.appScope
import app.utils.isServiceRunning
import app.utils.lottieImageLoader
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import org.koin.core.module.Module

/**
 * One Function1 that does a different job for each caseId. capture holds the object that branch
 * needs and p1 is its argument. Both are cast without checks, so a caseId paired with the wrong
 * types throws ClassCastException. Branches 18, 19 and 24 return a Boolean; every other branch
 * returns Unit.
 */
class ActionLambda2(val capture: Any, val caseId: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * caseId is fixed at construction, so each instance always takes the same branch. Branches 18
     * and 24 return their Boolean directly, and every other branch falls through to the shared
     * return at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // This local capture shadows the property, so the rest of the branch sees the
                // fragment type without casting again.
                val capture = capture as TopicListFragment
                // Only the ResultState class is checked at runtime. The element type is erased, so
                // a list of something other than TopicItem fails later, when filter reads
                // imageUrl.
                when (val state = p1 as ResultState<List<TopicItem>>) {
                    is ResultState.Loading -> {
                    }

                    is ResultState.Success -> {

                        // topics is emptied on every Success, including one with no usable items.
                        capture.topics.clear()
                        // Items with a null imageUrl are dropped. For example, 5 topics with 2
                        // missing images leave 3 shown, and 0 left switches to the empty layout.
                        val withUrl = state.data.filter { it.imageUrl != null }

                        // topics holds only the filtered items. With 3 usable items out of 5,
                        // topics ends with exactly those 3.
                        if (withUrl.isNotEmpty()) {
                            capture.topics.addAll(withUrl)

                            // With no adapter yet, topics is still filled; only the list refresh
                            // is skipped.
                            capture.adapter?.run {
                                // The adapter's items list is rebuilt from topics rather than
                                // edited in place. notifyDataSetChanged then redraws every row,
                                // because no per-row change is tracked.
                                items.clear()
                                items.addAll(capture.topics)
                                notifyDataSetChanged()
                            }

                            // These calls use safe access: with a null binding no visibility
                            // changes, but topics and the adapter are still updated.
                            capture.binding?.idMap?.visibility = View.VISIBLE
                            capture.binding?.emptyLayout?.visibility = View.GONE
                        } else {
                            // The empty layout takes the list's place whenever filtering leaves
                            // nothing, even if the result itself had items.
                            capture.binding?.idMap?.visibility = View.GONE
                            capture.binding?.emptyLayout?.visibility = View.VISIBLE

                        }
                    }

                    is ResultState.Exception -> {

                    }

                    is ResultState.Error -> {

                        // Errors are handled 1.5 s later on the main thread. The posted block
                        // keeps the fragment referenced until it runs. Loading and Exception
                        // results change nothing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            // handleError receives the same Error state that arrived, unchanged,
                            // once the delay has passed.
                            capture.handleError(state)
                        }, 1500)

                    }


                }
            }

            // Registers a Koin factory whose lambda returns the captured object, so every
            // resolution yields that one instance rather than a new one.
            1 -> {
                val instance = capture as ModelHolder
                (p1 as Module).factory { instance }
            }

            // p1 is the tool name chosen in the sheet. Each known name logs its own analytics
            // event, opens its editor with the sheet's imagePath, then closes the sheet.
            2 -> {
                val theme = capture as BrareLorSheet
                // This local caseId shadows the property. The outer when has already picked this
                // branch, so the shadowing does not change dispatch.
                val caseId = p1 as String
                // A tool name not listed here does nothing and leaves the sheet open.
                when (caseId) {
                    "Remover" -> {
                        // The event name comes from a string resource, and null is passed as the
                        // first argument of sendEventTrack.
                        sendEventTrack(
                            null,
                            theme.requireContext().resources.getString(R.string.FSCR_AI_TOOLS_AI_REMOVER_EVENT)
                        )
                        // requireActivity and requireContext throw IllegalStateException if the
                        // sheet is no longer attached, so this branch must run while it is.
                        theme.startActivity(

                            android.content.Intent(
                                theme.requireActivity(),
                                AdjustBrushEditActivity::class.java
                            ).putExtra("image_path", theme.imagePath)
                        )
                        // The sheet is dismissed only after the editor has been started.
                        theme.dismiss()
                    }
                    "Colorize" -> {
                        sendEventTrack(
                            null,
                            theme.requireContext().resources.getString(R.string.FSCR_AI_TOOLS_COLORIZE_EVENT)
                        )
                        // Colorize and Beauty also pass dataFrom, under the key read from
                        // R.string.DATAFROM.
                        theme.startActivity(
                            android.content.Intent(
                                theme.requireActivity(),
                                ColorizeActivity::class.java
                            ).putExtra("image_path", theme.imagePath).putExtra(
                                    theme.requireContext().resources.getString(R.string.DATAFROM),
                                    theme.dataFrom
                                )
                        )
                        theme.dismiss()
                    }
                    "Enhance" -> {
                        // The AI_TYPE extra sets the mode for AIEditProcessActivity: face_enhancer
                        // here, lowlight_enhancer for Lighting and exposure_corrector for Beauty.
                        sendEventTrack(
                            null,
                            theme.requireContext().resources.getString(R.string.FSCR_AI_TOOLS_ENHANCE_EVENT)
                        )
                        // Enhance, Lighting and Beauty open the same activity; only the AI_TYPE
                        // extra tells them apart.
                        theme.startActivity(
                            android.content.Intent(
                                theme.requireActivity(), AIEditProcessActivity::class.java
                            ).putExtra("image_path", theme.imagePath).putExtra(
                                    theme.requireContext().resources.getString(R.string.AI_TYPE),
                                    "face_enhancer"
                                )
                        )
                        theme.dismiss()
                    }
                    "Lighting" -> {
                        sendEventTrack(
                            null,
                            theme.requireContext().resources.getString(R.string.FSCR_AI_TOOLS_AI_LIGHTING_EVENT)
                        )
                        theme.startActivity(
                            android.content.Intent(
                                theme.requireActivity(), AIEditProcessActivity::class.java
                            ).putExtra("image_path", theme.imagePath).putExtra(
                                    theme.requireContext().resources.getString(R.string.AI_TYPE),
                                    "lowlight_enhancer"
                                )
                        )
                        theme.dismiss()
                    }
                    "ChangeBG" -> {
                        // ChangeBG opens RemoveAIEditActivity and passes only the image path.
                        sendEventTrack(
                            null,
                            theme.requireContext().resources.getString(R.string.FSCR_AI_TOOLS_CHNAGE_BG_EVENT)
                        )
                        theme.startActivity(
                            android.content.Intent(
                                theme.requireActivity(),
                                RemoveAIEditActivity::class.java
                            ).putExtra("image_path", theme.imagePath)
                        )
                        theme.dismiss()
                    }
                    "Beauty" -> {
                        sendEventTrack(
                            null,
                            theme.requireContext().resources.getString(R.string.FSCR_AI_TOOLS_HD_BEAUTY_EVENT)
                        )
                        theme.startActivity(
                            android.content.Intent(
                                theme.requireActivity(), AIEditProcessActivity::class.java
                            ).putExtra("image_path", theme.imagePath).putExtra(
                                    theme.requireContext().resources.getString(R.string.AI_TYPE),
                                    "exposure_corrector"
                                ).putExtra(
                                    theme.requireContext().resources.getString(R.string.DATAFROM),
                                    theme.dataFrom
                                )
                        )
                        theme.dismiss()
                    }
                    "BlurBG" -> {
                        // BlurBG opens BlurEditActivity and passes only the image path.
                        sendEventTrack(
                            null,
                            theme.requireContext().resources.getString(R.string.FSCR_AI_TOOLS_BLUR_BG_EVENT)
                        )
                        theme.startActivity(
                            android.content.Intent(
                                theme.requireActivity(), BlurEditActivity::class.java
                            ).putExtra("image_path", theme.imagePath)
                        )
                        theme.dismiss()
                    }
                }
            }

            // Branches 3 to 16 and 28 repeat branch 1's registration, each for the type its
            // capture is cast to. A capture of another type fails at the cast before anything is
            // registered.
            3 -> {
                val instance = capture as UiActionHandler
                (p1 as Module).factory { instance }
            }

            4 -> {
                val instance = capture as ScreenCallbacks
                (p1 as Module).factory { instance }
            }

            5 -> {
                val instance = capture as ViewStateHolder
                (p1 as Module).factory { instance }
            }

            6 -> {
                val instance = capture as ListInteractionHandler
                (p1 as Module).factory { instance }
            }

            7 -> {
                val instance = capture as ItemClickHandler
                (p1 as Module).factory { instance }
            }

            8 -> {
                val instance = capture as SelectionCallbacks
                (p1 as Module).factory { instance }
            }

            9 -> {
                val instance = capture as DialogActionHandler
                (p1 as Module).factory { instance }
            }

            10 -> {
                val instance = capture as NavigationHandler
                (p1 as Module).factory { instance }
            }

            11 -> {
                val instance = capture as ResultCallbacks
                (p1 as Module).factory { instance }
            }

            12 -> {
                val instance = capture as ToolActionHandler
                (p1 as Module).factory { instance }
            }

            13 -> {
                val instance = capture as PreviewCallbacks
                (p1 as Module).factory { instance }
            }

            14 -> {
                val instance = capture as MediaActionHandler
                (p1 as Module).factory { instance }
            }

            15 -> {
                val instance = capture as PageStateHolder
                (p1 as Module).factory { instance }
            }

            16 -> {
                val instance = capture as SheetActionHandler
                (p1 as Module).factory { instance }
            }

            // p1 is the item being checked. The other item is read from the captured carrier's
            // galleryModel at call time, so the result follows whatever that carrier holds then.
            18 -> {
                val currentItem = p1 as GalleryModel
                // capture must be both a GalleryAction and a GalleryCarrier, or the second cast
                // throws.
                val newItem = (capture as GalleryAction as GalleryCarrier).galleryModel
                // Two gallery items count as the same when their filePath matches, whatever their
                // other fields hold.
                return currentItem.filePath == newItem.filePath
            }


            20 -> {
                val capture = capture as ExploreStoriesFragment
                // The when has only an else arm, so it just binds stories. The cast checks the
                // ArrayList class, and any other List implementation throws ClassCastException.
                when (val stories = p1 as ArrayList<ExploreStories>) {
                    else -> {

                        // The incoming list replaces storyList outright.
                        capture.storyList = stories
                        // The branch tests storyList after the assignment, so the check reflects
                        // the incoming list.
                        if (capture.storyList.isNotEmpty()) {
                            // idMap is hidden whether or not there are stories. A non-empty list
                            // shows the footer, and an empty one shows the header.
                            capture.binding?.idMap?.visibility = View.GONE
                            capture.binding?.footer?.visibility = View.VISIBLE
                            capture.binding?.header?.visibility = View.GONE

                            // With no storyAdapter, the list is still stored in storyList but
                            // nothing is redrawn.
                            capture.storyAdapter?.run {
                                // The adapter's items is set to storyList, and
                                // notifyDataSetChanged then redraws all rows.
                                items = capture.storyList
                                notifyDataSetChanged()
                            }
                        } else {
                            // In the empty case the adapter is left alone and keeps the rows it
                            // last showed, hidden along with the footer.
                            capture.binding?.idMap?.visibility = View.GONE
                            capture.binding?.footer?.visibility = View.GONE
                            capture.binding?.header?.visibility = View.VISIBLE
                        }
                    }
                }
            }

            23 -> {
                val capture = capture as JunkClearedActivity
                // p1 may be any Number and is truncated by toInt. An Int 1 and a Long 1 both open
                // the screenshots screen, and 2.9 becomes 2, which opens large videos.
                val position = (p1 as Number).toInt()
                // Positions 0–2 map to duplicates, screenshots and large videos; any other
                // position is ignored.
                when (position) {
                    0 -> {
                        var eventName = capture.resources.getString(R.string.JUNK_CLEARED_DUPLICATE_IMAGES)
                        sendEventTrack(null, eventName)

                        // The activity itself serves as the Intent's context.
                        val intent = Intent(capture , DuplicatePhotoActivity::class.java)
                        // The boolean extra under FROM_CLEANER is always true from this screen.
                        intent.putExtra(capture.getString(R.string.FROM_CLEANER), true)
                        capture.startActivity(intent)
                    }

                    1 -> {
                        var eventName = capture.resources.getString(R.string.JUNK_CLEARED_SCREENSHOTS)
                        sendEventTrack(null, eventName)
                        // Screenshots and large videos are opened without extras, unlike
                        // duplicates.
                        capture.startActivity(Intent(capture, ScreenShortActivity::class.java))
                    }

                    2 -> {
                        var eventName = capture.resources.getString(R.string.JUNK_CLEARED_LARGE_VIDEOS)
                        sendEventTrack(null, eventName)
                        capture.startActivity(Intent(capture, LargeVideoActivity::class.java))
                    }
                }
            }

            24 -> {
                // p1 is the candidate file, and the captured Date serves as the cutoff.
                val file = p1 as File
                val capture = capture as Date
                val textExtensions = listOf(
                    "doc", "docx", "pdf", "txt", "csv",
                    "xls", "xlsx", "ppt", "pptx", "xml"
                )
                // Lowercased so "Report.PDF" matches "pdf" just as "report.pdf" does.
                val extension = file.extension.lowercase()
                // True only for a regular file modified strictly before the captured Date whose
                // extension is in the list. A file stamped at exactly capture.time is excluded,
                // and a name with no dot has an empty extension and is rejected.
                return file.isFile &&
                        file.lastModified() < capture.time &&
                        extension in textExtensions
            }

            25 -> {
                val capture = capture as Activity
                // The layout to hold the ad comes in as p1, and the activity is the captured
                // value.
                val frameLayout = p1 as FrameLayout
                // Loading the ad is handed to appScope, so this returns before the ad view is
                // filled.
                appScope.launch {
                    // The coroutine holds both the activity and the layout until getAdViewCustom
                    // completes.
                    getAdViewCustom(frameLayout, capture)
                }
            }

            26 -> {
                val capture = capture as MultiTypeDialog
                // p1 is ignored. The dialog's listener is called with no arguments each time this
                // branch runs.
                capture.listener.invoke()
            }

            28 -> {
                // Same factory registration as branch 1, here for ExternalActionHandler.
                val instance = capture as ExternalActionHandler
                (p1 as Module).factory { instance }
            }

        }
        // A caseId that no branch matches also reaches this line and returns Unit without doing
        // anything.
        return Unit
    }
}
