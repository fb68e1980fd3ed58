package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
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
 * image_path): the model colours the photo, the ruler sets how much of its colour shows, and save
 * writes the coloured picture as a new image, after which the screen closes.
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

    private static boolean grey(int color) {
        return Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color);
    }

    private static final int DARK = Color.rgb(60, 60, 60);
    private static final int LIGHT = Color.rgb(180, 180, 180);

    @Test
    public void aGreyPhotoIsColouredAndSavedAsANewImage() throws Exception {
        // A black-and-white photo: a light square on a dark ground.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(DARK);
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 30; x++) {
                photo.setPixel(x, y, LIGHT);
            }
        }
        File file = picture("photo.png", photo);
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        Intent intent = fromTheAiSheet(file, "Colorize", ColorizeActivity.class, false);
        assertEquals(file.getPath(), intent.getStringExtra("image_path"));
        ColorizeActivity activity = Robolectric.buildActivity(ColorizeActivity.class, intent).setup().get();

        ImageView picture = activity.findViewById(R.id.imageView);
        // The ruler becomes usable once the model's picture is shown: each grey level coloured.
        waitFor("the photo was not coloured", () -> activity.binding.rulerView.getVisibility() == 0
                && shown(picture) != null && !grey(shown(picture).getPixel(1, 1)));
        // The ruler's start shows the picture grey, its end in the model's colours again.
        long t = android.os.SystemClock.uptimeMillis();
        for (float dx : new float[] {5000, -5000}) {
            activity.binding.ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            activity.binding.ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
            activity.binding.ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
            boolean start = dx > 0;
            waitFor("the ruler did not set the colour", () -> activity.binding.ruler.getValue() == (start ? 0 : 25)
                    && grey(shown(picture).getPixel(1, 1)) == start);
        }
        // Holding the compare button shows the original photo in place of the result.
        View compare = activity.findViewById(R.id.beforeImageShowIcon);
        View original = activity.findViewById(R.id.beforeImageView);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals(View.GONE, picture.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, original.getVisibility());
        assertEquals(View.VISIBLE, picture.getVisibility());

        File saved = savedInTheGallery(activity);
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        int middle = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        assertFalse("the saved picture is grey", grey(middle));
        assertTrue("the light square kept no lightness", Color.red(middle) > 180);
        assertFalse("the photo's grey is still there", hasPixel(result, c -> c == DARK || c == LIGHT));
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
