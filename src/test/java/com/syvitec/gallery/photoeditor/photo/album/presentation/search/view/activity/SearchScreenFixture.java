/*
 * Prepares what the search tests share: a loopback remote config, a FakeMediaStore holding three
 * photos in two folders, a store install source and an 8 GB memory reading. Tests then poll with
 * await, which advances the main looper and real time together. They read the adapter's sections
 * as title=count strings with albumsOf, and reach list cells with cellAt, which lays the list out
 * itself because frames are paused.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.SearchData;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The search tests' shared set-up: local servers, three photos in two MediaStore folders, waits and list reads. */
public abstract class SearchScreenFixture {
    /**
     * Runs once before the class's tests, so the system property already names the temp file when
     * the first activity is built; both base URLs point at the loopback address.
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
    public void mediaInTwoFolders() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        // ROWS is static, so it is cleared before each test; the three rows give the Trips=2 and
        // Pets=1 counts the tests expect.
        FakeMediaStore.ROWS.clear();
        FakeMediaStore.add("Trips", "beach.jpg");
        FakeMediaStore.add("Trips", "hill.jpg");
        FakeMediaStore.add("Pets", "cat.jpg");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // a phone with 8 GB of memory (the search asks for 5)
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // A long shift: 8L << 30 is 8 × 1,073,741,824 = 8,589,934,592 bytes, which an int 8 << 30
        // could not hold.
        memory.totalMem = 8L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each round advances the main looper's clock 25 ms and sleeps 25 ms so background threads
     * progress too; a condition already true costs no round, and after 400 rounds the final assert
     * fails with "timed out".
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Walks sections, then albums, in adapter order, so index 0 is the first section's first
     * album; an album of two images called Trips gives "Trips=2". It needs a non-null
     * searchAdapter, which callers check first.
     */
    static List<String> albumsOf(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        for (SearchData section : search.searchAdapter.items) {
            for (AlbumModel album : section.getDataList()) {
                titles.add(album.getTitle() + "=" + album.getData().size());
            }
        }
        return titles;
    }

    /**
     * An exact 1080×3000 measure and layout makes the RecyclerView bind holders without a frame; a
     * position outside the laid-out range has no holder and fails the assert.
     */
    static View cellAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no cell at " + position, holder);
        return holder.itemView;
    }
}
