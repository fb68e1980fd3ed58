/*
 * Handles taps on the retry control of the sub-category screen as a one-argument Kotlin function
 * that receives the tapped view. invoke picks one of two static handlers by variant: 0 runs
 * onRetryClick, and every other value runs onRetryClickHidingNoData. Both handlers read and change
 * state held on the fragment, namely its binding, items list, adapter and result launcher, and
 * they toggle views of the binding passed at construction. Offline they send the user to the
 * system settings screen; online they either redisplay the items already held or ask the fragment
 * to load them.
 */
package ai.avatar.sub;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.Model;

import java.util.ArrayList;

import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectionRetryClickListener extends Lambda implements Function1 {
    /**
     * Selects the handler in invoke: 0 for onRetryClick, any other value for
     * onRetryClickHidingNoData.
     */
    public final int variant;
    /**
     * Binding whose views the online branch toggles; the offline branch reads fragment.binding
     * instead, which may be null.
     */
    public final ActivityAiToolBinding binding;
    public final WelraTroSubFragment fragment;

    public ConnectionRetryClickListener(WelraTroSubFragment welraTroSubFragment, ActivityAiToolBinding activityAiToolBinding, int i) {
        // Arity 1 matches the single View argument that invoke receives.
        super(1);
        this.variant = i;
        this.fragment = welraTroSubFragment;
        this.binding = activityAiToolBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a View; both handlers then
        // return Unit to satisfy Function1.
        View view = (View) obj;
        switch (this.variant) {
            case 0:
                onRetryClick(this.fragment, this.binding, view);
                return Unit.INSTANCE;
            default:
                onRetryClickHidingNoData(this.fragment, this.binding, view);
                return Unit.INSTANCE;
        }
    }

    // Without a connection opens the system settings, otherwise shows cached items or reloads.
    private static final void onRetryClick(WelraTroSubFragment fragment, ActivityAiToolBinding binding, View it) {
        RecyclerView.Adapter adapter;
        // Throws if the view is null, although the handler makes no further use of it.
        Intrinsics.checkNotNullParameter(it, "it");
        // requireContext throws IllegalStateException when the fragment is not attached, so a tap
        // after detach fails here.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        if (!GalleryUtils.isInternetAvailable(requireContext)) {
            // Read through the fragment because its binding can be null once its view is gone; the
            // null checks keep this branch from throwing in that case.
            ActivityAiToolBinding activityAiToolBinding = fragment.binding;
            RecyclerView recyclerView = activityAiToolBinding != null ? (RecyclerView) activityAiToolBinding.recyclerViewWelraTroSub : null;
            if (recyclerView != null) {
                // 8 is View.GONE; the 0 used further down is View.VISIBLE.
                recyclerView.setVisibility(8);
            }
            Intent intent = new Intent("android.settings.SETTINGS");
            // The settings screen is started for a result through the fragment's launcher, so any
            // handling of the user's return is left to the callback registered with that launcher.
            fragment.firstResultLauncher.launch(intent, null);
            return;
        }
        LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) binding.noInternetConnection;
        Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
        noInternetConnection.setVisibility(8);
        ArrayList<Model> arrayList = fragment.items;
        // Cached items win over a reload: a non-empty list is redrawn in place, while a null or
        // empty list falls through to loadData. Example: with 12 items held from before the
        // connection dropped, a retry once online redraws those 12 without a new request.
        if (arrayList != null && !arrayList.isEmpty()) {
            adapter = fragment.avatarAdapter;
            if (adapter != null) {
                // Rebinds every row, since the adapter is not told which positions, if any,
                // changed.
                adapter.notifyDataSetChanged();
            }
            RecyclerView recyclerViewWelraTroSub = (RecyclerView) binding.recyclerViewWelraTroSub;
            Intrinsics.checkNotNullExpressionValue(recyclerViewWelraTroSub, "recyclerViewWelraTroSub");
            recyclerViewWelraTroSub.setVisibility(0);
            LinearLayoutCompat noDataFound2 = (LinearLayoutCompat) binding.noDataFound;
            Intrinsics.checkNotNullExpressionValue(noDataFound2, "noDataFound");
            noDataFound2.setVisibility(8);
            // Passes true, the same argument that TokenCallback's offline path uses.
            fragment.setShimmerVisible(true);
            return;
        }
        // No items to show; in this variant the no-data view keeps whatever visibility it had
        // while the fragment loads.
        fragment.loadData();
    }

    // Same as onRetryClick, but also hides the "no data" view before deciding.
    private static final void onRetryClickHidingNoData(WelraTroSubFragment fragment, ActivityAiToolBinding binding, View it) {
        RecyclerView.Adapter adapter;
        Intrinsics.checkNotNullParameter(it, "it");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        if (!GalleryUtils.isInternetAvailable(requireContext)) {
            ActivityAiToolBinding activityAiToolBinding = fragment.binding;
            RecyclerView recyclerView = activityAiToolBinding != null ? (RecyclerView) activityAiToolBinding.recyclerViewWelraTroSub : null;
            if (recyclerView != null) {
                recyclerView.setVisibility(8);
            }
            Intent intent = new Intent("android.settings.SETTINGS");
            fragment.firstResultLauncher.launch(intent, null);
            return;
        }
        LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) binding.noInternetConnection;
        Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
        noInternetConnection.setVisibility(8);
        // Because this runs before the branch, the empty-list path also reaches loadData with the
        // no-data view hidden, unlike onRetryClick.
        LinearLayoutCompat noDataFound = (LinearLayoutCompat) binding.noDataFound;
        Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
        noDataFound.setVisibility(8);
        ArrayList<Model> arrayList = fragment.items;
        if (arrayList != null && !arrayList.isEmpty()) {
            adapter = fragment.avatarAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            RecyclerView recyclerViewWelraTroSub = (RecyclerView) binding.recyclerViewWelraTroSub;
            Intrinsics.checkNotNullExpressionValue(recyclerViewWelraTroSub, "recyclerViewWelraTroSub");
            recyclerViewWelraTroSub.setVisibility(0);
            LinearLayoutCompat noDataFound2 = (LinearLayoutCompat) binding.noDataFound;
            Intrinsics.checkNotNullExpressionValue(noDataFound2, "noDataFound");
            noDataFound2.setVisibility(8);
            fragment.setShimmerVisible(true);
            return;
        }
        fragment.loadData();
    }
}
