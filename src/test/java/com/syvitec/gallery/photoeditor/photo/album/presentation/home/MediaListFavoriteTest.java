package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The media list's favourite (its own JVM: the gallery database of the other home tests stays out). */
@RunWith(RobolectricTestRunner.class)
public class MediaListFavoriteTest {
    private File trips;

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
    public void media() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        FakeMediaStore.gate = null;
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        FakeMediaStore.ROWS.clear();
        trips = FakeMediaStore.add("Trips", "beach.jpg").getParentFile();
        FakeMediaStore.add("Trips", "hill.jpg");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void selectMenuFavouriteMarksTheSelectedPhoto() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getHomeViewModel().hasMedia.getValue() != null);
        Intent open = new Intent(home, MediaListActivity.class)
                .putExtra(home.getString(R.string.TITLE), "Trips")
                .putExtra(home.getString(R.string.ISFROM), home.getResources().getInteger(R.integer.DEFAULT))
                .putExtra(home.getString(R.string.DATAFROM), trips.getPath());
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class, open).setup().get();
        await(() -> list.adapter != null && list.adapter.items.size() >= 3);
        list.setSelectMode(true);
        for (int i = 0; i < list.adapter.items.size(); i++) {
            Object item = list.adapter.items.get(i);
            if (item instanceof GalleryModel && ((GalleryModel) item).getFilePath().endsWith("hill.jpg")) list.adapter.toggleSelection(i);
        }
        list.refreshToolbar();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) list.galleryDao.flagStatement).performClick();
        // the job's end: its toast, after the rows are written
        String done = list.getString(R.string.selected_media_files_successfully_add_in_favorites);
        await(() -> done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ArrayList<GalleryModel> favourites = list.getViewModel().database.imageDao().getFavorites();
        assertEquals(1, favourites.size());
        assertTrue(favourites.get(0).getFilePath().endsWith("hill.jpg"));
    }
}
