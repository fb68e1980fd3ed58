package app.aiprocess.ui

import app.gallery.task.GalleryUtils
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits briefly, then starts the process work on the media scope.
 */
suspend fun launchAiToolsProcess(activity: AiToolsProcessActivity) {
    delay(100)
    // The launched job is not joined, so this returns before showProcessCoroutine completes.
    GalleryUtils.mediaScope.launch {
        showProcessCoroutine(activity)
    }
}
