package com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity;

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

/** The burst photos: one album per folder of burst shots; a tap opens the album's shots in the media list. */
@RunWith(RobolectricTestRunner.class)
public class BurstPhotoActivityTest {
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
    public void burstFoldersAreListedAndOneOpensInTheMediaList() throws InterruptedException {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        insert(new File(dcim, "Burst_001"), "a1.jpg", "DCIM/Burst_001/", 4000L);
        insert(new File(dcim, "Burst_001"), "a2.jpg", "DCIM/Burst_001/", 3000L);
        insert(new File(dcim, "Burst_002"), "b1.jpg", "DCIM/Burst_002/", 2000L);
        insert(new File(dcim, "Camera"), "c1.jpg", "", 1000L);

        BurstPhotoActivity activity = Robolectric.buildActivity(BurstPhotoActivity.class).setup().get();
        waitFor(() -> activity.albumAdapter.items.size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        AlbumModel first = (AlbumModel) activity.albumAdapter.items.get(0);
        assertEquals("DCIM/Burst_001/", first.getPath());
        assertEquals(2, first.getData().size());

        cell(activity, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getResources().getInteger(R.integer.ALL_BURST_ALBUM_IMAGE),
                next.getIntExtra(activity.getString(R.string.ISFROM), -1));
        assertEquals("DCIM/Burst_001/", next.getStringExtra(activity.getString(R.string.DATAFROM)));
    }

    private void insert(File dir, String name, String relativePath, long lastDate) {
        GalleryModel model = new GalleryModel();
        model.setFilePath(new File(dir, name).getPath());
        model.setFileName(name);
        model.setFolderPath(dir.getPath());
        model.setRelativePath(relativePath);
        model.setMediaType(1);
        model.setLastDate(lastDate);
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(model)));
    }

    /** The grid's cell at position, laid out as on a phone screen. */
    private static View cell(BurstPhotoActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.burstRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Polls for up to 10 s: the albums are loaded on a background thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
