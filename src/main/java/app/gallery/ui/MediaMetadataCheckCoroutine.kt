package app.gallery.ui

import android.media.MediaMetadataRetriever
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * onResult gets true when the file has no video track or cannot be read.
 */
internal suspend fun mediaMetadataCheck(path: String, onResult: (Boolean) -> Unit) {
    val current = CompletableDeferred<Boolean>()
    val retriever = MediaMetadataRetriever()
    val result = try {
        retriever.setDataSource(path)
        val hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
        // Only the exact value "yes" counts as video. Null or any other value gives true.
        val noVideo = if (hasVideo == "yes") {
            false
        } else {
            true
        }
        current.complete(true)
        noVideo
    } catch (e: Exception) {
        e.printStackTrace()
        current.complete(true)
        true
    } finally {
        retriever.release()
    }
    // Both paths complete current before this point, so await returns at once.
    current.await()
    onResult(result)
}

/**
 * The coroutine form the viewer's play button launches on the IO scope (the trailing continuation is
 * unused); the result touches the page's views, so it is handed back on the main thread.
 */
class MediaMetadataCheckCoroutine(
    private val path: String,
    private val onResult: (Boolean) -> Unit,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        mediaMetadataCheck(path) { scope.launch(kotlinx.coroutines.Dispatchers.Main) { onResult(it) } }
}
