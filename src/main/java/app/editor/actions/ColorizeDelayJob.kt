package app.editor.actions

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity
import app.gallery.task.GalleryUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ColorizeDelayJob(
    private val activity: ColorizeActivity
) {
    /** Runs [run] on the IO scope (the form Java callers start it in). */
    fun start() = GalleryUtils.ioScope.launch { run() }

    suspend fun run() {
        // The setup starts only after a full second without cancellation, and is not awaited.
        delay(1000L)
        GalleryUtils.mediaScope.launch {
            ColorizeSetupTask(activity, null).invoke(this, null)
        }
    }
}
