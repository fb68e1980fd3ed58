package com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.ads.splash.AdBaseActivity;
import app.album.BannerSlotBinding;
import app.alnotor.actions.SelectionHandler;
import app.binding2.EditorToolbarBinding;
import app.favorite.FavoriteAction;
import app.favorite.FavoriteActionListener;
import app.favorite.FavoriteEventHandler;
import app.favorite.FavoriteResultHandler;
import app.favorite.GroupByDateJob;
import app.favorite.StaticAction;
import app.favorite.SyncFavoriteStateJob;
import app.gallery.adapter.GalleryAdapter2;
import app.alnotor.actions.PinchZoomTouchListener;
import app.prefs2.IntPref;
import app.gallery.event.GalleryAction;
import app.gallery.event.ItemsEvent;
import app.gallery.task.GalleryUtils;
import app.loading.DragSelectTouchListener;
import app.loading.LoadingJob;
import app.loading.SelectionIndicator;
import app.loader.MediaFileUtils;
import app.ui.binding2.NewsListBinding;
import app.viewmodel5.ViewModelFactoryLambda;
import app.viewmodel6.AiToolViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The favourites album: the rows marked isFavorite, under their date headers (GroupByDateJob).
 * A long press selects; the select bar shares, unfavourites (FavoriteActionListener 5), moves to
 * the vault or deletes the selection.
 */
