package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AlbumSelectDialog;
import app.gallery.task.GalleryUtils;

/**
 * The albums tab's select mode on MediaStore files (Trips: two photos, Pets: one), for its job tests;
 * each job test is its own class, so that the gallery table of one stays out of the other.
 */
public abstract class AlbumsTabTestBase {
    protected File trips;
    protected File pets;

    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;

    @After
    public void stopKoin() {
        // the screen leaves the app's event bus, as it does when it closes
        if (controller != null) controller.pause().stop().destroy();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void photosInTwoFolders() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        FakeMediaStore.ROWS.clear();
        com.selvenor.database.GalleryDatabase.instance = null; // a fresh device: no gallery rows from an earlier test's albums
        trips = FakeMediaStore.add("Trips", "beach.jpg").getParentFile();
        FakeMediaStore.add("Trips", "hill.jpg");
        pets = FakeMediaStore.add("Pets", "cat.jpg").getParentFile();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // the photos permission and all-files access granted, as the album options ask for
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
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

    protected HomeActivity home() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        await(() -> indexOf(home, "Trips") >= 0 && indexOf(home, "Pets") >= 0);
        return home;
    }

    protected static int indexOf(HomeActivity home, String title) {
        if (home.albumsFragment == null || home.albumsFragment.albumAdapter == null) return -1;
        for (int i = 0; i < home.albumsFragment.albumAdapter.albums.size(); i++) {
            Object album = home.albumsFragment.albumAdapter.albums.get(i);
            if (album instanceof AlbumModel && title.equals(((AlbumModel) album).getTitle())) return i;
        }
        return -1;
    }

    /** A long press on the album's cell: select mode with the album selected. */
    protected static void select(HomeActivity home, String title) {
        RecyclerView grid = home.albumsFragment.getView().findViewById(R.id.albumRecycler);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(indexOf(home, title));
        assertNotNull(title + " has no cell", cell);
        cell.itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.binding.albumSelectBottomBar.getVisibility());
    }

    /** The select bar's add-to: the sheet of albums opens, and a tap on the named album's row. */
    protected static void addTo(HomeActivity home, String album) throws InterruptedException {
        home.binding.albumAddToBtn.performClick();
        tapSheetRow(home, album);
    }

    /** The open add-to sheet's row of the album (or its create tile, by its text), tapped once listed. */
    public static void tapSheetRow(androidx.fragment.app.FragmentActivity screen, String title) throws InterruptedException {
        screen.getSupportFragmentManager().executePendingTransactions();
        AlbumSelectDialog sheet = (AlbumSelectDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlbumSelectDialog).findFirst().orElse(null);
        assertNotNull("no add-to sheet", sheet);
        int[] row = {-1};
        await(() -> sheet.adapter != null && (row[0] = titles(sheet.adapter.albums).indexOf(title)) >= 0);
        RecyclerView grid = sheet.requireDialog().findViewById(R.id.albumRecycler);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        grid.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
    }

    /** A media list's select (its toolbar button), then a tap on each named item's cell. */
    protected static void pick(MediaListActivity list, String... names) {
        ((app.binding2.EditorToolbarBinding) list.binding.toolBarLayout).selectButton.performClick();
        RecyclerView grid = list.binding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        for (String name : names) {
            int position = -1;
            for (int i = 0; i < list.adapter.items.size(); i++) {
                Object item = list.adapter.items.get(i);
                if (item instanceof GalleryModel && ((GalleryModel) item).getFilePath().endsWith(name)) position = i;
            }
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names.length, list.adapter.selectedModels.size());
    }

    /** The albums' titles with their counts ("Pets=1"), as a grid lists them. */
    protected static java.util.List<String> counts(java.util.List<?> albums) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object album : albums) {
            if (album instanceof AlbumModel) titles.add(((AlbumModel) album).getTitle() + "=" + ((AlbumModel) album).getData().size());
        }
        return titles;
    }

    private static java.util.List<String> titles(java.util.List<?> albums) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object album : albums) titles.add(((AlbumModel) album).getTitle());
        return titles;
    }

}
