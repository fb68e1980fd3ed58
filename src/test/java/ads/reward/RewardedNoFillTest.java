package ads.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdIdModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.ads.analytics.AnalyticsConfig;

/**
 * A rewarded ad ("watch a short video") that cannot be filled: the ad module's loading dialog
 * comes up, goes when the load fails, and the screen hears adFailed so it carries on without the ad
 * (the dialog had plain views where it casts to a title, an icon and a progress bar, so it crashed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardedNoFillTest {

    /** The AI screen's placement shown as the given ad type from an activity on Wi-Fi, ads not paid off; what its listener heard. */
    private static List<String> showOnline(String type) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.syvitec.gallery.photoeditor.photo.album.R.style.Theme_NewGallery);
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        AnalyticsConfig.isAppAdFree = false;
        List<String> heard = new ArrayList<>();

        AdModuleController.Companion.with().showFullScreenAd(activity, "AiToolsScreen", "ADLIB_CONST_APP", type,
                true, true, false, null, new AdFinishListener() {
                    @Override public void adFailed() { heard.add("failed"); }
                    @Override public void adFinished() { heard.add("finished"); }
                    @Override public void adFreeOrDisabled() { heard.add("adFree"); }
                });
        ShadowLooper.idleMainLooper();
        return heard;
    }

    @Test
    public void noFillClosesTheLoadingDialogAndReportsFailure() {
        AnalyticsConfig.isLoggingEnabled = false;
        AnalyticsConfig.rewardAdIdsMap = Collections.singletonMap("ADLIB_CONST_APP", new AdIdModel("reward-first", "reward-back"));
        List<String> heard = showOnline("reward");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The failed load and the loading dialog's dismissal each report it (the AI screen's
        // "watch a video" latch waits for the pair before it tells the user).
        assertEquals(java.util.Arrays.asList("failed", "failed"), heard);
    }

    @Test
    public void rewardedInterstitialWithNoIdForThePlacementClosesTheLoadingDialog() {
        AnalyticsConfig.rewardIntAdIdModelMap = Collections.emptyMap();
        List<String> heard = showOnline("reward_int");

        // No timer runs for a request never made, so the dialog goes at once, and its dismissal
        // reports as on no fill.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(java.util.Arrays.asList("failed", "failed"), heard);
    }

    @Test
    public void rewardedWithNoIdForThePlacementClosesTheLoadingDialog() {
        AnalyticsConfig.rewardAdIdsMap = Collections.emptyMap();
        List<String> heard = showOnline("reward");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(java.util.Arrays.asList("failed", "failed"), heard);
    }
}
