/*
 * Keeps a grid of the bin's files in step with the MediaFileLoader view model's result list, and
 * applies restore or permanent delete to a copy of the adapter's selection. Both operations read
 * the map from recycled path to origin folder out of preferences, change the files and the map,
 * write the map back once, and pass the items still listed to RecycleBinUpdateAction (kind 0 after
 * a delete, 1 after a restore). refreshToolbar is where the selection count reaches the title,
 * select-all and the select bar; the selection callbacks, the empty case and resetSelection all
 * end in it.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.ads.splash.AdBaseActivity;
import app.album.adapters.RecycleBinAdapter;
import app.alnotor.actions.GridSpanSizeLookup;
import app.binding.CompositeBinding;
import app.binding2.EditorToolbarBinding;
import app.callbacks2.ThumbnailClickHandler;
import app.gallery.event.GalleryAction;
import app.loading.DragSelectTouchListener;
import app.alnotor.actions.SelectionHandler;
import app.prefs2.BooleanPreference;
import app.recycle.bin.AutoDeleteSwitchListener;
import app.recycle.bin.RecycleBinAction2;
import app.recycle.bin.RecycleBinAction;
import app.recycle.bin.RecycleBinCallback;
import app.recycle.bin.RecycleBinUpdateAction;
import app.recycle.bin.RecycleClickListener;
import app.recycle.bin.SelectAllClickListener;
import app.viewstate.ViewState;
import app.viewmodel5.ViewModelFactoryLambda;
import gallery.album.loader.MediaFileLoader;
import app.gallery.task.GalleryUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The recycle bin: deleted media waits here (RecyclePaths.RECYCLE_DIR) for 30 days. The user
 * restores items to the folders they came from (the recyclePath map) or deletes them for good;
 * the auto-delete switch keeps the 30-day count.
 */
public final class RecycleActivity extends AdBaseActivity {
    public static final int INITIAL_STATE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int recycleCode = 0;
    public static final int optionId = 0;

    public CompositeBinding binding;
    public RecycleBinAdapter adapter;
    /**
     * The list's native ad row, null until one is placed; together with nativeAdFailed it answers
     * nativeAdShown.
     */
    public GalleryModel adItem;
    public boolean nativeAdFailed;
    public boolean isBusy;
    public boolean isProcessing;
    public boolean isNavigating;
    public boolean hasShownBackAd;
    /** The drag selection of the grid: a long press starts it at the pressed cell. */
    public DragSelectTouchListener dragSelectListener;
    public Dialog dateTimeDialog;
    public Dialog deleteAllDialog;
    public Dialog dialog;
    public int option;
    public String treeUriKey = "";
    /**
     * Registered during construction, as registerForActivityResult must be before the activity
     * starts; its callback does nothing with the result.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> { });
    private boolean adLoading;
    /**
     * With LazyThreadSafetyMode.NONE, ViewModelFactoryLambda 17 builds the view model on the first
     * getViewModel without any locking, so that first access must not race another thread.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, 17));

    public RecycleActivity() {
        super(null);
    }

    public final CompositeBinding getBinding() {
        return binding;
    }

    public final MediaFileLoader getViewModel() {
        return (MediaFileLoader) viewModelLazy.getValue();
    }

    public final DragSelectTouchListener getDragSelectListener() {
        return dragSelectListener;
    }

    /** The in-list native ad was tried once (shown or failed): the list gets no new ad row. */
    public final boolean nativeAdShown() {
        return nativeAdFailed || adItem != null;
    }

    public final GalleryModel getAdModel() {
        return adItem;
    }

    public final Dialog getController() {
        return dialog;
    }

    public final boolean getAdLoading() {
        return adLoading;
    }

    public final void setAdLoading(boolean loading) {
        adLoading = loading;
    }

    public final void setOptionType(int type) {
        option = type;
    }

