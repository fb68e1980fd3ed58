package com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen from the home top bar: album sections from MediaStore, a typed name, a colour swatch. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends SearchScreenFixture {
    @Test
    public void searchByAlbumNameAndByColour() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the home screen's MediaStore sync has stored the three photos
        com.selvenor.database.GalleryDatabase database = org.koin.java.KoinJavaComponent.get(com.selvenor.database.GalleryDatabase.class);
        await(() -> database.imageDao().queryPage(400, 0).size() == 3);
        home.binding.searchBtn.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();

        // every album, in the albums section
        await(() -> search.searchAdapter != null && albumsOf(search).size() >= 2);
        assertTrue(albumsOf(search).toString(), albumsOf(search).contains("Trips=2"));
        assertTrue(albumsOf(search).toString(), albumsOf(search).contains("Pets=1"));

        // a typed name keeps the albums whose name holds it
        search.binding.toolBarLayout.searchEdt.setText("tri");
        await(() -> albumsOf(search).size() == 1);
        assertEquals("Trips=2", albumsOf(search).get(0));

        // "view all" of the albums section shows all its albums
        search.binding.toolBarLayout.searchEdt.setText("");
        await(() -> albumsOf(search).size() == 2);
        cellAt(search.binding.searchRecycler, 0).findViewById(R.id.viewAll).performClick();
        Intent viewAll = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchViewAllActivity.class.getName(), viewAll.getComponent().getClassName());
        SearchViewAllActivity all = Robolectric.buildActivity(SearchViewAllActivity.class, viewAll).setup().get();
        assertEquals(search.searchAdapter.items.get(0).getTitle(), all.binding.toolBarLayout.titleText.getText().toString());
        assertEquals(2, all.adapter.getItemCount());

        // a colour swatch opens the colour search with its colour
        int[] colors = search.getResources().getIntArray(R.array.search_color);
        cellAt(search.binding.colorRecycler, 0).performClick();
        Intent colour = shadowOf(search).getNextStartedActivity();
        assertEquals("com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity",
                colour.getComponent().getClassName());
        assertEquals(colors[0], colour.getIntExtra(search.getString(R.string.COLOR), 0));

        // the colour picker's OK opens the colour search with the wheel's colour (it opens on the last one)
        int start = search.accentColor;
        search.binding.searchColorPick.performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !picker.isShowing());
        Intent picked = shadowOf(search).getNextStartedActivity();
        assertEquals(colour.getComponent(), picked.getComponent());
        assertEquals(start, picked.getIntExtra(search.getString(R.string.COLOR), 0));
    }
}
