package app.imagedetails.coroutines

import app.collectors.ImageResultCollector
import app.callbacks3.ImageCallbackAdapter
import app.imageflow.ImageFlowTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * ImageFlowCollector
 *
 * Builds a flow from the host's source, runs it on the IO dispatcher and collects
 * the results back into the host.
 */
class ImageFlowCollector(private val host: ImageFlowHost) {

    suspend fun collect() {
        val source = host.source
        // flowOn moves only the upstream transform to IO; onCompletion and the result collector
        // still run in the caller's coroutine context.
        flow(ImageFlowTransform(source))
            .flowOn(Dispatchers.IO)
            .onCompletion(ImageCallbackAdapter(host))
            .collect(ImageResultCollector(host))
    }

}
