package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.io.File;
import app.ads.launch.StorageConstants;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/** One test a job of the home part, on files a test writes and lists in MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private File trips;

    @BeforeClass
    public static void localServers() throws Exception {
        // the app's API base URL points at this machine (nothing listens: the AI tools list fails)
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
        // frames wait for the clock: the home screen's pulsing buttons animate without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        FakeMediaStore.ROWS.clear();
        com.selvenor.database.GalleryDatabase.instance = null; // a fresh device: no gallery rows from an earlier test's albums
        trips = FakeMediaStore.add("Trips", "beach.jpg").getParentFile();
        FakeMediaStore.add("Trips", "hill.jpg");
        FakeMediaStore.add("Pets", "cat.jpg");
        FakeMediaStore.add("Pets", "dog.mp4");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // installed from the store, as on a device
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // the application's remote config fetch (base_url from the setting above) completes
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the loads run on background dispatchers). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // frames and delayed posts run as the main clock moves on; up to 10 s of real time
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void homeTabsTopBarAndCamera() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(4, home.binding.viewPager.getAdapter().getItemCount());

        home.binding.photosTabBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.binding.viewPager.getCurrentItem());

        home.binding.searchBtn.performClick();
        assertEquals("com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.binding.cameraBtn.performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", camera.getAction());

        home.binding.homeDrawerBtn.performClick();
        await(() -> home.drawerSheet != null && home.drawerSheet.isAdded());
        assertNotNull(home.drawerSheet);
        assertTrue(home.drawerSheet.isAdded());
    }

    @Test
    public void albumsTabBuildsFolderAlbumsWithTheirCounts() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the media load ends before the pager lays out its tabs (no frame has been drawn yet)
        // (the MediaStore sync's load: the home's own load before it reads the still empty database)
        for (int i = 0; i < 400 && (home.getHomeViewModel().loadedMedia() == null || home.getHomeViewModel().loadedMedia().isEmpty()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(home.albumsFragment.getView());
        await(() -> home.albumsFragment.albumAdapter != null && home.albumsFragment.albumAdapter.albums.size() > 2);

        List<String> titles = AlbumsTabTestBase.counts(home.albumsFragment.albumAdapter.albums);
        assertTrue(titles.toString(), titles.contains("Trips=2"));
        assertTrue(titles.toString(), titles.contains("Pets=2"));
        assertTrue(titles.toString(), titles.contains(home.getString(R.string.videos) + "=1"));
    }

    /** An empty file in MediaStore's first page of 400 rows: the pages after it are still read. */
    @Test
    public void theMediaStoreSyncReadsThePagesAfterAnEmptyFile() throws Exception {
        FakeMediaStore.add(trips, "empty.jpg", new byte[0]);
        for (int i = 0; i < 396; i++) {
            FakeMediaStore.add("Many", i + ".jpg");
        }
        String last = FakeMediaStore.add("Many", "last.jpg").getPath(); // the 402nd row
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getHomeViewModel().loadedMedia() != null
                && home.getHomeViewModel().loadedMedia().stream().anyMatch(m -> m.getFilePath().equals(last)));
    }

    @Test
    public void mediaListShowsTheAlbumUnderItsDate() throws Exception {
        MediaListActivity list = openTrips();

        List<Object> items = list.adapter.items;
        assertTrue(items.get(0) instanceof String);
        assertEquals(2, items.stream().filter(i -> i instanceof GalleryModel).count());
        RecyclerView grid = list.binding.recyclerView;
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void mediaListShowsTheColumnCountAPinchChose() throws Exception {
        // a pinch on another grid (AnimationUpdateListener) keeps its column count in the preferences
        com.selvenor.utility.PreferenceStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getMediaColCount().write(2);
        MediaListActivity list = openTrips();
        assertEquals(2, list.gridLayoutManager.getSpanCount());
        assertEquals(2, list.gridLayoutManager.getSpanSizeLookup().getSpanSize(0)); // the date header spans the row
    }

    private MediaListActivity openTrips() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getHomeViewModel().hasMedia.getValue() != null);
        Intent open = new Intent(home, MediaListActivity.class)
                .putExtra(home.getString(R.string.TITLE), "Trips")
                .putExtra(home.getString(R.string.ISFROM), home.getResources().getInteger(R.integer.DEFAULT))
                .putExtra(home.getString(R.string.DATAFROM), trips.getPath());
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class, open).setup().get();
        await(() -> list.adapter != null && list.adapter.items.size() >= 3);
        return list;
    }

    @Test
    public void mediaListDeletesTheSelectedItem() throws Exception {
        MediaListActivity list = openTrips();
        AlbumsTabTestBase.pick(list, "beach.jpg");
        list.findViewById(R.id.mediaDeleteLay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        File beach = new File(trips, "beach.jpg");
        await(() -> !beach.exists() && list.adapter.items.stream().filter(i -> i instanceof GalleryModel).count() == 1);
        assertTrue(new File(trips, "hill.jpg").exists());
    }

    @Test
    public void mediaListCopiesAndMovesIntoAnotherAlbum() throws Exception {
        // all-files access granted, as the copy asks for
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // the albums tab's Trips cell opens the album's media list over the home
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        await(() -> AlbumsTabTestBase.indexOf(home, "Trips") >= 0);
        RecyclerView albums = home.albumsFragment.getView().findViewById(R.id.albumRecycler);
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        albums.layout(0, 0, 1080, 5000);
        albums.findViewHolderForAdapterPosition(AlbumsTabTestBase.indexOf(home, "Trips")).itemView.performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        homeScreen.pause();
        ActivityController<MediaListActivity> listScreen = Robolectric.buildActivity(MediaListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        homeScreen.stop();
        MediaListActivity list = listScreen.get();
        await(() -> list.adapter != null && list.adapter.items.size() >= 3);
        File pets = new File(trips.getParentFile(), "Pets");
        // the select menu's add-to: the sheet's album, then the choice
        AlbumsTabTestBase.pick(list, "beach.jpg");
        list.findViewById(R.id.mediaAddToLay).performClick();
        AlbumsTabTestBase.tapSheetRow(list, "Pets");
        ShadowDialog.getLatestDialog().findViewById(R.id.copyBtn).performClick();
        await(() -> list.getString(R.string.selected_media_files_successfully_copied).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("a copy keeps the original", new File(pets, "beach.jpg").exists() && new File(trips, "beach.jpg").exists());
        assertFalse("no stray folder", new File(StorageConstants.ROOT_FOLDER_PATH, pets.getPath()).exists());

        // the copy ended select mode, so the next pick is the photo to move alone
        AlbumsTabTestBase.pick(list, "hill.jpg");
        list.findViewById(R.id.mediaAddToLay).performClick();
        AlbumsTabTestBase.tapSheetRow(list, "Pets");
        ShadowDialog.getLatestDialog().findViewById(R.id.moveBtn).performClick();
        await(() -> list.getString(R.string.selected_media_files_successfully_moved).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(pets, "hill.jpg").exists() && !new File(trips, "hill.jpg").exists() && new File(trips, "beach.jpg").exists());
        // the screen is usable at once: no loading layer over it, select mode over, the album's one photo listed
        assertEquals(View.GONE, list.binding.loadingLayout.getVisibility());
        assertTrue(list.adapter.selectedModels.isEmpty());
        assertFalse(list.adapter.selectMode);
        assertEquals(List.of("beach.jpg"), list.adapter.items.stream().filter(i -> i instanceof GalleryModel)
                .map(i -> ((GalleryModel) i).getFileName()).collect(java.util.stream.Collectors.toList()));

        // back on the home, the albums tab counts what the albums now hold
        ((app.binding2.EditorToolbarBinding) list.binding.toolBarLayout).backButton.performClick();
        assertTrue(list.isFinishing());
        listScreen.pause();
        homeScreen.restart().resume();
        listScreen.stop().destroy();
        await(() -> AlbumsTabTestBase.counts(home.albumsFragment.albumAdapter.albums).containsAll(List.of("Trips=1", "Pets=4")));
    }
}
