/*
 * Fills the recycle bin the way the app does, by passing photos to
 * MediaFileUtils.openMediaWithDefaults with its last flag true. It then opens RecycleActivity and
 * drives restore, delete for good and the auto-delete setting through its grid, select bar and
 * dialogs. The bin folder RecyclePaths.RECYCLE_DIR is shared by every test in the JVM, so setUp
 * empties it, and each test uses its own DCIM album. The bin is listed on a background thread, so
 * each check of the adapter goes through waitFor. An item is made to look expired by moving its
 * file's last-modified time 40 days back.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.common.RecyclePaths;
import app.loader.MediaFileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recycle bin as the drawer opens it, over photos the app's own delete moved there. */
@RunWith(RobolectricTestRunner.class)
public class RecycleActivityTest {
    /**
     * The test application, handed to the delete helper that moves photos into the bin.
     */
    private Context context;

    /** Firebase's session thread outlives the test's application; keep Crashlytics from ending the JVM. */
    @BeforeClass
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Sets ActivityProvider's private static store to null by reflection, so each test starts
        // without whatever an earlier test left there.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        // Set again for each test: the default handler is JVM-wide, and any code run since may
        // have replaced it.
        keepTheJvm();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        context = RuntimeEnvironment.getApplication();
        // The bin's folder is fixed for the JVM: each test starts with it empty.
        File[] left = new File(RecyclePaths.RECYCLE_DIR).listFiles();
        // listFiles gives null when the folder does not exist yet, as before the first delete ever
        // runs; the empty array then skips the loop.
        for (File file : left != null ? left : new File[0]) {
            file.delete();
        }
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void deletedPhotosAreListedThenOneIsRestoredAndTheOtherDeletedForGood() throws IOException, InterruptedException {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        // mkdirs returns false when the folder already exists, so each test needs an album name of
        // its own.
        assertTrue(album.mkdirs());
        File beach = photo(album, "beach.jpg", Color.BLUE);
        File forest = photo(album, "forest.jpg", Color.GREEN);
        // The app's delete (viewer, grids) moves a photo into the bin and remembers its folder.
        MediaFileUtils.openMediaWithDefaults(context, model(beach), null, true);
        // Both photos are binned before the activity opens, so its first listing already sees two.
        MediaFileUtils.openMediaWithDefaults(context, model(forest), null, true);
        assertFalse(beach.exists());
        File bin = new File(RecyclePaths.RECYCLE_DIR);
        // One file in the bin for each deleted photo.
        assertEquals(2, bin.listFiles().length);

        RecycleActivity activity = Robolectric.buildActivity(RecycleActivity.class).setup().get();
        // Waits until the background listing has filled the adapter.
        waitFor(() -> activity.adapter.getItemCount() == 2);

        // Long press selects, the select bar's restore asks, OK puts the photo back in its album.
        GalleryModel first = (GalleryModel) activity.adapter.items.get(0);
        // Read before the restore, because the item then leaves the adapter and its name is how it
        // is found again in the album.
        String firstName = first.getFileName();
        // Long press selects the cell; cell lays the grid out first so position 0 has a view
        // holder.
        cell(activity, 0).performLongClick();
        activity.findViewById(R.id.cleanerRestore).performClick();
        // The restore confirmation is the dialog shown last.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnOk).performClick();
        waitFor(() -> activity.adapter.getItemCount() == 1);
        // Restored under its own name into the folder it came from, leaving one file in the bin.
        assertTrue(new File(album, firstName).exists());
        assertEquals(1, bin.listFiles().length);

        // The other photo: selected and deleted for good (no ad is served, the delete runs on).
        File left = new File(((GalleryModel) activity.adapter.items.get(0)).getFilePath());
        cell(activity, 0).performLongClick();
        activity.findViewById(R.id.cleanerDeleteForever).performClick();
        waitFor(() -> activity.adapter.getItemCount() == 0);
        assertFalse(left.exists());
        assertFalse(new File(album, left.getName()).exists());
        assertEquals(0, bin.listFiles().length);
    }

