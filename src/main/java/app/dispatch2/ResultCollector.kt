/*
 * Sends its single stored Signal on the given SignalChannel each time run is called.
 */
package app.dispatch2

import app.memories.coroutine.Signal
import app.memories.coroutine.SignalChannel
import kotlinx.coroutines.CoroutineScope

internal class ResultCollector(
    private val channel: SignalChannel,
    private val action: Signal
) {
    suspend fun run(scope: CoroutineScope) {
        channel.send(action)
    }
}
