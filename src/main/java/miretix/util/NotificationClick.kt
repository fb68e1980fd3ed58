package miretix.util

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsTracker

/**
 * A tapped push notification that opened the app: logs the click (with the notification's index
 * and text) beside the "push_noti_received" event the messaging service logs on arrival.
 */
fun NotificationUtils.handleNotificationClick(context: Context, index: Int, body: String) {
    val bundle = Bundle()
    bundle.putInt("index", index)
    bundle.putString("body", body.take(100))
    bundle.putString("package", context.packageName)
    AnalyticsTracker.logEvent2(bundle, "push_noti_clicked")
}
