/*
 * Reads the message's notification payload, logs its title, body and image URL, and downloads the
 * image only when a URL is present. It then builds and posts the notification on the main thread.
 * Any exception during the fetch leaves the bitmap null, so a notification is still posted, just
 * without a picture.
 */
package firebase.messaging

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageFetchCoroutine(
    private val payload: NotificationImageLoader
) {

    suspend operator fun invoke() {

        val message = payload.message

        // The "#Gallery" fallbacks here are used only for logging; NotificationBuilder applies its
        // own.
        val imageBitmap: Bitmap? = try {

            val notificationData =
                message.notification

            val title =
                notificationData?.title ?: "#Gallery"

            val text =
                notificationData?.body ?: "#Gallery"

            val imageUrl =
                notificationData?.imageUrl

            log("FNS Message Notification Title: $title")
            log("FNS Message Notification Body: $text")
            log("FNS Message Notification imageUrl: $imageUrl")

            if (imageUrl != null) {
                payload.downloadBitmap(
                    imageUrl.toString()
                )
            } else {
                null
            }

        } catch (ex: Exception) {

            println(ex.message)
            log("doInBackground: ${ex.message}")
            ex.printStackTrace()
            null
        }

        withContext(Dispatchers.Main) {
            NotificationBuilder(
                payload,
                imageBitmap
            )()
        }
    }
}
