package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The viewer's more menu: rename (a taken name refused; the new name in the file and the gallery table),
 * then add to another album, copied or moved.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerRenameAddToTest extends ViewerTestBase {

    @Test
    public void renameCopyAndMove() throws Exception {
        MediaFullScreenActivity viewer = openViewer(0);
        File photo = new File(current(viewer).getFilePath());

        // rename: the dialog holds the name without its extension; saved, the file takes the new name
        moreMenu(viewer, R.id.renameBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.fileName);
        assertEquals(photo.getName().replace(".jpg", ""), name.getText().toString());
        // a name another photo of the album has is refused, the dialog stays
        String other = viewer.galleryData.mediaList.get(1).getFileName().replace(".jpg", "");
        name.setText(other);
        rename.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(viewer.getString(R.string.file_name_already_exists), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        assertTrue(photo.exists());
        name.setText("sunset");
        rename.findViewById(R.id.saveButton).performClick();
        File renamed = new File(photo.getParentFile(), "sunset.jpg");
        await(() -> renamed.exists() && !photo.exists());
        await(() -> renamed.getPath().equals(current(viewer).getFilePath()));
        // the gallery table's row takes the new name and path, and the rename is told
        long id = current(viewer).getId();
        await(() -> {
            com.selvenor.model.GalleryModel row = viewer.getViewModel().database.imageDao().getByFilePath(renamed.getPath());
            return row != null && row.getId() == id && "sunset.jpg".equals(row.getFileName());
        });
        assertEquals(null, viewer.getViewModel().database.imageDao().getByFilePath(photo.getPath()));
        assertEquals("File renamed successfully!!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // add to: Pets chosen, copied (the photo stays), then moved (it leaves Trips)
        addTo(viewer, "Pets");
        ShadowDialog.getLatestDialog().findViewById(R.id.copyBtn).performClick();
        await(() -> new File(pets, "sunset.jpg").exists());
        assertTrue(renamed.exists());
        new File(pets, "sunset.jpg").delete();

        addTo(viewer, "Pets");
        ShadowDialog.getLatestDialog().findViewById(R.id.moveBtn).performClick();
        await(() -> new File(pets, "sunset.jpg").exists() && !renamed.exists());
    }

    private static void addTo(MediaFullScreenActivity viewer, String album) throws Exception {
        moreMenu(viewer, R.id.addToBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.syvitec.gallery.photoeditor.photo.album.presentation.home.AlbumsTabTestBase.tapSheetRow(viewer, album);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
