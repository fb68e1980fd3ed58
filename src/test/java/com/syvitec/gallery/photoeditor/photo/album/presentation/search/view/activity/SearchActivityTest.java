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

/** The search screen from the home top bar: album sections from MediaStore, a typed name, a colour swatch. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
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
    public void searchByAlbumNameAndByColour() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the home screen's MediaStore sync has stored the three photos
        com.selvenor.database.GalleryDatabase database = org.koin.java.KoinJavaComponent.get(com.selvenor.database.GalleryDatabase.class);
        await(() -> database.imageDao().queryPage(400, 0).size() == 3);
        home.binding.searchBtn.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();

        // every album, in the albums section
        await(() -> search.searchAdapter != null && albumsOf(search).size() >= 2);
        assertTrue(albumsOf(search).toString(), albumsOf(search).contains("Trips=2"));
        assertTrue(albumsOf(search).toString(), albumsOf(search).contains("Pets=1"));

        // a typed name keeps the albums whose name holds it
        search.binding.toolBarLayout.searchEdt.setText("tri");
        await(() -> albumsOf(search).size() == 1);
        assertEquals("Trips=2", albumsOf(search).get(0));

        // "view all" of the albums section shows all its albums
        search.binding.toolBarLayout.searchEdt.setText("");
        await(() -> albumsOf(search).size() == 2);
        cellAt(search.binding.searchRecycler, 0).findViewById(R.id.viewAll).performClick();
        Intent viewAll = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchViewAllActivity.class.getName(), viewAll.getComponent().getClassName());
        SearchViewAllActivity all = Robolectric.buildActivity(SearchViewAllActivity.class, viewAll).setup().get();
        assertEquals(search.searchAdapter.items.get(0).getTitle(), all.binding.toolBarLayout.titleText.getText().toString());
        assertEquals(2, all.adapter.getItemCount());

        // a colour swatch opens the colour search with its colour
        int[] colors = search.getResources().getIntArray(R.array.search_color);
        cellAt(search.binding.colorRecycler, 0).performClick();
        Intent colour = shadowOf(search).getNextStartedActivity();
        assertEquals("com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity",
                colour.getComponent().getClassName());
        assertEquals(colors[0], colour.getIntExtra(search.getString(R.string.COLOR), 0));

        // the colour picker's OK opens the colour search with the wheel's colour (it opens on the last one)
        int start = search.accentColor;
        search.binding.searchColorPick.performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !picker.isShowing());
        Intent picked = shadowOf(search).getNextStartedActivity();
        assertEquals(colour.getComponent(), picked.getComponent());
        assertEquals(start, picked.getIntExtra(search.getString(R.string.COLOR), 0));
    }
}
