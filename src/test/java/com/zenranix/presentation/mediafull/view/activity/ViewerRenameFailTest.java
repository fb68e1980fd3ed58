/*
 * Checks that renaming a photo whose row is gone from the fake media store ends with a failure
 * toast and changes nothing: the file keeps its name and path, the viewer still shows it, and the
 * gallery table still has its old row.
 */
package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The viewer's rename of a photo the media store no longer lists: refused with a toast, nothing renamed. */
@RunWith(RobolectricTestRunner.class)
public class ViewerRenameFailTest extends ViewerTestBase {

    @Test
    public void renameOfAFileTheMediaStoreNoLongerHasFails() throws Exception {
        MediaFullScreenActivity viewer = openViewer(0);
        File photo = new File(current(viewer).getFilePath());
        // Removing the row whose second column equals the photo's path leaves the file on disk but
        // unlisted by the media store, which is the state under test.
        FakeMediaStore.ROWS.removeIf(row -> row[1].equals(photo.getPath()));

        moreMenu(viewer, R.id.renameBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.fileName)).setText("sunset");
        rename.findViewById(R.id.saveButton).performClick();
        // await keeps idling the main looper until this toast is the latest one, or fails after
        // its time limit.
        await(() -> "Rename failed!!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // These checks cover each place a rename would change: the file on disk, the viewer's
        // current item and the gallery table's row for the old path.
        assertTrue(photo.exists());
        assertEquals(photo.getPath(), current(viewer).getFilePath());
        assertNotNull(viewer.getViewModel().database.imageDao().getByFilePath(photo.getPath()));
    }
}
