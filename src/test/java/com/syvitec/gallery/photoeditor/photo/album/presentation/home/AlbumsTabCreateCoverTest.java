/*
 * Exercises three album jobs on the home screen: picking an album's cover from its own photos,
 * creating an album from the add-to sheet's create tile, and creating one from the tab's create
 * button. Each test starts the home through the base class, then drives dialogs and the
 * InternalSelectMediaActivity picker and its grid by clicks. A picker that the home starts is
 * built by hand from the captured intent, and its result is handed back to the home. Files are
 * checked on disk and album counts in the tab's adapter.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The albums tab's new albums (its create button, the add-to sheet's create tile) and an album's cover. */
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
        InternalSelectMediaActivity picker = Robolectric.buildActivity(InternalSelectMediaActivity.class, pick).setup().get();
        // The expected cover, looked up by file name among the album's own photos.
        GalleryModel hill = trips.getData().stream().filter(m -> m.getFilePath().endsWith("hill.jpg")).findFirst().get();
        // The picker fills its adapter later, and tap needs the cell's position to exist first.
        await(() -> picker.mediaAdapter != null && position(picker, "hill.jpg") >= 0);
        tap(picker, "hill.jpg");
        // The picker was built apart from the home, so its result code and intent are passed back
        // by hand, as the system would pass them when the picker finishes.
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String covers = app.ads.launch.ActivityProvider.getPreferenceStore(home).getAlbumCover().getOrDefault("");
        // The stored value is a single string that must contain both the album's path and the
        // photo's path; it is printed as the message when the check fails.
        assertTrue(covers, covers.contains(trips.getPath()) && covers.contains(hill.getFilePath()));
    }

    @Test
    public void createAlbumFromTheAddToSheetCopiesTheAlbumIntoIt() throws Exception {
        HomeActivity home = home();
        select(home, "Trips");
        home.binding.albumAddToBtn.performClick();
        tapSheetRow(home, home.getString(R.string.create_album)); // the sheet's "create album" tile
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.albumName)).setText("Best");
        name.findViewById(R.id.okButton).performClick();
        // Waits for a dialog other than the name dialog that carries a copy button, which is the
        // choice between copy and move.
        await(() -> ShadowDialog.getLatestDialog() != name && ShadowDialog.getLatestDialog().findViewById(R.id.copyBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.copyBtn).performClick();
        // The new album is expected at the root of external storage, not under Pictures where the
        // fixture's albums live.
        File best = new File(android.os.Environment.getExternalStorageDirectory(), "Best");
        await(() -> new File(best, "beach.jpg").exists() && new File(best, "hill.jpg").exists());
        assertTrue(new File(trips, "beach.jpg").exists());
        await(() -> counts(home.albumsFragment.albumAdapter.albums).contains("Best=2"));
    }

    @Test
    public void theTabsCreateButtonMakesAnAlbumOfThePickedPhotos() throws Exception {
        HomeActivity home = home();
        home.binding.createAlbumBtn.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.albumName)).setText("Picks");
        name.findViewById(R.id.okButton).performClick();
        // the picker of what goes into it, as the drawer's create row opens it
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(InternalSelectMediaActivity.class.getName(), pick.getComponent().getClassName());
        InternalSelectMediaActivity picker = Robolectric.buildActivity(InternalSelectMediaActivity.class, pick).setup().get();
        await(() -> picker.mediaAdapter != null && position(picker, "beach.jpg") >= 0);
        tap(picker, "beach.jpg");
        ((app.binding2.EditorToolbarBinding) picker.binding.owner).selectButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.copyBtn).performClick();
        File picks = new File(android.os.Environment.getExternalStorageDirectory(), "Picks");
        await(() -> picker.isFinishing() && new File(picks, "beach.jpg").exists());
        // back on the home, the albums tab lists the new album
        await(() -> counts(home.albumsFragment.albumAdapter.albums).contains("Picks=1"));
        assertTrue(new File(trips, "beach.jpg").exists());
    }

    /** A tap on the picker's cell of the named photo, laid out as on a phone screen. */
    private static void tap(InternalSelectMediaActivity picker, String name) {
        RecyclerView grid = (RecyclerView) picker.binding.secondary;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        grid.findViewHolderForAdapterPosition(position(picker, name)).itemView.performClick();
    }

    /**
     * Returns the adapter position of the first GalleryModel whose file path ends with name,
     * skipping other items, or -1 if there is none. A suffix such as hill.jpg also matches any
     * longer name that ends with it.
     */
    private static int position(InternalSelectMediaActivity picker, String name) {
        for (int i = 0; i < picker.mediaAdapter.items.size(); i++) {
            Object item = picker.mediaAdapter.items.get(i);
            if (item instanceof GalleryModel && ((GalleryModel) item).getFilePath().endsWith(name)) return i;
        }
        return -1;
    }
}
