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
import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.StartedServices;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The moments: the search starts, the photos it labels are grouped by label, and a moment opens its photos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeMediaStore.Thumbnails.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MomentsActivityTest {
    private Application app;
    private GalleryDatabase database;

    @BeforeClass
    public static void keepTheJvm() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        // the app's API base URL points at this machine (nothing listens: the home's AI tools list fails)
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        // frames wait for the clock: the home screen's pulsing buttons animate without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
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
    public void labelledPhotosAreGroupedIntoMomentsAndOneOpens() throws Exception {
        // the camera's photos: two of the sky and one of a meadow
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        FakeMediaStore.add(camera, "cloud.png", picture(0xFF2050E0));
        FakeMediaStore.add(camera, "blue.png", picture(0xFF2050E0));
        FakeMediaStore.add(camera, "meadow.png", picture(0xFF20B030));
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
        // the home reads the media store (its searches start once it has)
        Robolectric.buildActivity(HomeActivity.class).setup();
        StartedServices.await(DuplicateFindService.class);

        MomentsActivity activity = Robolectric.buildActivity(MomentsActivity.class).setup().get();
        // the search the screen started labels each photo; its end groups the moments again
        StartedServices.run(MomentFindService.class);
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

    @Test
    public void photosLabelledBeyondOneBatchAreAllGrouped() throws Exception {
        // 30 photos the moments search labelled before: more than one grouping batch (25)
        ArrayList<GalleryModel> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            GalleryModel row = new GalleryModel();
            row.setFileName("photo" + i + ".png");
            row.setFilePath(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo" + i + ".png").getPath());
            row.setMediaType(1);
            row.setLastDate(1000L + i);
            row.setMemories(true);
            row.getMemoriesList().add(i < 20 ? "Sky" : "Meadow");
            rows.add(row);
        }
        Thread insert = new Thread(() -> database.imageDao().insertAll(rows));
        insert.start();
        insert.join();

        MomentsActivity activity = Robolectric.buildActivity(MomentsActivity.class).setup().get();
        waitFor(() -> photos(activity, "Sky") == 20 && photos(activity, "Meadow") == 10);
    }

    /** The number of photos in the moment titled title, as the list shows it (-1 without it). */
    private static int photos(MomentsActivity activity, String title) {
        for (Object album : activity.adapter.albums) {
            if (((AlbumModel) album).getTitle().equals(title)) {
                return ((AlbumModel) album).getData().size();
            }
        }
        return -1;
    }

    /** A small photo of one colour, as the camera writes it. */
    private static byte[] picture(int color) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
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
            // the clock moves on: the home's paused frames (and the layout they hold back) run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
