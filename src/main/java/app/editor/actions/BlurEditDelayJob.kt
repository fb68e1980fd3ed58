package app.editor.actions

import android.graphics.Bitmap
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity
import app.gallery.task.GalleryUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlurEditDelayJob(
    private val activity: BlurEditActivity,
    private val bitmap: Bitmap
) {
    /** Runs [run] on the IO scope (the form Java callers start it in). */
    fun start() = GalleryUtils.ioScope.launch { run() }

    suspend fun run() {
        // If the job is cancelled during this one-second wait, the setup never starts. Once
        // launched, the setup is not awaited.
        delay(1000L)
        GalleryUtils.mediaScope.launch {
            BlurSetupCoroutine(activity, bitmap, null).invoke(this, null)
        }
    }
}
