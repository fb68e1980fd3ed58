/*
 * Posts a PageEvent with counts 1 through 99, one every 50 ms, stopping early once the given scope
 * is no longer active.
 */
package app.avatar.ui

import app.concurrent.EventBus as EventPublisher
import app.gallery.event.PageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun progressTick(coroutineScope: CoroutineScope) {
    var count = 0
    while (count < 99 && coroutineScope.isActive) {
        kotlinx.coroutines.delay(50L)
        count += 1
        EventPublisher.instance().post(PageEvent(count))
    }
}
