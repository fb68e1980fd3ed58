/*
 * Exercises the duplicate search service against the app's gallery database. Each test inserts
 * gallery rows whose files, in a temporary folder, hold chosen bytes, starts DuplicateFindService
 * by hand and polls the duplicates page query. Polling ends when the expected number of grouped
 * rows shows up or the service stops itself. Rows with equal bytes must share one non-zero group
 * and the same hash, while a row with unique bytes must not be listed. The static
 * GalleryDatabase.instance is cleared around each test so every test opens its own database.
 */
package com.duplicatelibrary.presentation.duplicatephoto.service;

import android.content.Context;
import android.os.Looper;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.billing.GalleryDatabaseProvider;
import app.gallery.dao.GalleryDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The duplicate scan as the app runs it: DuplicateFindService's start launches DuplicateScanner,
 * which reads the gallery rows, and the service hashes each image's bytes; images of equal content
 * end in one group, which the duplicates screen's page query lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DuplicateFindServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GalleryDatabase database;
    private GalleryDao dao;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // Without clearing the singleton, the provider could hand back the previous test's closed
        // database.
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(context);
        dao = database.imageDao();
    }

    @After
    public void closeDatabase() {
        // Closing comes before clearing the singleton, so the next test never receives this closed
        // instance.
        database.close();
        GalleryDatabase.instance = null;
    }

    /**
     * The file's bytes are what the scan compares, so two equal arrays stand for two copies of one
     * image.
     */
    private GalleryModel image(String name, byte[] bytes, long lastDate) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getPath());
        model.setFileName(name);
        model.setFolderPath(file.getParent());
        model.setMediaType(1);
        model.setLastDate(lastDate);
        return model;
    }

    @Test
    public void imagesOfEqualContentAreGrouped() throws Exception {
        dao.insertAll(new ArrayList<>(Arrays.asList(
                image("a.jpg", new byte[]{1, 2, 3, 4}, 3000L),
                image("b.jpg", new byte[]{9, 9, 9}, 2000L),
                image("copy of a.jpg", new byte[]{1, 2, 3, 4}, 1000L))));

        // Expects two rows, a.jpg and its copy; b.jpg's bytes match nothing, so it stays out of
        // the page.
        ArrayList<GalleryModel> groups = scan(2);

        assertEquals(2, groups.size());
        ArrayList<String> names = new ArrayList<>();
        for (GalleryModel model : groups) {
            names.add(model.getFileName());
            assertNotEquals(0L, model.getDuplicateGroup());
        }
        assertTrue(names.containsAll(Arrays.asList("a.jpg", "copy of a.jpg")));
        assertEquals(groups.get(0).getDuplicateGroup(), groups.get(1).getDuplicateGroup());
        assertEquals(groups.get(0).getDuplicateHash(), groups.get(1).getDuplicateHash());
    }

    /** A later scan hashes only the new images and matches them with the singles stored before. */
    @Test
    public void aNewCopyJoinsAnImageOfAnEarlierScan() throws Exception {
        dao.insertAll(new ArrayList<>(Arrays.asList(
                image("a.jpg", new byte[]{1, 2, 3, 4}, 3000L),
                image("b.jpg", new byte[]{9, 9, 9}, 2000L))));
        // a.jpg and b.jpg differ, so this first scan groups nothing; scan(1) then returns when the
        // service stops itself or after about 10 s.
        assertEquals(0, scan(1).size());

        // c.jpg repeats a.jpg's bytes, so the second scan has to match it against a row from the
        // first scan.
        dao.insertAll(new ArrayList<>(Arrays.asList(image("c.jpg", new byte[]{1, 2, 3, 4}, 1000L))));
        ArrayList<GalleryModel> groups = scan(2);

        assertEquals(2, groups.size());
        ArrayList<String> names = new ArrayList<>();
        for (GalleryModel model : groups) {
            names.add(model.getFileName());
        }
        assertTrue(names.containsAll(Arrays.asList("a.jpg", "c.jpg")));
        assertEquals(groups.get(0).getDuplicateGroup(), groups.get(1).getDuplicateGroup());
    }

    /** Starts the service as the app does and waits until it stops, or until expected rows are grouped. */
    private ArrayList<GalleryModel> scan(int expected) throws Exception {
        DuplicateFindService service = Robolectric.buildService(DuplicateFindService.class).create().get();
        // Called directly with a null intent, no flags and start id 1.
        service.onStartCommand(null, 0, 1);
        ArrayList<GalleryModel> groups = new ArrayList<>();
        // Up to 100 rounds of 100 ms, about 10 s; the loop ends early once enough groups are
        // listed or the service has called stopSelf.
        for (int i = 0; i < 100 && groups.size() < expected && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
            // Runs work the service posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            groups = dao.queryDuplicatePage(0);
        }
        // The result is queried again after a final 200 ms, so writes that land just after the
        // loop's last check are still counted.
        Thread.sleep(200);
        return dao.queryDuplicatePage(0);
    }
}
