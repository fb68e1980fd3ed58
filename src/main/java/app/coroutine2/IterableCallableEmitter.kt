/*
 * Calls producer once per channel element and forwards each result, with guard registered on the
 * database for the whole loop.
 */
package app.coroutine2

import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel

class IterableCallableEmitter(
    val database: Database,
    val guard: TransactionGuard,
    val items: Channel<*>,
    val producer: Callable<*>,
    val collector: Channel<Any?>
) {
    suspend fun run() {
        database.transactionState.register(guard)
        try {
            // Each signal received on the channel produces one fresh result
            for (ignored in items) {
                val result = producer.call()
                collector.send(result)
            }
        } finally {
            // This is in finally, so the guard is removed when the loop ends by closing,
            // cancellation or an exception.
            database.transactionState.unregister(guard)
        }
    }
}
