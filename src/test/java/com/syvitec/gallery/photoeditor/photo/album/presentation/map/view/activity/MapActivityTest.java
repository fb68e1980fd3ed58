package com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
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
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.StartedServices;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindService;
import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindServiceTest;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.zenranix.presentation.mediafull.view.activity.ViewerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import app.ads.launch.ActivityProvider;
import app.animation.AnimationBinding;

/**
 * The viewer's "show on map" opens the places map: the places search the app's start ran named the
 * located photos' places (the device's geocoder); each place gets a marker with its cover at its
 * position, and a place of the list opens its photos. The photos are the viewer tests' four.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceFindServiceTest.TownGeocoder.class)
public class MapActivityTest extends ViewerTestBase {
    /** The markers the map was given (the device's map service draws them). */
    private final List<MarkerOptions> markers = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // each test's device starts with the app's gallery table empty
        GalleryDatabase.instance = null;
        // the map service's factories, as the maps module installs them on a device
        CameraUpdateFactory.zza(service(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(service(zzi.class));
        // online: the places search asks the geocoder
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @Test
    public void placesAreMarkedOnTheMapAndOneOpensItsPhotos() throws Exception {
        // where the camera took them (EXIF): beach and hill in Paris, lake in Rome; the dog's photo has no position
        locate(new File(trips, "beach.jpg"), 48.858, 2.294);
        locate(new File(trips, "hill.jpg"), 48.853, 2.349);
        locate(new File(trips, "lake.jpg"), 41.890, 12.492);
        // the app's first start: the home reads the media store and starts the places search
        Robolectric.buildActivity(HomeActivity.class).setup();
        StartedServices.run(PlaceFindService.class);

        // the next start: the lake's photo in the viewer, whose more menu shows it on the map
        MediaFullScreenActivity viewer = openViewer(2);
        moreMenu(viewer, R.id.showOnMapBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), open.getComponent().getClassName());

        MapActivity map = Robolectric.buildActivity(MapActivity.class, open).setup().get();
        await(() -> ((ArrayList) map.mediaAdapter.items).size() == 2);
        assertEquals(View.GONE, ((View) map.binding.rootLayout).getVisibility());
        map.onMapReady(new GoogleMap(service(IGoogleMapDelegate.class)));
        await(() -> markers.size() == 2);

        // each place at its cover's position (the newest photo that is still on disk)
        for (MarkerOptions marker : markers) {
            boolean paris = marker.getTitle().equals("Paris");
            assertTrue(marker.getTitle(), paris || marker.getTitle().equals("Rome"));
            assertEquals(paris ? 48.858 : 41.890, marker.getPosition().latitude, 0.001);
            assertEquals(paris ? 2.294 : 12.492, marker.getPosition().longitude, 0.001);
        }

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
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.onMapReady(new GoogleMap(service(IGoogleMapDelegate.class)));
        await(() -> ((View) map.binding.rootLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ((View) map.binding.topLeftRadius).getVisibility());
        assertEquals(View.GONE, ((View) map.binding.topRightRadius).getVisibility());
        assertTrue(markers.isEmpty());
    }

    @Test
    public void approximateLocationIsEnoughToShowWhereTheUserIs() throws Exception {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.onMapReady(new GoogleMap(service(IGoogleMapDelegate.class)));
        AnimationBinding locationBar = (AnimationBinding) map.binding.bottomLeftRadius;
        assertEquals(View.VISIBLE, locationBar.root.getVisibility());

        // the bar's button asks for the location; the user allows only the approximate one
        locationBar.button.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        assertEquals(MapActivity.requestCode, asked.requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = Manifest.permission.ACCESS_COARSE_LOCATION.equals(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        assertEquals(View.GONE, locationBar.root.getVisibility());
    }

    /** A real photo at file (a JPEG), with the position the camera writes into its EXIF data. */
    private static void locate(File file, double latitude, double longitude) throws Exception {
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setLatLong(latitude, longitude);
        exif.saveAttributes();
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
}
