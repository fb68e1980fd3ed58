/*
 * Applies a new item list to the list screen after a delete (mode 0) or a hide (any other mode).
 * updateList pushes the list into the adapter and into the view model's gallery live data, then
 * shows or hides the empty layout depending on whether the adapter now holds an empty list. It
 * then sets the loading state, shows the matching success toast and notifies through the EventBus
 * before clearing the activity's isProcessing flag. invoke only runs updateList and returns Unit.
 */
package app.alnotor.actions;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;

import app.binding.HomeScreenBinding;
import app.callbacks2.AnalyticsSetup;
import app.concurrent.EventBus;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.event.PlayEvent;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateListLambda extends Lambda implements Function0 {
    /**
     * 0 selects the delete path in updateList; every other value selects the hide path.
     */
    public final int mode;
    public final AlnoTorListActivity activity;
    /**
     * New item list, handed both to the adapter and to the view model's live data.
     */
    public final ArrayList data;

    public UpdateListLambda(AlnoTorListActivity alnoTorListActivity, ArrayList arrayList, int i) {
        super(0);
        this.mode = i;
        this.activity = alnoTorListActivity;
        this.data = arrayList;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both cases call updateList, which does its own branching on mode.
        switch (this.mode) {
            case 0:
                updateList();
                break;
            default:
                updateList();
                break;
        }
        return unit;
    }

    public final void updateList() {
        int i = this.mode;
        ArrayList arrayList = this.data;
        AlnoTorListActivity alnoTorListActivity = this.activity;
        switch (i) {
            case 0:
                GalleryAdapter2 galleryAdapter = alnoTorListActivity.adapter;
                if (galleryAdapter != null) {
                    // Skipped when the adapter has not been created yet; the live data is still
                    // updated below.
                    galleryAdapter.setItems(arrayList);
                }
                alnoTorListActivity.getViewModel().galleryLiveData.setValue(arrayList);
                GalleryAdapter2 galleryAdapter2 = alnoTorListActivity.adapter;
                // Counts as empty only when the adapter exists and its items list is non-null and
                // empty; a null adapter or null items counts as non-empty, so the empty layout
                // gets hidden. Example: adapter items [] gives z true and visibility 0.
                boolean z = false;
                if (galleryAdapter2 != null) {
                    ArrayList arrayList2 = galleryAdapter2.items;
                    if (arrayList2 != null && arrayList2.isEmpty()) {
                        z = true;
                    }
                }
                if (z) {
                    HomeScreenBinding homeScreenBinding = alnoTorListActivity.binding;
                    // Reading binding before it has been assigned throws
                    // UninitializedPropertyAccessException instead of a NullPointerException.
                    if (homeScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) homeScreenBinding.actionView;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                    // 0 is View.VISIBLE; this path shows the layout before calling showEmptyState,
                    // while the hide path calls showEmptyState first.
                    linearLayoutCompat.setVisibility(0);
                    alnoTorListActivity.showEmptyState();
                } else {
                    HomeScreenBinding homeScreenBinding2 = alnoTorListActivity.binding;
                    if (homeScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) homeScreenBinding2.actionView;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "emptyLayout");
                    // 8 is View.GONE, so the empty layout takes no space while items are listed.
                    linearLayoutCompat2.setVisibility(8);
                }
                // Passes true, so this path sets the loading state rather than clearing it.
                alnoTorListActivity.setLoading(true);
                String string = alnoTorListActivity.getString(R.string.selected_media_files_successfully_deleted);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(alnoTorListActivity, string);
                // SelectEvent and then PlayEvent are posted in that order, both before
                // isProcessing is cleared.
                EventBus.getInstance().post(new SelectEvent());
                EventBus.getInstance().post(new PlayEvent());
                // Cleared as the last step, after the toast and both events.
                alnoTorListActivity.isProcessing = false;
                break;
            default:
                GalleryAdapter2 galleryAdapter3 = alnoTorListActivity.adapter;
                if (galleryAdapter3 != null) {
                    galleryAdapter3.setItems(arrayList);
                }
                alnoTorListActivity.getViewModel().galleryLiveData.setValue(arrayList);
                GalleryAdapter2 galleryAdapter4 = alnoTorListActivity.adapter;
                boolean z2 = false;
                if (galleryAdapter4 != null) {
                    ArrayList arrayList3 = galleryAdapter4.items;
                    // Same emptiness rule as the delete path: a null adapter or null items list
                    // leaves the empty layout hidden.
                    if (arrayList3 != null && arrayList3.isEmpty()) {
                        z2 = true;
                    }
                }
                if (z2) {
                    alnoTorListActivity.showEmptyState();
                    HomeScreenBinding homeScreenBinding3 = alnoTorListActivity.binding;
                    if (homeScreenBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) homeScreenBinding3.actionView;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "emptyLayout");
                    // 0 is View.VISIBLE, shown here after showEmptyState has already run.
                    linearLayoutCompat3.setVisibility(0);
                } else {
                    HomeScreenBinding homeScreenBinding4 = alnoTorListActivity.binding;
                    if (homeScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) homeScreenBinding4.actionView;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "emptyLayout");
                    linearLayoutCompat4.setVisibility(8);
                }
                // As on the delete path, true is passed, so loading is set rather than cleared.
                alnoTorListActivity.setLoading(true);
                String string2 = alnoTorListActivity.getString(R.string.selected_media_files_successfully_hide);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(alnoTorListActivity, string2);
                // Instead of posting events itself, the hide path hands the shared EventBus to
                // AnalyticsSetup.trackEvents.
                AnalyticsSetup.trackEvents(EventBus.getInstance());
                // Cleared only after the toast and the EventBus call have run.
                alnoTorListActivity.isProcessing = false;
                break;
        }
    }
}
