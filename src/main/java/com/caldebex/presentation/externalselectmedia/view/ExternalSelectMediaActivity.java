/*
 * Lets another app pick media from this gallery: it shows a four-column grid, reads whether
 * multiple selection was requested through the standard EXTRA_ALLOW_MULTIPLE extra, and reports
 * the outcome with setResult before finishing. onCreate wires the toolbar, adapter, grid and
 * listeners, observes the view model's result LiveData, then posts a delayed load task.
 * updateTitle switches the toolbar title between a selected-count string and the default prompt.
 * returnSelectedMedia turns one chosen model into a content URI result, while onContentReady and
 * every failure path in returnSelectedMedia report cancellation instead; onReleaseResources tears
 * the adapter and observer down.
 */
package com.caldebex.presentation.externalselectmedia.view;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;

import app.action.DelegatingFunction;
import app.ads.splash.AdBaseActivity;
import ai.avatar.sub.ExternalSelectSpanLookup;
import app.binding2.EditorToolbarBinding;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.gallery.GalleryBinding;
import app.gallery.event.GalleryAction;
import app.gallery.loader.GalleryViewModel;
import app.gallery.task.SdCardUtils;
import app.gallery.util.MediaUtilsKt;
import app.gallery2.GalleryAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.cleanup.builder.CleanupConfigurator;
import app.scroll.ExternalSelectScrollListener;
import app.selection.MediaItemClickHandler;
import app.selection.ProviderLauncher;
import app.selection.SelectButtonListener;
import app.selection.SelectLoadTask;
import app.topic.ui.ActionLambda;
import app.vault.album.ViewModelResolver;

/**
 * External activity for select media
 */
public final class ExternalSelectMediaActivity extends AdBaseActivity {
    public final Lazy lazyHolder = LazyKt.lazy(ProviderLauncher.instance);
    /**
     * Resolved on the first getViewModel call; LazyThreadSafetyMode.NONE does no locking, so first
     * access has to come from a single thread, here the main thread through the lifecycle
     * callbacks.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, 3));

    public GalleryAdapter mediaAdapter;
    public GalleryBinding binding;
    public GridLayoutManager gridLayoutManager;

    /**
     * Stays false unless the launching intent carries EXTRA_ALLOW_MULTIPLE set to true; it is read
     * once in onCreate.
     */
    public boolean allowMultiple=false;

    /** Read by the screen's helpers before they touch it (class initialisation). */
    public static final int initMarker = 0;

    /** The back action of the close button. */
    public final androidx.activity.OnBackPressedDispatcher getBackHandler() {
        return getOnBackPressedDispatcher();
    }

    public ExternalSelectMediaActivity() {
        super(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated first because every toolbar and grid lookup below reads from it; those lookups
        // skip their step when the toolbar owner is null.
        binding = GalleryBinding.inflateSelect(getLayoutInflater());
        setContentView((RelativeLayout) binding.items);

        TextView titleText = (binding != null && binding.owner != null) ? ((EditorToolbarBinding) binding.owner).titleText : null;
        if (titleText != null) {
            titleText.setText(getResources().getString(R.string.select_items));
        }

        View closeButton = (binding != null && binding.owner != null) ? ((EditorToolbarBinding) binding.owner).closeButton : null;
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }

        // The select button is shown here and hidden again below when multiple selection is off,
        // so its final visibility depends only on allowMultiple.
        AppCompatImageView selectButton = (binding != null && binding.owner != null) ? (AppCompatImageView) ((EditorToolbarBinding) binding.owner).selectButton : null;

        if (selectButton != null) {
            selectButton.setVisibility(View.VISIBLE);
        }

        View backBtn = (binding != null && binding.owner != null) ? ((EditorToolbarBinding) binding.owner).backButton : null;

        if (backBtn != null) {
            backBtn.setVisibility(View.GONE);
        }

        // A missing extras bundle and an absent key both give false, which means single selection.
        allowMultiple = getIntent().getExtras()!= null ? getIntent().getExtras().getBoolean(Intent.EXTRA_ALLOW_MULTIPLE,false):false;
        AppCompatImageView select = (binding != null && binding.owner != null) ? (AppCompatImageView) ((EditorToolbarBinding) binding.owner).selectButton : null;

        if (select != null) {
            select.setVisibility(allowMultiple ? View.VISIBLE : View.GONE);
        }

        ArrayList<Object> mediaList= new ArrayList<>();
        // The adapter starts with an empty list and receives the inverse of allowMultiple; the two
        // click handlers differ only in their mode argument and both refer back to this activity.
        mediaAdapter = new GalleryAdapter(this, mediaList, !allowMultiple, new MediaItemClickHandler(this, 0), new MediaItemClickHandler(this, 1));

        RecyclerView recyclerView = binding != null ? (RecyclerView) binding.secondary : null;

        if (recyclerView != null) {
            // Four vertical columns; the span lookup decides how many of those columns each item
            // occupies.
            gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);

            gridLayoutManager.setSpanSizeLookup(new ExternalSelectSpanLookup(this));
            if (gridLayoutManager != null) {
                recyclerView.setLayoutManager(gridLayoutManager);
            }
            recyclerView.setAdapter(mediaAdapter);
        }

        // The close button gets mode 0 and the select button mode 1 of the same listener class.
        View closeView = (binding != null && binding.owner != null) ? ((EditorToolbarBinding) binding.owner).closeButton : null;
        if (closeView != null) {
            closeView.setOnClickListener(new SelectButtonListener(this, 0));
        }

