/*
 * Downloads a notification image in two passes. The first reads only the bounds; the second
 * decodes with a power-of-two sample size chosen against half the screen size, so the bitmap is
 * not far larger than a notification can show. ImageFetchCoroutine calls downloadBitmap, and
 * NotificationBuilder then posts the result. Any exception returns null.
 */
package firebase.messaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.TrafficStats
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads and downsizes notification images before building.
 */
class NotificationImageLoader(
    val context: Context,
    val message: RemoteMessage,
) {
    /** Downloads the message's image and posts the notification (ImageFetchCoroutine). */
    suspend fun fetchImagesAsync() = ImageFetchCoroutine(this)()

    fun downloadBitmap(url: String): Bitmap? {
        // The literal text "null" returns null at once, with no connection opened.
        if (url == "null") return null

        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var bitmap: Bitmap? = null

        try {
            // Tags socket traffic from this thread so it is counted under this tag in network
            // statistics.
            TrafficStats.setThreadStatsTag(61453)
            val remoteUrl = URL(url)
            connection = FirebasePerfUrlConnection.instrument(
                remoteUrl.openConnection()
            ) as HttpURLConnection
            connection.doInput = true
            connection.connect()
            inputStream = connection.inputStream

            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(inputStream, null, options)

            val displayMetrics = context.resources.displayMetrics
            val maxWidth = (displayMetrics.widthPixels * 0.5f).toInt()
            val maxHeight = (displayMetrics.heightPixels * 0.5f).toInt()

            var sampleSize = 1
            val imageHeight = options.outHeight
            val imageWidth = options.outWidth
            // Example: a 1080×1920 screen gives a 540×960 limit. A 4000×3000 image has halves of
            // 2000×1500. The loop doubles the sample size to 2 and stops because 750 < 960, so the
            // image decodes at 2000×1500.
            if (imageHeight > maxHeight || imageWidth > maxWidth) {
                val halfHeight = imageHeight / 2
                val halfWidth = imageWidth / 2
                while (halfHeight / sampleSize >= maxHeight &&
                    halfWidth / sampleSize >= maxWidth
                ) {
                    sampleSize *= 2
                }
            }

            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false

            // The bounds pass consumed the stream, so the image is fetched a second time on a new
            // connection for the real decode.
            connection.disconnect()
            connection = FirebasePerfUrlConnection.instrument(
                remoteUrl.openConnection()
            ) as HttpURLConnection
            connection.doInput = true
            connection.connect()
            inputStream = connection.inputStream
            bitmap = BitmapFactory.decodeStream(inputStream, null, options)
        } catch (ex: Exception) {
            log("getBitmapFromURL: Exception ${ex.message}")
            ex.printStackTrace()
        } finally {
            inputStream?.close()
            connection?.disconnect()
        }

        return bitmap
    }
}

// Debug log hook; this build writes nothing.
internal fun log(message: String) {}
