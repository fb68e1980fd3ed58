/*
 * Puts a 75 MB and a 2 MB video on the shadow sdcard, each with a gallery row. It then checks that
 * LargeVideoActivity lists only the large one, has it chosen, and after the confirm dialog deletes
 * its file and its row. setUp resets ActivityProvider's store and the static GalleryDatabase
 * instance before opening the database, and tearDown closes that database and clears the instance
 * again. waitFor alternates main-looper runs with real-time sleeps because listing and deleting
 * happen on background threads.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cleaner's large videos: only videos of 70 MB or more are listed, all chosen; the delete removes them for good. */
@RunWith(RobolectricTestRunner.class)
public class LargeVideoActivityTest {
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
        // The handler is installed again before each test, so one replaced during an earlier test
        // does not stay.
        keepTheJvm();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        app = RuntimeEnvironment.getApplication();
        // Clearing the static instance before getDatabase keeps this test off the database closed
        // by the last test's tearDown.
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
    public void aLargeVideoIsListedChosenAndDeleted() throws IOException, InterruptedException {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        assertTrue(movies.mkdirs());
        // 75 × 1024 × 1024 = 78,643,200 bytes is above 70 MB, while 2 × 1024 × 1024 = 2,097,152
        // bytes is below, so only trip.mp4 should be listed.
        File big = video(movies, "trip.mp4", 75L * 1024 * 1024, 2000L);
        File small = video(movies, "clip.mp4", 2L * 1024 * 1024, 1000L);

        LargeVideoActivity activity = Robolectric.buildActivity(LargeVideoActivity.class).setup().get();
        waitFor(() -> models(activity).size() == 1);
        // The listed row's path must equal the file's path, which video() stored in the row.
        assertEquals(big.getPath(), models(activity).get(0).getFilePath());

        // Every large video comes chosen; delete asks, OK deletes it for good.
        assertEquals(1, activity.adapter.selectedItems.size());
        activity.findViewById(R.id.largeVideoDelete).performClick();
        // The confirm dialog is the latest one shown, and its PermanentlyDeleteText view is the OK
        // of a permanent delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.PermanentlyDeleteText).performClick();
        waitFor(() -> models(activity).isEmpty());

        assertFalse(big.exists());
        assertTrue(small.exists());
        // Only the small video's row remains in the database after the delete.
        assertEquals(1, database.imageDao().getVideosPage(400, 0).size());
        assertEquals(small.getPath(), database.imageDao().getVideosPage(400, 0).get(0).getFilePath());
    }

    /**
     * The adapter's items are plain objects, and only the GalleryModel entries count as listed
     * videos.
     */
    private static ArrayList<GalleryModel> models(LargeVideoActivity activity) {
        ArrayList<GalleryModel> models = new ArrayList<>();
        for (Object item : activity.adapter.items) {
            if (item instanceof GalleryModel) {
                models.add((GalleryModel) item);
            }
        }
        return models;
    }

    /** A video file of the given size on disk (sparse) and its gallery row. */
    private File video(File dir, String name, long size, long lastDate) throws IOException {
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getPath());
        model.setFileName(name);
        model.setFolderPath(dir.getPath());
        // Media type 2 marks the row as a video. The stored size equals the file's length, so the
        // row and the file agree on size.
        model.setMediaType(2);
        model.setFileSize(size);
        model.setLastDate(lastDate);
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(model)));
        return file;
    }

    private static View cell(LargeVideoActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.largeVideoRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Polls for up to 10 s: the list and the delete run on background threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round runs the main looper's due tasks and sleeps 20 ms of real time, so 500 rounds
        // give about 10 s. The final idle delivers anything posted during the last sleep before
        // the assertion.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
