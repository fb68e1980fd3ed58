package app.aiprocess.ui

import app.concurrent.EventBus
import app.gallery.event.PageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Posts a progress step every 50 ms until 99 is reached or the scope stops being active.
 */
suspend fun pollProgress(scope: CoroutineScope) {
    var count = 0
    // Posts steps 1 through 99, never 100; a full run takes about 99 × 50 = 4950 ms.
    while (count < 99 && scope.isActive) {
        delay(50)
        count++
        EventBus.instance().post(PageEvent(count))
    }
}
