package app.editor.actions

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity
import app.gallery.task.GalleryUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ColorizeDelayJob(
    private val activity: ColorizeActivity
) {
    suspend fun run() {
        // The setup starts only after a full second without cancellation, and is not awaited.
        delay(1000L)
        GalleryUtils.mediaScope.launch {
            ColorizeSetupTask(activity).run()
        }
    }
}
