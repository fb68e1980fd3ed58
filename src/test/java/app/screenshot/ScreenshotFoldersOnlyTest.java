package app.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.GalleryDatabaseProvider;

/** The screenshot watcher takes only files in the screenshot folders: a new photo elsewhere is left alone. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotFoldersOnlyTest extends ScreenshotTestBase {
    @Test
    public void aNewPhotoOutsideTheScreenshotFoldersIsLeftAlone() throws Exception {
        File photo = FakeMediaStore.add("Trips", "hill.jpg");
        notifyChange(FakeMediaStore.ROWS.size());
        shadowOf(Looper.getMainLooper()).idle();
        // a screenshot reported after it: once that is in, the photo's own report has been handled
        File shot = screenshot();
        await(() -> !album(R.integer.ALL_SCREENSHOT).isEmpty());

        assertEquals(2, album(R.integer.ALL_IMAGE).size());
        assertEquals(shot.getPath(), album(R.integer.ALL_IMAGE).get(0).getFilePath());
        assertFalse(GalleryDatabaseProvider.getDatabase(home).imageDao().getGalleryPage(0).stream()
                .anyMatch(row -> photo.getPath().equals(row.getFilePath())));
    }
}
