/*
 * Carries out one of two deferred UI updates on the explore tab fragment, choosing by the action
 * code fixed at construction. Code 0 hides the binding's otherLayout. Any other code marks
 * trendNewsAdapter as expanded and refreshes it. Each step is skipped when the binding or adapter
 * is null, so running after the view or adapter is gone does nothing.
 */
package app.album.task;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.crop.binding.AlbumGridItemBinding;
import app.album.adapter.AlleRiaAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreDelayedUpdateRunnable implements Runnable {
    public final int action;
    public final ExploreTabFragment owner;

    public ExploreDelayedUpdateRunnable(ExploreTabFragment exploreTabFragment, int action) {
        this.action = action;
        this.owner = exploreTabFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        ExploreTabFragment owner = this.owner;
        switch (action) {
            case 0:
                int defaultIndex = ExploreTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                LinearLayoutCompat linearLayoutCompat = null;
                AlbumGridItemBinding albumGridItemBinding = owner.binding;
                if (albumGridItemBinding != null) {
                    linearLayoutCompat = (LinearLayoutCompat) albumGridItemBinding.otherLayout;
                }
                if (linearLayoutCompat != null) {
                    // 8 is View.GONE, so the layout is removed from the layout pass as well as
                    // hidden.
                    linearLayoutCompat.setVisibility(8);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AlleRiaAdapter alleRiaAdapter = owner.trendNewsAdapter;
                if (alleRiaAdapter != null) {
                    alleRiaAdapter.expanded = true;
                    // A full data-set refresh rebinds every item, so each item is redrawn after
                    // the expanded flag changes.
                    alleRiaAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
