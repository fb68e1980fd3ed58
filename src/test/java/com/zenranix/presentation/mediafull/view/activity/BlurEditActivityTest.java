package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.ads.launch.LaunchPaths;
import app.ai.OnDeviceAiScreenFixture;

/**
 * Blur background from the viewer's AI sheet (its "BlurBG" tool opens the screen with the photo's
 * image_path): the subject is cut out over the blurred photo, and save writes the picture as a new
 * image, after which the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurEditActivityTest extends OnDeviceAiScreenFixture {

    @Test
    public void blursTheBackgroundAndSavesANewImage() throws Exception {
        // A red square (the subject) on a white ground. The screen decodes the photo on two IO
        // threads at once: photo() has decoded it once already.
        File file = photo(Color.WHITE, 10, 30);
        BlurEditActivity activity = start(BlurEditActivity.class, file);

        ImageView subject = activity.findViewById(R.id.imageObject);
        ImageView background = activity.findViewById(R.id.imageView);
        waitFor("the subject was not cut out", () -> shown(subject) != null);
        Bitmap cut = shown(subject);
        assertEquals(Color.RED, cut.getPixel(20, 20));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        waitFor("the background was not blurred", () -> activity.binding.rulerView.getVisibility() == 0
                && shown(background) != null && shown(background) != activity.bitmap);
        int edge = shown(background).getPixel(8, 20);
        assertNotEquals(Color.WHITE, edge);
        assertNotEquals(Color.RED, edge);

        File saved = savedInTheGallery(activity);
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));

        scannedAndClosed(6, activity, saved);
        assertNotNull(activity.bitmap);
    }

    /** A file that is no picture: the screen says the image is corrupted and closes, saving nothing. */
    @Test
    public void aFileThatIsNoPictureClosesTheScreen() throws Exception {
        BlurEditActivity activity = start(BlurEditActivity.class, picture("broken.png", null));
        assertClosedAsCorrupted(activity);
        File[] saved = new File(String.valueOf(LaunchPaths.outputDirectory)).listFiles((d, name) -> name.startsWith("broken_"));
        assertTrue(saved == null || saved.length == 0);
    }
}
