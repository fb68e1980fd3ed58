/*
 * Turns a received message into a posted notification. Title and body come from the notification
 * payload and fall back to "#Gallery", and a supplied bitmap is shown as an expanded big picture.
 * On Android 8 and later the default channel is registered before posting. Tapping the
 * notification sends a broadcast to NotificationClickReceiver carrying values copied from the
 * message's data payload. Any exception is printed and nothing is posted.
 */
package firebase.messaging

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.selrabex.firebase_module.NotificationClickReceiver
import app.config.CursorUtil
import app.platform.notify.AppPlatformUtils

class NotificationBuilder(
    private val payload: NotificationImageLoader,
    private val image: Bitmap?
) {
    suspend operator fun invoke() {

        val remoteMessage = payload.message
        val context = payload.context

        try {
            // The same id "1" is set again by setChannelId below; on Android 8 and later the
            // notification is shown only if a channel with this id has been created.
            val builder = NotificationCompat.Builder(
                context,
                "1"
            )

            builder.setContentTitle(remoteMessage.notification?.title ?: "#Gallery")
            builder.setContentText(remoteMessage.notification?.body ?: "#Gallery")

            builder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    CursorUtil.notificationIcon
                )
            )

            builder.setTicker(CursorUtil.appName)

            builder.setAutoCancel(true)
            builder.setChannelId("1")
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

            // With a picture, BigPictureStyle shows it when the notification is expanded, and
            // bigLargeIcon puts the same bitmap in the expanded large-icon slot. Without one it
            // stays a plain text notification with the app icon.
            if (image != null) {
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        CursorUtil.notificationIcon
                    )
                )
                val style = NotificationCompat.BigPictureStyle()
                style.bigPicture(image)
                style.bigLargeIcon(image)
                builder.setStyle(style)
            } else {
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        CursorUtil.notificationIcon
                    )
                )
            }

            val notificationManager:
                    android.app.NotificationManager?

            if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.O
            ) {

                val notificationChannel =
                    AppPlatformUtils.createDefaultChannel()

                notificationManager =
                    context.getSystemService(
                        android.app.NotificationManager::class.java
                    )

                // Registering a channel whose id already exists does not add a second one, so this
                // can run for every notification.
                notificationManager?.createNotificationChannel(
                    notificationChannel
                )

            } else {
                notificationManager =
                    context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as android.app.NotificationManager
            }

            builder.setSmallIcon(CursorUtil.notificationIcon)

            val data = remoteMessage.data
            android.util.Log.w(
                "FIREBASE_NOTIFICATION",
                "doInBackground: params $data"
            )

            // Missing data keys become empty strings and the show flag defaults to "false", so the
            // receiver always gets all five extras as strings.
            val body = data[CursorUtil.keyBody] ?: ""
            val imageUrl = data[CursorUtil.keyImageUrl] ?: ""
            val text = data["title"] ?: ""
            val id = data["article_id"] ?: ""
            val contentFlag =
                data[CursorUtil.keyShowFlag] ?: "false"

            val intent =
                Intent(context, NotificationClickReceiver::class.java).apply {
                    putExtra(CursorUtil.keyBody, body)
                    putExtra(CursorUtil.keyImageUrl, imageUrl)
                    putExtra(CursorUtil.keyShowFlag, contentFlag)
                    putExtra("title", text)
                    putExtra("article_id", id)
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

            // Android 12 and later reject a PendingIntent without a mutability flag. With request
            // code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent, and the
            // latest message's extras replace the earlier ones.
            val pendingIntent =
                if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.S
                ) {
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or
                                PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

            builder.setContentIntent(pendingIntent)
            builder.setColor(Color.WHITE)

            // The fixed id 4 makes each new notification replace the one still showing; a null
            // manager means nothing is posted.
            notificationManager?.notify(
                4,
                builder.build()
            )

        } catch (ex: Exception) {
            println(ex.message)
        }
    }
}
