/*
 * Checks the cropped bitmap of one CropImageView on a 400 x 300 picture through fixed ratios, free
 * crop with a quarter turn, and a horizontal flip. Native graphics mode makes the pixel colours
 * real, so sizes and colours can both be checked.
 */
package com.selvenor.custom.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The crop ratios of the editor's crop panel and of the crop screen: a fixed ratio frames the
 * largest centred area of the picture, a quarter turn swaps the sides, and free crop keeps all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

    private static Bitmap picture() {
        // 400 x 300: left half red, right half blue.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }

    @Test
    public void fixedRatioCutsTheLargestCentredAreaAndRotationSwapsSides() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        // With no image set there is nothing to crop, so the result is null.
        assertNull(view.getCroppedBitmap(view.getContext()));
        view.setImageBitmap(picture());

        // At 1:1 on 400 x 300 the height limits, giving 300 x 300 centred from x = 50 to x = 349,
        // so column 0 falls in the red half and column 299 in the blue.
        view.setAspectRatio(1, 1);
        Bitmap square = view.getCroppedBitmap(view.getContext());
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        assertEquals(Color.RED, square.getPixel(0, 150));
        assertEquals(Color.BLUE, square.getPixel(299, 150));

        // At 9:16 the full height of 300 is kept, so the width is 300 * 9 / 16 = 168.75, which
        // comes out as 169.
        view.setAspectRatio(9, 16);
        Bitmap story = view.getCroppedBitmap(view.getContext());
        assertEquals(300, story.getHeight());
        assertEquals(169, story.getWidth());

        view.setFixedAspectRatio(false);
        // With free crop the whole picture is kept, and a quarter turn swaps it to 300 x 400.
        view.rotate(90);
        Bitmap turned = view.getCroppedBitmap(view.getContext());
        assertEquals(300, turned.getWidth());
        assertEquals(400, turned.getHeight());

        view.rotate(-90);
        // The flag is set directly and layoutImage runs before cropping; the mirrored picture has
        // the blue half on the left, at pixel (0, 0).
        view.flipHorizontal = true;
        view.layoutImage(0, 0, true, false);
        Bitmap mirrored = view.getCroppedBitmap(view.getContext());
        assertEquals(Color.BLUE, mirrored.getPixel(0, 0));
    }
}
