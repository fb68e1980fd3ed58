/*
 * Exercises the album screens against a MediaStore served by FakeMediaStore. Before each test,
 * seven folders get one to three photos each, and the remote config points at a local address. The
 * test opens HomeActivity and waits until its albums tab holds more albums than it shows. It then
 * taps the tab's last shown cell to start AllAlbumActivity, checks which albums that screen lists,
 * opens one, and finally selects and deletes it. await() waits out background loads by alternating
 * main-looper time with real sleeps, and cellAt() lays a grid out at a fixed size so view holders
 * exist to tap.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.album.adapter.AlbumAdapter;

/** The all-albums screen, reached from the albums tab's "other albums" cell, on MediaStore files. */
@RunWith(RobolectricTestRunner.class)
public class AllAlbumActivityTest {
    /**
     * Folder i gets 1 + i % 3 photos, so the counts run 1, 2, 3, 1, 2, 3, 1 from Trips to Music.
     */
    private static final String[] FOLDERS = {"Trips", "Pets", "Food", "Cars", "Birds", "Books", "Music"};

    @BeforeClass
    public static void localServers() throws Exception {
        // Both config addresses point at a local port, so any server call the screens make stays
        // on this machine.
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @After
    public void stopKoin() {
        // Stops the Koin context the application started, so a later application in this JVM can
        // start its own.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void mediaInSevenFolders() throws Exception {
        // With the choreographer paused, frames are drawn only as the clock moves, so repeating
        // animations cannot keep the looper busy on their own.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        // ROWS is static and outlives each test, so it is emptied before the rows are added again.
        FakeMediaStore.ROWS.clear();
        for (int i = 0; i < FOLDERS.length; i++) {
            // n runs from 0 to i % 3; for example, Food (i = 2) gets p0, p1 and p2.jpg, while Cars
            // (i = 3) gets only p0.jpg.
            for (int n = 0; n <= i % 3; n++) {
                FakeMediaStore.add(FOLDERS[i], "p" + n + ".jpg");
            }
        }
        // "media" is the MediaStore authority, so queries the app makes there reach these rows.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Records an installing package for the app, as on an installed copy.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // Runs whatever the provider setup and install info posted to the main looper before the
        // test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        // The condition is checked before the counter, so a true condition exits at once; after
        // 400 failed rounds the loop stops and the assertion below reports the timeout.
        while (!condition.getAsBoolean() && rounds++ < 400) {
            // Moves the main looper's clock 25 ms ahead to run timers and posted work, then sleeps
            // so that background threads get real time too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static View cellAt(RecyclerView grid, int position) {
        // Measures and lays the grid out at 1080 by 5000 pixels so it binds holders for the
        // positions used here; without a layout, no holder exists and the assertion below fails.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("no cell at " + position, holder);
        return holder.itemView;
    }

    @Test
    public void otherAlbumsCellListsTheFolderAlbumsAndOpensOne() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Ready once the adapter exists and holds more albums than displayLimit, which is the case
        // the tab's collage cell depends on.
        await(() -> home.albumsFragment.albumAdapter != null
                && home.albumsFragment.albumAdapter.albums.size() > home.albumsFragment.albumAdapter.displayLimit);
        AlbumAdapter tab = home.albumsFragment.albumAdapter;

        // the tab's last cell is the collage of the albums it leaves out
        RecyclerView tabGrid = (RecyclerView) home.albumsFragment.getView().findViewById(R.id.albumRecycler);
        cellAt(tabGrid, tab.displayLimit - 1).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AllAlbumActivity.class.getName(), open.getComponent().getClassName());

        // Robolectric only records a start, so the recorded intent is built into a real activity
        // here.
        AllAlbumActivity all = Robolectric.buildActivity(AllAlbumActivity.class, open).setup().get();
        // The list being non-empty is not enough; the progress bar must also be gone, so the load
        // has finished and not merely begun.
        await(() -> all.albumAdapter != null && !all.albumAdapter.albums.isEmpty()
                && all.binding.progressBar.getVisibility() == View.GONE);
        List<String> titles = new ArrayList<>();
        for (AlbumModel album : all.albumAdapter.albums) {
            // Each entry is written as title=photo count, so Birds (i = 4) gives 2 and Books (i =
            // 5) gives 3, by the count rule of the setup.
            titles.add(album.getTitle() + "=" + album.getData().size());
        }
        // the folder albums past the tab's count, in name order, with their photo counts
        assertEquals(java.util.Arrays.asList("Birds=2", "Books=3"), titles);

        // a tap on an album opens its media list
        AlbumModel first = all.albumAdapter.albums.get(0);
        cellAt(all.binding.albumRecycler, 0).performClick();
        Intent list = shadowOf(all).getNextStartedActivity();
        assertEquals("com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity",
                list.getComponent().getClassName());
        // DATAFROM carries the album's path and TITLE its name, the same keys the album event in
        // the application test uses.
        assertEquals(first.getPath(), list.getStringExtra(all.getString(R.string.DATAFROM)));
        assertEquals(first.getTitle(), list.getStringExtra(all.getString(R.string.TITLE)));

        // a long press selects Birds; the delete dialog's answer (for good) removes its photos and folder
        java.io.File birds = new java.io.File(first.getPath());
        // A long press on the first cell, Birds, must leave exactly one album in selectedItems.
        cellAt(all.binding.albumRecycler, 0).performLongClick();
        assertEquals(1, all.albumAdapter.selectedItems.size());
        // Calls the action handler directly with TRUE as the dialog's answer, so no dialog has to
        // be shown or tapped.
        new app.album.task2.AlbumActionHandler(all, 4).invoke(Boolean.TRUE);
        // the folder goes, then the list is reloaded without it
        await(() -> !birds.exists() && !all.albumAdapter.albums.get(0).getPath().equals(birds.getPath()));
        // The new first album's folder still exists, so the delete did not take the next album's
        // folder with it.
        assertTrue(new java.io.File(all.albumAdapter.albums.get(0).getPath()).exists());
    }
}
