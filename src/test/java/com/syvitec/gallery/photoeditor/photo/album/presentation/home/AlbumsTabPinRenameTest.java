package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.gallery.task.GalleryUtils;

/** The albums tab's select bar: pin, then rename. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabPinRenameTest extends AlbumsTabTestBase {
    @Test
    public void pinPutsTheAlbumFirstAndRenameRenamesItsFolder() throws Exception {
        HomeActivity home = home();
        select(home, "Pets");
        Object before = home.albumsFragment.albumAdapter.albums.get(indexOf(home, "Pets"));
        home.binding.albumPinBtn.performClick();
        // pinned first, in the albums the tab reloads after the pin
        await(() -> indexOf(home, "Pets") == 0 && home.albumsFragment.albumAdapter.albums.get(0) != before);
        assertTrue(GalleryUtils.getPinAlbums(home).contains(pets.getPath()));

        // the pinned album, first on the tab, renamed: its folder takes the new name
        select(home, "Pets");
        home.binding.albumRenameBtn.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.fileName)).setText("Animals");
        rename.findViewById(R.id.saveButton).performClick();
        File animals = new File(pets.getParentFile(), "Animals");
        await(() -> new File(animals, "cat.jpg").exists() && !pets.exists());
        // the tab lists the album under its new name, as the device has it
        await(() -> counts(home.albumsFragment.albumAdapter.albums).contains("Animals=1") && indexOf(home, "Pets") < 0);
        assertEquals(android.view.View.GONE, home.binding.albumSelectBottomBar.getVisibility());
    }

}
