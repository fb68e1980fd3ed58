package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertTrue;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ProgressNotificationDialog;

/** The albums tab's select bar: delete an album. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabDeleteTest extends AlbumsTabTestBase {
    @Test
    public void deleteRemovesTheAlbumsPhotosAndItsCell() throws Exception {
        HomeActivity home = home();
        select(home, "Pets");
        home.binding.albumDeleteBtn.performClick();
        assertTrue("the delete dialog", ShadowDialog.getLatestDialog() instanceof app.dialog.AppDialog);
        // the dialog's delete (after the delete interstitial, which no network serves)
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        File cat = new File(pets, "cat.jpg");
        // the job ends on the main thread: its progress dialog ("Deleting 1/1") goes
        await(() -> !cat.exists() && indexOf(home, "Pets") < 0 && ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof ProgressNotificationDialog && !d.isShowing()));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressNotificationDialog && d.isShowing()));
        assertTrue(new File(trips, "beach.jpg").exists());
    }
}
