package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.Robolectric;

/**
 * The viewer's job tests: three photos of the album Trips (and one of Pets) in the device's media store,
 * the viewer opened as the photos tab opens it, on the tapped photo.
 */
public abstract class ViewerTestBase {
    protected File trips;
    protected File pets;

    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n"
                + "Enable\\ copy\\ text\\ feature=true\n"); // the copy-text flag, under the key the app reads
        System.setProperty("gallery.remote.config", config.toString());
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void photos() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // shared storage holds Pictures, as on a device (the share sheet's file provider serves it);
        // the device has a storage volume (the all-files check reads it)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        FakeMediaStore.ROWS.clear();
        com.selvenor.database.GalleryDatabase.instance = null; // a fresh device: no gallery rows from an earlier test's photos
        trips = FakeMediaStore.add("Trips", "beach.jpg").getParentFile();
        FakeMediaStore.add("Trips", "hill.jpg");
        FakeMediaStore.add("Trips", "lake.jpg");
        pets = FakeMediaStore.add("Pets", "dog.jpg").getParentFile();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // all-files access granted, as the viewer's delete asks for
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static long photos(HomeActivity home) {
        return home.allMediaFragment.mediaAdapter.items.stream().filter(i -> i instanceof GalleryModel).count();
    }

    /** The home screen's photos tab, its photo {@code index} tapped: the viewer it opens, on that photo. */
    protected MediaFullScreenActivity openViewer(int index) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.photosTabBtn.performClick();
        await(() -> home.allMediaFragment != null && home.allMediaFragment.mediaAdapter != null && photos(home) == 4);

        app.gallery.adapter.GalleryAdapter grid = home.allMediaFragment.mediaAdapter;
        int at = 0;
        for (int seen = -1; ; at++) {
            if (grid.items.get(at) instanceof GalleryModel && ++seen == index) break;
        }
        final int position = at;
        RecyclerView list = (RecyclerView) home.allMediaFragment.binding.extra;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaFullScreenActivity.class.getName(), open.getComponent().getClassName());

        MediaFullScreenActivity viewer = Robolectric.buildActivity(MediaFullScreenActivity.class, open).setup().get();
        await(() -> viewer.galleryData != null && viewer.galleryData.mediaList.size() == 4);
        assertEquals(index, viewer.getViewModel().pendingCount);
        return viewer;
    }

    /** Lays the screen out at a phone's size (frames wait for the clock here). */
    protected static void layout(android.view.View screen) {
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    protected static GalleryModel current(MediaFullScreenActivity viewer) {
        return viewer.galleryData.mediaList.get(viewer.getViewModel().pendingCount);
    }

    /** The top bar's more button: the more menu's view {@code id}. */
    protected static android.view.View moreMenu(MediaFullScreenActivity viewer, int id) {
        viewer.binding.optionBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer.moreMenuPopup.getContentView().findViewById(id);
    }

    /** A small real photo at {@code file} (the media store's test files are a few bytes only). */
    protected static void writeJpeg(File file) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
