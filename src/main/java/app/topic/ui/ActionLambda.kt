/*
 * Runs a one-argument callback chosen by caseId. Each case casts the captured object and the
 * argument to the types it expects and then acts on them: it refreshes a list screen from a result
 * state or an album list, opens screens from a tool name or a row position, forwards a tap,
 * registers a factory in a Koin module, compares two albums, or closes a dialog. The state each
 * case touches lives on the captured screen, adapter or dialog and is read and written directly.
 * Every cast is an unchecked `as`, so an argument of the wrong type throws ClassCastException.
 * Case 19 returns a Boolean, and all other cases return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.topic.ui

import app.album.adapter.SectionAdapter
import com.selvenor.model.AlbumModel
import com.selvenor.model.ExploreTabToolsData
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity
import app.analytics.AnalyticsLogger
import app.ratedialog.RateUsDialog
import app.gallery.task.GalleryUtils
import app.selection.ExternalSelectUpdateAction
import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Intent

import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity
import kotlin.jvm.internal.Lambda
import android.view.View
import com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view.MomentsActivity
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService

/**
 * One-argument callbacks chosen by [caseId]: 0 shows the topics screen's topic list, 4 declares the junk screen's view model in the Koin
 * module it is handed (RemoveJunkActivity.onCleanup), 23 opens the junk result's rows (duplicates,
 * screenshots, large videos), 17 hands an explore tool tap to its section's
 * adapter, 19 compares two albums (favourites list diff), 22 starts the second onboarding screen's
 * next step, 27 closes the rate dialog, 29 shows the external picker's loaded page. The other
 * screens' callbacks are ActionLambda2.
 */
