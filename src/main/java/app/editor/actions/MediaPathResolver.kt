/*
 * Takes the item at pendingCount, asks GalleryUtils for a unique path for its file name under the
 * given directory, and passes that path to MediaFileUtils.prepareMediaWithDialog. A non-null
 * result is appended to pendingLoad.items, and copyResultContinuation is then launched on
 * mediaScope either way. Unlike the other loaders there is no bounds or null check, so
 * galleryData, its list and pendingCount must all be valid before the call.
 */
package app.editor.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.launch

internal suspend fun mediaPathResolver(path: String, activity: MediaFullScreenActivity) {
    val mediaModel = activity.galleryData!!.mediaList!![activity.viewModel.pendingCount]
    val imagePath = GalleryUtils.generateUniqueFilePath(path, mediaModel.fileName)
    val resultModel = MediaFileUtils.prepareMediaWithDialog(
        activity, activity, mediaModel, imagePath, ""
    )
    if (resultModel != null) {
        val index = MediaFullScreenActivity.DEFAULT_INDEX
        activity.viewModel.pendingLoad.items.add(resultModel)
    }
    mediaScope.launch {
        copyResultContinuation(activity)
    }
}

/** The coroutine form the viewer's handlers launch (the trailing continuation is unused). */
class MediaPathResolver(private val path: String, private val activity: MediaFullScreenActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mediaPathResolver(path, activity)
}
