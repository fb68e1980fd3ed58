package firebase.messaging

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.selrabex.firebase_module.NotificationClickReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A received push becomes notification 4; tapping it hands the push data to the tap receiver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {
    @Test
    fun pushIsShownAndItsTapCarriesTheArticle() {
        val app = RuntimeEnvironment.getApplication()
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New photos")
            putString("gcm.n.body", "Your memories are ready")
            putString("article_id", "a42")
        })

        // As the service does: fetched off the main thread, shown on it.
        val job = CoroutineScope(Dispatchers.IO).launch { NotificationImageLoader(app, message).fetchImagesAsync() }
        val end = System.currentTimeMillis() + 5_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(4)
        assertEquals("New photos", notification.extras.getString("android.title"))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationClickReceiver::class.java.name, tap.component?.className)
        assertEquals("a42", tap.getStringExtra("article_id"))
    }
}
