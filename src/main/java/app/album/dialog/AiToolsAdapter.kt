/*
 * Routes one-argument callbacks from several gallery screens by the integer kind, so a single
 * class can stand in for many small lambdas. invoke casts its argument according to kind and
 * either handles the case inline or forwards to onViewClick, onGalleryChanged or onNameEntered.
 * Those helpers branch on the same kind again, so a kind must be sent to the helper that has a
 * branch for it. capturedA and capturedB hold whatever each kind needs, such as an activity,
 * fragment, binding, list or Ref, and each branch casts them to the types it expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.album.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.adapter.CommonModelAdapter
import app.ads.InterstitialAdHelper
import app.albums.FragmentAlbumsBinding
import app.analytics.AnalyticsLogger
import app.cache.CacheEditor
import app.callback.AfterAdAction
import app.remoteconfig2.RemoteConfigProvider
import app.confirm.ConfirmDialog
import app.recycle.bin.RecycleBinAction
import app.disk.DiskCache
import app.dispatch.HandlerDispatcher
import app.drawer.DrawerMenuBinding
import app.event.MediaCopiedEvent
import app.concurrent.EventBus
import app.album.task.AlbumsFragment
import app.home.StoriesFragment
import app.listeners.RecycleDialogListener
import app.ui.dispatch.DebugLog
import app.loader.MediaFileUtils
import app.predicate.GalleryPathPredicate
import app.ratedialog.RateUsDialog
import app.rating.RateUsDialogBinding
import app.recycleui.RecycleBinBinding
import app.resource.ResourceTracker
import app.state.EmptyState
import app.result.ErrorState
import app.result.LoadingState
import app.state.ResultState
import app.result.SuccessState
import app.toolbar.ToolbarBinding
import app.gallery.task.GalleryUtils
import com.selvenor.model.AlbumModel
import com.selvenor.model.CommonModel
import com.selvenor.model.GalleryModel
import com.example.inshortnews.features.new_marquee.view.NewsMarqueeView
import com.example.inshortnews.features.new_marquee.viewmodel.model.TagLineDataItem
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity
import com.dalrarix.rateusexitdialog.utils.CustomRatingBar
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Single-argument callback shared by several screens; [kind] selects the behaviour
 * and how [capturedA] and [capturedB] are read.
 */
