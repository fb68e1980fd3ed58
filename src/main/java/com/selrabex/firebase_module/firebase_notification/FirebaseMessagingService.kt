/*
 * Handles Firebase Cloud Messaging callbacks: onCreate caches the system NotificationManager that
 * onDeletedMessages uses to cancel notification id 0. Each received message is logged to
 * analytics, and image loading starts on an IO coroutine only when the notification has both a
 * non-empty title and body. New tokens go to the analytics pending callback when one is set.
 */
package com.selrabex.firebase_module.firebase_notification

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import firebase.messaging.NotificationImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AnalyticsTracker

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()

        notificationManager.cancel(0)
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AnalyticsTracker.logEvent2(null, "push_noti_received")

        val title = remoteMessage.notification?.title
        val description = remoteMessage.notification?.body

        // A message without a notification payload gives null for both, so nothing is loaded.
        if (!title.isNullOrEmpty() && !description.isNullOrEmpty()) {

            // Images are loaded off the main thread before the notification is shown
            val imageLoader = NotificationImageLoader(this, remoteMessage)
            CoroutineScope(Dispatchers.IO).launch {
                imageLoader.fetchImagesAsync()
            }


        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AnalyticsTracker.pendingCallback?.invoke(token)
    }

}
