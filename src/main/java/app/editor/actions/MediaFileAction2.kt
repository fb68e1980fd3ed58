/*
 * Coroutine body that builds a File from galleryModel.filePath and passes it, with the activity
 * for both of the first two parameters and the activity's mediaName, to
 * MediaFullScreenActivity.loadMediaDetails; the scope argument is not used.
 */
package app.editor.actions

import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

class MediaFileAction2(
    private val galleryModel: GalleryModel,
    private val activity: MediaFullScreenActivity
) : suspend (CoroutineScope) -> Unit {
    // The form the Java handlers call (the trailing continuation is unused).
    constructor(galleryModel: GalleryModel, activity: MediaFullScreenActivity, continuation: kotlin.coroutines.Continuation<*>?) :
        this(galleryModel, activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val mediaFile = File(galleryModel.filePath)
        MediaFullScreenActivity.loadMediaDetails(activity,this.activity, this.galleryModel, mediaFile,this.activity.mediaName)
    }

}
