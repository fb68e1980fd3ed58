package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.ai.OnDeviceAiScreenFixture;

/**
 * Colorize from the viewer's AI sheet (its "Colorize" tool opens the screen with the photo's
 * image_path): the subject stays in colour over the photo put through the colour filter, and save
 * writes the picture as a new image, after which the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorizeActivityTest extends OnDeviceAiScreenFixture {

    private static boolean hasPixel(Bitmap bitmap, java.util.function.IntPredicate test) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (test.test(bitmap.getPixel(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final int GROUND = Color.rgb(200, 120, 40);
    private static final int GREY = Color.rgb(200, 200, 200);

    @Test
    public void keepsTheSubjectInColourAndSavesANewImage() throws Exception {
        // A red square (the subject) on an orange ground. The screen decodes the photo on two IO
        // threads at once: photo() has decoded it once already.
        File file = photo(GROUND, 10, 30);
        Intent intent = fromTheAiSheet(file, "Colorize", ColorizeActivity.class, false);
        assertEquals(file.getPath(), intent.getStringExtra("image_path"));
        ColorizeActivity activity = Robolectric.buildActivity(ColorizeActivity.class, intent).setup().get();

        ImageView picture = activity.findViewById(R.id.imageView);
        assertCutOut(activity.findViewById(R.id.imageObject), 1);
        // The ruler becomes usable once the filtered photo is shown: the blue ground turned grey.
        waitFor("the colour filter was not applied", () -> activity.binding.rulerView.getVisibility() == 0
                && shown(picture) != null && shown(picture) != activity.sourceBitmap);
        // The filter's matrix takes each colour's red level as its grey (the orange ground's 200).
        assertEquals(GREY, shown(picture).getPixel(1, 1));
        // Holding the compare button shows the original photo in place of the result.
        View compare = activity.findViewById(R.id.beforeImageShowIcon);
        View original = activity.findViewById(R.id.beforeImageView);
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals(View.GONE, picture.getVisibility());
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, original.getVisibility());
        assertEquals(View.VISIBLE, picture.getVisibility());

        File saved = savedInTheGallery(activity);
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue("no grey ground in the saved picture", hasPixel(result, c -> c == GREY));
        assertFalse("the ground is still orange", hasPixel(result, c -> c == GROUND));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));

        scannedAndClosed(7, activity, saved);
    }

    /** A file that is no picture: the screen says the image is corrupted and closes, saving nothing. */
    @Test
    public void aFileThatIsNoPictureClosesTheScreen() throws Exception {
        ColorizeActivity activity = start(ColorizeActivity.class, picture("broken.png", null));
        assertClosedAsCorrupted(activity);
        assertEquals(View.INVISIBLE, activity.binding.rulerView.getVisibility());
    }
}
