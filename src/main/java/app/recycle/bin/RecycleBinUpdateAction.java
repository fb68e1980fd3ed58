/*
 * Refreshes the recycle bin screen after a batch of media has been deleted or restored, run as a
 * Kotlin no-argument function. The list passed in becomes the adapter's new contents. When ads are
 * shown, the native ad entry from the old adapter list is carried over into it. The same list,
 * without the ad, is set on the activity's view model. Then it toggles the empty layout, grid and
 * delete button, clears the selection, posts bus events, resets the activity's isProcessing flag
 * and shows a toast. Mode 0 reports a deletion; any other mode reports a restore.
 */
package app.recycle.bin;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.CompositeBinding;
import app.remoteconfig2.RemoteConfigProvider;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialogs.DialogManager;
import app.binding2.EditorToolbarBinding;
import app.concurrent.EventBus;
import app.gallery.event.PlayEvent;
import app.gallery.event.SelectEvent;
import kotlin.jvm.functions.Function0;
import app.ui.dispatch.DebugLog;
import app.album.adapters.RecycleBinAdapter;
import app.gallery.task.GalleryUtils;

public final class RecycleBinUpdateAction extends Lambda implements Function0 {
    /**
     * Selects the branch: 0 puts the kept ad at the top and shows the deletion toast. Any other
     * value keeps the ad at its old index, also posts a SelectEvent and shows the restore toast.
     */
    public final int mode;
    /**
     * New list of bin items without any ad entry; it is copied before the ad is added, so this
     * list itself is not changed here.
     */
    public final ArrayList items;
    public final RecycleActivity activity;

