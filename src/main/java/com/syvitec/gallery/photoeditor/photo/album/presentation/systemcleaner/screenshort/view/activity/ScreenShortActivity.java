/*
 * Lists screenshots in a four-column grid and deletes the ones the user picks after a confirmation
 * dialog. onCreate binds the views, wires the toolbar and the delete view to
 * ScreenshotSelectClickListener, and observes galleryItems on the Koin-resolved GalleryViewModel.
 * Each value is passed to ScreenShortUpdateAction kind 2, and refreshContent starts
 * LoadScreenshotsCoroutine on the IO scope. Selection changes arrive through
 * ScreenShortUpdateAction kind 0. clearSelection deletes the picked items and hands the rest to
 * ContinuationDispatch kind 22.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity;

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
import app.cleaner.DeleteScreenshotsAction;
import app.cleaner.LoadScreenshotsCoroutine;
import app.cleaner.ModuleUpdateLambda;
import app.cleaner.ScreenShortUpdateAction;
import app.cleaner.ScreenshotSelectClickListener;
import app.database2.GalleryViewModel;
import app.dialog.MultiModeDialog;
import app.editor.actions.ContinuationDispatch;
import app.gallery.adapter2.GalleryAdapter;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.loader.MediaFileUtils;
import app.ui.binding2.ContentListBinding;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Screenshots (the Pictures and DCIM screenshot folders) under date headers
 * (LoadScreenshotsCoroutine); the user selects some and deletes them from the device (MediaStore
 * and file) and from the gallery table.
 */
public final class ScreenShortActivity extends AdBaseActivity {
    public static final int flag = 0;
    public static final int FLAGS = 0;
    public static final int REQUEST_CODE = 0;

    public GalleryAdapter adapter;
    private ContentListBinding binding;
    private GalleryViewModel viewModel;
    /**
     * The dialog is built on first use by getDeleteDialog and reused after that.
     */
    private MultiModeDialog deleteDialog;

    public ScreenShortActivity() {
        super(null);
    }

    public final ContentListBinding getBinding() {
        return binding;
    }

    public final GalleryViewModel getGalleryViewModel() {
        // The view model is resolved once through Koin against this activity's ViewModelStore, so
        // the instance outlives configuration changes. The check-then-assign has no locking, so
        // call this on the main thread.
        if (viewModel == null) {
            viewModel = (GalleryViewModel) GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(GalleryViewModel.class),
                    getViewModelStore(), null, getDefaultViewModelCreationExtras(), null,
                    AndroidKoinScopeExtKt.getKoinScope(this), null);
        }
        return viewModel;
    }

    /** The same view model under the name the delete step reads. */
    public final GalleryViewModel getViewModel() {
        return getGalleryViewModel();
    }

    /** Asks before deleting the selected screenshots for good. */
    public final MultiModeDialog getDeleteDialog() {
        if (deleteDialog == null) {
            // ModuleUpdateLambda.EMPTY and DeleteScreenshotsAction kind 1 are passed as the
            // dialog's two actions, after the permanent-delete title and subtitle.
            deleteDialog = new MultiModeDialog(this, getString(R.string.permanent_delete_screenshot_title),
                    getString(R.string.permanent_delete_screenshot_sub_title), ModuleUpdateLambda.EMPTY,
                    new DeleteScreenshotsAction(this, 1));
        }
        return deleteDialog;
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
        View root = getLayoutInflater().inflate(R.layout.activity_screenshot, null, false);
        setContentView(root);
        // Here titleText is the screenshotDelete view and containerFrame is the progress frame.
        // The casts throw if a view's type in the layout changes.
        binding = new ContentListBinding((ConstraintLayout) root, (AppCompatTextView) root.findViewById(R.id.screenshotDelete),
                (LinearLayoutCompat) root.findViewById(R.id.screenshotEmpty), (FrameLayout) root.findViewById(R.id.screenshotProgress),
                (RecyclerView) root.findViewById(R.id.screenshotRecycler), EditorToolbarBinding.bind(root.findViewById(R.id.screenshotToolbar)), 0);
        binding.toolbarBinding.titleText.setText(R.string.tool_bar_screenshot);
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // default handling.
        binding.toolbarBinding.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.toolbarBinding.selectAllText.setOnClickListener(new ScreenshotSelectClickListener(this, 1));
        // Tapping the delete view runs ScreenshotSelectClickListener kind 0. updateSelectionCount
        // keeps the view disabled while nothing is selected.
        binding.titleText.setOnClickListener(new ScreenshotSelectClickListener(this, 0));
        // The adapter starts with an empty list, and its callback receives the selection count on
        // every change.
        adapter = new GalleryAdapter(this, new ArrayList<>(), count -> {
            new ScreenShortUpdateAction(this, 0).invoke(count);
            return Unit.INSTANCE;
        }, 1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // The grid and its span lookup both use 4 columns, so keep the two equal when changing
        // either.
        layoutManager.setSpanSizeLookup(new CleanerSpanLookup(this, 4));
        binding.itemRecycler.setLayoutManager(layoutManager);
        binding.itemRecycler.setAdapter(adapter);
        // The observer is bound to this activity's lifecycle, so no updates arrive after the
        // activity is destroyed.
        getGalleryViewModel().galleryItems.observe(this, list -> new ScreenShortUpdateAction(this, 2).invoke(list));
        refreshContent();
    }

    /** Shows the progress and reloads the screenshots. */
    public final void refreshContent() {
        // The progress frame covers the grid while the loader runs on the IO scope, off the main
        // thread.
        binding.containerFrame.setVisibility(View.VISIBLE);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadScreenshotsCoroutine(this, null));
    }

    /** The title counts the selection; the delete button works only with one. */
    public final void updateSelectionCount(int count) {
        // For example, count 5 gives items_selected filled with "5". Count 0, or any negative
        // count, restores the screen name and disables the delete view.
        binding.toolbarBinding.titleText.setText(count > 0
                ? getString(R.string.items_selected, String.valueOf(count)) : getString(R.string.tool_bar_screenshot));
        binding.titleText.setEnabled(count > 0);
    }

    /** Deletes the selected screenshots (the delete dialog's confirm), then shows the list without them. */
    public final void clearSelection() {
        // Both lists are copied first, so the deletes and removals never touch the adapter's own
        // collections while the loop runs.
        ArrayList<GalleryModel> selected = new ArrayList<>(adapter.selectedItems);
        ArrayList<Object> remaining = new ArrayList<>(adapter.items);
        for (GalleryModel model : selected) {
            // The app's delete for good: the file, its gallery row, then MediaStore rescans it.
            MediaFileUtils.openMediaWithDefaults(this, model, getGalleryViewModel().database, false);
            // Because remaining holds Object, this is remove(Object), which drops the first
            // element equal to model.
            remaining.remove(model);
        }
        // ContinuationDispatch kind 22 receives the list without the deleted screenshots.
        new ContinuationDispatch(22, this, remaining).invoke();
    }
}
