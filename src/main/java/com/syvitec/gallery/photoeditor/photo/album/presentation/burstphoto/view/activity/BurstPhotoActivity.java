/*
 * Lists burst-photo albums in a three-column grid. onCreate inflates the layout and wires the
 * toolbar, then creates an empty album adapter whose taps go to BurstAlbumHandler 0. It observes
 * the loader's liveAlbums through BurstAlbumHandler 1 and then starts loadBurstAlbums on a
 * separate thread, so the grid fills as the loader posts its result.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.ads.splash.AdBaseActivity;
import app.binding2.EditorToolbarBinding;
import app.gallery.album.AlbumLoader;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.gallery.ui.AlbumOptionAdapter;
import app.photo.burst.actions.BurstAlbumHandler;
import app.photo.burst.actions.BurstClickListener;
import app.reminder.PermissionDialogBinding;

/**
 * The burst photos: one album per folder that holds burst shots (AlbumLoader.loadBurstAlbums);
 * a tap opens the album's burst images in the media list.
 */
public final class BurstPhotoActivity extends AdBaseActivity {
    public static final int initMarker = 0;

    public PermissionDialogBinding binding;
    public AlbumOptionAdapter albumAdapter;
    private AlbumLoader viewModel;

    public BurstPhotoActivity() {
        super(null);
    }

    /**
     * The loader is resolved through Koin against this activity's ViewModelStore on first call and
     * then kept in the field for later calls.
     */
    public final AlbumLoader getViewModel() {
        if (viewModel == null) {
            viewModel = (AlbumLoader) org.koin.viewmodel.GetViewModelKt.resolveViewModel(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(AlbumLoader.class), getViewModelStore(), null,
                    getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this), null);
        }
        return viewModel;
    }

    /**
     * Gallery events are ignored on this screen.
     */
    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onContentReady() {
        // There is no select mode here, so back simply closes the screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PermissionDialogBinding.inflateBurst(getLayoutInflater());
        setContentView(binding.getRoot());
        EditorToolbarBinding toolbar = EditorToolbarBinding.bind(binding.getRoot().findViewById(R.id.toolBarLayout));
        toolbar.titleText.setText(R.string.burst_photos);
        toolbar.selectAllText.setVisibility(View.GONE);
        toolbar.backButton.setOnClickListener(new BurstClickListener(this, 0));
        toolbar.proButton.setOnClickListener(new BurstClickListener(this, 1));
        // The pro button shows only when the app is not ad-free.
        toolbar.proButton.setVisibility(GalleryUtils.isAdFree(this) ? View.GONE : View.VISIBLE);
        // The adapter starts with no albums; each tapped album goes to BurstAlbumHandler 0.
        albumAdapter = new AlbumOptionAdapter(this, new ArrayList(), album -> new BurstAlbumHandler(this, 0).invoke(album), 1);
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(albumAdapter);
        // Every album list the loader posts is passed to BurstAlbumHandler 1.
        getViewModel().liveAlbums.observe(this, albums -> new BurstAlbumHandler(this, 1).invoke(albums));
        AlbumLoader loader = getViewModel();
        // Loading runs off the main thread, and its result reaches the grid through the observer
        // above.
        new Thread(() -> loader.loadBurstAlbums(this)).start();
    }
}
