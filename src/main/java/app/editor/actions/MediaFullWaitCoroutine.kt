package app.editor.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ads.launch.LaunchGate
import app.gallery.task.GalleryUtils
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checks the gate every 100 ms and waits while isReady is true or any launch is still queued.
 */
internal suspend fun MediaFullScreenActivity.mediaFullWait(position: Int, showDialog: Boolean) {
    // Poll until the gate is idle and nothing is queued
    while (LaunchGate.isReady || !LaunchGate.pendingLaunches.isEmpty()) {
        delay(100)
    }
    // Launched in GalleryUtils.mediaScope, so mediaFullLaunch runs outside the caller's coroutine.
    GalleryUtils.mediaScope.launch { mediaFullLaunch(position, showDialog) }
}

/** The coroutine form the viewer's handlers launch (the trailing continuation is unused). */
class MediaFullWaitCoroutine(
    private val activity: MediaFullScreenActivity, private val position: Int, private val showDialog: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.mediaFullWait(position, showDialog)
}
