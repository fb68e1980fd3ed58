package com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.custom.dragviewgroup.GoogleBottomSheet;

import java.util.ArrayList;

import app.ads.splash.AdBaseActivity;
import app.animation.AnimationBinding;
import app.animation.update.MediaAdapter;
import app.binding.CompositeBinding;
import app.binding2.EditorToolbarBinding;
import app.gallery.event.GalleryAction;
import app.gallery.repository.GalleryRepository;
import app.gallery.task.GalleryUtils;
import app.map.callbacks.AddMarkerSuspend;
import app.map.callbacks.LoadPlacesCoroutine;
import app.map.callbacks.LocationClickListener;
import app.map.callbacks.MapDataHandler;
import app.map.callbacks.MapUiAction;
import app.map.callbacks.PickCoverCoroutine;
import app.map.callbacks.RecycleBitmapSuspend;
import app.map.callbacks.RefreshMapTask;
import app.map.callbacks.ToggleLambda;
import app.permission.PermissionRequester;
import app.viewstate.ViewState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The places map, opened for a photo by the viewer's "show on map" (GalleryApplication, extra
 * GALLERYS): one album per place of the located photos (LoadPlacesCoroutine), a marker with its
 * cover on the map for each (PickCoverCoroutine, AddMarkerSuspend), and the places in the sheet
 * under the map, where a tap opens the place's photos (MediaAdapter's location cells, MapDataHandler
 * 0). The camera goes to the photo the screen was opened for, else to the first place.
 */
public final class MapActivity extends AdBaseActivity implements OnMapReadyCallback {
    /** The location permission's request code (LocationClickListener asks with it). */
    public static int requestCode = 102;
    public static int mapFlag;

    public CompositeBinding binding;
    public GoogleMap googleMap;
    public MediaAdapter mediaAdapter;
    /** The photo the screen was opened for (extra GALLERYS), or null. */
    public GalleryModel initialData;
    public boolean bannerShown;
    public boolean scrollPosted;
    /** The app's settings page (ClickHandler 0); coming back, the location bar follows the permission. */
    public final ActivityResultLauncher settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> updateUi());
    private GalleryRepository repository;
    private MapUiAction mapUiAction;

    public MapActivity() {
        super(null);
    }

    public final GalleryRepository getRepository() {
        if (repository == null) {
            repository = org.koin.java.KoinJavaComponent.get(GalleryRepository.class);
        }
        return repository;
    }

    public final MapUiAction getMapUiAction() {
        if (mapUiAction == null) {
            mapUiAction = new MapUiAction(this, 0);
        }
        return mapUiAction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map's repository module is loaded as the screen opens.
        ToggleLambda.INSTANCE.invoke();
        View root = getLayoutInflater().inflate(R.layout.activity_map, null, false);
        setContentView(root);
        AnimationBinding locationBar = new AnimationBinding((LinearLayoutCompat) root.findViewById(R.id.locationBar),
                (AppCompatTextView) root.findViewById(R.id.locationMessage), root.findViewById(R.id.locationButton));
        binding = new CompositeBinding((RelativeLayout) root, (RelativeLayout) root.findViewById(R.id.mapContainer),
                (LinearLayoutCompat) root.findViewById(R.id.headerView), (GoogleBottomSheet) root.findViewById(R.id.placesSheet),
                (LinearLayoutCompat) root.findViewById(R.id.emptyLayout), (RecyclerView) root.findViewById(R.id.imageRecycler),
                locationBar, (FragmentContainerView) root.findViewById(R.id.mapFragment),
                (FrameLayout) root.findViewById(R.id.progressBar), ViewState.bind(root.findViewById(R.id.mapBanner)),
                EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout)), (LinearLayoutCompat) root.findViewById(R.id.dataLayout));
        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.imageView;
        toolbar.titleText.setText(R.string.map_places_title);
        toolbar.backButton.setOnClickListener(new LocationClickListener(this, 0));
        locationBar.button.setOnClickListener(new LocationClickListener(this, 1));
        initialData = Build.VERSION.SDK_INT >= 33
                ? getIntent().getSerializableExtra(getString(R.string.GALLERYS), GalleryModel.class)
                : (GalleryModel) getIntent().getSerializableExtra(getString(R.string.GALLERYS));

        mediaAdapter = new MediaAdapter(this, new ArrayList<>(), new MapDataHandler(this, 0));
        RecyclerView places = (RecyclerView) binding.topRightRadius;
        places.setLayoutManager(new GridLayoutManager(this, 3));
        places.setAdapter(mediaAdapter);
        getRepository().store2.observe(this, albums -> new MapDataHandler(this, 1).invoke(albums));

        if (getSupportFragmentManager().findFragmentById(R.id.mapFragment) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.mapFragment, SupportMapFragment.newInstance()).commitNow();
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(this);
        updateUi();
        refreshContent();
    }

    /** The places are read again from the gallery table (LoadPlacesCoroutine posts them to the repository). */
    public final void refreshContent() {
        ((View) binding.rootLayout).setVisibility(View.VISIBLE);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPlacesCoroutine(this, null));
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        if (canReadLocation()) {
            map.setMyLocationEnabled(true);
        }
        if (initialData != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(initialData.getLat(), initialData.getLongs()), 11.0f));
        }
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshMapTask(this, null));
    }

    /** The markers again from the places listed (their covers are picked on the IO scope). */
    public final void refreshMap() {
        if (googleMap == null || mediaAdapter == null) {
            return;
        }
        googleMap.clear();
        ArrayList albums = (ArrayList) mediaAdapter.items;
        if (albums != null && !albums.isEmpty()) {
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickCoverCoroutine(albums, this, null));
        }
    }

    /**
     * A place's marker: its cover photo, small, at the cover's position, titled with the place (on
     * the main thread); the bitmap is recycled instead if the screen has gone meanwhile.
     */
    public final void addAlbum(GalleryModel cover, String title) {
        Ref.ObjectRef bitmap = new Ref.ObjectRef();
        bitmap.element = markerBitmap(cover.getFilePath());
        if (GalleryUtils.isActivityValid(this)) {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AddMarkerSuspend(this, cover, (Bitmap) bitmap.element, title, null));
        } else {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmapSuspend(bitmap, null));
        }
    }

    private Bitmap markerBitmap(String path) {
        int size = getResources().getDimensionPixelSize(R.dimen._40sdp);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / size);
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            // an unreadable cover: a plain square marker
            Bitmap plain = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            plain.eraseColor(Color.rgb(33, 150, 243));
            return plain;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, size, size, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /** Fine or coarse (approximate) location is enough to show where the user is. */
    public final boolean canReadLocation() {
        return PermissionRequester.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                || PermissionRequester.hasPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** The location bar shows while the location may not be read. */
    public final void updateUi() {
        boolean located = canReadLocation();
        ((AnimationBinding) binding.bottomLeftRadius).root.setVisibility(located ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
        // fine or coarse (approximate) location, whichever the user granted
        if (code == requestCode && results.length > 0 && (results[0] == PackageManager.PERMISSION_GRANTED
                || results.length > 1 && results[1] == PackageManager.PERMISSION_GRANTED)) {
            getMapUiAction().invoke();
        }
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    @Override
    public void onContentReady() {
        getMapUiAction().onBack();
    }
}
