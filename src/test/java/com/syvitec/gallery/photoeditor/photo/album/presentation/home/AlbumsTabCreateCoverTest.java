package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AlbumSelectDialog;

/** The albums tab's select bar: a new album from the add-to sheet, and an album's cover. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabCreateCoverTest extends AlbumsTabTestBase {

    @Test
    public void changeCoverStoresThePickedPhotoForTheAlbum() throws Exception {
        HomeActivity home = home();
        select(home, "Trips");
        AlbumModel trips = (AlbumModel) home.albumsFragment.albumAdapter.albums.get(indexOf(home, "Trips"));
        home.binding.albumCoverBtn.performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(InternalSelectMediaActivity.class.getName(), pick.getComponent().getClassName());

        // the single picker of the album's photos answers with the tapped one
        Activity picker = Robolectric.buildActivity(InternalSelectMediaActivity.class, pick).setup().get();
        GalleryModel hill = trips.getData().stream().filter(m -> m.getFilePath().endsWith("hill.jpg")).findFirst().get();
        ((InternalSelectMediaActivity) picker).returnSelectedMedia(hill);
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String covers = app.ads.launch.ActivityProvider.getPreferenceStore(home).getAlbumCover().getOrDefault("");
        assertTrue(covers, covers.contains(trips.getPath()) && covers.contains(hill.getFilePath()));
    }

    @Test
    public void createAlbumFromTheAddToSheetCopiesTheAlbumIntoIt() throws Exception {
        HomeActivity home = home();
        select(home, "Trips");
        home.binding.albumAddToBtn.performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        AlbumSelectDialog sheet = (AlbumSelectDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlbumSelectDialog).findFirst().get();
        sheet.onCreateAlbumPicked(); // the sheet's "create album" tile
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.albumName)).setText("Best");
        name.findViewById(R.id.okButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() != name && ShadowDialog.getLatestDialog().findViewById(R.id.copyBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.copyBtn).performClick();
        File best = new File(android.os.Environment.getExternalStorageDirectory(), "Best");
        await(() -> new File(best, "beach.jpg").exists() && new File(best, "hill.jpg").exists());
        assertTrue(new File(trips, "beach.jpg").exists());
    }
}
