package ai.blurbg.tasks

import android.graphics.Bitmap
import app.gallery.task.GalleryUtils
import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits one second, then starts the blur work for the bitmap on the media scope.
 */
suspend fun launchBlurBg(activity: BlurBgActivity, bitmap: Bitmap) {
    // Only this delay suspends the caller; the blur job is launched and not awaited.
    delay(1000)
    GalleryUtils.mediaScope.launch {
        ApplyBlurCoroutine(activity, bitmap, null).invoke(this, null)
    }
}

/** Runs [launchBlurBg] on the IO scope (the form Java callers start it in). */
fun startBlurBg(activity: BlurBgActivity, bitmap: Bitmap) = GalleryUtils.ioScope.launch { launchBlurBg(activity, bitmap) }
