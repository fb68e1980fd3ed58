/*
 * Wraps a blocking bitmap load in a cold flow that emits once. load suspends until that flow
 * completes, then sends the bitmap, or any error, to handlers built around urlFlow.
 */
package app.image.load

import android.content.Context
import android.util.Size
import android.graphics.Bitmap
import app.callbacks3.ImageCallbackAdapter
import app.imageflow.ImageErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BitmapFlowLoader(
    private val size: Size,
    private val context: Context,
    private val overrideSize: Boolean,
    private val url: String,
    private val urlFlow: (Any?, Any?) -> Any?
) {
    suspend fun load() {

        val callbackFlow = flow<Bitmap> {
            BitmapLoader(
                size,
                context,
                overrideSize,
                url
            ).load(this)
        }

        // flowOn moves both the load and the catch handler onto Dispatchers.IO. Only the
        // ImageCallbackAdapter collection runs in the caller's context.
        callbackFlow.catch(
                ImageErrorHandler(
                    urlFlow, null, 3
                )
            ).flowOn(
            Dispatchers.IO
        ).collect(ImageCallbackAdapter(urlFlow, 5))
    }
}
