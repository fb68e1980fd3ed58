/*
 * Runs the full-screen viewer end to end as a user reaches it from the home screen's photos tab.
 * Before each test, three JPEG rows in a "Trips" album are loaded into a fake media-store
 * provider, shared storage and all-files access are set up, and remote URLs are pointed at the
 * local machine. The test taps the first grid photo, captures the intent the home screen starts,
 * and builds the viewer from it. On the second photo it then checks favouriting in the database,
 * the share chooser, and a delete that moves the file into the recycle bin. Frame callbacks are
 * paused, so views are measured and laid out by hand, and every asynchronous step is awaited by
 * polling.
 */
package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.RecyclePaths;

/** The full-screen viewer, opened as the photos tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class MediaFullScreenActivityTest {
    /**
     * The Trips album's directory. At the end it shows that the deleted photo no longer sits in
     * its album.
     */
    private File trips;

    /**
     * Runs once before every test in the class. It writes a properties file whose base URLs point
     * at the local machine and names that file in a system property, so remote calls made during
     * start-up don't leave the host.
     */
    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void photos() throws Exception {
        // With frames paused, nothing lays out on its own. This is why the grid and the viewer's
        // window are measured and laid out explicitly later.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // shared storage holds Pictures, as on a device (the share sheet's file provider serves it);
        // the device has a storage volume (the all-files check reads it)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // ROWS is static and outlives a test, so it is cleared before the three Trips photos are
        // added. The first add's parent directory is the album folder.
        FakeMediaStore.ROWS.clear();
        trips = FakeMediaStore.add("Trips", "beach.jpg").getParentFile();
        FakeMediaStore.add("Trips", "hill.jpg");
        FakeMediaStore.add("Trips", "lake.jpg");
        // Registers the fake provider under the "media" authority, so the app's media queries read
        // the rows above.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // all-files access granted, as the viewer's delete asks for
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Records an install source for the app's own package, for code that reads it through the
        // package manager.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // Runs whatever the setup posted to the main looper before the test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the condition holds. Each round moves the main looper's clock 25 ms and sleeps
     * 25 ms of real time, so both looper tasks and background threads make progress. The condition
     * is checked first, so a condition that already holds returns at once. After 400 failed rounds
     * the final assertion fails with "timed out".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Counts only the GalleryModel entries in the grid's adapter, so other entries there don't
     * count toward the three photos.
     */
    private static long photos(HomeActivity home) {
        return home.allMediaFragment.mediaAdapter.items.stream().filter(i -> i instanceof GalleryModel).count();
    }

    @Test
    public void openedFromThePhotosTabItSwipesFavouritesSharesAndDeletes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.photosTabBtn.performClick();
        // The fragment and its adapter are created asynchronously after the tab click, so all
        // three are null-checked before the photos are counted.
        await(() -> home.allMediaFragment != null && home.allMediaFragment.mediaAdapter != null && photos(home) == 3);

        // tap the first photo of the grid
        app.gallery.adapter.GalleryAdapter grid = home.allMediaFragment.mediaAdapter;
        // Skips any leading entries that aren't photos to find the adapter position of the first
        // photo.
        int first = 0;
        while (!(grid.items.get(first) instanceof GalleryModel)) first++;
        final int position = first;
        RecyclerView list = (RecyclerView) home.allMediaFragment.binding.extra;
        // Paused frames never lay the list out, so measuring and laying it out at 1080 x 1920 is
        // what creates the view holder that gets clicked.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The home screen starts the viewer itself. The intent is only recorded, and it is used to
        // build the viewer below.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaFullScreenActivity.class.getName(), open.getComponent().getClassName());

        MediaFullScreenActivity viewer = Robolectric.buildActivity(MediaFullScreenActivity.class, open).setup().get();
        await(() -> viewer.galleryData != null && viewer.galleryData.mediaList.size() == 3);
        // On the first photo pendingCount is 0. After the pager moves to page 1 it becomes 1,
        // which is how the swipe is confirmed.
        assertEquals(0, viewer.getViewModel().pendingCount);

        // swipe to the next photo
        viewer.binding.contentPager.setCurrentItem(1, false);
        await(() -> viewer.getViewModel().pendingCount == 1);
        // Read after the swipe, so every later action applies to the second photo.
        GalleryModel second = viewer.galleryData.mediaList.get(1);

        // favourite: stored in the gallery table
        android.view.View screen = viewer.getWindow().getDecorView(); // laid out at a phone's size (frames wait for the clock here)
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        // The height comes from the measured height of the 1920-pixel exact measurement. Without
        // this layout the bottom bar's buttons would have no size.
        screen.layout(0, 0, 1080, screen.getMeasuredHeight());
        android.view.View favourite = viewer.binding.itemBottomLay.favBtn;
        assertTrue("the favourite button has no size", favourite.getWidth() > 0 && favourite.getHeight() > 0);
        viewer.binding.itemBottomLay.favBtn.performClick();
        await(() -> {
            // Reads the gallery table directly by file path, so the favourite flag is checked
            // where it is stored, not just in the UI.
            GalleryModel row = viewer.getViewModel().database.imageDao().getByFilePath(second.getFilePath());
            return row != null && row.isFavorite();
        });

        // share: the share sheet starts with the photo
        viewer.binding.itemBottomLay.shareBtn.performClick();
        await(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // Sharing goes through a chooser whose wrapped intent is an ACTION_SEND.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        // delete: confirmed with the box (delete for good) unticked, the photo moves to the recycle bin
        File photo = new File(second.getFilePath());
        viewer.binding.itemBottomLay.deleteBtn.performClick();
        // Runs the click's posted work so the confirmation dialog exists before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the delete confirmation", confirm);
        confirm.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.checkBox).performClick();
        confirm.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.btnYes).performClick();
        // The file leaving its path is the sign that the move finished.
        await(() -> !photo.exists());
        File[] bin = new File(RecyclePaths.RECYCLE_DIR).listFiles();
        assertNotNull(bin);
        // The bin holds a file with the photo's name, and the assertion after this shows no copy
        // of it is left in Trips.
        assertTrue(java.util.Arrays.stream(bin).anyMatch(f -> f.getName().equals(photo.getName())));
        assertFalse(new File(trips, photo.getName()).exists());
    }
}
