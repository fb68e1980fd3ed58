package com.brarelor.presentation.blurandgraybg.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ai.OnDeviceAiScreenFixture;

/**
 * Colour splash, as the AI tools list reaches it (the picked photo's crop screen hands it on by
 * its AI type): the subject stays in colour over the greyed photo, the ruler sets how grey, and next
 * saves the picture as a new image beside the photo and, for an ad-free user, opens the result screen
 * with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorSplashActivityTest extends OnDeviceAiScreenFixture {

    private static boolean grey(int color) {
        return Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color);
    }

    @Test
    public void theSubjectStaysInColourAndNextSavesANewImage() throws Exception {
        // A red square (the subject) on a blue ground.
        File file = photo(Color.BLUE, 10, 30);
        Intent intent = fromCrop(R.string.COLOR_SPLASH_AI, file, ColorSplashActivity.class, false);

        ColorSplashActivity activity = Robolectric.buildActivity(ColorSplashActivity.class, intent).setup().get();
        ImageView background = activity.findViewById(R.id.imageView);
        // The photo is shown scaled to the screen: the centre is the subject, the corners the ground.
        assertCutOut(activity.findViewById(R.id.blurAndGraySave), 2);
        waitFor("the background was not greyed", () -> activity.binding.ruler.getVisibility() == 0
                && shown(background) != null && grey(shown(background).getPixel(2, 2)));
        Bitmap greyed = shown(background);
        assertTrue(grey(greyed.getPixel(greyed.getWidth() / 2, greyed.getHeight() / 2)));
        // Dragging the ruler to its start shows the ground in its colour; back to its end, grey again.
        long t = android.os.SystemClock.uptimeMillis();
        for (float dx : new float[] {5000, -5000}) {
            activity.binding.ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            activity.binding.ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
            activity.binding.ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
            int value = dx > 0 ? 0 : 25;
            waitFor("the ruler's " + value + " did not set the ground", () -> activity.binding.ruler.getValue() == value
                    && shown(background).getPixel(2, 2) == (value == 0 ? Color.BLUE : Color.BLACK));
        }

        Intent next = savedForTheResultScreen(activity, file);
        String saved = next.getStringExtra(activity.getString(R.string.AFTER_IMAGE_URL));
        Bitmap result = BitmapFactory.decodeFile(saved);
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue(grey(result.getPixel(1, result.getHeight() / 2)));
    }
}
