package com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.SearchData;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity;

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
import org.robolectric.RuntimeEnvironment;

/** The search screen's moments section (its own JVM: the gallery database of the other search test stays out). */
@RunWith(RobolectricTestRunner.class)
public class SearchMomentTest {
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
        FakeMediaStore.gate = null;
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        FakeMediaStore.ROWS.clear();
        FakeMediaStore.add("Trips", "beach.jpg");
        FakeMediaStore.add("Trips", "hill.jpg");
        FakeMediaStore.add("Pets", "cat.jpg");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // a phone with 8 GB of memory (the search asks for 5)
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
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

    private static List<String> albumsOf(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        for (SearchData section : search.searchAdapter.items) {
            for (AlbumModel album : section.getDataList()) {
                titles.add(album.getTitle() + "=" + album.getData().size());
            }
        }
        return titles;
    }

    private static View cellAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no cell at " + position, holder);
        return holder.itemView;
    }

    @Test
    public void searchByMoment() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        com.selvenor.database.GalleryDatabase database = org.koin.java.KoinJavaComponent.get(com.selvenor.database.GalleryDatabase.class);
        await(() -> database.imageDao().queryPage(400, 0).size() == 3);
        // the moments found in two photos (as the moments search stores them)
        for (com.selvenor.model.GalleryModel photo : database.imageDao().queryPage(400, 0)) {
            if (!photo.getFilePath().endsWith("cat.jpg")) {
                database.imageDao().updateMemories(photo.getId(), new ArrayList<>(java.util.Arrays.asList("Sky")));
            }
        }
        home.binding.searchBtn.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();

        // the moments section holds the moment with its two photos
        await(() -> search.searchAdapter != null && albumsOf(search).contains("Sky=2"));
        // a typed moment keeps it alone: no album is named so
        search.binding.toolBarLayout.searchEdt.setText("sk");
        await(() -> albumsOf(search).size() == 1);
        assertEquals("Sky=2", albumsOf(search).get(0));
        assertEquals(search.getString(R.string.moment), search.searchAdapter.items.get(0).getTitle());

        // the moment's cell opens its photos in the media list
        RecyclerView moments = cellAt(search.binding.searchRecycler, 0).findViewById(R.id.searchSubRecycler);
        cellAt(moments, 0).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertNotNull("the moment's media list", list);
        assertEquals("com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity",
                list.getComponent().getClassName());
    }
}
