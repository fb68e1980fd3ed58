/*
 * Lists the device's large videos in a three-column grid and deletes the ones the user picks.
 * onCreate binds the views and wires the toolbar and the delete view to LargeVideoClickListener
 * and LargeVideoHandler. It then observes the view model's galleryItems, passing each new value to
 * LargeVideoHandler kind 2, and refreshContent starts LargeVideoLoader on the IO scope. The
 * adapter reports each selection change through LargeVideoHandler kind 0. deleteSelected removes
 * the picked items and hands the rest to ContinuationDispatch.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;

import ai.avatar.sub.CleanerSpanLookup;
import app.ads.splash.AdBaseActivity;
import app.binding2.EditorToolbarBinding;
import app.cleaner.largevideo.LargeVideoClickListener;
import app.cleaner.largevideo.LargeVideoHandler;
import app.cleaner.largevideo.LargeVideoLoader;
import app.cleaner.viewmodel.CleanerViewModel;
import app.editor.actions.ContinuationDispatch;
import app.gallery.adapter2.GalleryAdapter;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.loader.MediaFileUtils;
import app.ui.binding2.ContentListBinding;
import app.viewmodel5.ViewModelFactoryLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Videos of 70 MB or more, newest first under date headers (LargeVideoLoader); the user selects
 * some and deletes them from the device (MediaStore and file) and from the gallery table.
 */
public final class LargeVideoActivity extends AdBaseActivity {
    public static final int INITIAL_FLAG = 0;
    public static final int requestCode = 0;
    public static final int REQUEST_CODE = 0;

    public GalleryAdapter adapter;
    private ContentListBinding binding;
    /**
     * The view model is created on the first getViewModel call with no locking
     * (LazyThreadSafetyMode.NONE), so read it on the main thread only.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, 22));

    public LargeVideoActivity() {
        super(null);
    }

    public final ContentListBinding getBinding() {
        return binding;
    }

    public final CleanerViewModel getViewModel() {
        return (CleanerViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onContentReady() {
        // When the base class signals that content is ready, this screen simply closes.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_large_video, null, false);
        setContentView(root);
        // Here titleText is the largeVideoDelete view and containerFrame is the progress frame.
        // Each cast throws ClassCastException if a view's type in the layout changes.
        binding = new ContentListBinding((ConstraintLayout) root, (AppCompatTextView) root.findViewById(R.id.largeVideoDelete),
                (LinearLayoutCompat) root.findViewById(R.id.largeVideoEmpty), (FrameLayout) root.findViewById(R.id.largeVideoProgress),
                (RecyclerView) root.findViewById(R.id.largeVideoRecycler), EditorToolbarBinding.bind(root.findViewById(R.id.largeVideoToolbar)), 0);
        binding.toolbarBinding.titleText.setText(R.string.tool_bar_large_video);
        binding.toolbarBinding.backButton.setOnClickListener(new LargeVideoClickListener(this, 0));
        binding.toolbarBinding.selectAllText.setOnClickListener(new LargeVideoClickListener(this, 1));
        // Tapping the delete view runs LargeVideoHandler kind 1. updateSelectionCount enables the
        // view only while something is selected.
        binding.titleText.setOnClickListener(v -> new LargeVideoHandler(this, 1).invoke(v));
        // The adapter starts with an empty list, and its callback receives the selection count on
        // every change.
        adapter = new GalleryAdapter(this, new ArrayList<>(), count -> {
            new LargeVideoHandler(this, 0).invoke(count);
            return Unit.INSTANCE;
        }, 0);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The span lookup is given the same column count as the grid, 3, so keep the two numbers
        // equal when changing either.
        layoutManager.setSpanSizeLookup(new CleanerSpanLookup(this, 3));
        binding.itemRecycler.setLayoutManager(layoutManager);
        binding.itemRecycler.setAdapter(adapter);
        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        getViewModel().galleryItems.observe(this, list -> new LargeVideoHandler(this, 2).invoke(list));
        // This runs after the observer is attached and the adapter is set, so the loaded list has
        // somewhere to go.
        refreshContent();
    }

    /** Shows the progress and reloads the large videos. */
    public final void refreshContent() {
        // The progress frame covers the grid while the loader runs on the IO scope, off the main
        // thread.
        binding.containerFrame.setVisibility(View.VISIBLE);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LargeVideoLoader(this, null));
    }

    /** The title counts the selection; the delete button works only with one. */
    public final void updateSelectionCount(int count) {
        // For example, with 3 selected the title is items_selected filled with "3". With 0, or any
        // negative count, it falls back to the screen name and the delete view is disabled.
        binding.toolbarBinding.titleText.setText(count > 0
                ? getString(R.string.items_selected, String.valueOf(count)) : getString(R.string.tool_bar_large_video));
        binding.titleText.setEnabled(count > 0);
    }

    public final void onSelectionChanged(int count) {
        updateSelectionCount(count);
    }

    /** Deletes the selected videos, then shows the list without them. */
    public final void deleteSelected() {
        // Both lists are copied first, so the deletes and removals never change the adapter's own
        // collections while the loop runs.
        ArrayList<GalleryModel> selected = new ArrayList<>(adapter.selectedItems);
        ArrayList<Object> remaining = new ArrayList<>(adapter.items);
        for (GalleryModel model : selected) {
            // The app's delete for good: the file, its gallery row, then MediaStore rescans it.
            MediaFileUtils.openMediaWithDefaults(this, model, getViewModel().database, false);
            // Because remaining holds Object, this is the remove(Object) overload, which drops the
            // first element equal to model.
            remaining.remove(model);
        }
        // ContinuationDispatch kind 21 receives the list without the deleted videos.
        new ContinuationDispatch(21, this, remaining).invoke();
    }
}
