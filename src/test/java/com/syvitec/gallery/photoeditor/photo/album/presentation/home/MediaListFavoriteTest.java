/*
 * Checks that the media list's select-menu favourite writes one favourite row to the gallery
 * database. The test waits until the home view model's hasMedia is set, so the MediaStore load has
 * run. It then opens MediaListActivity for the Trips folder and waits until the adapter lists a
 * date header and both photos. Next it picks hill.jpg and taps the favourite button. The DAO is
 * read only after the success toast, so the written rows are in place.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The media list's favourite (its own JVM: the gallery database of the other home tests stays out),
 * on the home tests' MediaStore photos (Trips: two photos, Pets: one).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaListFavoriteTest extends AlbumsTabTestBase {
    @Test
    public void selectMenuFavouriteMarksTheSelectedPhoto() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getHomeViewModel().hasMedia.getValue() != null);
        // The extra keys come from string resources, so they are read with home.getString rather
        // than written as literals; DATAFROM carries the Trips folder path.
        Intent open = new Intent(home, MediaListActivity.class)
                .putExtra(home.getString(R.string.TITLE), "Trips")
                .putExtra(home.getString(R.string.ISFROM), home.getResources().getInteger(R.integer.DEFAULT))
                .putExtra(home.getString(R.string.DATAFROM), trips.getPath());
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class, open).setup().get();
        // Three items are a date header plus Trips' two photos.
        await(() -> list.adapter != null && list.adapter.items.size() >= 3);
        pick(list, "hill.jpg");
        list.findViewById(R.id.mediaFavLay).performClick();
        // the job's end: its toast, after the rows are written
        String done = list.getString(R.string.selected_media_files_successfully_add_in_favorites);
        await(() -> done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ArrayList<GalleryModel> favourites = list.getViewModel().database.imageDao().getFavorites();
        // Exactly one row, ending in hill.jpg, shows that beach.jpg was not marked along with it.
        assertEquals(1, favourites.size());
        assertTrue(favourites.get(0).getFilePath().endsWith("hill.jpg"));
    }
}
