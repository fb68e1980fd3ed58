package app.editor.actions

import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import java.io.File

internal suspend fun mediaFileCheckTask(mediaModel: GalleryModel?, activity: MediaFullScreenActivity) {
    // A null model does nothing. The file's existence is not checked before the details are
    // loaded.
    if (mediaModel != null) {
        val file = File(mediaModel.filePath)
        MediaFullScreenActivity.loadMediaDetails(activity, activity, mediaModel, file, activity.mediaName)
    }
}
