package app.imagedetails

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

/**
 * The end of the news image's load (the flow's onCompletion): a load that failed is logged by
 * ImageLoadFailureLogger; one that ended well needs nothing more.
 */
class AdResultHandler : suspend (FlowCollector<Bitmap>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap>, cause: Throwable?) {
        if (cause != null) {
            ImageLoadFailureLogger(3, null).invoke(collector, cause, null)
        }
    }
}
