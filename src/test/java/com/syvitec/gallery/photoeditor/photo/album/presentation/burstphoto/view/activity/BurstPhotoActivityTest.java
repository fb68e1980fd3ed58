package com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.StartedServices;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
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
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The burst photos: one album per burst of the camera's shots; a tap opens the burst's shots in the media list. */
@RunWith(RobolectricTestRunner.class)
public class BurstPhotoActivityTest {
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
    public void burstsAreListedAndOneOpensInTheMediaList() throws Exception {
        // the camera's shots as the device holds them: two bursts (one with its cover shot) and a single photo
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        for (String name : new String[] {"IMG_20240301_BURST001.jpg", "IMG_20240301_BURST002.jpg", "IMG_20240301_BURST003_COVER.jpg",
                "IMG_20240201_BURST001.jpg", "IMG_20240201_BURST002.jpg", "IMG_20240101.jpg"}) {
            FakeMediaStore.add(camera, name, new byte[] {1, 2, 3, 4});
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
        // the home reads the media store (its searches start once it has)
        Robolectric.buildActivity(HomeActivity.class).setup();
        StartedServices.await(DuplicateFindService.class);

        BurstPhotoActivity activity = Robolectric.buildActivity(BurstPhotoActivity.class).setup().get();
        waitFor(() -> activity.albumAdapter.items.size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        AlbumModel first = (AlbumModel) activity.albumAdapter.items.get(0);
        assertEquals(new File(camera, "IMG_20240301").getPath(), first.getPath());
        assertEquals(3, first.getData().size());
        assertEquals(2, ((AlbumModel) activity.albumAdapter.items.get(1)).getData().size());

        cell(activity, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getResources().getInteger(R.integer.ALL_BURST_ALBUM_IMAGE),
                next.getIntExtra(activity.getString(R.string.ISFROM), -1));
        assertEquals(first.getPath(), next.getStringExtra(activity.getString(R.string.DATAFROM)));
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
            // the clock moves on: the home's paused frames (and the layout they hold back) run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
