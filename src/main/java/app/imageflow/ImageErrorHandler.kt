package app.imageflow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The failure step of an image load (BitmapFlowLoader): the error goes to the caller's two-argument
 * callback as (null, error), the form its success takes as (bitmap, null). The compiled
 * constructor's continuation argument is not used.
 */
class ImageErrorHandler(
    private val callback: (Any?, Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        callback(null, error)
    }
}
