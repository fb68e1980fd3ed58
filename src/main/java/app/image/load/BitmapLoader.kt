/*
 * Loads one bitmap from a URL with Glide and emits it into the given flow collector, optionally
 * scaled to fit within size.
 */
package app.image.load

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

class BitmapLoader(
    private val size: Size,
    private val context: Context,
    private val overrideSize: Boolean,
    private val url: String
) {
    suspend fun load(collector: FlowCollector<Bitmap>) {
        val requestOptions =
            RequestOptions().fitCenter().override(size.width, size.height)

        val requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap()

        // Int.MIN_VALUE is Glide's original-size marker. With overrideSize, the override and
        // fitCenter options bound the result to size instead. get() blocks the thread, which is
        // why the caller runs this on IO.
        val bitmap = if (overrideSize) {
            requestBuilder.apply(requestOptions)
                .load(url)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
        } else {
            requestBuilder.load(url)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
        }

        collector.emit(bitmap!!)
    }
}
