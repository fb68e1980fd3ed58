package app.collectors

import android.graphics.Bitmap
import app.topics.TextImageHolder
import kotlinx.coroutines.flow.FlowCollector

/** Puts a topic row's fetched image (TopicImageLoader) into the row's image view. */
class TopicImageCollectorOperator(private val holder: TextImageHolder) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        holder.imageView.setImageBitmap(value)
    }
}
