/*
 * Inserts three image rows: two in the screenshot folders named by PICTURES_SCREENSHOTS and
 * DCIM_SCREENSHOTS, and one in DCIM/Camera. It then checks that ScreenShortActivity lists the two
 * screenshots with both chosen. A tap on one cell takes it out of the selection, and the confirmed
 * delete removes only the other one, from the list and from the database. Setup and teardown reset
 * ActivityProvider's store and the GalleryDatabase instance around each test, and waitFor covers
 * the background loading and deleting.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cleaner's screenshots: the gallery rows in the device's screenshot folders are listed, all
 * chosen; a tap leaves one out, and the delete removes the others for good.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShortActivityTest {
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
        // The instance is cleared so getDatabase does not hand back the one closed in an earlier
        // test's tearDown.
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
    public void screenshotsAreListedAndTheChosenOnesDeleted() throws InterruptedException {
        // The folders hold the screenshot-folder strings the screen compares them with.
        row(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.PICTURES_SCREENSHOTS)).getPath(), "Screenshot_1.png", 3000L);
        row(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.DCIM_SCREENSHOTS)).getPath(), "Screenshot_2.png", 2000L);
        // DCIM/Camera matches neither screenshot folder, so of the three rows only two should be
        // listed.
        row(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").getPath(), "beach.jpg", 1000L);

        ScreenShortActivity activity = Robolectric.buildActivity(ScreenShortActivity.class).setup().get();
        waitFor(() -> models(activity).size() == 2);
        // Both listed screenshots start out chosen, before any tap.
        assertEquals(2, activity.adapter.selectedItems.size());

        // A tap leaves the first screenshot out; delete asks, OK deletes the other one.
        GalleryModel kept = models(activity).get(0);
        // indexOf runs over the adapter's full items, not the filtered models, so its result is
        // the cell's adapter position.
        cell(activity, activity.adapter.items.indexOf(kept)).performClick();
        // One tap on a chosen cell takes it out, so 2 chosen become 1.
        assertEquals(1, activity.adapter.selectedItems.size());
        activity.findViewById(R.id.screenshotDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PermanentlyDeleteText).performClick();
        // The list shrinks from 2 screenshots to 1 once the background delete has finished.
        waitFor(() -> models(activity).size() == 1);

        assertEquals(kept.getFilePath(), models(activity).get(0).getFilePath());
        ArrayList<String> left = new ArrayList<>();
        // Of the 3 rows inserted, the deleted screenshot's row is gone and 2 stay: the kept
        // screenshot and the camera photo.
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            left.add(row.getFileName());
        }
        assertEquals(2, left.size());
        assertTrue(left.contains(kept.getFileName()));
        assertTrue(left.contains("beach.jpg"));
    }

    /**
     * Only GalleryModel entries among the adapter's items count, and any other item type is
     * skipped.
     */
    private static ArrayList<GalleryModel> models(ScreenShortActivity activity) {
        ArrayList<GalleryModel> models = new ArrayList<>();
        for (Object item : activity.adapter.items) {
            if (item instanceof GalleryModel) {
                models.add((GalleryModel) item);
            }
        }
        return models;
    }

    /** A gallery row of an image in folder (the delete needs no file: a missing one counts as gone). */
    private void row(String folder, String name, long lastDate) {
        GalleryModel model = new GalleryModel();
        model.setFilePath(folder + "/" + name);
        model.setFileName(name);
        model.setFolderPath(folder);
        // Media type 1 is used here for image rows, against 2 for the video rows in the
        // large-video test.
        model.setMediaType(1);
        model.setFileSize(1000L);
        model.setLastDate(lastDate);
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(model)));
    }

    /**
     * Measuring and laying out at exactly 1080 × 1920 makes the RecyclerView bind its cells. A
     * position that is not bound gives no view holder, and reading itemView then throws
     * NullPointerException.
     */
    private static View cell(ScreenShortActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.screenshotRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Polls for up to 10 s: the list and the delete run on background threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a main-looper run and a 20 ms real-time sleep give about 10 s. The last
        // idle runs what the background work posted before the final check.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
