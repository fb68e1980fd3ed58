package com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;
import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;

import java.io.File;
import java.util.ArrayList;

import app.ads.splash.AdBaseActivity;
import app.alnotor.actions.AlnoTorListAction;
import app.alnotor.actions.AnimatedListActionClickListener;
import app.alnotor.actions.DialogActionLambda;
import app.alnotor.actions.FavoriteSyncCoroutine;
import app.alnotor.actions.LoadMediaListContinuation;
import app.alnotor.actions.MediaListMenuHandler;
import app.alnotor.actions.UpdateListLambda;
import app.binding.HomeScreenBinding;
import app.alnotor.actions.PinchZoomTouchListener;
import app.alnotor.actions.AlnoTorAction;
import app.alnotor.actions.AlnoTorResultHandler;
import app.binding2.EditorToolbarBinding;
import app.events.SearchFinishedEvent;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.dao.GalleryDao;
import app.gallery.event.GalleryAction;
import app.gallery.event.ItemsEvent;
import app.gallery.result.LoadingDialog;
import app.gallery.task.GalleryUtils;
import app.gallery.viewmodel2.AnimatedGalleryViewModel;
import app.loader.MediaFileUtils;
import app.selection.SelectionToolbar;
import app.viewstate.ViewState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The animated media (GIF and animated WebP) under their date headers, from the albums tab's
 * animated row. Opening it starts AnimatedFindService, which marks the animated rows; the list
 * (LoadMediaListContinuation) is loaded again when the search has finished. A long press selects;
 * the select menu shares, (un)favourites, adds to or creates an album, hides or deletes.
 */
public final class AlnoTorListActivity extends AdBaseActivity {
    public static int requestCode;
    public static int flag;
    public static int classInitTrigger;
    public static int DEFAULT_SIZE;

