/*
 * Tests moving every photo of one album into another from the all-albums screen. Setup puts two
 * photos in Birds and one in Books into the static FakeMediaStore and registers it as the "media"
 * content provider. The test starts HomeActivity first, so the gallery table gets filled, then
 * AllAlbumActivity, and polls with await until both albums are listed. It long-presses the Birds
 * cell, gives the add-to handler "Books", and taps the move button of the dialog that appears. It
 * then waits for the source files to vanish and checks the Books folder and the media scanner's
 * saved paths.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.album.task2.AlbumActionHandler;

/** The all-albums move: a selected album's photos go into another album through the add-to choice. */
@RunWith(RobolectricTestRunner.class)
public class AllAlbumMoveTest {
    /**
     * Kept from FakeMediaStore.add so the test can check, after the move, that nothing is left at
     * these paths and that the old path was scanned.
     */
    private File birds0;
    private File birds1;

    /**
     * Runs once before any test: the temporary properties file named by gallery.remote.config
     * points both base URLs at the local machine.
     */
    @org.junit.BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @After
    public void stopKoin() {
        // The app starts a global Koin context, and Koin will not start a second one while one
        // runs, so each test stops it.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void photosInTwoFolders() throws Exception {
        // With the Choreographer paused, frames run only when the looper clock moves, which is why
        // await uses idleFor and not idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // ROWS is static and outlives a test, so rows from an earlier test are cleared before new
        // ones are added.
        FakeMediaStore.ROWS.clear();
        birds0 = FakeMediaStore.add("Birds", "b0.jpg");
        birds1 = FakeMediaStore.add("Birds", "b1.jpg");
        // Books starts with one photo, so after the move it should hold 3 files.
        FakeMediaStore.add("Books", "k0.jpg");
        // Registers the fake under the "media" authority, so the app's MediaStore queries reach
        // its rows.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // Runs the main-looper tasks posted during setup before any activity is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        // The condition is checked before rounds is counted, so at most 400 rounds run, and a
        // condition that is already true costs none.
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // The final check also passes when the condition turned true during the last sleep.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns the first adapter position whose title matches, or -1; the await conditions treat -1
     * as not yet loaded.
     */
    private static int indexOf(AllAlbumActivity all, String title) {
        for (int i = 0; i < all.albumAdapter.albums.size(); i++) {
            if (title.equals(all.albumAdapter.albums.get(i).getTitle())) return i;
        }
        return -1;
    }

    @Test
    public void movingAnAlbumIntoAnotherMovesItsPhotosAndRescansThem() throws Exception {
        // the home screen's start fills the gallery table from MediaStore (as in AllAlbumActivityTest)
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The all-albums screen reads the table this start fills, so it is opened only once the
        // home's album list has more than two entries.
        await(() -> home.albumsFragment.albumAdapter != null && home.albumsFragment.albumAdapter.albums.size() > 2);
        AllAlbumActivity all = Robolectric.buildActivity(AllAlbumActivity.class).setup().get();
        await(() -> all.albumAdapter != null && indexOf(all, "Birds") >= 0 && indexOf(all, "Books") >= 0);
        // The Books folder is taken from the app's own album model, so the test checks the same
        // folder the app moves into.
        File books = new File(all.albumAdapter.albums.get(indexOf(all, "Books")).getPath());

        // a long press selects Birds; the add-to sheet's answer is Books, then the choice's move
        RecyclerView grid = all.binding.albumRecycler;
        // Holders exist only for laid-out positions; the 5000-pixel height lays out Birds' cell
        // wherever it sits.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        grid.findViewHolderForAdapterPosition(indexOf(all, "Birds")).itemView.performLongClick();
        assertEquals(1, all.albumAdapter.selectedItems.size());
        // Stands in for picking Books in the add-to sheet; the handler then shows the choice
        // dialog that getLatestDialog returns.
        new AlbumActionHandler(all, 5).invoke("Books");
        Dialog choice = ShadowDialog.getLatestDialog();
        assertNotNull(choice);
        choice.findViewById(R.id.moveBtn).performClick();

        // The move finishes off the main thread, so the test polls until both source files are
        // gone and Birds has left the list.
        await(() -> !birds0.exists() && !birds1.exists() && indexOf(all, "Birds") < 0);
        String[] inBooks = books.list();
        // Three files: k0.jpg plus the moved b0.jpg and b1.jpg.
        assertEquals(3, inBooks.length);
        assertTrue(new File(books, "b0.jpg").exists());
        // MediaStore hears of both places of each moved photo
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(birds0.getAbsolutePath()));
        // One check for each side of a move: birds0's old path above, b1's new path here.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(books, "b1.jpg").getAbsolutePath()));
        // birds0's parent is the Birds folder, so b1.jpg must not remain there.
        assertFalse(new File(birds0.getParentFile(), "b1.jpg").exists());
    }
}
