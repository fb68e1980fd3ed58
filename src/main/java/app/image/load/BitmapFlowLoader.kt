package app.image.load

import android.content.Context
import android.util.Size
import app.callbacks3.ImageCallbackAdapter
import app.coroutines.AdDispatchers
import app.flow.core.ErrorCatchingFlow
import app.flow.core.FlowOperators
import app.imageflow.ImageErrorHandler
import app.imageflow.ImageFlowAdapter

class BitmapFlowLoader(
    private val size: Size,
    private val context: Context,
    private val overrideSize: Boolean,
    private val url: String,
    private val urlFlow: (Any?, Any?) -> Any?
) {
    suspend fun load() {

        // Each run of this block creates a new BitmapLoader that emits a single bitmap into the
        // adapter.
        val callbackFlow = ImageFlowAdapter {
            BitmapLoader(
                size,
                context,
                overrideSize,
                url
            ).load(this)
        }

        // BitmapLoader blocks on Glide's get(), so the flow is moved to AdDispatchers.IO before it
        // is collected.
        FlowOperators.flowOn(
            ErrorCatchingFlow(
                callbackFlow,
                ImageErrorHandler(
                    urlFlow, null, 3
                )
            ),
            AdDispatchers.IO
        ).collect(ImageCallbackAdapter(urlFlow, 5))
    }
}
