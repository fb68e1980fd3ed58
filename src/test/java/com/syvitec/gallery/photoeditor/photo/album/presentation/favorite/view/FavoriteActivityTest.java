/*
 * Tests the favourites screen on rows written straight into the gallery database, with no media
 * store. insert adds one photo row at a time. Rows are flagged with updateFavorite before
 * FavoriteActivity is built, and waitFor polls until the adapter lists the expected photos.
 * adapter.items mixes String date headers with GalleryModel photos: models keeps only the photos,
 * and indexOf and cell work in adapter positions, headers included. The tests cover unfavouriting
 * a selection, keeping the header of a date that still has photos, a tap opening the viewer, and a
 * pinch-out dropping the grid from 3 to 2 columns and saving that.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favourites album lists the favourited photos; the select bar's unfavourite takes one off. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    private Application app;
    private GalleryDatabase database;

    @BeforeClass
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Resets ActivityProvider's static store field to null, so each test starts with it unset.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        keepTheJvm();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        app = RuntimeEnvironment.getApplication();
        // Cleared here and again in tearDown, after the database is closed, so each test opens its
        // own database.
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
    public void favouritedPhotosAreListedAndUnfavouriteTakesOneOff() throws InterruptedException {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        // The lastDate values 3000, 2000 and 1000 fix the order of the rows.
        insert(album, "beach.jpg", 3000L);
        insert(album, "forest.jpg", 2000L);
        insert(album, "road.jpg", 1000L);
        // All three rows fit in the first page, so this loop flags every photo except road.jpg.
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            if (!row.getFileName().equals("road.jpg")) {
                database.imageDao().updateFavorite(row.getId(), true);
            }
        }

        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        waitFor(() -> models(activity).size() == 2);
        // The list opens with a header string, so photos sit at adapter positions one or more
        // higher than in models.
        assertTrue(activity.adapter.items.get(0) instanceof String);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // Long press selects a photo; the select bar's unfavourite takes it off the list and the flag off its row.
        GalleryModel first = models(activity).get(0);
        // items.indexOf turns the photo into its adapter position, counting headers, which is what
        // cell needs.
        cell(activity, activity.adapter.items.indexOf(first)).performLongClick();
        assertEquals(1, activity.adapter.selectedModels.size());
        activity.findViewById(R.id.favoriteUnfavorite).performClick();
        waitFor(() -> models(activity).size() == 1);
        assertFalse(models(activity).contains(first));
        assertEquals(1, database.imageDao().getFavorites().size());
        // The remaining favourite is the photo that was not selected.
        assertFalse(database.imageDao().getFavorites().get(0).getFilePath().equals(first.getFilePath()));
        assertTrue(activity.adapter.selectedModels.isEmpty());
    }

    /** Two dates: taking off the first photo of one and the only photo of the other keeps the first date's header. */
    @Test
    public void unfavouritingKeepsTheHeaderOfADateThatStillHasPhotos() throws InterruptedException {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        // beach and forest share one date string and road has another, so each date gets its own
        // header.
        insert(album, "beach.jpg", 3000L, "2 May");
        insert(album, "forest.jpg", 2000L, "2 May");
        insert(album, "road.jpg", 1000L, "1 May");
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            database.imageDao().updateFavorite(row.getId(), true);
        }
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        waitFor(() -> models(activity).size() == 3);

        cell(activity, indexOf(activity, "beach.jpg")).performLongClick();
        // With select mode on after the long press, a plain tap adds road to the selection, giving
        // 2.
        cell(activity, indexOf(activity, "road.jpg")).performClick();
        assertEquals(2, activity.adapter.selectedModels.size());
        activity.findViewById(R.id.favoriteUnfavorite).performClick();
        waitFor(() -> models(activity).size() == 1);

        // road's header goes with its only photo; the shared date keeps its header because forest
        // remains, leaving 2 items.
        assertEquals(2, activity.adapter.items.size());
        assertEquals("2 May", activity.adapter.items.get(0));
        assertEquals("forest.jpg", ((GalleryModel) activity.adapter.items.get(1)).getFileName());
    }

    /** With nothing selected, a tap on a photo opens it in the viewer, at its place among the favourites. */
    @Test
    public void aTapWithNothingSelectedOpensThePhoto() throws InterruptedException {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        insert(album, "beach.jpg", 3000L);
        insert(album, "forest.jpg", 2000L);
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            database.imageDao().updateFavorite(row.getId(), true);
        }
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        waitFor(() -> models(activity).size() == 2);

        cell(activity, indexOf(activity, "forest.jpg")).performClick();
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(opened != null);
        // The viewer class is compared by name only.
        assertEquals("com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity",
                opened.getComponent().getClassName());
        // POS indexes the photos-only list: here forest is at POS 1, while its adapter position is
        // 2 because of the header.
        assertEquals("forest.jpg", models(activity).get(opened.getIntExtra(activity.getString(R.string.POS), -1)).getFileName());
        assertTrue(opened.getBooleanExtra(activity.getString(R.string.IS_FAV), false));
    }

    private static int indexOf(FavoriteActivity activity, String name) {
        for (int i = 0; i < activity.adapter.items.size(); i++) {
            Object item = activity.adapter.items.get(i);
            if (item instanceof GalleryModel && ((GalleryModel) item).getFileName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aPinchOutShowsOneColumnLessAndKeepsTheCount() throws InterruptedException {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        insert(album, "beach.jpg", 3000L);
        database.imageDao().updateFavorite(database.imageDao().getGalleryPage(0).get(0).getId(), true);
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        waitFor(() -> models(activity).size() == 1);
        // cell also lays out the grid; its parent is the RecyclerView that gets the touches.
        RecyclerView list = (RecyclerView) cell(activity, 0).getParent();
        assertEquals(3, activity.gridLayoutManager.getSpanCount());

        // two fingers spread apart across the grid
        long down = android.os.SystemClock.uptimeMillis();
        // ACTION_DOWN carries one pointer, so only the first x, 440, is used.
        list.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, 440, 560));
        // The pointer index shifted into the action marks pointer 1 going down, at 560: the
        // fingers start 120 apart.
        list.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 440, 560));
        // Each step moves the fingers 80 further out every 20 ms; by step 5 they are at 40 and
        // 960, 920 apart.
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(touch(down, down + step * 20, MotionEvent.ACTION_MOVE, 440 - step * 80, 560 + step * 80));
        }
        list.dispatchTouchEvent(touch(down, down + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 960));
        list.dispatchTouchEvent(touch(down, down + 140, MotionEvent.ACTION_UP, 40, 960));
        // Runs the main-looper work queued by the gesture before the column count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));

        assertEquals(2, activity.spanCount);
        assertEquals(2, activity.gridLayoutManager.getSpanCount());
        // The stored count is read with a default of 3, so getting 2 shows the new count was
        // saved.
        assertEquals(2, activity.getAppPreferences().getMediaColCount().read(3));
    }

    /** A touch of two fingers at (left, 900) and (right, 900); ACTION_DOWN and ACTION_UP take the first only. */
    private static MotionEvent touch(long downTime, long eventTime, int action, int left, int right) {
        // ACTION_MASK strips the pointer-index bits, so a shifted POINTER_DOWN or POINTER_UP still
        // counts as two pointers.
        int masked = action & MotionEvent.ACTION_MASK;
        int count = masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids 0 and 1 match the pointer indexes encoded in the POINTER_DOWN and POINTER_UP
            // actions.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? left : right;
            coords[i].y = 900;
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        // Meta state, button state, device id, edge flags and flags are 0, precision 1, and the
        // source a touchscreen.
        return MotionEvent.obtain(downTime, eventTime, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0,
                android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * A fresh list each call, in adapter order and without headers, so its indexes match the
     * viewer's POS extra.
     */
    private static ArrayList<GalleryModel> models(FavoriteActivity activity) {
        ArrayList<GalleryModel> models = new ArrayList<>();
        for (Object item : activity.adapter.items) {
            if (item instanceof GalleryModel) {
                models.add((GalleryModel) item);
            }
        }
        return models;
    }

    private void insert(File dir, String name, long lastDate) {
        // No date string, so these rows get an empty one.
        insert(dir, name, lastDate, "");
    }

    /**
     * Builds one photo row in dir, with the file's path, name, folder, media type, date string and
     * lastDate, and stores it through insertAll as a one-element list.
     */
    private void insert(File dir, String name, long lastDate, String date) {
        GalleryModel model = new GalleryModel();
        model.setStringDate(date);
        model.setFilePath(new File(dir, name).getPath());
        model.setFileName(name);
        model.setFolderPath(dir.getPath());
        model.setMediaType(1);
        model.setLastDate(lastDate);
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(model)));
    }

    /** The grid's cell at position, laid out as on a phone screen. */
    private static View cell(FavoriteActivity activity, int position) {
        // Sizes the grid to a 1080 x 1920 screen; only laid-out positions have view holders.
        RecyclerView list = activity.findViewById(R.id.imageRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Polls for up to 10 s: the list and the unfavourite run on background threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The Choreographer is not paused in this class, so idle() is enough; 500 rounds of 20 ms
        // give about 10 s.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Runs any callback posted after the last check, so the assertion sees work delivered
        // during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
