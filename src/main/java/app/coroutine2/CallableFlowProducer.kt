/*
 * Runs CallableScopeBlock inside coroutineScope, so collect returns only after every coroutine
 * that the block starts has finished.
 */
package app.coroutine2

import java.util.concurrent.Callable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CallableFlowProducer(
    val enabled: Boolean,
    val database: Database,
    val keys: Array<String>,
    val callable: Callable<*>
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope(CallableScopeBlock(enabled, database, collector, keys, callable))
    }
}
