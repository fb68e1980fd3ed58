package com.syvitec.gallery.photoeditor.photo.album.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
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
 * The memories search as the app runs it: MemoriesColorFindService's start pages the rows
 * (MemoriesColorInitCoroutine), decodes each image (TaskRunnable kind 17) and runs its colour pass
 * (ColorDetectTask, MemoryColorSaver) and, while the moments search is not running, its label pass
 * (the image-labelling stand-in, MemoryColorTaskLambda); then the service stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoriesColorFindServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GalleryDatabase database;
    private GalleryDao dao;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(context);
        dao = database.imageDao();
    }

    @After
    public void closeDatabase() {
        database.close();
        GalleryDatabase.instance = null;
    }

    /** A photo whose top two rows (of 32) are one colour and the rest another. */
    private GalleryModel photo(long id, String name, int top, int rest) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(rest);
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 32; x++) {
                bitmap.setPixel(x, y, top);
            }
        }
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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
    public void eachPhotoGetsItsDominantColoursAndItsLabels() throws Exception {
        dao.insertAll(new ArrayList<>(Arrays.asList(photo(1, "lake.png", 0xFFF0F0F0, 0xFF2050E0))));

        MemoriesColorFindService service = Robolectric.buildService(MemoriesColorFindService.class).create().get();
        service.onStartCommand(null, 0, 1);
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shadowOf(service).isStoppedBySelf());
        GalleryModel row = dao.getGalleryPage(0).get(0);
        assertTrue(row.isColorList());
        // The blue first, then the thin white strip (over 5% of the samples).
        assertEquals(Arrays.asList(0xFF2050E0, 0xFFF0F0F0), row.getColorList());
        // The label pass: the blue pixels reach the 0.9 confidence the search asks for.
        assertTrue(row.isMemories());
        assertEquals(Arrays.asList("Sky"), row.getMemoriesList());
    }
}
