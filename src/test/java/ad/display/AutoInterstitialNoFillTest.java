/*
 * Builds Home against a remote config written to a temporary properties file, whose path goes in
 * the gallery.remote.config system property, and marks the active network as Wi-Fi. It waits until
 * the tap settings are applied, then lays out the albums grid and clicks the Trips album. It
 * checks that the tap was counted and that the started intent opens MediaListActivity with Trips
 * as its title.
 */
package ad.display;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.AlbumsTabTestBase;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The auto interstitial, online and not ad-free: Home loads its tap settings from remote config
 * (the first ad due at the first tap); the ad networks have no ad, so an album tap is counted and
 * the album opens without one.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoInterstitialNoFillTest extends AlbumsTabTestBase {

    /**
     * Runs once before the class's tests, so the property is in place before home() builds the
     * activity that reads it.
     */
    @BeforeClass
    public static void tapSettings() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        // start_tap_count 1 puts the first ad at the first tap; the test makes a single tap, so
        // that tap is the one with the ad due.
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n"
                + "tap_int_ad_controller={\"default\":{\"start_tap_count\":1,\"repeat_tap_count\":2,\"approach\":\"tap\"}}\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @Test
    public void albumTapWithTheAdDueOpensTheAlbumWithoutAnAd() throws Exception {
        // The capabilities must be set before home() builds the activity, so Home sees the device
        // as online when it starts.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        HomeActivity home = home();
        // The remote settings arrive after Home starts, so the test waits until mode is "tap"
        // before checking the start count.
        await(() -> "tap".equals(AutoIntAds.state.mode));
        assertEquals(1, AutoIntAds.state.startCount);
        // Online, Home also takes the splash ad counters from the app's defaults (start 100 before).
        assertEquals(3, miretix.util2.MiretixEncoderUtil.splashData.getSplashIntStartCount());

        // A RecyclerView binds no view holders until it is measured and laid out, and without that
        // findViewHolderForAdapterPosition would return null.
        RecyclerView grid = home.albumsFragment.getView().findViewById(R.id.albumRecycler);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        grid.findViewHolderForAdapterPosition(indexOf(home, "Trips")).itemView.performClick();
        // The album opens asynchronously, so the test waits with peek, which leaves the intent
        // queued for getNextStartedActivity below.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // A count of 1 shows the tap was counted even though no ad was shown.
        assertEquals(1, AutoIntState.tapCount);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Trips", opened.getStringExtra(home.getString(R.string.TITLE)));
    }
}
