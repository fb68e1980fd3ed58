/*
 * Checks that the moments search labels each photo through the thumbnail it reads from MediaStore
 * and stores the labels as the row's memories. MediaFiles, registered under MediaStore's
 * authority, answers openFile from the static FILES map that photo fills. The map is keyed by the
 * row id as text, so a thumbnail request for a URI ending in that id reads the PNG written for the
 * row. The test inserts a blue and a green photo, drives the service until it stops itself and
 * checks each row's labels by id.
 */
package com.syvitec.gallery.photoeditor.photo.album.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.billing.GalleryDatabaseProvider;
import app.gallery.dao.GalleryDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The moments search as the app runs it: MomentFindService's start pages the image rows
 * (MomentFindInitCoroutine), labels each image's MediaStore thumbnail one by one (TaskRunnable kind
 * 18, MomentFindCoroutine, the image-labelling stand-in at confidence 0.9) and stores the labels as
 * the row's memories; then the service stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MomentFindServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** MediaStore's image files by id, as its thumbnail call reads them. */
    static final Map<String, File> FILES = new HashMap<>();

    private GalleryDatabase database;
    private GalleryDao dao;

    /** The device's media provider, serving each image's file for its thumbnail. */
    public static class MediaFiles extends ContentProvider {
        /**
         * Looks the file up by the URI's last segment only, so any media URI ending in /1 resolves
         * to photo 1; an id with no entry throws FileNotFoundException.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = FILES.get(uri.getLastPathSegment());
            if (file == null) {
                throw new FileNotFoundException(uri.toString());
            }
            // Read-only descriptor; the caller that asked for the thumbnail owns it and closes it.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * onCreate returns true so the provider counts as started; getType reports image/png to
         * match the files photo writes.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(context);
        dao = database.imageDao();
        Robolectric.setupContentProvider(MediaFiles.class, "media");
    }

    @After
    public void closeDatabase() {
        database.close();
        GalleryDatabase.instance = null;
    }

    /**
     * Writes a 32 by 32 PNG of one colour and registers it in FILES under its id before any search
     * starts. Returns the unsaved row with media type 1 and lastDate equal to the id.
     */
    private GalleryModel photo(long id, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FILES.put(String.valueOf(id), file);
        GalleryModel model = new GalleryModel();
        model.setId(id);
        model.setFilePath(file.getPath());
        model.setFileName(name);
        model.setFolderPath(file.getParent());
        model.setMediaType(1);
        model.setLastDate(id);
        return model;
    }

    @Test
    public void eachPhotoGetsTheLabelsOfItsPixelsAsItsMemories() throws Exception {
        dao.insertAll(new ArrayList<>(Arrays.asList(photo(1, "sky.png", 0xFF2050E0), photo(2, "meadow.png", 0xFF20B030))));

        MomentFindService service = Robolectric.buildService(MomentFindService.class).create().get();
        service.onStartCommand(null, 0, 1);
        // Up to 100 rounds of 100 ms: each sleep gives the background search real time, and idle()
        // runs its main-looper work.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shadowOf(service).isStoppedBySelf());
        // Keyed by id, so the assertions don't depend on the order in which the page returns rows.
        Map<Long, GalleryModel> rows = new HashMap<>();
        for (GalleryModel row : dao.getGalleryPage(0)) {
            rows.put(row.getId(), row);
        }
        assertTrue(rows.get(1L).isMemories());
        assertEquals(Arrays.asList("Sky"), rows.get(1L).getMemoriesList());
        assertEquals(Arrays.asList("Plant"), rows.get(2L).getMemoriesList());
    }
}
