/*
 * Builds a File from the model's path and passes it, with the model and the activity's mediaName,
 * to MediaFullScreenActivity.loadMediaDetails; a null model does nothing. MediaFileCheckTask wraps
 * this as a suspend lambda that ignores its scope.
 */
package app.editor.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import java.io.File

internal suspend fun mediaFileCheckTask(mediaModel: GalleryModel?, activity: MediaFullScreenActivity) {
    if (mediaModel != null) {
        val file = File(mediaModel.filePath)
        MediaFullScreenActivity.loadMediaDetails(activity, activity, mediaModel, file, activity.mediaName)
    }
}

/** The coroutine form the viewer's handlers launch (the trailing continuation is unused). */
class MediaFileCheckTask(private val mediaModel: GalleryModel?, private val activity: MediaFullScreenActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mediaFileCheckTask(mediaModel, activity)
}
