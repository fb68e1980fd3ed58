/*
 * Checks that saving on the HD beauty result screen copies the "after" image as a new Image_*.png,
 * and that the screen closes only after a media-scan answer for that copy. The setup and polling
 * match the enhance test. The test also asserts the screen is still open once the file exists. It
 * then drives the scan callback by hand, because the test environment's scanner never replies, and
 * waits for the activity to finish.
 */
package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.launch.AppDirs;
import app.avatar.ui.ScanCompletedHandler;

/**
 * HD beauty result: tapping the toolbar's save copies the beautified image into the app's Pictures
 * folder; once the media scanner has answered for the copy, the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class HDBeautyEditActivityTest {

    /**
     * Writes an 8 x 8 PNG in a single colour. The format is lossless, so the colour read back is
     * exact.
     */
    private static File png(File dir, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The application's start-up starts Koin; the next test's application starts it again. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void saveCopiesTheBeautifiedImage() throws Exception {
        // Adds a shared storage directory for the save to write into.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Grey "before" and white "after", so the copied pixel shows which source was used.
        File before = png(dir, "before.png", Color.GRAY);
        File after = png(dir, "after.png", Color.WHITE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HDBeautyEditActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.BEFORE_IMAGE_URL), before.getPath())
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.AFTER_IMAGE_URL), after.getPath());
        ActivityController<HDBeautyEditActivity> controller = Robolectric.buildActivity(HDBeautyEditActivity.class, intent).setup();
        HDBeautyEditActivity activity = controller.get();
        // The after-image path must come through from the intent before save is tried.
        assertEquals(after.getPath(), activity.afterImageUrl);

        activity.findViewById(R.id.saveBtn).performClick();
        File[] saved = null;
        // The copy may be written off the main thread. Each round runs 100 ms of main-looper time
        // and sleeps 100 ms, for at most 50 rounds, and stops once a file appears.
        for (int i = 0; i < 50 && (saved == null || saved.length == 0); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            saved = new File(AppDirs.primaryDir).listFiles((d, name) -> name.startsWith("Image_") && name.endsWith(".png"));
        }
        assertNotNull("nothing saved in " + AppDirs.primaryDir, saved);
        // One click must produce exactly one copy.
        assertEquals(1, saved.length);
        Bitmap copy = BitmapFactory.decodeFile(saved[0].getPath());
        // White at pixel (3, 3) means the after image was written, not the grey before image.
        assertEquals(Color.WHITE, copy.getPixel(3, 3));

        // Finding the file is not enough to close the screen. It must stay open until the scan
        // answers, which is what the next step supplies.
        assertFalse(activity.isFinishing());
        // Robolectric's scanner records the scan but never answers: answer as a scanner that made
        // no MediaStore row would.
        new ScanCompletedHandler(9, activity, saved[0].getPath()).onScanCompleted(saved[0].getPath(), null);
        // After the scan answer, closing is awaited for up to 100 rounds of 100 ms looper time and
        // 100 ms sleep, about 10 s of real time.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("the result screen stays open after saving", activity.isFinishing());
    }
}