class AiToolsAdapter(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the drawer settings-click callback: kind 1 reads capturedA as the menu binding and
     * capturedB as the sheet, so the constructor passes binding before drawer.
     */
    constructor(drawer: DrawerBottomSheet, binding: DrawerMenuBinding) : this(1, binding, drawer)

    /**
     * Handles kinds 1, 5, 8 and 9; invoke sends kind 9 here, and it falls to the else branch, the
     * rate-us submit.
     */
    fun onViewClick(view: View) {
        when (kind) {
            1 -> {
                val drawer = capturedB as DrawerBottomSheet
                // Does nothing unless the sheet still has a context and activity and passes the
                // active-fragment check, so a late click on a closing sheet is ignored.
                if (drawer.getContext() != null && drawer.getActivity() != null && GalleryUtils.isFragmentActive(drawer)) {
                    AnalyticsLogger.logEvent(null, drawer.getResources().getString(R.string.HOME_MENU_SET_EVENT))
                    val prefRepo = drawer.preferenceStore.value
                    // The red-dot flag is read with true passed in. When it yields true, the dot
                    // is hidden and the flag is stored as false, so the dot stays hidden on later
                    // opens.
                    if (prefRepo.settingRedDot?.get(true) == true) {
                        val bind = capturedA as DrawerMenuBinding
                        (bind.settingRedDot as AppCompatImageView).visibility = View.GONE
                        drawer.preferenceStore.value.settingRedDot?.set(false)
                    }
                    drawer.startActivity(Intent(drawer.requireActivity(), SettingActivity::class.java))
                    drawer.dismiss()
                }
            }

            8 -> {
                // The toolbar action button is disabled first and re-enabled at the end only if
                // the confirm dialog could not be shown.
                val bind = capturedA as RecycleBinBinding
                (bind.toolbar as ToolbarBinding).actionButton.isClickable = false
                val activity = capturedB as RecycleActivity
                activity.adapter?.selectedItems?.clear()
                // Selects every item except rows whose fileName equals the AD string. Each item is
                // cast to GalleryModel, so any other type in items throws. With no adapter,
                // nothing is added.
                activity.adapter?.selectedItems?.addAll(
                    activity.adapter?.items
                        ?.filter { (it as GalleryModel).fileName != activity.getResources().getString(R.string.AD) }
                        ?.toCollection(arrayListOf())
                        ?: arrayListOf()
                )
                val eventName = activity.getString(R.string.REC_BIN_SCREEN_ACT_EVENT)
                val interstitialKey = activity.getString(R.string.enable_perm_delete_interstitial)
                val firebaseConfigBoolean = RemoteConfigProvider.getInstance().getBoolean(interstitialKey)
                DebugLog.logConfigValue("getFirebaseConfigBoolean: ", interstitialKey, " : ", firebaseConfigBoolean, "message")
                val adRecycler = activity.adapter?.selectedItems
                val allItems = activity.adapter?.items
                // The interstitial needs the config flag, more than one selected item and a
                // non-empty list. For example, one real photo plus one ad row gives a selection of
                // size 1, so no ad is shown.
                val shouldShowAd = firebaseConfigBoolean && adRecycler != null && adRecycler.size > 1 && allItems != null && allItems.isNotEmpty()
                InterstitialAdHelper.showAd(activity, eventName, null, shouldShowAd, false, null, 116)
                // The confirm dialog is created once and kept on the activity, then reused on
                // later taps.
                if (activity.deleteAllDialog == null) {
                    activity.deleteAllDialog = ConfirmDialog(
                        activity,
                        activity.getString(R.string.alert_permanent_delete_all_item),
                        RecycleBinAction(17, activity, bind),
                        RecycleDialogListener(activity, 2)
                    )
                }
                val dialog = activity.deleteAllDialog
                if (dialog != null && !dialog.isShowing) activity.deleteAllDialog?.show()
                else (bind.toolbar as ToolbarBinding).actionButton.isClickable = true
            }

            5 -> {
                (capturedA as CommonModelAdapter).onItemClick.invoke(capturedB as CommonModel)
            }

            else -> {
                val addReviewDialog = capturedA as RateUsDialog
                AnalyticsLogger.logEvent(null, addReviewDialog.activity.getResources().getString(R.string.RATE_US_DIALOG_SUBMIT_EVENT))
                // The rating is read from the binding held in capturedB, not from the dialog
                // itself.
                val noOfStar = ((capturedB as RateUsDialogBinding).ratingBar as CustomRatingBar).rating
                val context = addReviewDialog.activity
                // Zero stars only shows a toast and changes no preference. Any other rating sets
                // showRateUsDialog to true and opens rateUrl. Both paths then dismiss the dialog
                // and clear its binding.
                if (noOfStar == 0.0f) {
                    GalleryUtils.showToast(context, R.string.error_no_rate_selected)
                } else {
                    addReviewDialog.preferenceStore.value.showRateUsDialog?.set(true)
                    GalleryUtils.openUri(context, Uri.parse(addReviewDialog.rateUrl))
                }
                if (addReviewDialog.isShowing) addReviewDialog.dismiss()
                addReviewDialog.binding = null
            }
        }
    }

    /**
     * Kind 6 updates a media list that mixes String date headers with GalleryModel items. Kind 7,
     * the else branch, removes one file from the recycle bin and from its list.
     */
    fun onGalleryChanged(gallery: GalleryModel) {
        when (kind) {
            6 -> {
                val mediaFiles = capturedA as ArrayList<Any?>
                val idx = mediaFiles.indexOfFirst { it is GalleryModel && it.filePath == gallery.filePath }
                if (idx != -1) {
                    // Drop the date header when the removed item is the last one under it
                    if (idx > 0 && mediaFiles[idx - 1] is String) {
                        // Worked case: with ["Jan", g1, "Feb", g2], removing g1 at index 1 finds
                        // "Feb" after it, so "Jan" is removed. With ["Jan", g1], g1 is last, so
                        // "Jan" is removed. With ["Jan", g1, g2], the header is kept.
                        if (idx == mediaFiles.size - 1) {
                            mediaFiles.removeAt(idx - 1)
                        } else if (mediaFiles[idx + 1] is String) {
                            mediaFiles.removeAt(idx - 1)
                        }
                    }
                    // Removal goes through a predicate built from gallery rather than
                    // removeAt(idx), because dropping a header has shifted the item one place
                    // left.
                    mediaFiles.removeAll(GalleryPathPredicate(10, gallery) as (Any?) -> Boolean)
                    val activity = capturedB as MediaListActivity
                    // The view model's item list is updated as well, so it matches the list shown
                    // on screen.
                    activity.viewModel.mediaState.items.removeAll(GalleryPathPredicate(11, gallery) as (Any?) -> Boolean)
                }
            }

            else -> {
                MediaFileUtils.removeFromRecycleBin(capturedA as RecycleActivity, gallery.filePath)
                val mediaFiles = capturedB as ArrayList<Any?>
                // Every entry is cast to GalleryModel. This list is expected to hold no header
                // strings.
                val idx = mediaFiles.indexOfFirst { (it as GalleryModel).filePath == gallery.filePath }
                if (idx != -1 && idx < mediaFiles.size) mediaFiles.removeAt(idx)
            }
        }
    }

    /**
     * Kind 3 renames the album in capturedB to the entered name. Kind 0, the else branch, creates
     * an album after an optional interstitial.
     */
    fun onNameEntered(name: String) {
        when (kind) {
            3 -> {
                val vm = capturedA as AlbumsFragment
                AnalyticsLogger.logEvent(null, vm.getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_RENAME_EVENT))
                vm.renameAlbum((capturedB as AlbumModel).title, name)
            }

            else -> {
                val activity = capturedA as FragmentActivity
                val eventName = activity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT)
                val interstitialKey = activity.getResources().getString(R.string.enable_create_album_interstitial)
                val firebaseConfigBoolean = RemoteConfigProvider.getInstance().getBoolean(interstitialKey)
                // The follow-up work is handed to AfterAdAction with the drawer sheet, the
                // activity and the entered name, so it runs through the ad helper instead of
                // directly here.
                InterstitialAdHelper.showAdThen(activity, eventName, null, false, firebaseConfigBoolean, AfterAdAction(4, capturedB as DrawerBottomSheet, activity, name), 92)
            }
        }
    }

    /**
     * Every branch returns Unit. Kinds above 12 or below 0 fall to the disk-cache branch at the
     * end.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> { onNameEntered(p1 as String); Unit }
            1 -> { onViewClick(p1 as View); Unit }
            2 -> {
                // Success fills the marquee with item titles and shows it. Error and empty states
                // hide it. Loading leaves the view as it is.
                when (p1 as ResultState) {
                    is SuccessState -> {
                        val items = p1.data as Iterable<TagLineDataItem>
                        (capturedA as NewsMarqueeView).setMarqueeText(items.map { it.title })
                        (capturedB as AlbumsFragment).binding?.newsMarqueeView?.visibility = View.VISIBLE
                    }

                    is ErrorState -> {
                        (capturedB as AlbumsFragment).binding?.newsMarqueeView?.visibility = View.GONE
                    }

                    is EmptyState -> {
                        (capturedB as AlbumsFragment).binding?.newsMarqueeView?.visibility = View.GONE
                    }

                    is LoadingState -> Unit
                }
                Unit
            }
            3 -> { onNameEntered(p1 as String); Unit }
            4 -> {
                val position = (p1 as Number).toInt()
                // The position must fit both albumItems and the story adapter's list. If the
                // adapter is null, the bound is 0, so nothing is logged or launched.
                if (position >= 0 && position < (capturedA as StoriesFragment).viewModel.albumItems.size &&
                    position < (capturedA.storyAdapter?.stories?.size ?: 0)
                ) {
                    // Failures while choosing or logging the event name are printed and swallowed,
                    // so the story screen still opens.
                    try {
                        (capturedB as Ref.ObjectRef<String>).element =
                            when ((capturedA.viewModel.albumItems[position] as CommonModel).type) {
                                // Type-to-event mapping: RECENT and unmatched types give
                                // RECENT_EVENT, MONTH1 and YEAR1 give TIMELINE_EVENT, and MONTH3
                                // and YEAR3 give FLASHBACK_EVENT. The result is stored in the
                                // shared Ref in capturedB.
                                capturedA.getResources().getInteger(R.integer.RECENT) -> capturedA.getResources().getString(R.string.RECENT_EVENT)
                                capturedA.getResources().getInteger(R.integer.RANDOM) -> capturedA.getResources().getString(R.string.RANDOM_EVENT)
                                capturedA.getResources().getInteger(R.integer.FAVORITE) -> capturedA.getResources().getString(R.string.FAVORITE_SCREEN_ACT_EVENT)
                                capturedA.getResources().getInteger(R.integer.MONTH1) -> capturedA.getResources().getString(R.string.TIMELINE_EVENT)
                                capturedA.getResources().getInteger(R.integer.MONTH3) -> capturedA.getResources().getString(R.string.FLASHBACK_EVENT)
                                capturedA.getResources().getInteger(R.integer.YEAR1) -> capturedA.getResources().getString(R.string.TIMELINE_EVENT)
                                capturedA.getResources().getInteger(R.integer.YEAR3) -> capturedA.getResources().getString(R.string.FLASHBACK_EVENT)
                                else -> capturedA.getResources().getString(R.string.RECENT_EVENT)
                            }
                        // The logged name joins the story event and the chosen name with an
                        // underscore.
                        AnalyticsLogger.logEvent(null, "${capturedA.getResources().getString(R.string.HOME_ALBUMS_STORY_EVENT)}_${(capturedB as Ref.ObjectRef<String>).element}")
                    } catch (e: Exception) {
                        println(e.message)
                    }
                    // Launches only while the fragment is added, has an activity and context, and
                    // its activity passes the active check.
                    if (capturedA.isAdded && capturedA.getActivity() != null && capturedA.getContext() != null && GalleryUtils.isActivityActive(capturedA.requireActivity())) {
                        capturedA.startActivity(
                            Intent(capturedA.requireContext(), StoryViewPhotoActivity::class.java)
                                .putExtra(capturedA.getResources().getString(R.string.POSITION), position)
                                .putExtra(capturedA.getResources().getString(R.string.STORY_LIST), capturedA.storyAdapter?.stories)
                        )
                    }
                }
                Unit
            }
            5 -> { onViewClick(p1 as View); Unit }
            6 -> { onGalleryChanged(p1 as GalleryModel); Unit }
            7 -> { onGalleryChanged(p1 as GalleryModel); Unit }
            8 -> { onViewClick(p1 as View); Unit }
            9 -> { onViewClick(p1 as View); Unit }
            10 -> {
                val success = p1 as Boolean
                (capturedA as InternalSelectMediaActivity).isCopying = false
                if (success) {
                    EventBus.getInstance().post(MediaCopiedEvent())
                    val msg = capturedA.getString(R.string.selected_media_files_successfully_copied)
                    GalleryUtils.showToastMessage(capturedA, msg)
                    // On success, the title and capturedB's path are returned as RESULT_OK before
                    // the screen closes. A MediaCopiedEvent is posted first so other listeners can
                    // refresh.
                    capturedA.setResult(
                        Activity.RESULT_OK,
                        Intent()
                            .putExtra(capturedA.getResources().getString(R.string.TITLE), capturedA.albumTitle)
                            .putExtra(capturedA.getResources().getString(R.string.PATH), capturedB as String)
                    )
                    capturedA.closeScreen()
                }
                Unit
            }
            11 -> {
                val callback = capturedB
                val component = capturedA
                // This branch reads kind again. For kind 11 the inner check matches, so the
                // Runnable is removed from the dispatcher's handler.
                when (kind) {
                    11 -> (component as HandlerDispatcher).handler.removeCallbacks(callback as Runnable)
                    else -> (component as ResourceTracker).release(callback)
                }
                Unit
            }
            12 -> {
                val callback = capturedB
                val component = capturedA
                // For kind 12 the inner check does not match 11, so it takes the else path and the
                // callback is released through the ResourceTracker.
                when (kind) {
                    11 -> (component as HandlerDispatcher).handler.removeCallbacks(callback as Runnable)
                    else -> (component as ResourceTracker).release(callback)
                }
                Unit
            }
            else -> {
                val cache = capturedA as DiskCache
                val editor = capturedB as CacheEditor
                // detach runs while holding the cache's monitor, so it is serialized with other
                // code synchronized on the same DiskCache.
                synchronized(cache) { editor.detach() }
                Unit
            }
        }
    }
}
