/*
 * Runs a scan worker alongside the data source's await and reports the outcome on the channel.
 * After store.await() returns, a worker that is still active is cancelled and joined, and on
 * completion a new Started and its Success are sent. A finished worker leaves its Started in
 * holder, which then gets a Success or a Failure. holder is cleared before returning.
 */
package app.dispatch2

import app.continuation.DataSource
import app.memories.coroutine.Failure
import app.memories.coroutine.SignalChannel
import app.memories.coroutine.Started
import app.memories.coroutine.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal class StateObserver(
    private val store: DataSource,
    private val id: Long,
    private val channel: SignalChannel,
    private val holder: TextStateHolder,
    private val onCancel: () -> Any?
) {
    suspend fun run(scope: CoroutineScope) {
        val workerJob = scope.launch { ScanWorkerRunner.run(onCancel, id, channel, holder) }
        val completed = store.await()
        if (workerJob.isActive) {
            workerJob.cancelAndJoin()
            // The worker never sent its start signal, so send start and success together
            if (completed) {
                val started = Started()
                val success = Success(started)
                channel.send(started)
                channel.send(success)
            }
        } else {
            // A null holder means no start was recorded, so nothing is sent.
            val started = holder.value
            if (started != null) {
                channel.send(if (completed) Success(started) else Failure(started))
            }
        }
        holder.value = null
    }
}
