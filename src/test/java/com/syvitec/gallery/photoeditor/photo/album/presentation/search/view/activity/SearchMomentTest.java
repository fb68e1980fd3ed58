package com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen's moments section (its own JVM: the gallery database of the other search test stays out). */
@RunWith(RobolectricTestRunner.class)
public class SearchMomentTest extends SearchScreenFixture {
    @Test
    public void searchByMoment() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        com.selvenor.database.GalleryDatabase database = org.koin.java.KoinJavaComponent.get(com.selvenor.database.GalleryDatabase.class);
        await(() -> database.imageDao().queryPage(400, 0).size() == 3);
        // the moments found in two photos (as the moments search stores them)
        for (com.selvenor.model.GalleryModel photo : database.imageDao().queryPage(400, 0)) {
            if (!photo.getFilePath().endsWith("cat.jpg")) {
                database.imageDao().updateMemories(photo.getId(), new ArrayList<>(java.util.Arrays.asList("Sky")));
            }
        }
        home.binding.searchBtn.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();

        // the moments section holds the moment with its two photos
        await(() -> search.searchAdapter != null && albumsOf(search).contains("Sky=2"));
        // a typed moment keeps it alone: no album is named so
        search.binding.toolBarLayout.searchEdt.setText("sk");
        await(() -> albumsOf(search).size() == 1);
        assertEquals("Sky=2", albumsOf(search).get(0));
        assertEquals(search.getString(R.string.moment), search.searchAdapter.items.get(0).getTitle());

        // the moment's cell opens its photos in the media list
        RecyclerView moments = cellAt(search.binding.searchRecycler, 0).findViewById(R.id.searchSubRecycler);
        cellAt(moments, 0).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertNotNull("the moment's media list", list);
        assertEquals("com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity",
                list.getComponent().getClassName());
    }
}