    /** The auto-delete row turns the 30-day keep on: items deleted more than 30 days ago go for good. */
    @Test
    public void autoDeleteRemovesTheItemsPastTheKeepTime() throws IOException, InterruptedException {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Walk");
        assertTrue(album.mkdirs());
        File old = photo(album, "old.jpg", Color.RED);
        File recent = photo(album, "recent.jpg", Color.YELLOW);
        MediaFileUtils.openMediaWithDefaults(context, model(old), null, true);
        MediaFileUtils.openMediaWithDefaults(context, model(recent), null, true);
        File bin = new File(RecyclePaths.RECYCLE_DIR);
        File oldInBin = new File(bin, "old.jpg");
        // 40 days in milliseconds: 40 × 86,400,000 = 3,456,000,000, past the 30-day keep; the long
        // literal keeps the product from overflowing int, whose limit is 2,147,483,647.
        assertTrue(oldInBin.setLastModified(System.currentTimeMillis() - 40L * 86400000L));

        RecycleActivity activity = Robolectric.buildActivity(RecycleActivity.class).setup().get();
        waitFor(() -> activity.adapter.getItemCount() == 2);
        // Turning the row on removes the 40-day-old item and keeps the recent one.
        activity.findViewById(R.id.recycleAutoDeleteLayout).performClick();
        waitFor(() -> activity.adapter.getItemCount() == 1);

        assertFalse(oldInBin.exists());
        assertTrue(new File(bin, "recent.jpg").exists());
        // The setting is stored and the switch shows it.
        assertTrue(activity.getPreferenceStore().isAutoDelete().getBoolean(false));
        assertTrue(((androidx.appcompat.widget.SwitchCompat) activity.findViewById(R.id.recycleSwitch)).isChecked());
    }

    /** With auto-delete on, an item still in the bin past the keep time means the clock is off: the bin says so. */
    @Test
    public void anExpiredItemWithAutoDeleteOnShowsTheDateMismatchNotice() throws IOException, InterruptedException {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Old");
        assertTrue(album.mkdirs());
        File old = photo(album, "stale.jpg", Color.RED);
        MediaFileUtils.openMediaWithDefaults(context, model(old), null, true);
        File staleInBin = new File(RecyclePaths.RECYCLE_DIR, "stale.jpg");
        assertTrue(staleInBin.setLastModified(System.currentTimeMillis() - 40L * 86400000L));
        RecycleActivity first = Robolectric.buildActivity(RecycleActivity.class).setup().get();
        waitFor(() -> first.adapter.getItemCount() == 1);
        // Auto-delete is stored as on without the row, so the stale item is still in the bin when
        // the next screen opens.
        first.getPreferenceStore().isAutoDelete().setBoolean(true);
        // Ends the first screen before a second one is built over the same preferences.
        first.finish();

        RecycleActivity activity = Robolectric.buildActivity(RecycleActivity.class).setup().get();
        // The notice can follow the background listing, so it is polled like the items.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.dialog.DateTimeMismatchDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The switch stays off while the notice shows.
        assertFalse(((androidx.appcompat.widget.SwitchCompat) activity.findViewById(R.id.recycleSwitch)).isChecked());
        notice.findViewById(R.id.btnOk).performClick();
        assertFalse(notice.isShowing());
        // Confirming the notice deletes nothing: the stale file is still in the bin.
        assertTrue(staleInBin.exists());
    }

    /**
     * Writes an 8×8 single-colour JPEG at quality 90; try-with-resources closes the stream before
     * the file is used.
     */
    private static File photo(File dir, String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static GalleryModel model(File file) {
        // Every constructor value starts empty or zero; path, name, folder and media type are then
        // set from the file.
        GalleryModel model = new GalleryModel(0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f, null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null, false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false, false, false, false, null, 0.0f, 0, -1, 8191, null);
        model.setFilePath(file.getPath());
        model.setFileName(file.getName());
        model.setFolderPath(file.getParent());
        model.setMediaType(1);
        return model;
    }

    /** The grid's cell at position, laid out as on a phone screen. */
    private static View cell(RecycleActivity activity, int position) {
        // Measure and layout are done by hand so the grid binds view holders; without them
        // findViewHolderForAdapterPosition returns null.
        RecyclerView list = activity.findViewById(R.id.imageRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Polls for up to 10 s: the bin is listed on a background thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of an idle and a 20 ms sleep give the 10 s limit.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Runs due main-thread tasks, so results handed over by the background listing reach
            // the adapter.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs what arrived during the final sleep before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
