/*
 * Opens the gallery database through GalleryDatabaseProvider and writes rows through GalleryDao
 * and VaultDao. It then reads them back through the queries the app uses. Before each test the
 * static GalleryDatabase.instance is cleared so a fresh database is built; after each test the
 * database is closed and the field cleared again. The tests cover page order, the stored colour
 * and memory lists, media-type and folder filtering, favourites, deletion by path, and vault rows.
 */
package app.gallery.dao;

import android.content.Context;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.VaultModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.billing.GalleryDatabaseProvider;
import app.dao.VaultDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The gallery database as the app opens it (GalleryDatabaseProvider.getDatabase, the Room schema
 * of version 10) with rows written and read back through its DAOs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GalleryDaoTest {
    private GalleryDatabase database;
    private GalleryDao dao;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared so getDatabase cannot hand back an instance that a previous test closed.
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(context);
        dao = database.imageDao();
    }

    @After
    public void closeDatabase() {
        database.close();
        GalleryDatabase.instance = null;
    }

    /**
     * Splits the path at its last '/': "/sdcard/DCIM/Camera/a.jpg" gives name "a.jpg" and folder
     * "/sdcard/DCIM/Camera". A path without '/' makes substring(0, -1) throw.
     */
    private static GalleryModel row(String path, int mediaType, long lastDate) {
        GalleryModel model = new GalleryModel();
        model.setFilePath(path);
        model.setFileName(path.substring(path.lastIndexOf('/') + 1));
        model.setFolderPath(path.substring(0, path.lastIndexOf('/')));
        model.setMediaType(mediaType);
        model.setLastDate(lastDate);
        return model;
    }

    @Test
    public void mainPageHoldsPhotosNewestFirstWithTheirLists() {
        GalleryModel older = row("/sdcard/DCIM/Camera/a.jpg", 1, 1000L);
        GalleryModel newer = row("/sdcard/DCIM/Camera/b.jpg", 1, 3000L);
        // Both lists must survive the round trip through the database.
        newer.setColorList(new ArrayList<>(Arrays.asList(3, 7)));
        newer.setMemoriesList(new ArrayList<>(Arrays.asList("beach", "sunset")));
        GalleryModel video = row("/sdcard/DCIM/Camera/c.mp4", 2, 2000L);
        // Rows are inserted out of date order, so the query's ordering is what puts them in order.
        dao.insertAll(new ArrayList<>(Arrays.asList(older, newer, video)));

        ArrayList<GalleryModel> page = dao.queryMainPage(0);

        // The video (media type 2) is left out, and b (3000) comes before a (1000).
        assertEquals(2, page.size());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", page.get(0).getFilePath());
        assertEquals(Arrays.asList(3, 7), page.get(0).getColorList());
        assertEquals(Arrays.asList("beach", "sunset"), page.get(0).getMemoriesList());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", page.get(1).getFilePath());
        // A row stored without a colour list reads back with an empty list, not null.
        assertTrue(page.get(1).getColorList().isEmpty());
        // The one media-type-2 row comes back from the video query.
        assertEquals(1, dao.getVideosPage(400, 0).size());
    }

    @Test
    public void favouritesAndDeletionsReachTheQueries() {
        dao.insertAll(new ArrayList<>(Arrays.asList(
                row("/sdcard/Pictures/x.jpg", 1, 10L),
                row("/sdcard/Pictures/y.jpg", 1, 20L))));

        // Favourites are marked by file path.
        dao.markFavorites(new ArrayList<>(Arrays.asList("/sdcard/Pictures/x.jpg")));
        ArrayList<GalleryModel> favourites = dao.getFavorites();
        assertEquals(1, favourites.size());
        assertEquals("/sdcard/Pictures/x.jpg", favourites.get(0).getFilePath());

        // The id comes from the row read back, because the database assigns ids on insert.
        dao.updateFavorite(favourites.get(0).getId(), false);
        assertTrue(dao.getFavorites().isEmpty());

        dao.deleteInList(new ArrayList<>(Arrays.asList("/sdcard/Pictures/y.jpg")));
        // Only x remains after y is deleted by path.
        assertEquals(Arrays.asList("/sdcard/Pictures/x.jpg"), dao.getFilePaths());
    }

    @Test
    public void homePhotosLeaveOutScreenshotFoldersAndVideos() {
        dao.insertAll(new ArrayList<>(Arrays.asList(
                row("/sdcard/DCIM/Camera/p.jpg", 1, 30L),
                row("/sdcard/Pictures/Screenshots/s.png", 1, 40L),
                row("/sdcard/DCIM/Camera/v.mp4", 2, 50L))));

        // The % signs are SQL LIKE wildcards, so any folder containing one of these fragments is
        // left out. The screenshot row is dropped by folder and the .mp4 by media type, leaving
        // only p.jpg.
        ArrayList<GalleryModel> page = dao.queryExcludingFolders(0, "%Pictures/Screenshot%",
                "%Pictures/Screenshots%", "%DCIM/Screenshot%", "%DCIM/Screenshots%");

        assertEquals(1, page.size());
        assertEquals("/sdcard/DCIM/Camera/p.jpg", page.get(0).getFilePath());
    }

    @Test
    public void vaultRowsComeBackByPathAndGoByPath() {
        VaultDao vault = database.vaultDao();
        VaultModel first = new VaultModel();
        first.setFilePath("/data/vault/one.jpg");
        first.setLastDate(5L);
        VaultModel second = new VaultModel();
        second.setFilePath("/data/vault/two.mp4");
        second.setMediaType(2);
        second.setLastDate(9L);
        vault.insertVaultPaths(new ArrayList<>(Arrays.asList(first, second)));

        // Paths come back newest first: two (date 9) before one (date 5).
        assertEquals(Arrays.asList("/data/vault/two.mp4", "/data/vault/one.jpg"), vault.queryVaultPaths());
        // The model query uses the same order, so its first row is the .mp4 with media type 2.
        assertEquals(2, vault.queryVaultModels(0).get(0).getMediaType());

        // Vault rows are removed by path, leaving only one.jpg.
        vault.deleteVaultPaths(Arrays.asList("/data/vault/two.mp4"));
        assertEquals(Arrays.asList("/data/vault/one.jpg"), vault.queryVaultPaths());
    }
}
