/*
 * Drains a channel stored in this binding, passing each received value to a stored suspend
 * callback, until the shared atomic counter drops to zero.
 */
package app.flow

import app.playback.GenericLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger

suspend fun GenericLayoutBinding.ConcurrentCollector() {
    val counter = this.quaternary as AtomicInteger
    // The counter must be positive on entry, because one item is taken per decrement.
    check(counter.get() > 0)
    // Processes queued messages until none remain
    do {
        val scope = this.primary as CoroutineScope
        scope.ensureActive()
        val value = (this.tertiary as Channel<Any?>).receive()
        (this.secondary as suspend (Any?) -> Unit)(value)
    } while (counter.decrementAndGet() != 0)
}
