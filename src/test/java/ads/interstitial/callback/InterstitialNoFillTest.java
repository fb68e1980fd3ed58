/*
 * Sets up a plain activity on Wi-Fi with the splash placement's ids in AnalyticsConfig, then calls
 * InterstitialAdHelper's load and show. Each call gets its own recording listener, so the tests
 * can check exactly which callbacks fired and how many times. The main looper is run between calls
 * so that the load's outcome arrives before the show.
 */
package ads.interstitial.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdIdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.analytics.AnalyticsConfig;

/**
 * An interstitial that cannot be filled: the load ends in adFailed and a later show reports
 * adFailed too, so the screen that asked goes on without an ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InterstitialNoFillTest {

    /**
     * Each callback appends its name, so comparing the whole list catches a missing callback, an
     * extra one or a repeated one.
     */
    private static AdFinishListener recording(List<String> heard) {
        return new AdFinishListener() {
            @Override public void adFailed() { heard.add("failed"); }
            @Override public void adLoaded() { heard.add("loaded"); }
            @Override public void adFreeOrDisabled() { heard.add("adFree"); }
        };
    }

    /** An activity on Wi-Fi, ads not paid off, and the splash placement's two ad ids. */
    private static Activity onlineWithSplashIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // These are static fields, so each test sets them again instead of depending on the order
        // in which tests run.
        AnalyticsConfig.isAppAdFree = false;
        AnalyticsConfig.isLoggingEnabled = false;
        // Only the "splash" key has ids, given as a first id and a back-up id.
        AnalyticsConfig.interstitialAdIdModelMap = Collections.singletonMap("splash", new AdIdModel("inter-first", "inter-back"));
        return activity;
    }

    @Test
    public void noFillLoadAndShowBothReportFailure() {
        Activity activity = onlineWithSplashIds();
        List<String> loadHeard = new ArrayList<>();
        List<String> showHeard = new ArrayList<>();

        InterstitialAdHelper.loadFirstInterstitialAd(activity, "SplashScreen", "splash", false, false, recording(loadHeard));
        // Runs the load's posted work, so the no-fill failure has reached loadHeard before the
        // show starts.
        ShadowLooper.idleMainLooper();
        // With nothing loaded, this show has no ad to present.
        InterstitialAdHelper.showInterstitialAd(activity, "SplashScreen", "splash", false, false, true, false, recording(showHeard));

        // After no fill, no ad is held for the placement.
        assertFalse(InterstitialAdHelper.isInterstitialLoaded("splash"));
        assertEquals(Collections.singletonList("failed"), loadHeard);
        assertEquals(Collections.singletonList("failed"), showHeard);
    }

    @Test
    public void aShowThatLoadsAgainReportsItsFailureOnce() {
        Activity activity = onlineWithSplashIds();
        List<String> showHeard = new ArrayList<>();

        InterstitialAdHelper.loadFirstInterstitialAd(activity, "SplashScreen", "splash", false, false, recording(new ArrayList<>()));
        ShadowLooper.idleMainLooper();
        // isLoadAgain: the show starts a new load, whose no-fill is not this show's outcome.
        InterstitialAdHelper.showInterstitialAd(activity, "HomeScreen", "splash", false, false, true, true, recording(showHeard));
        // Lets the reload started by the show finish; the single-element check below shows its
        // failure was not passed to this listener a second time.
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList("failed"), showHeard);
    }
}
