package com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The moments: the search starts, the labelled photos are grouped by label, and a moment opens its photos. */
@RunWith(RobolectricTestRunner.class)
public class MomentsActivityTest {
    private Application app;
    private GalleryDatabase database;

    @BeforeClass
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        keepTheJvm();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        app = RuntimeEnvironment.getApplication();
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(app);
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        database.close();
        GalleryDatabase.instance = null;
    }

    @Test
    public void labelledPhotosAreGroupedIntoMomentsAndOneOpens() throws InterruptedException {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        insert(camera, "hill.jpg", 3000L, "Sky", "Plant");
        insert(camera, "cloud.jpg", 2000L, "Sky");
        insert(camera, "desk.jpg", 1000L);

        MomentsActivity activity = Robolectric.buildActivity(MomentsActivity.class).setup().get();
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(service -> MomentFindService.class.getName().equals(service.getComponent().getClassName())));
        waitFor(() -> activity.adapter.albums.size() == 2);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        AlbumModel sky = null;
        for (Object album : activity.adapter.albums) {
            if (((AlbumModel) album).getTitle().equals("Sky")) {
                sky = (AlbumModel) album;
            }
        }
        assertEquals(2, sky.getData().size());

        cell(activity, activity.adapter.albums.indexOf(sky)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getResources().getInteger(R.integer.ALL_MOMENT_WISE_IMAGE),
                next.getIntExtra(activity.getString(R.string.ISFROM), -1));
        assertEquals("Sky", next.getStringExtra(activity.getString(R.string.DATAFROM)));
    }

    private void insert(File dir, String name, long lastDate, String... labels) {
        GalleryModel model = new GalleryModel();
        model.setFilePath(new File(dir, name).getPath());
        model.setFileName(name);
        model.setFolderPath(dir.getPath());
        model.setMediaType(1);
        model.setLastDate(lastDate);
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(model)));
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            if (row.getFileName().equals(name) && labels.length > 0) {
                database.imageDao().updateMemories(row.getId(), new ArrayList<>(Arrays.asList(labels)));
            }
        }
    }

    /** The list's cell at position, laid out as on a phone screen. */
    private static View cell(MomentsActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Polls for up to 10 s: the moments are grouped on a background thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
