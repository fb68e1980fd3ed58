package app.gallery.task;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Album pinning and the ad-free flag, as the home screen and the purchase flow use them: through
 * GalleryUtils onto the preference store that ActivityProvider makes over SharedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinnedAlbumsAndAdFreeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinnedAlbumsComeBackNewestFirstAndUnpinned() {
        GalleryUtils.addPinAlbum(context, "/storage/emulated/0/DCIM/Camera");
        GalleryUtils.addPinAlbum(context, "/storage/emulated/0/Pictures/Trips");
        GalleryUtils.addPinAlbum(context, "/storage/emulated/0/DCIM/Camera");

        assertEquals(Arrays.asList("/storage/emulated/0/Pictures/Trips", "/storage/emulated/0/DCIM/Camera"),
                GalleryUtils.getPinAlbums(context));

        GalleryUtils.removePinAlbum(context, "/storage/emulated/0/Pictures/Trips");
        assertEquals(Arrays.asList("/storage/emulated/0/DCIM/Camera"), GalleryUtils.getPinAlbums(context));
    }

    @Test
    public void adFreeIsOffUntilAPurchaseSetsIt() throws InterruptedException {
        assertFalse(GalleryUtils.isPremiumUser(context));
        assertTrue(GalleryUtils.isBannerEnabled(context));

        GalleryUtils.setAdFree(context, true);

        // The flag is written by a coroutine on the IO scope.
        int rounds = 0; // 500 rounds of at least 10 ms: 5 s of real time (System.currentTimeMillis is the device's clock here)
        while (!GalleryUtils.isAdFree2(context) && rounds++ < 500) {
            Thread.sleep(10);
        }
        assertTrue(GalleryUtils.isAdFree2(context));
        assertFalse(GalleryUtils.isBannerEnabled(context));
    }
}
