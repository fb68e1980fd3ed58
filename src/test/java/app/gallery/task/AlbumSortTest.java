/*
 * Checks that GalleryUtils.sortedCopy orders folder albums by title without regard to case, and
 * that it returns a new list rather than reordering the one it is given.
 */
package app.gallery.task;

import static org.junit.Assert.assertEquals;

import com.selvenor.model.AlbumModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run order of the folder albums (HomeViewModel, AllAlbumLoader): by title, ignoring case. */
@RunWith(RobolectricTestRunner.class)
public class AlbumSortTest {
    private static AlbumModel album(String title) {
        AlbumModel album = new AlbumModel();
        album.setTitle(title);
        album.setPath("/sdcard/Pictures/" + title);
        return album;
    }

    @Test
    public void foldersSortByTitleIgnoringCase() {
        // The input order is trips, Pets, beach. A case-sensitive sort would put Pets first,
        // because uppercase letters sort before lowercase ones. Ignoring case gives beach, Pets,
        // trips, which the three assertions below expect.
        ArrayList<AlbumModel> albums = new ArrayList<>(Arrays.asList(album("trips"), album("Pets"), album("beach")));
        ArrayList<AlbumModel> sorted = GalleryUtils.sortedCopy(albums);
        assertEquals("beach", sorted.get(0).getTitle());
        assertEquals("Pets", sorted.get(1).getTitle());
        assertEquals("trips", sorted.get(2).getTitle());
        assertEquals("the caller's list is left as it was", "trips", albums.get(0).getTitle());
    }
}
