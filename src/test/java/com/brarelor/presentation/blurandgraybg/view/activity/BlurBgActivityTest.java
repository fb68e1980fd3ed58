package com.brarelor.presentation.blurandgraybg.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ai.OnDeviceAiScreenFixture;

/**
 * Blur background, as the AI tools list reaches it (the picked photo's crop screen hands it on by
 * its AI type): the subject stays sharp over the blurred photo, and next saves the picture as a
 * new image beside the photo and, for an ad-free user, opens the result screen with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurBgActivityTest extends OnDeviceAiScreenFixture {

    private static void drag(View ruler, float dx) {
        long t = android.os.SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx / 2, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    /** Blue mixed with the subject's red: what blurring leaves of the ground near the subject. */
    private static boolean blurred(int color) {
        return Color.alpha(color) == 255 && Color.red(color) > 20 && Color.blue(color) > 20;
    }

    @Test
    public void theSubjectStaysSharpOverTheBlurredPhotoAndNextSavesANewImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A red square (the subject) on a blue ground.
        File file = photo(Color.BLUE, 10, 30);
        Intent intent = fromCrop(R.string.BLUR_BACKGROUND_AI, file, BlurBgActivity.class, false);

        BlurBgActivity activity = Robolectric.buildActivity(BlurBgActivity.class, intent).setup().get();
        ImageView background = activity.findViewById(R.id.imageView);
        assertCutOut(activity.findViewById(R.id.blurAndGraySave), 2);
        // The photo behind it is blurred at the ruler's 25: the ground takes on the subject's red.
        waitFor("the photo was not blurred", () -> activity.binding.ruler.getVisibility() == 0
                && shown(background) != null && blurred(shown(background).getPixel(2, 2)));
        // Dragging the ruler to its start shows the photo unblurred; back to its end, blurred again.
        drag(activity.binding.ruler, 5000);
        waitFor("the ruler's 0 did not unblur the photo", () -> activity.binding.ruler.getValue() == 0
                && shown(background).getPixel(2, 2) == Color.BLUE);
        drag(activity.binding.ruler, -5000);
        waitFor("the ruler's 25 did not blur the photo", () -> activity.binding.ruler.getValue() == 25
                && blurred(shown(background).getPixel(2, 2)));

        Intent next = savedForTheResultScreen(activity, file);
        String saved = next.getStringExtra(app.getString(R.string.AFTER_IMAGE_URL));
        Bitmap result = BitmapFactory.decodeFile(saved);
        // Saved at the photo's size: the sharp subject in the middle, blurred ground above it.
        assertEquals(40, result.getWidth());
        assertEquals(Color.RED, result.getPixel(20, 20));
        assertTrue(blurred(result.getPixel(20, 5)));
    }

    @Test
    public void aFileThatIsNoPictureClosesTheScreenWithTheCorruptedImageMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = picture("broken.png", null);
        // Decoded once here first, so that Robolectric's native graphics are set up before the screen's threads.
        assertNull(BitmapFactory.decodeFile(file.getPath()));
        Intent intent = new Intent(app, BlurBgActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), file.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.BLUR_BACKGROUND_AI));
        BlurBgActivity activity = Robolectric.buildActivity(BlurBgActivity.class, intent).setup().get();
        assertClosedAsCorrupted(activity);
    }
}
