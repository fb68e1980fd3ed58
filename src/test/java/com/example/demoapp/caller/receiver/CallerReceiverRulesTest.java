/*
 * Checks the cases in which the call-end broadcast leads to a notification or to nothing, instead
 * of a screen. Before each test, a temporary properties file switches on the caller feature and
 * the call-end screen in the remote config. The active network also reports Wi-Fi and overlay
 * permission is granted, so each test changes one condition only. Tests send PHONE_STATE_CHANGED
 * broadcasts through phone, which idles the main looper so the receiver has run before the
 * asserts. After each test the config property is cleared and the global Koin context is stopped,
 * so the next test's application can start Koin again.
 */
package com.example.demoapp.caller.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.example.demoapp.caller.activity.CallEndActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import app.billing.TaggedWrapper;
import app.quote.service.CallNotificationHelper;
import app.remoteconfig2.RemoteConfigProvider;

/** The caller card receiver's rules: a locked device gets a notification instead of the screen; a call type switched off in the caller settings gets nothing. */
@RunWith(RobolectricTestRunner.class)
public class CallerReceiverRulesTest {
    private Application app;

    @Before
    public void callerFeatureOn() throws Exception {
        // Gives the application an external storage directory made by Robolectric before anything
        // reads it.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        app = RuntimeEnvironment.getApplication();
        File config = File.createTempFile("remote", ".properties");
        try (FileWriter out = new FileWriter(config)) {
            out.write("caller_sdk=true\nis_call_end_screen_visible=true\n");
        }
        // The file's path is handed over through this system property, and fetchAndActivate runs
        // before any broadcast, so caller_sdk and is_call_end_screen_visible already read true
        // when the receiver runs.
        System.setProperty(FirebaseRemoteConfig.SETTING, config.getPath());
        RemoteConfigProvider.getRemoteConfig().fetchAndActivate();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network gets Wi-Fi capabilities, so the device reports a connection in every
        // test.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // Overlay permission is granted, so a missing permission is never the reason no screen
        // appears.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void lockedDeviceGetsANotification() {
        // With the keyguard locked, the receiver must start no activity and must post a
        // notification under CallNotificationHelper.NOTIFICATION_ID.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        callEnds();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(CallNotificationHelper.NOTIFICATION_ID));
    }

    @Test
    public void switchedOffCallTypeGetsNothing() {
        // The idle broadcast here follows no ringing or off-hook state, and the test expects
        // "isMissCall" set to false to suppress both the screen and any notification.
        new TaggedWrapper(app).putBoolean("isMissCall", false);
        callEnds();
        assertNull(shadowOf(app).getNextStartedActivity());
        // size() counts every notification posted, so zero rules out any notification at all.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void anAnsweredCallShowsItsLength() throws Exception {
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        // Thread.sleep passes real time rather than looper time; the test expects an off-hook span
        // of over a second to give a duration other than 00:00.
        Thread.sleep(1100);
        callEnds();
        // The screen is built from the intent the receiver actually started, so that intent's
        // extras reach CallEndActivity.
        CallEndActivity screen = Robolectric.buildActivity(CallEndActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertNotEquals("Duration : 00:00", screen.binding.titleText.getText().toString());
    }

    private void callEnds() {
        // An idle state is what ends the call in every test.
        phone(TelephonyManager.EXTRA_STATE_IDLE);
    }

    private void phone(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        // idleMainLooper runs the broadcast delivery and whatever the receiver posted before phone
        // returns.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.SETTING);
        // Stopping Koin lets the next test's application start its own container.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
