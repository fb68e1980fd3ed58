package com.example.demoapp.caller.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import androidx.viewpager2.widget.ViewPager2;

import com.example.demoapp.caller.activity.CallEndActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import app.ads.appopen2.AppOpenAdConfig;
import app.remoteconfig2.RemoteConfigProvider;

/**
 * After-call screen: with the caller feature switched on remotely, the end of a call (a PHONE_STATE
 * broadcast going idle) reaches the manifest's receivers: the caller SDK's keeps the app-open ad off the
 * after-call screen, the caller card's opens the after-call screen, whose tab buttons switch its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerSetupCallerCardReceiverTest {
    @Test
    public void callEndOpensTheAfterCallScreen() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // a device starts only the activities the manifest declares
        File config = File.createTempFile("remote", ".properties");
        try (FileWriter out = new FileWriter(config)) {
            out.write("caller_sdk=true\nis_call_end_screen_visible=true\n");
        }
        System.setProperty(FirebaseRemoteConfig.SETTING, config.getPath());
        RemoteConfigProvider.getRemoteConfig().fetchAndActivate();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        ShadowSettings.setCanDrawOverlays(true);

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        ShadowLooper.idleMainLooper();

        // The caller SDK's receiver keeps the app-open ad off the after-call screen.
        assertTrue(AppOpenAdConfig.pendingEvents.contains(CallEndActivity.class));
        assertFalse(AppOpenAdConfig.canShowOpenAd);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the receiver opened no screen", next);
        assertEquals(CallEndActivity.class.getName(), next.getComponent().getClassName());
        CallEndActivity screen = Robolectric.buildActivity(CallEndActivity.class, next).setup().get();
        ViewPager2 tabs = screen.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getAdapter().getItemCount());
        // The quick tabs switch the pages.
        screen.binding.topLayout.performClick();
        assertEquals(1, tabs.getCurrentItem());
        screen.binding.headerLayout.performClick();
        assertEquals(2, tabs.getCurrentItem());
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.SETTING);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
