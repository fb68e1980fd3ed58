package app.remoteconfig2;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.selvenor.model.SplashData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * The splash reads its ad counters and paywall open counts from remote config; before any fetch
 * they come from the app's bundled defaults, set at start-up from R.xml.default_remote_config.
 * A plain Application hosts the test while GalleryApplication is out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigDefaultsTest {

    @Test
    public void bundledDefaultsGiveTheSplashItsCountersAndPaywallOpens() throws Exception {
        RemoteConfigProvider.getRemoteConfig().setDefaultsAsync(R.xml.default_remote_config);
        ShadowLooper.idleMainLooper();

        // AdBaseActivity parses splash_int_ad_controller into the app's SplashData model.
        SplashData data = new Gson().fromJson(
                RemoteConfigProvider.getRemoteConfig().getString("splash_int_ad_controller"), SplashData.class);
        assertEquals(3, data.getSplashIntStartCount());
        assertEquals(2, data.getSplashIntRepeatCount());
        assertEquals(Arrays.asList(2, 4), data.getAppOpenSplCounter());

        // SplashActivity collects each "value" of paywall_visibility_counter as an open count.
        JSONArray counter = new JSONArray(RemoteConfigProvider.getRemoteConfig().getString("paywall_visibility_counter"));
        assertEquals("3", counter.getJSONObject(0).get("value").toString());
    }

    /** The ad module reads its settings under their remote-config keys (reward_ad_timeout: the full-screen ad timeout). */
    @Test
    public void adModuleTakesItsTimeoutFromRemoteConfig() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "reward_ad_timeout=4000\n");
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTING, config.toString());
        try {
            RemoteConfigProvider.getRemoteConfig().fetchAndActivate();
            ad.display.AdDisplayHelper.configureAdModule(org.robolectric.RuntimeEnvironment.getApplication());
            assertEquals(4000L, app.ads.analytics.AnalyticsConfig.timeoutMillis);
        } finally {
            System.clearProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTING);
        }
    }
}
