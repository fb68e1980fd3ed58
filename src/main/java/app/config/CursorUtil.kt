package app.config

import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * Constants of the push notification: its icon, ticker text, and the keys of the data handed to
 * NotificationClickReceiver when it is tapped.
 */
object CursorUtil {
    val notificationIcon: Int = R.drawable.ic_selvevo
    const val appName = "#Gallery"
    const val keyBody = "body"
    const val keyImageUrl = "image_url"
    const val keyShowFlag = "show_content"
}
