package app.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.GalleryDatabaseProvider;

/**
 * Screenshot detection while the app runs: a new screenshot in the device's screenshot folder that
 * MediaStore reports joins the gallery table and the albums tab's screenshot and all-photos albums.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotDetectionTest extends ScreenshotTestBase {
    @Test
    public void aNewScreenshotJoinsTheGalleryAndItsAlbums() throws Exception {
        File shot = screenshot();
        await(() -> !album(R.integer.ALL_SCREENSHOT).isEmpty());

        assertEquals(shot.getPath(), album(R.integer.ALL_SCREENSHOT).get(0).getFilePath());
        assertEquals(shot.getPath(), album(R.integer.ALL_IMAGE).get(0).getFilePath());
        boolean stored = GalleryDatabaseProvider.getDatabase(home).imageDao().getGalleryPage(0).stream()
                .anyMatch(row -> shot.getPath().equals(row.getFilePath()));
        assertTrue("the screenshot's row in the gallery table", stored);
    }
}
