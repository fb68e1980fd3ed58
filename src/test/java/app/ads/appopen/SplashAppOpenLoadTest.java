/*
 * Loads the splash app-open ad through AppOpenAdManager from an activity marked as on Wi-Fi. A
 * stubbed eventFunction records every event ending in "_request" together with its ad id, which
 * shows which unit ids were asked for and in what order. The listener's callbacks are recorded in
 * a separate list, so the outcome the splash hears can be checked on its own.
 */
package app.ads.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdIdModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import app.ads.analytics.AnalyticsConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * The splash app-open ad: with no ad to serve, the loader retries once with the back-up unit id
 * (when back ids are on) and then tells the splash it failed, so navigation goes on; an ad-free
 * user gets no request at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashAppOpenLoadTest {
    /**
     * JUnit makes a new instance for each test method, so both lists start empty in every test.
     */
    private final List<String> heard = new ArrayList<>();
    private final List<String> requested = new ArrayList<>();

    private final AdFinishListener listener = new AdFinishListener() {
        @Override public void adFailed() { heard.add("failed"); }
        @Override public void adLoaded() { heard.add("loaded"); }
        @Override public void adFreeOrDisabled() { heard.add("adFree"); }
    };

    /**
     * isAppAdFree is static, and adFreeUserGetsNoRequest sets it to true, so it is cleared here to
     * keep later tests from running as ad-free.
     */
    @After
    public void reset() {
        AnalyticsConfig.isAppAdFree = false;
    }

    private Activity onlineActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // These are the ids that the expected request entries carry.
        AnalyticsConfig.adIdInterstitial = new AdIdModel("splash-open-first", "splash-open-back");
        // Logging has to be on for events to reach eventFunction; each request is recorded as
        // name:id, for example "f_request:splash-open-first".
        AnalyticsConfig.isLoggingEnabled = true;
        AnalyticsConfig.eventFunction = (a, b, c, d, e, f, g) -> {
            if (String.valueOf(b).endsWith("_request")) requested.add(b + ":" + d);
            return kotlin.Unit.INSTANCE;
        };
        return activity;
    }

    @Test
    public void noFillRetriesWithTheBackIdThenReportsFailure() {
        Activity activity = onlineActivity();
        AppOpenAdManager manager = new AppOpenAdManager();

        manager.loadAd(activity, "splash", true, listener);
        // Runs the posted load callbacks, including the retry with the back-up id, before the
        // assertions.
        ShadowLooper.idleMainLooper();

        // Exactly two requests are expected, the first id and then the back-up id.
        assertEquals(List.of("f_request:splash-open-first", "b_request:splash-open-back"), requested);
        assertEquals(List.of("failed"), heard);
        // After the final failure, the manager holds no ad and has no load in progress.
        assertFalse(manager.isLoading);
        assertFalse(manager.isAvailable());
    }

    @Test
    public void adFreeUserGetsNoRequest() {
        Activity activity = onlineActivity();
        // Set after onlineActivity, so the ad-free flag is the only difference from the no-fill
        // test.
        AnalyticsConfig.isAppAdFree = true;

        new AppOpenAdManager().loadAd(activity, "splash", true, listener);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(), requested);
    }
}
