/*
 * Checks that the sort offered from the home drawer orders the photos tab by name and stores the
 * choice in preferences. Setup lists four files in two folders. The test waits for all four and
 * asserts they are not yet in name order, so the later match proves the sort changed it. It then
 * opens the drawer sheet, taps its sort row, picks name and ascending in the dialog and confirms.
 * Finally it waits for the new order and reads the two stored preference values. Unlike the other
 * home tests, setup leaves the external storage directory and file access as Robolectric's
 * defaults.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The photos tab's sort, as the app offers it: the home drawer's sort row (on the photos tab) and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTabSortTest {

    /**
     * Points both base URLs at the local machine through a temporary properties file named in a
     * system property, before the application reads it.
     */
    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    /**
     * Stops Koin so each test's application can start it afresh.
     */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /**
     * Clearing before adding keeps rows from an earlier test out; the provider is registered after
     * the four rows.
     */
    @Before
    public void mediaInTwoFolders() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        FakeMediaStore.ROWS.clear();
        FakeMediaStore.add("Trips", "beach.jpg");
        FakeMediaStore.add("Trips", "hill.jpg");
        FakeMediaStore.add("Pets", "cat.jpg");
        FakeMediaStore.add("Pets", "dog.mp4");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Bounded by a real-time deadline instead of a round count: 20_000_000_000 ns is 20 s, and
     * each round still moves the main clock 25 ms and sleeps 25 ms.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // real time (System.currentTimeMillis is the device's clock, which the idling moves on)
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns file names in the adapter's order, skipping entries that are not GalleryModel, so
     * the list can be compared directly with the expected order.
     */
    private static List<String> names(HomeActivity home) {
        return home.allMediaFragment.mediaAdapter.items.stream().filter(i -> i instanceof GalleryModel)
                .map(i -> new File(((GalleryModel) i).getFilePath()).getName()).collect(Collectors.toList());
    }

    @Test
    public void theDrawerSortRowSortsThePhotosTabByName() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.photosTabBtn.performClick();
        await(() -> home.allMediaFragment != null && home.allMediaFragment.mediaAdapter != null && names(home).size() == 4);
        // Alphabetical order of the four names: beach < cat < dog < hill.
        List<String> byName = List.of("beach.jpg", "cat.jpg", "dog.mp4", "hill.jpg");
        // Without this, a load that already came back in name order would let the test pass
        // without the sort doing anything.
        assertNotEquals(byName, names(home));

        home.binding.homeDrawerBtn.performClick();
        await(() -> home.drawerSheet != null && home.drawerSheet.isAdded());
        // The drawer sheet is a DialogFragment, so its rows live in its dialog; requireDialog
        // throws if the sheet has no dialog.
        View sortRow = ((DialogFragment) home.drawerSheet).requireDialog().findViewById(R.id.sortByLay);
        assertEquals("the sort row shows on the photos tab", View.VISIBLE, sortRow.getVisibility());
        sortRow.performClick();
        // Lets the sort dialog show before getLatestDialog picks it up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((RadioButton) sort.findViewById(R.id.radioName)).setChecked(true);
        ((RadioButton) sort.findViewById(R.id.radioAscending)).setChecked(true);
        sort.findViewById(R.id.btnOk).performClick();

        // The reorder can happen after the OK click returns, so it is awaited rather than asserted
        // at once.
        await(() -> byName.equals(names(home)));
        PreferenceStore prefs = PreferenceStore.getInstance(home);
        // The chosen name sort and ascending order are stored as the numbers checked here: sort
        // type 1 and sort order 0.
        assertEquals(1, (int) prefs.getMediaSortType().read(0));
        assertEquals(0, (int) prefs.getMediaSort().read(1));
    }
}