    /**
     * super(0) gives the Kotlin lambda an arity of zero, matching Function0.
     */
    public RecycleBinUpdateAction(ArrayList items, RecycleActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Both branches run invokeWork, so the mode only matters inside it; returning Unit
        // satisfies the Function0 contract.
        Unit result = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                invokeWork();
                return result;
            default:
                invokeWork();
                return result;
        }
    }

    public final void invokeWork() {
        switch (this.mode) {
            case 0: {
                // Working copy that will replace the adapter's items; it starts as the new list
                // and may gain the ad entry.
                ArrayList updatedItems = new ArrayList(this.items);
                RecycleBinAdapter adapter = this.activity.adapter;
                if (adapter != null) {
                    ArrayList currentItems = adapter.items;
                    // The ad is carried over only if all of these hold: the old adapter list is
                    // non-empty, the new list is non-empty, the user is not ad-free and the
                    // internet is reachable. The remote config flag named by
                    // R.string.enable_recyclebin_native must also be true. Otherwise the adapter
                    // gets exactly the new items.
                    if (currentItems != null && currentItems.size() > 0 && !updatedItems.isEmpty() && !GalleryUtils.isAdFree2(this.activity) && GalleryUtils.isInternetAvailable(this.activity)) {
                        String configKey = DialogManager.getString(this.activity, R.string.enable_recyclebin_native, "getString(...)");
                        boolean nativeAdEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(configKey);
                        DebugLog.logValue("getFirebaseConfigBoolean: ", configKey, " : ", nativeAdEnabled, "message");
                        if (nativeAdEnabled) {
                            RecycleBinAdapter adAdapter = this.activity.adapter;
                            if (adAdapter != null) {
                                // Find the position of the native ad placeholder
                                Iterator it = adAdapter.items.iterator();
                                // Counts entries that are not the ad; an entry is the ad when its
                                // file name is non-empty and equals the R.string.AD text. For an
                                // old list [a, b, AD, c] the loop stops with adIndex 2; with no
                                // match it ends at -1.
                                int adIndex = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        adIndex = -1;
                                    } else {
                                        GalleryModel model = (GalleryModel) it.next();
                                        if (model.getFileName().length() <= 0 || !Intrinsics.areEqual(model.getFileName(), this.activity.getResources().getString(R.string.AD))) {
                                            adIndex++;
                                            continue;
                                        }
                                    }
                                    break;
                                }
                                if (adIndex != -1) {
                                    RecycleBinAdapter checkedAdapter = this.activity.adapter;
                                    Intrinsics.checkNotNull(checkedAdapter);
                                    // The ad entry is read from the old adapter list, before that
                                    // list is replaced below.
                                    if (adIndex < checkedAdapter.items.size()) {
                                        RecycleBinAdapter sourceAdapter = this.activity.adapter;
                                        Intrinsics.checkNotNull(sourceAdapter);
                                        // In this mode the ad goes to index 0, so after a deletion
                                        // it shows first whatever its earlier position was.
                                        updatedItems.add(0, sourceAdapter.items.get(adIndex));
                                    }
                                }
                            }
                        }
                    }
                }
                RecycleBinAdapter targetAdapter = this.activity.adapter;
                if (targetAdapter != null) {
                    // The adapter's list is replaced by reference with the working copy.
                    targetAdapter.items = updatedItems;
                }
                // The view model receives the list without the ad entry, unlike the adapter.
                this.activity.getViewModel().result.setValue(this.items);
                CompositeBinding binding = this.activity.binding;
                if (binding != null) {
                    RecycleBinAdapter shownAdapter = this.activity.adapter;
                    ArrayList shownItems;
                    // The ad is only added to a non-empty list, so the adapter list is empty
                    // exactly when the new list is empty. That case shows the empty layout and
                    // hides the grid and delete button. 8 and 0 are View.GONE and View.VISIBLE.
                    if (shownAdapter != null && (shownItems = shownAdapter.items) != null && !shownItems.isEmpty()) {
                        LinearLayoutCompat emptyLayout = (LinearLayoutCompat) binding.quaternaryTarget;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                        emptyLayout.setVisibility(8);
                        RecyclerView imageRecycler = (RecyclerView) binding.bottomLeftRadius;
                        Intrinsics.checkNotNullExpressionValue(imageRecycler, "imageRecycler");
                        imageRecycler.setVisibility(0);
                        View deleteBtn = ((EditorToolbarBinding) binding.contentView).deleteButton;
                        Intrinsics.checkNotNullExpressionValue(deleteBtn, "deleteBtn");
                        deleteBtn.setVisibility(0);
                    } else {
                        LinearLayoutCompat emptyLayout = (LinearLayoutCompat) binding.quaternaryTarget;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                        emptyLayout.setVisibility(0);
                        // onRecycleBinEmpty is called only on the empty path, and only when a
                        // binding exists.
                        this.activity.onRecycleBinEmpty();
                        RecyclerView imageRecycler = (RecyclerView) binding.bottomLeftRadius;
                        Intrinsics.checkNotNullExpressionValue(imageRecycler, "imageRecycler");
                        imageRecycler.setVisibility(8);
                        View deleteBtn = ((EditorToolbarBinding) binding.contentView).deleteButton;
                        Intrinsics.checkNotNullExpressionValue(deleteBtn, "deleteBtn");
                        deleteBtn.setVisibility(8);
                    }
                }
                // In both branches the selection is cleared, a PlayEvent is posted and
                // isProcessing goes back to false; the branches differ in toast text and event
                // order.
                RecycleActivity.resetSelection(this.activity);
                String message = this.activity.getString(R.string.selected_media_files_successfully_deleted);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                GalleryUtils.showToast(this.activity, message);
                EventBus.getInstance().post(new PlayEvent());
                this.activity.isProcessing = false;
                break;
            }
            default: {
                ArrayList updatedItems = new ArrayList(this.items);
                RecycleBinAdapter adapter = this.activity.adapter;
                if (adapter != null) {
                    ArrayList currentItems = adapter.items;
                    // Same ad conditions as the deletion branch.
                    if (currentItems != null && currentItems.size() > 0 && !updatedItems.isEmpty() && !GalleryUtils.isAdFree2(this.activity) && GalleryUtils.isInternetAvailable(this.activity)) {
                        String configKey = DialogManager.getString(this.activity, R.string.enable_recyclebin_native, "getString(...)");
                        boolean nativeAdEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(configKey);
                        DebugLog.logValue("getFirebaseConfigBoolean: ", configKey, " : ", nativeAdEnabled, "message");
                        if (nativeAdEnabled) {
                            RecycleBinAdapter adAdapter = this.activity.adapter;
                            if (adAdapter != null) {
                                // Find the position of the native ad placeholder
                                Iterator it = adAdapter.items.iterator();
                                int adIndex = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        adIndex = -1;
                                    } else {
                                        GalleryModel model = (GalleryModel) it.next();
                                        if (model.getFileName().length() <= 0 || !Intrinsics.areEqual(model.getFileName(), this.activity.getResources().getString(R.string.AD))) {
                                            adIndex++;
                                            continue;
                                        }
                                    }
                                    break;
                                }
                                if (adIndex != -1) {
                                    RecycleBinAdapter checkedAdapter = this.activity.adapter;
                                    Intrinsics.checkNotNull(checkedAdapter);
                                    if (adIndex < checkedAdapter.items.size()) {
                                        RecycleBinAdapter sourceAdapter = this.activity.adapter;
                                        Intrinsics.checkNotNull(sourceAdapter);
                                        // Here the ad is reinserted at the index it had in the old
                                        // list. With old list [a, b, AD, c] and new list [a, b, c,
                                        // d], the adapter gets [a, b, AD, c, d].
                                        updatedItems.add(adIndex, sourceAdapter.items.get(adIndex));
                                    }
                                }
                            }
                        }
                    }
                }
                RecycleBinAdapter targetAdapter = this.activity.adapter;
                if (targetAdapter != null) {
                    targetAdapter.items = updatedItems;
                }
                this.activity.getViewModel().result.setValue(this.items);
                CompositeBinding binding = this.activity.binding;
                if (binding != null) {
                    RecycleBinAdapter shownAdapter = this.activity.adapter;
                    ArrayList shownItems;
                    if (shownAdapter != null && (shownItems = shownAdapter.items) != null && !shownItems.isEmpty()) {
                        LinearLayoutCompat emptyLayout = (LinearLayoutCompat) binding.quaternaryTarget;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                        emptyLayout.setVisibility(8);
                        RecyclerView imageRecycler = (RecyclerView) binding.bottomLeftRadius;
                        Intrinsics.checkNotNullExpressionValue(imageRecycler, "imageRecycler");
                        imageRecycler.setVisibility(0);
                        View deleteBtn = ((EditorToolbarBinding) binding.contentView).deleteButton;
                        Intrinsics.checkNotNullExpressionValue(deleteBtn, "deleteBtn");
                        deleteBtn.setVisibility(0);
                    } else {
                        LinearLayoutCompat emptyLayout = (LinearLayoutCompat) binding.quaternaryTarget;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                        emptyLayout.setVisibility(0);
                        this.activity.onRecycleBinEmpty();
                        RecyclerView imageRecycler = (RecyclerView) binding.bottomLeftRadius;
                        Intrinsics.checkNotNullExpressionValue(imageRecycler, "imageRecycler");
                        imageRecycler.setVisibility(8);
                        View deleteBtn = ((EditorToolbarBinding) binding.contentView).deleteButton;
                        Intrinsics.checkNotNullExpressionValue(deleteBtn, "deleteBtn");
                        deleteBtn.setVisibility(8);
                    }
                }
                RecycleActivity.resetSelection(this.activity);
                // Only the restore branch posts a SelectEvent, before the PlayEvent. It also
                // resets isProcessing before showing its toast, whereas the deletion branch shows
                // the toast first.
                EventBus.getInstance().post(new SelectEvent());
                EventBus.getInstance().post(new PlayEvent());
                this.activity.isProcessing = false;
                String message = this.activity.getString(R.string.selected_media_files_successfully_restored);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                GalleryUtils.showToast(this.activity, message);
                break;
            }
        }
    }
}
