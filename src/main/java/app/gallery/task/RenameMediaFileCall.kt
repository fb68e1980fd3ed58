package app.gallery.task

import android.content.Context
import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.compose.internal.ComposableLambda
import app.editor.actions.RenameFailureTask
import java.io.File

/**
 * The call form of the rename coroutine ([RenameMediaFileCoroutine] is its compiled body): renames
 * [file] to [fileName] (its extension kept) through the media store. On success the model carries
 * the new path and name, its gallery-table row is saved, and [onSuccess] gets the viewer's list
 * (which holds the renamed model);
 * a refused write goes to [onError] with the exception and the item's URI, any other failure is
 * told with a toast and goes to [onProgressUpdate] with null.
 */
suspend fun RenameMediaFileCoroutine(
    context: Context,
    model: GalleryModel,
    file: File,
    fileName: String,
    onSuccess: (ArrayList<GalleryModel>) -> Unit,
    onError: (Any?, Any?) -> Unit,
    onProgressUpdate: (Any?) -> Unit
) {
    withContext(Dispatchers.IO) {
        RenameMediaFileCoroutine(
            context, model, file, fileName, null,
            {
                // the failure's toast (RenameFailureTask), then the caller's own handler
                (context as? MediaFullScreenActivity)?.let {
                    GalleryUtils.mediaScope.launch(block = RenameFailureTask(it, null) as suspend CoroutineScope.() -> Unit)
                }
                onProgressUpdate(null)
            },
            { renamed: Any?, newFile: Any? ->
                // the rename's follow-up: the new name and path into the gallery table, the rescan
                // and the success toast (ComposableLambda 3, on the file as it was)
                (context as? MediaFullScreenActivity)?.let { ComposableLambda(3, it, file).invoke(renamed, newFile) }
                val list = (context as? MediaFullScreenActivity)?.galleryData?.mediaList
                onSuccess(ArrayList(list ?: arrayListOf(model)))
            },
            { e: Any?, uri: Any? -> onError(e, uri) }
        ).invokeSuspend(Unit)
    }
}
