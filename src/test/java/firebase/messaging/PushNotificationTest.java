/*
 * Tests the push path end to end. tapPushTo sets up storage, all-files access and a preference
 * flag, then hands the messaging service a message laid out as FCM bundles it. It waits for the
 * notification, fires its content intent, expects the splash to launch, and runs the splash until
 * it starts a next screen. Each test passes a target string resource and checks the intent that
 * comes back: the news target reaches the news screen with article id 42, and a tool target
 * reaches NotificationIntentActivity with the tool's AI type and the from-notification flag. Koin
 * is stopped after each test so the next application start can start it again.
 */
package firebase.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.selrabex.firebase_module.firebase_notification.FirebaseMessagingService;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.NotificationIntentActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.launch.ActivityProvider;
import shared.navigation.CursorUtil;

/**
 * Push: a message handed to the app's messaging service shows its notification; its tap opens the
 * launcher screen with the message's data, and the splash goes on to the screen the message's target
 * names (the news article; an AI tool through the notification router, which first picks a photo).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void keepTheJvm() {
        // Once set, this handler prints the stack trace of any exception uncaught on any thread,
        // for the whole class.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void messageShowsItsNotificationAndTheTapOpensItsArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = tapPushTo(app.getString(R.string.ACTIVITY_MAIN_NEWS));
        assertEquals(CursorUtil.NEWS_SCREEN, next.getComponent().getClassName());
        // The message's article_id value of 42 must arrive under the NEWS_ARTICLE_ID extra key.
        assertEquals("42", next.getStringExtra(app.getString(R.string.NEWS_ARTICLE_ID)));
    }

    @Test
    public void aToolTargetOpensThatToolOnAPickedPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = tapPushTo(app.getString(R.string.ACTIVITY_REMOVE_BG));
        assertEquals(NotificationIntentActivity.class.getName(), next.getComponent().getClassName());
        // The remove-background target must map to the REMOVE_BACKGROUND_AI value under AI_TYPE,
        // and IS_FROM_NOTIFICATION must be true (the default passed is false).
        assertEquals(app.getString(R.string.REMOVE_BACKGROUND_AI), next.getStringExtra(app.getString(R.string.AI_TYPE)));
        assertTrue(next.getBooleanExtra(app.getString(R.string.IS_FROM_NOTIFICATION), false));
    }

    /** A push to the target, shown, tapped, and the splash's next screen. */
    private static Intent tapPushTo(String target) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A storage volume, and all-files access granted for the app's uid, are set up before the
        // service or the splash runs.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The flag is written to the app's preference store before the splash is built, so the
        // splash reads false.
        ActivityProvider.getPreferenceStore(app).isLanguageScreenNotShownFromSplash().setBoolean(false);

        // As FCM hands it over: a notification block and the data the app routes by.
        Bundle fcm = new Bundle();
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.n.title", "Morning news");
        fcm.putString("gcm.n.body", "Read the top story");
        // EXTRA_TARGET carries the target string the splash routes by; title and article_id are
        // the message's data.
        fcm.putString(CursorUtil.EXTRA_TARGET, target);
        fcm.putString("title", "Top story");
        fcm.putString("article_id", "42");
        // Building the service through Robolectric runs its onCreate before onMessageReceived is
        // called directly.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(fcm));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = null;
        // The notification may not be posted at once, so the loop sleeps 50 ms and idles the main
        // looper up to 100 times, about 5 s in all, until id 4 is found.
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = shadowOf(manager).getNotification(4);
        }
        assertNotNull("no notification was shown", shown);
        assertEquals("Morning news", shadowOf(shown).getContentTitle().toString());
        assertEquals("Read the top story", shadowOf(shown).getContentText().toString());

        // The user taps it: the click receiver opens the launcher screen with the message's data.
        shown.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // The splash is built from the exact launch intent, so it receives the message's data as
        // extras.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        // The splash may wait before moving on, so the main looper is advanced one second at a
        // time, at most 20 times, until the splash has started an activity.
        for (int second = 0; next == null && second < 20; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        return next;
    }
}
