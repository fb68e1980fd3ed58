package app.dispatch2

import android.view.View
import app.editor.actions.mediaDeleteTask
import app.gallery.task.GalleryUtils
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.launch

/**
 * The full-screen viewer's answer to its delete's storage-access check (AlbumMoveCallback's kind 2,
 * the same steps): once access is confirmed the loading overlay shows and the current item is
 * deleted on the IO scope; a refusal does nothing.
 */
class DeletePermissionCallback(
    private val activity: MediaFullScreenActivity,
    private val deleteAfter: Boolean,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(confirmed: Any?) {
        if (confirmed != true) return
        activity.binding?.containerFrame?.visibility = View.VISIBLE
        GalleryUtils.ioScope.launch { mediaDeleteTask(activity, deleteAfter) }
    }
}