    public HomeScreenBinding binding;
    /** The grid's adapter, under each name its helpers read it by. */
    public GalleryAdapter2 adapter;
    public GalleryAdapter2 galleryAdapter;
    public GalleryAdapter2 mediaAdapter;
    public GalleryAdapter2 albumAdapter;
    public GridLayoutManager gridLayoutManager;
    /** The select menu's views, bound when its stub is first inflated. */
    public GalleryDao galleryDao;
    public SelectionToolbar selectionToolbar;
    public LoadingDialog loadingDialog;
    public int spanCount = 3;
    public int minSpanCount = 2;
    public int maxSpanCount = 6;
    public boolean isReady;
    public boolean isBusy;
    public boolean isDialogShowing;
    public boolean isProcessing;
    /** A copy into an album runs (CopyResultCallback 1 clears it). */
    public boolean copyInProgress;
    public boolean selectModeEnabled;
    public boolean selectionLocked;
    public boolean bannerLoaded;
    public boolean favoriteChanged;
    public boolean scanning;
    public boolean onlyMediaFilesCheck;
    public boolean isHiddenDirectories;
    /** The delete dialog's answer, kept for a delete resumed after the SD card's grant. */
    public boolean isPermanentDelete;
    public int pendingOption;
    public int currentOption;
    public String sourcePath = "";
    public String sdCardPath = "";
    public String destinationPath = "";
    public String destinationName = "";
    public ArrayList<GalleryModel> mediaToDelete = new ArrayList<>();
    public final AlnoTorListActivity fragmentHost = this;
    public final ActivityResultLauncher<Intent> vaultLockLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    hideSelectedMedia();
                }
            });
    /** MediaStore's write and delete requests (the files are changed directly where access allows). */
    public final ActivityResultLauncher<IntentSenderRequest> writeRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), new AlnoTorResultHandler(this, 0));
    private AnimatedGalleryViewModel viewModel;

    public AlnoTorListActivity() {
        super(null);
    }

    public final AnimatedGalleryViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = org.koin.java.KoinJavaComponent.get(AnimatedGalleryViewModel.class);
        }
        return viewModel;
    }

    public final GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /** The store the pinch zoom keeps the column count in. */
    public final PreferenceStore preferences() {
        return getPreferenceStore();
    }

    public final PreferenceStore getAppPrefs() {
        return getPreferenceStore();
    }

    public final PreferenceStore getPreferences() {
        return getPreferenceStore();
    }

    public final androidx.fragment.app.FragmentManager getManager() {
        return getSupportFragmentManager();
    }

    public final AlnoTorListActivity getBackDispatcher() {
        return this;
    }

    /** The toolbar's back: leaves select mode first, else the screen. */
    public final void dispatchBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public final boolean isScanning() {
        return scanning;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's view model module (AnimatedGalleryViewModel) is loaded as it opens.
        DialogActionLambda.ONE_INSTANCE.invoke();
        View root = getLayoutInflater().inflate(R.layout.activity_animated_list, null, false);
        setContentView(root);
        binding = new HomeScreenBinding((RelativeLayout) root, (ProgressBar) root.findViewById(R.id.animatedProgress),
                (RelativeLayout) root.findViewById(R.id.animatedScanningLayout), (LinearLayoutCompat) root.findViewById(R.id.animatedHeader),
                (LinearLayoutCompat) root.findViewById(R.id.emptyLayout), (RecyclerViewFastScroller) root.findViewById(R.id.fastScroller),
                (RecyclerView) root.findViewById(R.id.imageRecycler), (LottieAnimationView) root.findViewById(R.id.scannerLottie),
                (AppCompatTextView) root.findViewById(R.id.animatedScanningText), (FrameLayout) root.findViewById(R.id.progressBar),
                ViewState.bind(root.findViewById(R.id.bannerLayout)), (RelativeLayout) root.findViewById(R.id.rlScannerLottieView),
                (ViewStub) root.findViewById(R.id.selectMediaLayoutStub), (AppCompatTextView) root.findViewById(R.id.animatedCountText),
                EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout)));
        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.includedItem;
        toolbar.titleText.setText(R.string.animated);
        toolbar.backButton.setOnClickListener(v -> new MediaListMenuHandler(this, 1).invoke(v));
        toolbar.closeButton.setOnClickListener(new AnimatedListActionClickListener(this, 0));
        toolbar.proButton.setOnClickListener(new AnimatedListActionClickListener(this, 1));
        toolbar.selectAllText.setOnClickListener(new AnimatedListActionClickListener(this, 2));
        toolbar.closeButton.setVisibility(View.GONE);
        toolbar.selectAllText.setVisibility(View.GONE);
        toolbar.proButton.setVisibility(GalleryUtils.isAdFree(this) ? View.GONE : View.VISIBLE);
        selectionToolbar = new SelectionToolbar(this);

        adapter = new GalleryAdapter2(this, new ArrayList<>(), (item, position, view) -> {
            onItemTap(((Number) position).intValue());
            return Unit.INSTANCE;
        }, position -> {
            // A long press selects the cell (and starts select mode).
            toggleItem((Integer) position);
            return Unit.INSTANCE;
        });
        galleryAdapter = mediaAdapter = albumAdapter = adapter;
        RecyclerView list = (RecyclerView) binding.primaryItem;
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Date headers take the whole row.
                return position < adapter.items.size() && adapter.items.get(position) instanceof String ? spanCount : 1;
            }
        });
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(adapter);
        new PinchZoomTouchListener(this, list).attach(list);
        getViewModel().galleryLiveData.observe(this, items -> new MediaListMenuHandler(this, 2).invoke(items));
        // The animated search marks the rows; the list follows when it has finished.
        scanning = true;
        startService(new Intent(this, AnimatedFindService.class));
        reloadMedia();
        isReady = true;
    }

    /** A tap while something is selected toggles the cell. */
    private void onItemTap(int position) {
        if (adapter.selectedModels.isEmpty() && !adapter.selectMode) {
            return;
        }
        toggleItem(position);
    }

    private void toggleItem(int position) {
        adapter.toggleSelection(position);
        if (!adapter.selectMode) {
            adapter.selectMode = true;
        }
        onSelectionChanged();
    }

    /** Loads the animated rows again (posted, grouped by date, to the view model). */
    /** After a copy or move: the selection ends, then the list is read again. */
    public final void reloadMedia(boolean endSelection) {
        isProcessing = false;
        if (endSelection) {
            setSelectMode(false);
        }
        reloadMedia();
    }

    public final void reloadMedia() {
        ((FrameLayout) binding.frameView).setVisibility(View.VISIBLE);
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMediaListContinuation(this, null));
    }

    /** Favourite flags changed (here: the select menu's favourite): the listed items follow them. */
    @Override
    public final void onEventReceived(GalleryAction event) {
        if (event instanceof ItemsEvent && ((ItemsEvent) event).items != null) {
            new FavoriteSyncCoroutine(event, this).syncFavorites();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onSearchFinished(SearchFinishedEvent event) {
        scanning = false;
        reloadMedia();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Back: leaves select mode first, else closes the screen. */
    @Override
    public final void onContentReady() {
        if (!adapter.selectedModels.isEmpty() || adapter.selectMode) {
            setSelectMode(false);
            return;
        }
        new AlnoTorListAction(this, 8).invoke();
    }

    public final void setSelectionMode(boolean on) {
        setSelectMode(on);
    }

    public final void setSelectMode(boolean on) {
        adapter.selectMode = on;
        if (!on) {
            adapter.selectedModels.clear();
        }
        adapter.notifyItemRangeChanged(0, adapter.items.size(), getResources().getInteger(R.integer.SELECT_CHANGE));
        updateSelectModeUi();
    }

    public final void onSelectionChanged() {
        new MediaListMenuHandler(this, 0).invoke(adapter.selectedModels.size());
        updateSelectModeUi();
    }

    /** The toolbar and the select menu for the current selection. */
    public final void updateSelectModeUi() {
        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.includedItem;
        int selected = adapter.selectedModels.size();
        boolean selecting = adapter.selectMode || selected > 0;
        toolbar.titleText.setText(selecting ? getResources().getString(R.string.items_selected, selected) : getString(R.string.animated));
        toolbar.selectAllText.setVisibility(selecting ? View.VISIBLE : View.GONE);
        toolbar.closeButton.setVisibility(selecting ? View.VISIBLE : View.GONE);
        toolbar.backButton.setVisibility(selecting ? View.GONE : View.VISIBLE);
        ViewStub stub = (ViewStub) binding.bottomView;
        if (selecting && stub.getParent() != null) {
            galleryDao = GalleryDao.bind(stub.inflate());
            ((View) galleryDao.cache).setOnClickListener(v -> new MediaListMenuHandler(this, 3).invoke(v));
            ((View) galleryDao.flagStatement).setOnClickListener(v -> new MediaListMenuHandler(this, 4).invoke(v));
            ((View) galleryDao.cacheHolder).setOnClickListener(v -> new MediaListMenuHandler(this, 7).invoke(v));
            ((View) galleryDao.colorStatement).setOnClickListener(v -> new MediaListMenuHandler(this, 8).invoke(v));
            ((View) galleryDao.mediaDeleteLayout).setOnClickListener(v -> new MediaListMenuHandler(this, 10).invoke(v));
            ((View) galleryDao.createAlbumLayout).setOnClickListener(v -> new MediaListMenuHandler(this, 12).invoke(v));
        }
        stub.setVisibility(selecting ? View.VISIBLE : View.GONE);
    }

    /** A job's end (UpdateListLambda's delete and hide, FavoriteToggleCoroutine): the progress goes; true when the job took the selected items out of the list, so select mode ends with them. */
    public final void setLoading(boolean endSelection) {
        ((FrameLayout) binding.frameView).setVisibility(View.GONE);
        if (endSelection) {
            setSelectMode(false);
        }
    }

    public final void showEmptyState() {
        ((FrameLayout) binding.frameView).setVisibility(View.GONE);
        ((EditorToolbarBinding) binding.includedItem).selectAllText.setVisibility(View.GONE);
    }

    /** No animated item (and no search running): the empty message, without the select menu. */
    public final void handleEmptyList() {
        ((ViewStub) binding.bottomView).setVisibility(View.GONE);
        showEmptyState();
    }

    /** The create-album dialog's confirmed name (the selection is added after the ad). */
    public final void onActionConfirmed() {
        isDialogShowing = false;
    }

    /** The delete confirmation's answer, as the photos tab reads it: for good (the box ticked) or into the recycle bin. */
    public final void deleteSelected(boolean isPermanentDelete) {
        this.isPermanentDelete = isPermanentDelete;
        pendingOption = getResources().getInteger(R.integer.OPTION_DELETE);
        mediaToDelete = new ArrayList<>();
        for (Object model : adapter.selectedModels) {
            mediaToDelete.add((GalleryModel) model);
        }
        requestDelete();
    }

    private void requestDelete() {
        MediaFileUtils.requestDeleteWithDefaults(this, getString(R.string.deleting), mediaToDelete, getViewModel().database,
                isPermanentDelete, writeRequestLauncher, item -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> {
                    isProcessing = false;
                    setSelectMode(false);
                    reloadMedia();
                    return Unit.INSTANCE;
                });
    }

    public final void deleteMedia(ArrayList<GalleryModel> models) {
        mediaToDelete = models;
        pendingOption = getResources().getInteger(R.integer.OPTION_DELETE);
        requestDelete();
    }

    /** The SD-card grant came back for the pending option: run it again. */
    public final void onActivityResultOk() {
        reloadMedia();
    }

    /** Moves the selection into the vault. */
    public final void hideSelectedMedia() {
        hideMedia();
    }

    public final void hideMedia() {
        pendingOption = getResources().getInteger(R.integer.OPTION_HIDE);
        ArrayList<GalleryModel> models = new ArrayList<>();
        for (Object model : adapter.selectedModels) {
            models.add((GalleryModel) model);
        }
        MediaFileUtils.hideMediaFiles(this, models, getViewModel().database, writeRequestLauncher, item -> Unit.INSTANCE,
                () -> Unit.INSTANCE, () -> {
                    // The list without the hidden items, with the hide's message.
                    ArrayList<Object> remaining = new ArrayList<>(adapter.items);
                    remaining.removeAll(models);
                    new UpdateListLambda(this, remaining, 1).invoke();
                    reloadMedia();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Copies (copy) or moves the selection into the album folder (path: its name), through the SD card's tree
     * picker (AlnoTorAction 2 and 3: the copy or move runs once access is there), then lists the
     * animated media again.
     */
    public static void launchMedia(AlnoTorListActivity activity, String folder, String path, boolean copy, boolean created) {
        activity.destinationName = new File(folder).getName();
        activity.destinationPath = folder;
        new AlnoTorAction(activity, !created, folder, activity.destinationName, false, copy ? 2 : 3).invoke();
    }

    /** Adds the selection to the album albumName (a new folder under Pictures when path is empty). */
    public static void addToAlbum(AlnoTorListActivity activity, String albumName, String path, boolean created, boolean copy) {
        String target = path.isEmpty()
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName).getPath() : path;
        new File(target).mkdirs();
        launchMedia(activity, target, albumName, copy, created);
    }
}