    public final void setRestoring(boolean restoring) {
        isProcessing = restoring;
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    /**
     * The base activity's back hook, as the media list's comment describes it; here it closes the
     * bin directly, without leaving select mode first.
     */
    @Override
    public final void onContentReady() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recycle bin's view model module (MediaFileLoader) is loaded as the screen opens.
        RecycleBinAction2.ACTION_2.invoke();
        View root = getLayoutInflater().inflate(R.layout.activity_recycle, null, false);
        setContentView(root);
        // The casts below show which view each slot of the holder carries: contentView the
        // toolbar, imageView the switch, topLeftRadius the auto-delete row, bottomLeftRadius the
        // grid, bottomRightRadius the progress frame, quaternaryTarget the empty layout and
        // layoutView the select-bar stub.
        binding = new CompositeBinding((RelativeLayout) root, (CardView) root.findViewById(R.id.recycleAutoDeleteCard),
                (LinearLayoutCompat) root.findViewById(R.id.emptyLayout), (LinearLayoutCompat) root.findViewById(R.id.recycleAutoDeleteLayout),
                null, (RecyclerView) root.findViewById(R.id.imageRecycler), (FrameLayout) root.findViewById(R.id.progressBar),
                (AppCompatTextView) root.findViewById(R.id.recycleAutoDeleteText), ViewState.bind(root.findViewById(R.id.recycleBanner)),
                (ViewStub) root.findViewById(R.id.selectMediaLayoutStub), (SwitchCompat) root.findViewById(R.id.recycleSwitch),
                EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout)));
        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.contentView;
        toolbar.titleText.setText(R.string.recycle_bin);
        toolbar.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The argument order of SelectAllClickListener picks its job: (activity, binding) here is
        // select-all, while (binding, activity) on the auto-delete row flips the switch.
        toolbar.selectAllText.setOnClickListener(new SelectAllClickListener(this, binding));
        toolbar.deleteButton.setOnClickListener(new RecycleClickListener(this, 1));
        // The auto-delete row flips the switch; the switch keeps the choice and, turned on, deletes
        // the expired items (AutoDeleteSwitchListener).
        SwitchCompat autoDelete = (SwitchCompat) binding.imageView;
        ((LinearLayoutCompat) binding.topLeftRadius).setOnClickListener(new SelectAllClickListener(binding, this));
        BooleanPreference autoDeletePref = getPreferenceStore().isAutoDelete();
        // A missing preference counts as off, so the switch starts unchecked.
        autoDelete.setChecked(autoDeletePref != null && autoDeletePref.getBoolean(false));
        adapter = new RecycleBinAdapter(this, new ArrayList(), new ThumbnailClickHandler(this, 8), new RecycleBinCallback(this, 0));
        adapter.showDeleteDays = autoDelete.isChecked();
        // Attached only after setChecked, so restoring the stored state does not fire the listener
        // and start an auto-delete pass.
        autoDelete.setOnCheckedChangeListener(new AutoDeleteSwitchListener(this, binding));
        RecyclerView list = (RecyclerView) binding.bottomLeftRadius;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, list, 4));
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        dragSelectListener = new DragSelectTouchListener(new SelectionHandler(this, 4));
        dragSelectListener.setup();
        dragSelectListener.attach(list);
        // Each listing the view model posts goes to RecycleBinCallback kind 1. Because this
        // activity is the owner, delivery stops once it is destroyed.
        getViewModel().result.observe(this, items -> new RecycleBinCallback(this, 1).invoke(items));
        // Runs before anything is listed: with 0 selected, the title reads recycle_bin and both
        // select-all and the select bar stay hidden.
        refreshToolbar();
        reloadItems();
    }

    /** Lists the recycle folder again, off the main thread; the result reaches the grid through the view model. */
    public final void reloadItems() {
        // AutoDeleteCoroutine reads the auto-delete setting and lists the bin with the mismatch notice.
        kotlinx.coroutines.BuildersKt.launch(GalleryUtils.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new app.recycle.bin.AutoDeleteCoroutine(this, null));
    }

    /** Nothing left: the empty message instead of the list, and no delete or select-all. */
    public final void showEmpty() {
        ((FrameLayout) binding.bottomRightRadius).setVisibility(View.GONE);
        ((LinearLayoutCompat) binding.quaternaryTarget).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.bottomLeftRadius).setVisibility(View.GONE);
        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.contentView;
        toolbar.deleteButton.setVisibility(View.GONE);
        toolbar.selectAllText.setVisibility(View.GONE);
    }

    public final void onRecycleBinEmpty() {
        showEmpty();
        // After showEmpty, refreshToolbar has the last say on select-all: it stays hidden with 0
        // selected and is shown again if a selection is still held.
        refreshToolbar();
    }

    public final void onSelectionChanged() {
        refreshToolbar();
    }

    public final void updateSelectionViews() {
        refreshToolbar();
    }

    /** The title counts the selection; the select bar shows while something is selected. */
    public final void refreshToolbar() {
        EditorToolbarBinding toolbar = (EditorToolbarBinding) binding.contentView;
        int selected = adapter != null ? adapter.selectedItems.size() : 0;
        // Example: 3 selected puts "3" into the items_selected text; 0 restores the plain title.
        toolbar.titleText.setText(selected > 0 ? getString(R.string.items_selected, String.valueOf(selected)) : getString(R.string.recycle_bin));
        toolbar.selectAllText.setVisibility(selected > 0 ? View.VISIBLE : View.GONE);
        ViewStub stub = (ViewStub) binding.layoutView;
        // A ViewStub has a parent only until it is inflated, so the bar and its two listeners are
        // built on the first selection only; later calls just toggle its visibility.
        if (selected > 0 && stub.getParent() != null) {
            View bar = stub.inflate();
            bar.findViewById(R.id.cleanerRestore).setOnClickListener(new RecycleClickListener(this, 2));
            // Delete forever goes through RecycleBinAction kind 8, while restore uses
            // RecycleClickListener kind 2, beside the toolbar delete's kind 1.
            bar.findViewById(R.id.cleanerDeleteForever).setOnClickListener(v -> new RecycleBinAction(this, 8).invoke());
        }
        // After inflation, ViewStub.setVisibility applies to the inflated bar. Before inflation
        // only GONE can reach this line, because selected > 0 has already inflated the stub above.
        stub.setVisibility(selected > 0 ? View.VISIBLE : View.GONE);
    }

    public static void resetSelection(RecycleActivity activity) {
        if (activity.adapter != null) {
            // Items and positions are cleared together so the two sets stay in step;
            // notifyDataSetChanged then redraws every cell out of select mode.
            activity.adapter.selectedItems.clear();
            activity.adapter.selectedPositions.clear();
            activity.adapter.selectMode = false;
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshToolbar();
    }

    public final void prepareDelete() {
        // option records which operation is under way before the work starts.
        option = getResources().getInteger(R.integer.OPTION_DELETE);
        deleteSelected();
    }

    public final void restoreItems() {
        option = getResources().getInteger(R.integer.OPTION_RESTORE);
        restoreSelected();
    }

    /** Deletes the selected items for good (all of them when none is selected: the toolbar's delete), then shows the rest. */
    public final void deleteSelected() {
        // A copy of the selection, so the loop does not depend on the adapter's set while it runs.
        ArrayList<GalleryModel> selected = new ArrayList<>(adapter.selectedItems);
        // The listing may be null before the first result arrives. Then nothing is deleted, and
        // the map is written back unchanged.
        if (selected.isEmpty() && getViewModel().result.getValue() != null) {
            selected.addAll((ArrayList<GalleryModel>) getViewModel().result.getValue());
        }
        // Taken from the listing before any file goes: 10 listed with 3 selected leaves 7.
        ArrayList<GalleryModel> remaining = remainingAfter(selected);
        HashMap<String, String> origins = readOrigins();
        for (GalleryModel model : selected) {
            new File(model.getFilePath()).delete();
            // Map keys are recycled file paths, so each handled item loses its origin entry.
            origins.remove(model.getFilePath());
        }
        writeOrigins(origins);
        // Kind 0 tells RecycleBinUpdateAction this was a delete; it receives the list to show
        // next.
        new RecycleBinUpdateAction(remaining, this, 0).invoke();
    }

    /** Moves the selected items back to the folders they were deleted from, then shows the rest. */
    public final void restoreSelected() {
        ArrayList<GalleryModel> selected = new ArrayList<>(adapter.selectedItems);
        ArrayList<GalleryModel> moved = new ArrayList<>();
        HashMap<String, String> origins = readOrigins();
        ArrayList<String> restored = new ArrayList<>();
        for (GalleryModel model : selected) {
            // No recorded origin: the item is skipped and stays both in the bin and in the list.
            String folder = origins.get(model.getFilePath());
            if (folder == null) {
                continue;
            }
            File target = new File(GalleryUtils.generateUniqueFilePath(folder, model.getFileName()));
            // The origin folder may be gone by now; mkdirs recreates it so renameTo has a parent
            // to move into.
            target.getParentFile().mkdirs();
            // renameTo returns false when the move fails, for example across volumes. Only a
            // success removes the map entry, queues the scan and counts the item as moved, so a
            // failed item stays in the bin.
            if (new File(model.getFilePath()).renameTo(target)) {
                origins.remove(model.getFilePath());
                restored.add(target.getAbsolutePath());
                moved.add(model);
            }
        }
        writeOrigins(origins);
        // Only moved items leave the list: 5 selected with 1 unmapped and 1 failed rename removes
        // 3 and keeps those 2 listed.
        ArrayList<GalleryModel> remaining = remainingAfter(moved);
        // Indexes the restored paths so media queries find them again; no MIME types and no
        // completion callback are passed.
        MediaScannerConnection.scanFile(this, restored.toArray(new String[0]), null, null);
        new RecycleBinUpdateAction(remaining, this, 1).invoke();
    }

    private ArrayList<GalleryModel> remainingAfter(ArrayList<GalleryModel> selected) {
        ArrayList<GalleryModel> remaining = new ArrayList<>();
        ArrayList<?> all = getViewModel().result.getValue() != null ? (ArrayList<?>) getViewModel().result.getValue() : new ArrayList<>();
        for (Object item : all) {
            // List.contains compares with GalleryModel.equals; with no listing yet, the result is
            // empty.
            if (!selected.contains(item)) {
                remaining.add((GalleryModel) item);
            }
        }
        return remaining;
    }

    /** The recycled path -> original folder map (preference recyclePath, JSON). */
    private HashMap<String, String> readOrigins() {
        PreferenceStore store = getPreferenceStore();
        // A missing preference or empty text gives an empty map, so callers never get null.
        String json = store.getRecyclePath() != null ? store.getRecyclePath().getOrDefault("") : "";
        HashMap<String, String> map = json == null || json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
        return map != null ? map : new HashMap<>();
    }

    private void writeOrigins(HashMap<String, String> map) {
        PreferenceStore store = getPreferenceStore();
        // Without a recyclePath preference nothing is stored, and the next readOrigins starts from
        // an empty map.
        if (store.getRecyclePath() != null) {
            store.getRecyclePath().setValue(new Gson().toJson(map));
        }
    }
}
