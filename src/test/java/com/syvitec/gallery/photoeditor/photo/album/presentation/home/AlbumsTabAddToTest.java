/*
 * Copies, then moves, the Trips album into Pets through the albums tab's select bar and add-to
 * sheet, on the base class's files (Trips holds beach.jpg and hill.jpg, Pets holds cat.jpg). Each
 * round long-presses Trips, taps Pets in the sheet and presses the copy or move button of the
 * dialog that follows, and the second round starts from the first round's copies.
 */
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

/** The albums tab's select bar: the add-to sheet's album, copied or moved as chosen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabAddToTest extends AlbumsTabTestBase {
    @Test
    public void addToCopiesOrMovesTheAlbumAsChosen() throws Exception {
        HomeActivity home = home();
        select(home, "Trips");
        addTo(home, "Pets");
        ShadowDialog.getLatestDialog().findViewById(R.id.copyBtn).performClick();
        // The copied files appear after the click rather than at once, so they are polled with
        // await instead of checked a single time.
        await(() -> new File(pets, "beach.jpg").exists() && new File(pets, "hill.jpg").exists());
        assertTrue("a copy keeps the originals", new File(trips, "beach.jpg").exists());
        // the tab counts the copies, as the device lists them
        await(() -> counts(home.albumsFragment.albumAdapter.albums).containsAll(java.util.List.of("Pets=3", "Trips=2")));

        home.binding.backBtn.performClick(); // leaves select mode
        select(home, "Trips");
        addTo(home, "Pets");
        ShadowDialog.getLatestDialog().findViewById(R.id.moveBtn).performClick();
        await(() -> !new File(trips, "beach.jpg").exists() && !new File(trips, "hill.jpg").exists());
        // Five entries means cat.jpg, the two copies and the two moved files, so the move must
        // keep the same-named copies beside the moved ones.
        assertEquals(5, pets.list().length);
        await(() -> counts(home.albumsFragment.albumAdapter.albums).contains("Pets=5") && indexOf(home, "Trips") < 0);
    }
}
