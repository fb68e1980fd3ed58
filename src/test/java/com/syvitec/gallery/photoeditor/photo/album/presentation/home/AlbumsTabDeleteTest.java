package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertTrue;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The albums tab's select bar: delete an album. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabDeleteTest extends AlbumsTabTestBase {
    @Test
    public void deleteRemovesTheAlbumsPhotosAndItsCell() throws Exception {
        HomeActivity home = home();
        select(home, "Pets");
        home.binding.albumDeleteBtn.performClick();
        assertTrue("the delete dialog", ShadowDialog.getLatestDialog() instanceof app.dialog.AppDialog);
        // the dialog's answer: delete (HomeClickHandler 17, after the delete interstitial)
        new app.home.HomeClickHandler(home, 17).invoke((Object) Boolean.TRUE);
        File cat = new File(pets, "cat.jpg");
        await(() -> !cat.exists() && indexOf(home, "Pets") < 0);
        assertTrue(new File(trips, "beach.jpg").exists());
    }
}
