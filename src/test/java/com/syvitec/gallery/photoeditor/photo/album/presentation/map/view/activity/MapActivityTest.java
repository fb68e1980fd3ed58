package com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.CommonModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;
import app.concurrent.EventBus;
import app.gallery.event.GalleryEvent;

/**
 * The viewer's "show on map" opens the places map: each place of the located photos gets a marker
 * with its cover at its position, and a place of the list opens its photos.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /** The markers the map was given (the device's map service draws them). */
    private final List<MarkerOptions> markers = new CopyOnWriteArrayList<>();
    private Application app;
    private GalleryDatabase database;

    @Before
    public void setUp() throws ReflectiveOperationException {
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        app = RuntimeEnvironment.getApplication();
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(app);
        // the map service's factories, as the maps module installs them on a device
        CameraUpdateFactory.zza(service(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(service(zzi.class));
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        database.close();
        GalleryDatabase.instance = null;
    }

    @Test
    public void placesAreMarkedOnTheMapAndOneOpensItsPhotos() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        insert(camera, "tower.jpg", "Paris", 48.858f, 2.294f, 3000L);
        insert(camera, "seine.jpg", "Paris", 48.853f, 2.349f, 2000L);
        GalleryModel colosseum = insert(camera, "colosseum.jpg", "Rome", 41.890f, 12.492f, 1000L);
        insert(camera, "desk.jpg", "", 0f, 0f, 500L);

        // the viewer's menu: show the photo on the map
        GalleryEvent event = new GalleryEvent();
        event.gallery = colosseum;
        event.position = 1;
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), open.getComponent().getClassName());

        MapActivity map = Robolectric.buildActivity(MapActivity.class, open).setup().get();
        await(() -> ((ArrayList) map.mediaAdapter.items).size() == 2);
        assertEquals(View.GONE, ((View) map.binding.rootLayout).getVisibility());
        map.onMapReady(new GoogleMap(service(IGoogleMapDelegate.class)));
        await(() -> markers.size() == 2);

        Map<String, String> marked = new TreeMap<>();
        for (MarkerOptions marker : markers) {
            marked.put(marker.getTitle(), marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        // each place at its cover's position (the newest photo that is still on disk)
        assertEquals("{Paris=" + (double) 48.858f + "," + (double) 2.294f + ", Rome=" + (double) 41.89f + "," + (double) 12.492f + "}", marked.toString());

        RecyclerView places = (RecyclerView) map.binding.topRightRadius;
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 1080, 1920);
        int paris = -1;
        for (int i = 0; i < ((ArrayList) map.mediaAdapter.items).size(); i++) {
            if (((CommonModel) ((ArrayList) map.mediaAdapter.items).get(i)).getTitle().equals("Paris")) paris = i;
        }
        places.findViewHolderForAdapterPosition(paris).itemView.performClick();
        Intent photos = shadowOf(map).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("Paris", photos.getStringExtra(map.getString(R.string.DATAFROM)));
        assertEquals(map.getResources().getInteger(R.integer.ALL_LOCATION_WISE_IMAGE), photos.getIntExtra(map.getString(R.string.ISFROM), -1));
    }

    @Test
    public void withoutLocatedPhotosTheMapShowsItsEmptyNote() throws Exception {
        insert(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "desk.jpg", "", 0f, 0f, 500L);
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.onMapReady(new GoogleMap(service(IGoogleMapDelegate.class)));
        await(() -> ((View) map.binding.rootLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ((View) map.binding.topLeftRadius).getVisibility());
        assertEquals(View.GONE, ((View) map.binding.topRightRadius).getVisibility());
        assertTrue(markers.isEmpty());
    }

    private GalleryModel insert(File dir, String name, String place, float lat, float longs, long lastDate) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getPath());
        model.setFileName(name);
        model.setFolderPath(dir.getPath());
        model.setMediaType(1);
        model.setLastDate(lastDate);
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(model)));
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            if (row.getFileName().equals(name)) {
                if (!place.isEmpty()) {
                    database.imageDao().updateLocation(row.getId(), lat, longs, place);
                }
                model = row;
            }
        }
        model.setPlace(place);
        model.setLat(lat);
        model.setLongs(longs);
        return model;
    }

    /** The map service's side of a maps interface: markers are kept, updates are wrapped values. */
    @SuppressWarnings("unchecked")
    private <T> T service(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
            if (method.getName().equals("clear")) markers.clear();
            Class<?> returns = method.getReturnType();
            if (returns == com.google.android.gms.dynamic.IObjectWrapper.class) return ObjectWrapper.wrap(args == null ? "" : args[0]);
            if (returns == boolean.class) return false;
            if (returns == int.class) return 0;
            if (returns == float.class) return 0f;
            return null;
        });
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 1000 rounds of at least 10 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
