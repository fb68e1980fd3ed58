/*
 * Checks the places search over JPEG rows with and without EXIF GPS positions. TownGeocoder, a
 * Robolectric shadow of Geocoder, answers the listener form of getFromLocation with Paris or Rome,
 * and setup gives the active network Wi-Fi transport. Each test inserts its rows, runs the service
 * through searchUntilStopped until it stops itself, and reads the rows back by id. One test checks
 * that a geocoded row and a row without position both end up marked; the other checks that a
 * deleted file does not stop the search from placing the row after it.
 */
package com.syvitec.gallery.photoeditor.photo.album.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.billing.GalleryDatabaseProvider;
import app.gallery.dao.GalleryDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The places search as the app runs it: PlaceFindService's start pages the rows not yet looked at
 * (PlaceFindLoader, PlaceFindStarter, PlaceFindTask), reads each image's GPS position from its EXIF
 * data and reverse-geocodes it (ContextSearchRunnable kind 20), stores position and place, and stops
 * (PlaceScanDone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = PlaceFindServiceTest.TownGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceFindServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GalleryDatabase database;
    private GalleryDao dao;

    /** The device's geocoder: the town nearest to the position, within a degree. */
    @Implements(Geocoder.class)
    public static class TownGeocoder {
        /**
         * Replaces only the four-argument listener overload. The listener always gets a
         * one-element list, and the address has no locality when neither town is within a degree
         * on both axes. For 48.8606, 2.3376 the gaps to Paris are 0.0006 and 0.0124, giving Paris;
         * for 41.8925, 12.4853 the gaps to Rome are 0.0025 and 0.0047.
         */
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.getDefault());
            if (Math.abs(latitude - 48.86) < 1 && Math.abs(longitude - 2.35) < 1) {
                address.setLocality("Paris");
            }
            if (Math.abs(latitude - 41.89) < 1 && Math.abs(longitude - 12.49) < 1) {
                address.setLocality("Rome");
            }
            // Calls the listener on the calling thread before returning.
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(context);
        dao = database.imageDao();
        // Attaches Wi-Fi capabilities to the current active network in the shadow connectivity
        // manager, so asking for that network's capabilities reports Wi-Fi transport.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @After
    public void closeDatabase() {
        database.close();
        GalleryDatabase.instance = null;
    }

    /**
     * Writes a 16 by 16 grey JPEG and, when position is given as {latitude, longitude}, stores it
     * in the file's EXIF GPS tags; null leaves the file without them. Returns the unsaved row with
     * lastDate equal to the id.
     */
    private GalleryModel photo(long id, String name, double[] position) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF808080);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (position != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setLatLong(position[0], position[1]);
            // Rewrites the file in place with the new tags, so it must come after the compressed
            // image has been written and closed.
            exif.saveAttributes();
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
    public void aPhotoTakenInATownGetsItsPlaceAndOneWithoutPositionIsOnlyMarkedLookedAt() throws Exception {
        dao.insertAll(new ArrayList<>(Arrays.asList(photo(1, "louvre.jpg", new double[]{48.8606, 2.3376}), photo(2, "scan.jpg", null))));

        PlaceFindService service = searchUntilStopped();
        Map<Long, GalleryModel> rows = rowsById();
        // One entry, matching the one row that had a position.
        assertEquals(1, service.placeList.size());
        assertEquals("Paris", rows.get(1L).getPlace());
        assertTrue(rows.get(1L).isLocation());
        assertEquals(48.8606, rows.get(1L).getLat(), 0.001);
        // The row without GPS data gets an empty place but is still marked as looked at.
        assertEquals("", rows.get(2L).getPlace());
        assertTrue(rows.get(2L).isLocation());
        // Both rows have been looked at: a second search has nothing left to do.
        assertTrue(dao.queryMainPage(0).isEmpty());
        assertEquals(0f, rows.get(2L).getLat(), 0f);
    }

    @Test
    public void anUnreadablePhotoDoesNotEndTheSearchForTheOthers() throws Exception {
        // The file is written with a Paris position and then deleted, so the row points at a path
        // that no longer exists.
        GalleryModel gone = photo(2, "gone.jpg", new double[]{48.8606, 2.3376});
        assertTrue(new File(gone.getFilePath()).delete());
        // The newer, unreadable photo comes first; the older one taken in Rome follows it.
        dao.insertAll(new ArrayList<>(Arrays.asList(photo(1, "forum.jpg", new double[]{41.8925, 12.4853}), gone)));

        searchUntilStopped();
        assertEquals("Rome", rowsById().get(1L).getPlace());
    }

    /** The service created and given a start command, run until it stops itself. */
    private static PlaceFindService searchUntilStopped() throws InterruptedException {
        // Runs create, then onStartCommand with a null intent and start id 1. The loop then sleeps
        // and runs the main looper up to 100 times, about 10 s, ending as soon as the service has
        // stopped itself.
        PlaceFindService service = Robolectric.buildService(PlaceFindService.class).create().get();
        service.onStartCommand(null, 0, 1);
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Fails the calling test if the time ran out before stopSelf was called.
        assertTrue(shadowOf(service).isStoppedBySelf());
        return service;
    }

    private Map<Long, GalleryModel> rowsById() {
        Map<Long, GalleryModel> rows = new HashMap<>();
        for (GalleryModel row : dao.getGalleryPage(0)) {
            rows.put(row.getId(), row);
        }
        return rows;
    }
}