        View selectView = (binding != null && binding.owner != null) ? (AppCompatImageView) ((EditorToolbarBinding) binding.owner).selectButton : null;
        if (selectView != null) {
            selectView.setOnClickListener(new SelectButtonListener(this, 1));
        }

        RecyclerView scrollTarget = binding != null ? (RecyclerView) binding.secondary : null;
        if (scrollTarget != null) {
            scrollTarget.addOnScrollListener(new ExternalSelectScrollListener(this));
        }

        // Observing with this activity as owner ties the subscription to its lifecycle;
        // onReleaseResources also removes it explicitly.
        LiveData resultLiveData = getViewModel().resultLiveData;
        ActionLambda actionLambda1 = new ActionLambda(this, 29);
        resultLiveData.observe(this, new DelegatingFunction(5, actionLambda1));

        // Posting to the current looper runs the load only after onCreate returns and 200 ms pass,
        // so the grid, adapter and observer above are already in place when results arrive.
        new Handler(Looper.myLooper()).postDelayed(new SelectLoadTask(this), 200L);
    }

    /**
     * Static so helpers holding only the activity can refresh the title. With three models
     * selected it shows items_selected formatted with 3; a null adapter, as after
     * onReleaseResources, or an empty selection falls back to select_items.
     */
    public static final void updateTitle(ExternalSelectMediaActivity activity) {
        GalleryAdapter adapter = activity.mediaAdapter;
        if (adapter != null && adapter.selectedModels != null && !adapter.selectedModels.isEmpty()) {
            TextView titleText = (activity.binding != null && activity.binding.owner != null) ? ((EditorToolbarBinding) activity.binding.owner).titleText : null;
            if (titleText == null) {
                return;
            }
            titleText.setText(activity.getResources().getString(R.string.items_selected, activity.mediaAdapter.selectedModels.size()));
            return;
        }
        TextView titleText = (activity.binding != null && activity.binding.owner != null) ? ((EditorToolbarBinding) activity.binding.owner).titleText : null;
        if (titleText != null) {
            titleText.setText(activity.getResources().getString(R.string.select_items));
        }
    }

    public static final int initialResultCode = RESULT_CANCELED;

    @Override
    public final void onContentReady() {
        // Reports cancellation with an empty intent before finishing, so the caller gets an
        // explicit result on this path.
        setResult(initialResultCode, new Intent());
        AdBaseActivity.finishActivity(this);
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final void onSetupComplete() {
       // Reading the value runs the lazy initializer on the first call; later calls return the
       // cached value, which is not kept here.
       lazyHolder.getValue();
    }

    @Override
    public final void onCleanup() {
        GalleryViewModel viewModelInstance = getViewModel();
        Intrinsics.checkNotNullParameter(viewModelInstance, "viewModel");

        // The configurator receives the view model and is invoked on the new module before
        // loadKoinModules registers it, so whatever it declares is present at registration.
        CleanupConfigurator actionLambda = new CleanupConfigurator(viewModelInstance, 28);
        Module eventKey = new Module(false);

        actionLambda.invoke(eventKey);

        DefaultContextExtKt.loadKoinModules(eventKey);
    }

    @Override
    public final void onReleaseResources() {
        // Drops the adapter's items and reference, detaches it from the grid, empties the result
        // list and unsubscribes; any exception is printed and swallowed so release never throws.
        try {
            if (mediaAdapter != null) {
                mediaAdapter.items.clear();
            }
            mediaAdapter = null;

            RecyclerView recyclerView = binding != null ? (RecyclerView) binding.secondary : null;
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }
            // The LiveData value is cast to ArrayList and cleared in place; a null value, before
            // any result was posted, is skipped.
            ArrayList value = (ArrayList) getViewModel().resultLiveData.getValue();
            if (value != null) {
                value.clear();
            }
            getViewModel().resultLiveData.removeObservers(this);

        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    public final GalleryViewModel getViewModel() {
        return (GalleryViewModel) viewModelLazy.getValue();
    }

    /**
     * Sets exactly one result, then always finishes through the finally block. RESULT_OK with a
     * data URI needs storage access, an existing file at the model's path and URI permission;
     * failing any check, or any exception including SecurityException, yields RESULT_CANCELED with
     * an empty intent.
     */
    public final void returnSelectedMedia(GalleryModel model) {
        try {

            if ((SdCardUtils.hasStorageAccess(this) && new File(model.getFilePath()).exists())) {

                Resources s = ExternalSelectMediaActivity.this.getResources();
                Intrinsics.checkNotNullExpressionValue(s, "getResources(...)");

                Uri mediaUri = MediaUtilsKt.buildMediaUri(model, s);
                if (SdCardUtils.hasUriPermission(this, mediaUri)) {
                    Intent resultIntent = new Intent();
                    resultIntent.setData(mediaUri);
                    // The read grant lets the calling app open the URI without holding its own
                    // permission on this app's content.
                    resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    setResult(RESULT_OK, resultIntent);
                } else {
                    setResult(RESULT_CANCELED, new Intent());
                }
            } else {
                setResult(RESULT_CANCELED, new Intent());
            }

        } catch (SecurityException e) {
            String message = e.getMessage();
            System.out.println(message);
            setResult(RESULT_CANCELED, new Intent());
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
            setResult(RESULT_CANCELED, new Intent());
        } finally {
            AdBaseActivity.finishActivity(this);
        }

    }
}