public final class FavoriteActivity extends AdBaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = 0;
    public static int selectionMode;

    public NewsListBinding binding;
    /** The grid's adapter; galleryAdapter is the same one under the name the remove handler reads. */
    public GalleryAdapter2 adapter;
    public GalleryAdapter2 galleryAdapter;
    /** The drag selection of the grid: a long press starts it at the pressed cell. */
    public DragSelectTouchListener dragSelectListener;
    public SelectionIndicator selectionIndicator;
    /** The favourites' load, cancelled before an action works on the list. */
    public LoadingJob loadingJob;
    public Job favoriteJob;
    public boolean isActionRunning;
    public boolean resultPending;
    public boolean favoriteBannerShown;
    public boolean processing;
    public boolean refreshing;
    public boolean isReady;
    public boolean isNavigating;
    public int selectedOption;
    public String sdCardPath = "";
    public ArrayList<GalleryModel> pendingItems = new ArrayList<>();
    /** The grid's columns: a pinch steps them between min and max (PinchZoomTouchListener). */
    public int spanCount = 3;
    public int minSpanCount = 2;
    public int maxSpanCount = 6;
    public GridLayoutManager gridLayoutManager;
    /** The delete confirmation's recycle-bin choice. */
    private boolean toRecycleBin = true;
    public final ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new FavoriteResultHandler(this, 0));
    public final ActivityResultLauncher treeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new FavoriteResultHandler(this, 1));
    private final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, 9));

    public FavoriteActivity() {
        super(null);
    }

    public final AiToolViewModel getViewModel() {
        return (AiToolViewModel) viewModelLazy.getValue();
    }

    public final PreferenceStore getAppPreferences() {
        return getPreferenceStore();
    }

    public final PreferenceStore getLockStore() {
        return getPreferenceStore();
    }

    public final GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /** The store the pinch zoom keeps the column count in. */
    public final PreferenceStore preferences() {
        return getAppPreferences();
    }

    public final FavoriteActivity getNavigator() {
        return this;
    }

    /** The back button: leaves through the back handling (selection first, then the screen). */
    public final void finishScreen() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The favourites' view model module (AiToolViewModel) is loaded as the screen opens.
        StaticAction.REFRESH.invoke();
        View root = getLayoutInflater().inflate(R.layout.activity_favorite, null, false);
        setContentView(root);
        binding = new NewsListBinding((RelativeLayout) root, (LinearLayoutCompat) root.findViewById(R.id.emptyLayout),
                (RecyclerView) root.findViewById(R.id.imageRecycler), (FrameLayout) root.findViewById(R.id.progressBar),
                BannerSlotBinding.bind(root.findViewById(R.id.favoriteBanner)), (ViewStub) root.findViewById(R.id.selectMediaLayoutStub),
                EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout)), 0);
        EditorToolbarBinding toolbar = binding.placeholder;
        toolbar.titleText.setText(R.string.favorites);
        toolbar.selectAllText.setVisibility(View.GONE);
        toolbar.backButton.setOnClickListener(new FavoriteActionListener(this, 0));
        toolbar.proButton.setOnClickListener(new FavoriteActionListener(this, 1));
        toolbar.closeButton.setOnClickListener(new FavoriteActionListener(this, 2));
        toolbar.selectAllText.setOnClickListener(new FavoriteActionListener(this, 3));
        toolbar.proButton.setVisibility(GalleryUtils.isAdFree(this) ? View.GONE : View.VISIBLE);
        selectionIndicator = new SelectionIndicator(toolbar.titleText);

        adapter = new GalleryAdapter2(this, new ArrayList<>(), (item, position, view) -> {
            onItemTap(((Number) position).intValue());
            return Unit.INSTANCE;
        }, position -> {
            dragSelectListener.onSelectionChanged((Integer) position);
            return Unit.INSTANCE;
        });
        galleryAdapter = adapter;
        RecyclerView list = binding.listRecycler;
        IntPref columns = getAppPreferences().getMediaColCount();
        spanCount = Math.max(minSpanCount, Math.min(maxSpanCount, columns != null ? columns.read(3) : 3));
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Date headers take the whole row.
                return position < adapter.items.size() && adapter.items.get(position) instanceof String ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        list.setLayoutManager(gridLayoutManager);
        new PinchZoomTouchListener(this, list).attach(list);
        list.setAdapter(adapter);
        dragSelectListener = new DragSelectTouchListener(new SelectionHandler(this, 1));
        dragSelectListener.setup();
        dragSelectListener.attach(list);
        getViewModel().dataHelper.observe(this, items -> new FavoriteEventHandler(this, 3).invoke(items));
        refreshMedia();
        isReady = true;
    }

    /** A tap while something is selected toggles the cell; else it opens the photo in the viewer. */
    private void onItemTap(int position) {
        if (adapter.selectedModels.isEmpty()) {
            // The viewer gets the favourites without their date headers and the tapped photo's place in them.
            ArrayList<GalleryModel> models = new ArrayList<>();
            for (Object item : adapter.items) {
                if (item instanceof GalleryModel) {
                    models.add((GalleryModel) item);
                }
            }
            int index = models.indexOf(adapter.items.get(position));
            if (index != -1 && !isNavigating) {
                isNavigating = true;
                getViewModel().repository.replaceItems(models);
                startActivity(new Intent(this, MediaFullScreenActivity.class).putExtra(getString(R.string.POS), index)
                        .putExtra(getString(R.string.TYPE), 0).putExtra(getString(R.string.IS_FAV), true));
            }
            return;
        }
        adapter.toggleSelection(position);
        onSelectionChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the viewer: a tap may open a photo again.
        isNavigating = false;
    }

    /** Loads the favourites again (GroupByDateJob posts them, grouped by date). */
    public final void refreshMedia() {
        binding.emptyContainer.setVisibility(View.VISIBLE);
        loadingJob = new LoadingJob(BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupByDateJob(this, null)));
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        // Favourite flags changed somewhere (here: the unfavourite): the list follows them.
        if (event instanceof ItemsEvent && ((ItemsEvent) event).items != null) {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncFavoriteStateJob(event, this, null));
        }
    }

    /** Back: leaves select mode first, else closes the screen (home when it is not behind). */
    @Override
    public final void onContentReady() {
        if (!adapter.selectedModels.isEmpty() || adapter.selectMode) {
            exitSelectionMode(this);
            return;
        }
        new FavoriteAction(this, 7).invoke();
    }

    public final void onSelectionChanged() {
        restoreToolbar();
    }

    public static void exitSelectionMode(FavoriteActivity activity) {
        activity.adapter.selectedModels.clear();
        activity.adapter.selectMode = false;
        if (activity.dragSelectListener != null) {
            activity.dragSelectListener.hide();
        }
        activity.adapter.notifyDataSetChanged();
        activity.restoreToolbar();
    }

    public static void updateViewState(FavoriteActivity activity) {
        exitSelectionMode(activity);
    }

    /** The toolbar and select bar for the current selection. */
    public final void restoreToolbar() {
        EditorToolbarBinding toolbar = binding.placeholder;
        int selected = adapter != null ? adapter.selectedModels.size() : 0;
        boolean selecting = selected > 0;
        if (selecting) {
            selectionIndicator.updateCount(selected);
        } else {
            toolbar.titleText.setText(R.string.favorites);
        }
        toolbar.selectAllText.setVisibility(selecting ? View.VISIBLE : View.GONE);
        toolbar.closeButton.setVisibility(selecting ? View.VISIBLE : View.GONE);
        toolbar.backButton.setVisibility(selecting ? View.GONE : View.VISIBLE);
        ViewStub stub = binding.stubView;
        if (selecting && stub.getParent() != null) {
            View bar = stub.inflate();
            bar.findViewById(R.id.favoriteShare).setOnClickListener(new FavoriteActionListener(this, 4));
            bar.findViewById(R.id.favoriteUnfavorite).setOnClickListener(new FavoriteActionListener(this, 5));
            bar.findViewById(R.id.favoriteHide).setOnClickListener(new FavoriteActionListener(this, 6));
            bar.findViewById(R.id.favoriteDelete).setOnClickListener(new FavoriteActionListener(this, 7));
        }
        View bar = findViewById(R.id.favoriteSelectBar);
        if (bar != null) {
            bar.setVisibility(selecting ? View.VISIBLE : View.GONE);
        }
    }

    public final void hideBottomMenu() {
        View bar = findViewById(R.id.favoriteSelectBar);
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }

    /** No favourite left: the empty message and no select actions. */
    public final void updateEmptyState() {
        binding.placeholder.selectAllText.setVisibility(View.GONE);
        hideBottomMenu();
    }

    /**
     * The delete confirmation's answer, as the photos tab reads it: the selection is deleted for
     * good (checked) or goes to the recycle bin, through the app's media delete; then the list is
     * loaded again.
     */
    public final void setEditMode(boolean isPermanentDelete) {
        selectedOption = getResources().getInteger(R.integer.OPTION_DELETE);
        this.toRecycleBin = !isPermanentDelete;
        pendingItems = new ArrayList<>(adapter.selectedModels);
        deleteItems(pendingItems);
    }

    public final void deleteItems(ArrayList<GalleryModel> items) {
        ArrayList<GalleryModel> toDelete = new ArrayList<>(items);
        isActionRunning = true;
        new Thread(() -> {
            for (GalleryModel model : toDelete) {
                MediaFileUtils.openMediaWithDefaults(this, model, getViewModel().database, toRecycleBin);
            }
            runOnUiThread(() -> {
                new FavoriteAction(this, 1).invoke();
                refreshMedia();
            });
        }).start();
    }

    /** Moves the selection into the vault (after its lock: the launcher's result reloads). */
    public final void hideItems() {
        openVault();
    }

    public final void openVault() {
        launcher.launch(new Intent(this, VaultLockActivity.class)
                .putExtra(getString(R.string.TYPE), 0).putExtra(getString(R.string.IS_OPEN_VAULT), true));
    }
}
