package ai.blurbg.tasks

import app.gallery.task.GalleryUtils
import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits one second, then starts the color splash work on the media scope.
 */
suspend fun launchColorSplash(activity: ColorSplashActivity) {
    delay(1000)
    // Returns once the job is launched; colorSplashRulerInit runs on without the caller.
    GalleryUtils.mediaScope.launch {
        ColorSplashRulerInit(activity, null).invoke(this, null)
    }
}

/** Runs [launchColorSplash] on the IO scope (the form Java callers start it in). */
fun startColorSplash(activity: ColorSplashActivity) = GalleryUtils.ioScope.launch { launchColorSplash(activity) }
