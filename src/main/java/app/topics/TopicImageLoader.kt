/*
 * Fetches a topic bitmap through TopicBitmapLoader, moving the blocking Glide call onto the IO
 * dispatcher, and passes the result to TopicImageCollectorOperator for the holder.
 */
package app.topics

import app.collectors.TopicImageCollectorOperator
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * TopicImageLoader.kt
 *
 * Custom class to encapsulate loading and collecting a topic image as a Flow.
 */
class TopicImageLoader(
    private val holder: TextImageHolder,
    private val fetchHolder:TopicAdapter2,
    private val topicItem: TopicItem
) {
    suspend fun load() {
        try {
            val bitmapLoader = TopicBitmapLoader(fetchHolder, topicItem)
            bitmapLoader.fetch()
                .flowOn(Dispatchers.IO)
                .collect(TopicImageCollectorOperator(holder))
        } catch (e: Exception) {
            // On any exception, the holder's image view falls back to the loading placeholder
            // drawable.
            holder.imageView.setImageResource(R.drawable.image_loading_albums)
        }
    }
}
