package app.imagedetails

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * GlideImageFetcher.kt
 *
 * Helper class that encapsulates fetching an image using Glide.
 */
class GlideImageFetcher(
    private val activity: ImageDetailsActivity,
    private val imageUrl: String
) {
    suspend fun fetchImage(): Flow<Bitmap> = flow {
        val futureTarget = Glide.with(activity)
            .asBitmap()
            .load(imageUrl)
            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        // get() waits until Glide finishes or fails; a failed load throws here and nothing is
        // emitted. Callers apply flowOn(Dispatchers.IO) so this wait stays off the main thread.
        val bitmap = futureTarget.get() // Blocking operation, in a different thread.
        emit(bitmap)
    }
}