class ActionLambda(val capture: Any, val caseId: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * The type of p1 depends on caseId. A caseId that no branch matches falls through the when,
     * does nothing and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Kind 0 (back from ActionLambda2 with the topics screen): the topic list's state.
                val capture = capture as TopicListFragment
                // Any argument that is not a ResultState fails this cast.
                val state = p1 as app.result.ResultState
                if (state is app.result.SuccessState) {
                    // topics is emptied on every Success. Items with a null imageUrl are dropped,
                    // and none left switches to the empty layout.
                    capture.topics.clear()
                    @Suppress("UNCHECKED_CAST")
                    val withUrl = (state.data as List<com.example.inshortnews.features.languageselection.alleria.models.TopicItem?>)
                        .filter { it?.imageUrl != null }
                    if (withUrl.isNotEmpty()) {
                        capture.topics.addAll(withUrl)
                        // If topicAdapter is null, the rows are not refreshed, but the visibility
                        // switch below still runs.
                        capture.topicAdapter?.run {
                            @Suppress("UNCHECKED_CAST")
                            val rows = items as java.util.ArrayList<Any?>
                            rows.clear()
                            // After the clear, topics holds only the filtered items. For example,
                            // a Success with 5 items where 2 have a null imageUrl gives 3 rows.
                            rows.addAll(capture.topics)
                            notifyDataSetChanged()
                        }
                        capture.binding?.recyclerView?.visibility = android.view.View.VISIBLE
                        capture.binding?.noData?.visibility = android.view.View.GONE
                    } else {
                        capture.binding?.recyclerView?.visibility = android.view.View.GONE
                        capture.binding?.noData?.visibility = android.view.View.VISIBLE
                    }
                } else if (state is app.result.ErrorState) {
                    // Errors are handled 1.5 s later on the main thread; Loading and Exception
                    // results change nothing.
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                        // The delayed task uses the state captured when it was posted, not any
                        // later result.
                        capture.handleError(state)
                    }, 1500)
                }
            }
            2 -> {
                // Kind 2 (back from ActionLambda2 with the viewer): a tool of the viewer's AI sheet.
                // The tool screens not yet in the build are opened by class name.
                val theme = capture as app.editor.sheet.BrareLorSheet
                val res = theme.requireContext().resources
                // Logs the event's string, builds an explicit intent by class name carrying
                // image_path, applies the case's extras, starts the screen and then dismisses the
                // sheet.
                fun open(screen: String, event: Int, extras: android.content.Intent.() -> Unit) {
                    AnalyticsLogger.logEvent(null, res.getString(event))
                    val intent = android.content.Intent().setClassName(theme.requireActivity(), screen)
                        .putExtra("image_path", theme.imagePath)
                    intent.extras()
                    theme.startActivity(intent)
                    theme.dismiss()
                }
                // The prefix is joined with a simple class name to form the full class name passed
                // to setClassName.
                val screens = "com.zenranix.presentation.mediafull.view.activity."
                // A tool name that no branch lists does nothing, and the sheet stays open.
                when (p1 as String) {
                    "Remover" -> open(screens + "AdjustBrushEditActivity", R.string.FSCR_AI_TOOLS_AI_REMOVER_EVENT) {}
                    "Colorize" -> open(com.zenranix.presentation.mediafull.view.activity.ColorizeActivity::class.java.name, R.string.FSCR_AI_TOOLS_COLORIZE_EVENT) {
                        putExtra(res.getString(R.string.DATAFROM), theme.dataFrom)
                    }
                    "Enhance" -> open(screens + "AIEditProcessActivity", R.string.FSCR_AI_TOOLS_ENHANCE_EVENT) {
                        putExtra(res.getString(R.string.AI_TYPE), "face_enhancer")
                    }
                    "Lighting" -> open(screens + "AIEditProcessActivity", R.string.FSCR_AI_TOOLS_AI_LIGHTING_EVENT) {
                        putExtra(res.getString(R.string.AI_TYPE), "lowlight_enhancer")
                    }
                    "ChangeBG" -> open(com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity::class.java.name, R.string.FSCR_AI_TOOLS_CHNAGE_BG_EVENT) {}
                    "Beauty" -> open(screens + "AIEditProcessActivity", R.string.FSCR_AI_TOOLS_HD_BEAUTY_EVENT) {
                        putExtra(res.getString(R.string.AI_TYPE), "exposure_corrector")
                        putExtra(res.getString(R.string.DATAFROM), theme.dataFrom)
                    }
                    "BlurBG" -> open(screens + "BlurEditActivity", R.string.FSCR_AI_TOOLS_BLUR_BG_EVENT) {}
                }
            }

            21 -> {
                val capture = capture as MomentsActivity
                // The when has only an else branch, so the body always runs. The cast checks only
                // that p1 is an ArrayList, not the element type.
                when (p1 as ArrayList<AlbumModel>) {
                    else -> {

                        capture.binding.progressBar.visibility = View.GONE
                        capture.adapter?.run {
                            // The adapter takes the passed list itself as albums.
                            albums = p1
                        }
                        capture.adapter?.notifyDataSetChanged()
                        // A null adapter counts as empty here, so the else branch handles it.
                        if (capture.adapter?.albums?.isNotEmpty() == true) {
                            capture.binding.emptyLayout.visibility = View.GONE
                            // The scanning layout is hidden only while MomentFindService is not
                            // running. Otherwise it keeps its current visibility.
                            if (!GalleryUtils.isServiceRunning(capture, MomentFindService::class.java)) {
                                capture.binding.momentsScanningLayout.visibility = View.GONE


                            }
                            capture.binding.rlScannerLottieView.visibility = View.GONE
                            capture.binding.sideView.cancelAnimation()
                            // scanStarted lets loadMoments run only the first time a non-empty
                            // list arrives while the flag is false. Later non-empty lists skip it.
                            if (!capture.scanStarted) {
                                capture.scanStarted = true
                                capture.loadMoments()
                            }
                        } else {
                            // With no albums, a running MomentFindService shows the scanner
                            // animation in place of the empty layout. Otherwise the empty layout
                            // is shown and the animation stops.
                            if (GalleryUtils.isServiceRunning(capture, MomentFindService::class.java)) {

                                capture.binding.rlScannerLottieView.visibility = View.VISIBLE
                                GalleryUtils.playLottieAnimation(
                                    capture.binding.sideView, capture,
                                    "moment_scanner_lottie",
                                    true
                                )
                                capture.binding.sideView.playAnimation()
                                capture.binding.emptyLayout.visibility = View.GONE
                            } else {
                                capture.binding.emptyLayout.visibility = View.VISIBLE
                                capture.binding.rlScannerLottieView.visibility = View.GONE
                                capture.binding.sideView.cancelAnimation()
                            }
                        }
                    }
                }
            }

            17 -> {
                val capture = capture as SectionAdapter
                val tool = p1 as ExploreTabToolsData
                // The tapped tool is passed unchanged to the adapter's onMoreClick callback.
                capture.onMoreClick.invoke(tool)
            }

            4 -> {
                // The factory lambda returns this captured instance, so every resolution from the
                // module yields this same object.
                val instance = capture as app.coroutine.JunkScanViewModel
                (p1 as org.koin.core.module.Module).factory { instance }
            }

            23 -> {
                val capture = capture as JunkClearedActivity
                // The position is taken from any Number, truncated to an Int. Positions other than
                // 0, 1 and 2 do nothing.
                val position = (p1 as Number).toInt()
                when (position) {
                    0 -> {
                        var eventName = capture.resources.getString(R.string.JUNK_CLEARED_DUPLICATE_IMAGES)
                        AnalyticsLogger.logEvent(null, eventName)

                        val intent = Intent(capture , DuplicatePhotoActivity::class.java)
                        // Only the duplicates screen gets the FROM_CLEANER flag, keyed by a string
                        // resource and set to true.
                        intent.putExtra(capture.getString(R.string.FROM_CLEANER), true)
                        capture.startActivity(intent)
                    }

                    1 -> {
                        var eventName = capture.resources.getString(R.string.JUNK_CLEARED_SCREENSHOTS)
                        AnalyticsLogger.logEvent(null, eventName)
                        capture.startActivity(Intent(capture, ScreenShortActivity::class.java))
                    }

                    2 -> {
                        var eventName = capture.resources.getString(R.string.JUNK_CLEARED_LARGE_VIDEOS)
                        AnalyticsLogger.logEvent(null, eventName)
                        capture.startActivity(Intent(capture, LargeVideoActivity::class.java))
                    }
                }
            }

            19 -> {
                val oldItem = p1 as AlbumModel
                val newItem = capture as AlbumModel
                // Only type is compared. For example, two albums of the same type but with
                // different contents count as equal. This is the only case that returns a Boolean.
                return oldItem.type == newItem.type
            }

            22 -> {
                val capture = capture as ObSecondActivity
                // p1 is not used, and the event and navigation run whatever its value, null
                // included.
                p1.let {
                    var eventName =
                        capture.resources.getString(R.string.ONBOARD_SECOND_START_EVENT)
                    AnalyticsLogger.logEvent(null, eventName)
                    capture.navigateNext()


                }
            }

            27 -> {
                val theme = capture as RateUsDialog
                // dismiss is called only while the dialog is showing, but binding is cleared in
                // both cases.
                if (theme.isShowing) {
                    theme.dismiss()
                }
                theme.binding = null
            }

            29 -> {
                val activity = capture as ExternalSelectMediaActivity
                // The cast checks only that p1 is an ArrayList.
                val mediaList = p1 as ArrayList<Any>
                // size before the new list replaces the adapter's one
                val oldSize = activity.mediaAdapter?.items?.size ?: 0
                // oldSize must be read before this assignment, since the refresh is given both the
                // new list and the previous count.
                activity.mediaAdapter?.items = mediaList
                // The update action is cast to a suspend block and launched in
                // GalleryUtils.appScope, so it runs as a coroutine and not inside this call. It
                // receives the activity, the new list and the old size.
                GalleryUtils.appScope.launch(block = ExternalSelectUpdateAction(activity, mediaList, oldSize, null) as suspend CoroutineScope.() -> Unit)
                // loading is reset here without waiting for the launched coroutine to finish.
                activity.viewModel.loading = false
            }
        }
        // Every case except 19 reaches this line, as does a caseId that no branch matches.
        return Unit
    }
}
