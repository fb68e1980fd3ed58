/*
 * A no-argument callback finishes a bulk operation on the fragment's media once a new list is
 * ready. Both type codes run the same sequence: store the list in the view model, submit it to the
 * adapter, clear the selection, toast when the activity is alive, set the empty placeholder, post
 * bus events, then clear isProcessing. Type 0 uses the deleted message and posts SelectEvent then
 * PlayEvent. Any other type uses the hide message and posts through AnalyticsSetup.postEvent.
 */
package app.album.task;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import app.animation.ViewState;
import app.callbacks2.AnalyticsSetup;
import app.concurrent.EventBus;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.event.PlayEvent;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

public final class SelectionUpdateAction extends Lambda implements Function0 {
    /**
     * 0 selects the delete outcome; every other value selects the hide outcome.
     */
    public final int type;
    public final AllMediaFragment fragment;
    /**
     * The list that becomes the fragment's media list in both the view model and the adapter.
     */
    public final ArrayList mediaList;

    public SelectionUpdateAction(AllMediaFragment allMediaFragment, ArrayList arrayList, int i) {
        super(0);
        this.type = i;
        this.fragment = allMediaFragment;
        this.mediaList = arrayList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                handleResult();
                return unit;
            default:
                handleResult();
                return unit;
        }
    }

    public final void handleResult() {
        int i = this.type;
        ArrayList arrayList = this.mediaList;
        AllMediaFragment allMediaFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AllMediaFragment.ZERO_VALUE;
                // The view model is set before the adapter, so both refer to the new list before
                // the selection is cleared.
                allMediaFragment.getHomeViewModel().sortedMediaData.setValue(arrayList);
                AllMediaFragment.submitList(allMediaFragment, arrayList);
                allMediaFragment.clearSelection();
                // Checked first because requireActivity throws IllegalStateException when the
                // fragment is detached. A detached fragment just gets no toast, and the remaining
                // steps still run.
                if (allMediaFragment.isAdded() && allMediaFragment.getActivity() != null) {
                    FragmentActivity requireActivity = allMediaFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // A second guard on the activity itself; the toast is shown only when this
                    // also passes.
                    if (GalleryUtils.isActivityAlive(requireActivity)) {
                        FragmentActivity requireActivity2 = allMediaFragment.requireActivity();
                        String string = allMediaFragment.getString(R.string.selected_media_files_successfully_deleted);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(requireActivity2, string);
                    }
                }
                GalleryAdapter galleryAdapter = allMediaFragment.mediaAdapter;
                Collection collection2;
                // Reads the adapter's items after submitList rather than the new list. With no
                // adapter, or a null or empty item list, the placeholder is set VISIBLE (0);
                // otherwise it is set GONE (8).
                if (galleryAdapter != null && (collection2 = galleryAdapter.items) != null && !collection2.isEmpty()) {
                    ViewState viewState = allMediaFragment.binding;
                    if (viewState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewState.tertiary;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                    linearLayoutCompat.setVisibility(8);
                } else {
                    ViewState viewState2 = allMediaFragment.binding;
                    if (viewState2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) viewState2.tertiary;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "emptyLayout");
                    linearLayoutCompat2.setVisibility(0);
                }
                // SelectEvent goes out before PlayEvent, and both are posted after the views are
                // updated.
                EventBus.getDefault().post(new SelectEvent());
                EventBus.getDefault().post(new PlayEvent());
                // The processing flag is cleared only at the end. If any step above throws, it stays
                // true.
                allMediaFragment.isProcessing = false;
                return;
            default:
                // Same steps as the delete branch; only the toast text and the final bus posting
                // differ.
                int i3 = AllMediaFragment.ZERO_VALUE;
                allMediaFragment.getHomeViewModel().sortedMediaData.setValue(arrayList);
                AllMediaFragment.submitList(allMediaFragment, arrayList);
                allMediaFragment.clearSelection();
                if (allMediaFragment.isAdded() && allMediaFragment.getActivity() != null) {
                    FragmentActivity requireActivity3 = allMediaFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    if (GalleryUtils.isActivityAlive(requireActivity3)) {
                        FragmentActivity requireActivity4 = allMediaFragment.requireActivity();
                        String string2 = allMediaFragment.getString(R.string.selected_media_files_successfully_hide);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(requireActivity4, string2);
                    }
                }
                GalleryAdapter galleryAdapter2 = allMediaFragment.mediaAdapter;
                Collection collection;
                if (galleryAdapter2 != null && (collection = galleryAdapter2.items) != null && !collection.isEmpty()) {
                    ViewState viewState3 = allMediaFragment.binding;
                    if (viewState3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) viewState3.tertiary;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "emptyLayout");
                    linearLayoutCompat3.setVisibility(8);
                } else {
                    ViewState viewState4 = allMediaFragment.binding;
                    if (viewState4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) viewState4.tertiary;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "emptyLayout");
                    linearLayoutCompat4.setVisibility(0);
                }
                // This branch delegates its bus posting to AnalyticsSetup with the default bus
                // instead of posting events directly.
                AnalyticsSetup.postEvent(EventBus.getDefault());
                allMediaFragment.isProcessing = false;
                return;
        }
    }
}
