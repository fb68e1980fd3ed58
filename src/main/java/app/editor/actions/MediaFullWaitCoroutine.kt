package app.editor.actions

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
