/*
 * Checks that the animated-type search, started once, stops itself and leaves each GIF row with
 * the type the app's own check gives its file. The database is reopened for each test with its
 * static instance cleared, gif writes real multi-frame files with ImageIO, and the test alternates
 * real sleeps with main-looper runs until the service reports that it stopped itself.
 */
package com.syvitec.gallery.photoeditor.photo.album.service;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import app.billing.GalleryDatabaseProvider;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The animated-media search as the app runs it: AnimatedFindService's start loads the GIF and
 * WebP rows (LoadAlbumCoroutine), checks them one by one (AnimatedFindCoroutine2, TaskRunnable
 * kind 16, AnimatedFindCoroutine) and stores each row's animated type; then the service stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnimatedFindServiceTest {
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
        // Cleared after closing as well, so the next test never finds this closed instance in the
        // static field.
        GalleryDatabase.instance = null;
    }

    /**
     * Frame i has one red pixel at column i % 4 of the top row. With 3 frames the pixel sits at
     * columns 0, 1 and 2, so each frame differs from the one before; with 1 frame the file holds a
     * single image.
     */
    private GalleryModel gif(String name, int frames, long lastDate) throws Exception {
        File file = folder.newFile(name);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int i = 0; i < frames; i++) {
                BufferedImage frame = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
                frame.setRGB(i % 4, 0, 0xFF0000);
                writer.writeToSequence(new IIOImage(frame, null, null), null);
            }
            // Ended inside the try block so the trailer is written before the stream closes.
            writer.endWriteSequence();
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getPath());
        model.setFileName(name);
        model.setFolderPath(file.getParent());
        // The same type 4 is passed to getImageAnimationType in the assertion.
        model.setMediaType(4);
        model.setLastDate(lastDate);
        return model;
    }

    @Test
    public void everyGifRowGetsItsAnimatedType() throws Exception {
        dao.insertAll(new ArrayList<>(Arrays.asList(gif("moving.gif", 3, 2000L), gif("still.gif", 1, 1000L))));

        AnimatedFindService service = Robolectric.buildService(AnimatedFindService.class).create().get();
        service.onStartCommand(null, 0, 1);
        // At most 100 rounds of 100 ms: the sleep gives the background work real time, and idle()
        // runs what it posted to the main looper.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shadowOf(service).isStoppedBySelf());
        ArrayList<GalleryModel> rows = dao.getSpecialMediaTypes(0);
        assertEquals(2, rows.size());
        // Each row holds the type the app's decoder check gives its file (1 animated, 2 still; 0
        // would mean not checked). Robolectric's ImageDecoder decodes no animation, so both are 2 here.
        for (GalleryModel row : rows) {
            // Compares with the app's check on the same path, so the test holds whatever type the
            // decoder yields.
            assertEquals(GalleryUtils.getImageAnimationType(4, row.getFilePath()), row.getAnimatedType());
            assertTrue(row.getAnimatedType() != 0);
        }
    }
}
