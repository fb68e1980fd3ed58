package com.duplicatelibrary.presentation.duplicatephoto.view.activity;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;
import app.dialog.AppDialog;
import app.dialog.DialogDeleteBinding;
import app.gallery.task.GalleryUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The duplicates screen over the duplicate scan: images of equal content are listed as a group,
 * "keep best" chooses the copy and the confirmed delete takes it out of its album.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotoActivityTest {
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
        database = GalleryDatabaseProvider.getDatabase(app);
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theCopyOfAPhotoIsFoundChosenAndDeleted() throws IOException, InterruptedException {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        assertTrue(album.mkdirs());
        File original = image(album, "beach.jpg", new byte[]{1, 2, 3, 4}, 3000L);
        File other = image(album, "forest.jpg", new byte[]{9, 9, 9}, 2000L);
        File copy = image(album, "beach copy.jpg", new byte[]{1, 2, 3, 4}, 1000L);

        // The duplicate scan, as the app runs it in the background.
        DuplicateFindService service = Robolectric.buildService(DuplicateFindService.class).create().get();
        service.onStartCommand(null, 0, 1);
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // A premium user deletes without an ad (a free user needs the delete ad, which no network serves here).
        GalleryUtils.setAdFree(app, true);
        waitFor(() -> GalleryUtils.isAdFree2(app));

        DuplicatePhotoActivity activity = Robolectric.buildActivity(DuplicatePhotoActivity.class).setup().get();
        // One group: its title and its two images.
        waitFor(() -> activity.adapter.getItemCount() == 3);

        activity.findViewById(R.id.keepBestSwitch).performClick();
        assertEquals(1, activity.adapter.selectedItems.size());
        assertEquals(copy.getPath(), ((GalleryModel) activity.adapter.selectedItems.get(0)).getFilePath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delBtn).getVisibility());

        activity.findViewById(R.id.delBtn).performClick();
        AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
        ((DialogDeleteBinding) confirm.binding).btnYes.performClick();
        waitFor(() -> !copy.exists() && activity.adapter.getItemCount() == 0);

        assertTrue(original.exists());
        assertTrue(other.exists());
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            assertFalse(row.getFilePath().equals(copy.getPath()));
        }
    }

    private File image(File dir, String name, byte[] bytes, long lastDate) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getPath());
        model.setFileName(name);
        model.setFolderPath(dir.getPath());
        model.setMediaType(1);
        model.setLastDate(lastDate);
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(model)));
        return file;
    }

    /** Polls for up to 10 s: the scan, the list and the delete run on background threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
