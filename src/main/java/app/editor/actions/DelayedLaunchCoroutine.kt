package app.editor.actions

import app.gallery.task.GalleryUtils
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits one second, then starts showBeforeImageTask in GalleryUtils.mediaScope.
 */
internal suspend fun RemoveAIEditActivity.delayedLaunch() {
    delay(1000)
    GalleryUtils.mediaScope.launch { ShowBeforeImageTask(this@delayedLaunch, null).invoke(this, null) }
}

/** Starts [delayedLaunch] on the IO scope (the form Java callers start it in). */
fun RemoveAIEditActivity.startDelayedLaunch() = GalleryUtils.ioScope.launch { delayedLaunch() }
