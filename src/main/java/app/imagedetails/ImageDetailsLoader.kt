/*
 * Loads the activity's image through GlideImageFetcher, runs the blocking Glide fetch on the IO
 * dispatcher and hands the bitmap to ImageCallbackAdapter. Failures other than cancellation are
 * logged and not thrown.
 */
package app.imagedetails

import android.util.Log
import app.callbacks3.ImageCallbackAdapter
import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * ImageDetailsLoader.kt
 *
 * Custom class to encapsulate loading an image for ImageDetailsActivity and logging any failure.
 */
class ImageDetailsLoader(
    private val activity: ImageDetailsActivity,
    private val imageUrl: String
) {
    suspend fun load() {
        try {
            val fetcher = GlideImageFetcher(activity, imageUrl)
            fetcher.fetchImage()
                .flowOn(Dispatchers.IO)
                .onCompletion(AdResultHandler())
                .collect(ImageCallbackAdapter(activity, 1))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine still ends it, instead of being
            // logged as a load failure.
            throw e
        } catch (e: Exception) {
            Log.e("TAG", "Exception while loading image: ${e.message}")
        }
    }
}
