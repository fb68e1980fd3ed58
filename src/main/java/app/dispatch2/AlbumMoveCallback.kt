/*
 * Turns a delete confirmation into a background deletion for one of three screens. The untyped
 * invoke passes the value to Failures.fail for kind 0 and otherwise casts it to Boolean for the
 * typed invoke. Each branch stops when not confirmed, casts target to its screen's activity, sets
 * up progress feedback and launches a task on GalleryUtils.ioScope with deleteAfter passed
 * through. The two dialog branches give one AlbumMoveCallbackState to both the dialog's cancel
 * listener and the task.
 */
package app.dispatch2

import android.view.View
import com.selvenor.model.GalleryModel
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import app.album.task2.AlbumLoader
import app.editor.actions.MediaDeleteTask
import app.dialog.ProgressNotificationDialog
import app.gallery.task.AlbumClickListener
import app.gallery.task.GalleryUtils
import app.duplicate2.DuplicateCleanup
import app.ads.splash.AdBaseActivity
import app.errors.Failures
import app.state.AlbumMoveCallbackState
import app.state.AlbumMoveCounter
import kotlinx.coroutines.launch

class AlbumMoveCallback(
    private val target: AdBaseActivity,
    private val deleteAfter: Boolean,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * When kind is not 0, a null or non-Boolean value fails the cast with a ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> Failures.fail(value)
            else -> invoke(value as Boolean)
        }
    }

    // kind selects the screen whose delete confirmation is handled
    fun invoke(confirmed: Boolean) {
        when (kind) {
            1 -> {
                if (!confirmed) return
                val activity = target as DuplicatePhotoActivity
                // A missing adapter or an empty selection ends here, before any dialog is shown or
                // task is launched.
                val albumAdapter = activity.duplicateAdapter ?: return
                if (albumAdapter.selectedItems.isNullOrEmpty()) return
                val selectedItems = activity.duplicateAdapter?.selectedItems?.filterIsInstance<GalleryModel>() as ArrayList<GalleryModel>
                activity.allowSelection = false
                val listener = AlbumMoveCallbackState()
                val message = activity.resources.getString(R.string.deleting)
                // The dialog gets the selected count as its total, so 5 selected items give 5.
                val size = (activity.duplicateAdapter?.selectedItems?.size ?: 0)
                val cancelClick = AlbumClickListener(listener, 4)
                val dialog = ProgressNotificationDialog(activity, message, cancelClick, size)
                // The cleanup task is launched even when the activity is finishing and the dialog
                // is not shown.
                if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
                GalleryUtils.ioScope.launch { DuplicateCleanup.run(activity, listener, deleteAfter, dialog) }
            }
            2 -> {
                if (!confirmed) return
                val activity = target as MediaFullScreenActivity
                activity.resource?.close()
                activity.binding?.loadingLayout?.visibility = View.VISIBLE
                // This branch shows no dialog; the loading layout is its only progress display.
                GalleryUtils.ioScope.launch { MediaDeleteTask.run(activity, deleteAfter) }
            }
            else -> {
                if (!confirmed) return
                val activity = target as AllAlbumActivity
                val albumAdapter = activity.albumAdapter ?: return
                if (albumAdapter.selectedItems.isNullOrEmpty()) return
                val listener = AlbumMoveCallbackState()
                val message = activity.resources.getString(R.string.deleting)
                val size = (activity.albumAdapter?.selectedItems?.size ?: 0)
                val cancelClick = AlbumClickListener(listener, 6)
                val dialog = ProgressNotificationDialog(activity, message, cancelClick, size)
                if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
                activity.isDeleting = true
                val progressState = AlbumMoveCounter()
                val countState = AlbumMoveCounter()
                var total = 0
                // This is the total media count across the selected albums: albums of 3 and 4
                // items give 7, which is stored in countState.
                activity.albumAdapter?.selectedItems?.forEach { album ->
                    total += album.data.size
                }
                countState.count = total
                // deletedPaths and progressState start empty and are handed to the loader along
                // with the dialog.
                val deletedPaths = ArrayList<Any>()
                GalleryUtils.ioScope.launch { AlbumLoader.run(deletedPaths, activity, listener, progressState, deleteAfter, dialog, countState) }
            }
        }
    }
}
