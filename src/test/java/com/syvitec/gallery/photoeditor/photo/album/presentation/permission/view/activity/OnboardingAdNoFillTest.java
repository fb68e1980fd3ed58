/*
 * Drives the first onboarding screen with the device online and remote config asking for a native
 * or a banner onboarding ad. It then checks which ad views are gone when no ad comes back, and
 * that next still opens the second screen. Each test writes the ad setting to a temporary
 * properties file, names that file in a system property and fetches config before the activity is
 * built. tearDown clears the property and stops Koin so neither carries into the next test. The
 * main looper is idled after each step so posted work has run before views are checked.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The onboarding ad, online and not ad-free: the ad networks have no ad, so the native ad's frame
 * (native formats) or the whole ad area (banner formats) goes, and onboarding carries on.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingAdNoFillTest {
    /**
     * The test application, used by online() to reach the connectivity service.
     */
    private Application app;

    @Before
    public void online() {
        app = RuntimeEnvironment.getApplication();
        // Paused frames run only as the clock moves, so idling the main looper returns even while
        // an animation repeats on screen.
        ShadowChoreographer.setPaused(true);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Capabilities with a Wi-Fi transport, set on the active network, make the device look
        // online, the condition for the ad path these tests take.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        // Cleared so a later test's config file is the only one named; the temp file itself stays
        // on disk.
        System.clearProperty(FirebaseRemoteConfig.SETTING);
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Remote config gives the onboarding ad settings; the first onboarding screen opens and waits for its ad. */
    private ObFirstActivity openWithOnboardingAd(String format) throws Exception {
        Path config = Files.createTempFile("remote-config", ".properties");
        // One line whose value is a JSON object: for "native" it reads
        // {"enable_native_onboarding":true,"onboarding_ad":"native"}.
        Files.writeString(config, "onboarding_ad_manager={\"enable_native_onboarding\":true,\"onboarding_ad\":\"" + format + "\"}\n");
        System.setProperty(FirebaseRemoteConfig.SETTING, config.toString());
        // Fetched and activated before the activity is built, so its creation already sees these
        // values.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ObFirstActivity first = Robolectric.buildActivity(ObFirstActivity.class).setup().get();
        // Runs what creation posted, such as the ad result, before the caller checks the ad views.
        ShadowLooper.idleMainLooper();
        return first;
    }

    /**
     * Shared end of both tests: a missing ad must not block the way on; if nothing was started,
     * getNextStartedActivity returns null and the next line fails.
     */
    private static void nextOpensTheSecondScreen(ObFirstActivity first) {
        first.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        Intent second = shadowOf(first).getNextStartedActivity();
        assertEquals(ObSecondActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void nativeAdWithoutFillHidesItsFrame() throws Exception {
        ObFirstActivity first = openWithOnboardingAd("native");
        // Native format: the ad area itself stays visible, only its frame fl_ad is gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.rl_banner_ad).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.fl_ad).getVisibility());
        nextOpensTheSecondScreen(first);
    }

    @Test
    public void bannerWithoutFillHidesTheAdArea() throws Exception {
        ObFirstActivity first = openWithOnboardingAd("banner");
        // Banner format: the whole rl_banner_ad area is gone.
        assertEquals(View.GONE, first.findViewById(R.id.rl_banner_ad).getVisibility());
        nextOpensTheSecondScreen(first);
    }
}
