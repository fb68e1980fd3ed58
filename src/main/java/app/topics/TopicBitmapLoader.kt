package app.topics

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * TopicBitmapLoader.kt
 *
 * Custom class to encapsulate fetching a bitmap for a topic image using Glide
 * as a Flow.
 */
class TopicBitmapLoader(
    private val holder:TopicAdapter2,
    private val topicItem: TopicItem
) {
    fun fetch(): Flow<Bitmap> = flow {
        // The application context ties this request to the app's lifetime, not the activity's.
        // get() blocks, so collectors must shift this flow off the main thread.
        val bitmap = Glide.with(holder.activity.applicationContext)
            .asBitmap()
            .load(topicItem.imageUrl)
            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .get()
        emit(bitmap)
    }
}
