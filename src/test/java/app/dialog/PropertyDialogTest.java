/*
 * Opens PropertyDialog on a set-up FragmentActivity and reads the text of its views. For an image,
 * the expected values come from a real PNG written to the files directory. A missing file and an
 * album with item sizes but no real files cover the other two cases. The default time zone is
 * switched to UTC for each test and restored afterwards, so the fixed date renders the same on
 * every machine.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.gallery.task.GalleryUtils;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Image details: the viewer's details dialog shows an image file's name, path, size, dimensions and date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PropertyDialogTest {

    /**
     * The machine's zone is saved here so tearDown can restore it.
     */
    private TimeZone zone;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // The date text depends on the default zone, so UTC makes the expected "10:30 AM" hold
        // everywhere.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Takes name, path and size from the file; for a missing file, File.length gives 0. Media type
     * 1 and a fixed date are used for every model.
     */
    private GalleryModel model(File file) {
        GalleryModel model = new GalleryModel();
        model.setFileName(file.getName());
        model.setFilePath(file.getAbsolutePath());
        model.setFileSize(file.length());
        model.setMediaType(1);
        model.setLastDate(1704191400000L); // 2 Jan 2024 10:30 UTC
        return model;
    }

    /**
     * Throws if the id is not a TextView in the dialog.
     */
    private static String text(PropertyDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheImageDetailsAndClosesOnOk() throws Exception {
        File file = new File(activity.getFilesDir(), "beach.png");
        // A real 40x30 PNG on disk is what the dialog reads to show "40x30".
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Counts how many times the close callback runs. The lambda returns Unit.INSTANCE because
        // the callback is a Kotlin function type.
        AtomicInteger closed = new AtomicInteger();
        PropertyDialog dialog = new PropertyDialog(activity, model(file), () -> {
            closed.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.show();
        ShadowLooper.idleMainLooper();

        assertEquals("beach.png", text(dialog, R.id.mediaName));
        assertEquals(file.getAbsolutePath(), text(dialog, R.id.mediaPath));
        // Expected size is formatted by the app's own formatter, so the test does not depend on
        // its units or rounding.
        assertEquals(GalleryUtils.formatFileSize(file.length()), text(dialog, R.id.mediaSize));
        assertEquals("40x30", text(dialog, R.id.mediaResolution));
        assertEquals("02 Jan 2024, 10:30 AM", text(dialog, R.id.mediaDate));

        dialog.findViewById(R.id.okButton).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The callback ran exactly once for one OK click.
        assertEquals(1, closed.get());
    }

    @Test
    public void aMissingFileShowsNoResolution() {
        File gone = new File(activity.getFilesDir(), "deleted.jpg");
        GalleryModel model = model(gone);
        // The model claims 1920x1080, yet "-" is expected, so the resolution shown comes from the
        // file, not this field.
        model.setDimension("1920x1080");
        PropertyDialog dialog = new PropertyDialog(activity, model, () -> Unit.INSTANCE);
        dialog.show();
        ShadowLooper.idleMainLooper();
        // A missing file must not stop the dialog from showing.
        assertTrue(dialog.isShowing());
        assertEquals("-", text(dialog, R.id.mediaResolution));
        assertEquals("deleted.jpg", text(dialog, R.id.mediaName));
    }

    @Test
    public void anAlbumShowsItsFileCountAndTotalSize() throws Exception {
        File folder = new File(activity.getFilesDir(), "Trips");
        assertTrue(folder.mkdirs());
        AlbumModel album = new AlbumModel();
        album.setTitle("Trips");
        album.setPath(folder.getAbsolutePath());
        // Two items of 1000 and 2048 bytes give a 3048-byte total; the files themselves do not
        // exist.
        for (long size : new long[]{1000L, 2048L}) {
            GalleryModel item = new GalleryModel();
            item.setFileSize(size);
            album.getData().add(item);
        }
        PropertyDialog dialog = new PropertyDialog(activity, album);
        dialog.show();
        String expected = GalleryUtils.formatFileSize(3048L);
        // The size text is filled in after show, so this polls for up to 200 rounds of at least 50
        // ms until it matches.
        for (int i = 0; i < 200 && !expected.equals(text(dialog, R.id.albumSize)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Trips", text(dialog, R.id.albumName));
        assertEquals("2", text(dialog, R.id.albumTotalFiles));
        assertEquals(expected, text(dialog, R.id.albumSize));
    }
}
