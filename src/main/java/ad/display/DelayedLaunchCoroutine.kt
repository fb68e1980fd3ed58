/*
 * Waits delayMillis in the calling coroutine, then starts a separate job on
 * GalleryUtils.mediaScope that wraps scope and action.
 */
package ad.display

import app.gallery.task.GalleryUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun delayedLaunch(
    delayMillis: Long,
    scope: () -> Unit,
    action: AutoIntState
) {
    delay(delayMillis)
    GalleryUtils.mediaScope.launch(block = AutoIntJobLambda(scope, action, null) as suspend CoroutineScope.() -> Unit)
}
