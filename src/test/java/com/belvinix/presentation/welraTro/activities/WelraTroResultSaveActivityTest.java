package com.belvinix.presentation.welraTro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.binding2.EditorToolbarBinding;
import app.constants.LaunchConstants;

/**
 * AI avatar job, the result: the swapped photo the processing screen hands over is shown, and the
 * toolbar's save writes it as a .jpg into the app's pictures folder, scanned into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelraTroResultSaveActivityTest {
    private Application app;

    @Before
    public void setUp() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theSavedAvatarLandsInTheGalleryFolder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Bitmap swapped = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        swapped.eraseColor(Color.rgb(30, 140, 90));
        File image = new File(app.getCacheDir(), "swapped.tmp");
        try (FileOutputStream out = new FileOutputStream(image)) {
            swapped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, WelraTroResultSaveActivity.class)
                .putExtra(app.getString(R.string.intent_key_ai_avtar_image_string), image.getPath());
        WelraTroResultSaveActivity activity = Robolectric.buildActivity(WelraTroResultSaveActivity.class, intent).setup().get();
        assertTrue(activity.hasResult);

        ((EditorToolbarBinding) activity.binding.firstPanel).primaryButton.performClick();
        File folder = new File(LaunchConstants.DEFAULT_FOLDER);
        File[] saved = null;
        long end = System.currentTimeMillis() + 10_000;
        // a file shows before its last byte is written: wait until its size holds and it reads as an image
        long size = -1;
        while ((saved == null || saved.length == 0 || saved[0].length() != size || BitmapFactory.decodeFile(saved[0].getPath()) == null
                || ShadowMediaScannerConnection.getSavedPaths().isEmpty()) && System.currentTimeMillis() < end) {
            size = saved == null || saved.length == 0 ? -1 : saved[0].length();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            saved = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        }
        assertNotNull("nothing saved in " + folder, saved);
        assertEquals(1, saved.length);
        int pixel = BitmapFactory.decodeFile(saved[0].getPath()).getPixel(40, 40);
        assertTrue(Math.abs(Color.green(pixel) - 140) < 8 && Math.abs(Color.red(pixel) - 30) < 8);
        assertEquals(app.getString(R.string.photo_saved_txt), ShadowToast.getTextOfLatestToast());
        // The copy is handed to the media scanner, so the gallery lists it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
    }
}
