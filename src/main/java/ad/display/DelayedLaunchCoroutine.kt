package ad.display

import app.gallery.task.GalleryUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun delayedLaunch(
    delayMillis: Long,
    scope: () -> Unit,
    action: NoOpListener
) {
    delay(delayMillis)
    // After the wait, the action runs on GalleryUtils.mediaScope.
    GalleryUtils.mediaScope.launch { runAction(scope, action) }
}
