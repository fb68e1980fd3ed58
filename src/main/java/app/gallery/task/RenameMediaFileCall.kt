package app.gallery.task

import android.content.Context
import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The call form of the rename coroutine ([RenameMediaFileCoroutine] is its compiled body): renames
 * [file] to [fileName] (its extension kept) through the media store. On success the model carries
 * the new path and name and [onSuccess] gets the viewer's list (which holds the renamed model);
 * a refused write goes to [onError] with the exception and the item's URI, any other failure to
 * [onProgressUpdate] with null.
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
            { onProgressUpdate(null) },
            { _: Any?, _: Any? ->
                val list = (context as? MediaFullScreenActivity)?.galleryData?.mediaList
                onSuccess(ArrayList(list ?: arrayListOf(model)))
            },
            { e: Any?, uri: Any? -> onError(e, uri) }
        ).invokeSuspend(Unit)
    }
}
