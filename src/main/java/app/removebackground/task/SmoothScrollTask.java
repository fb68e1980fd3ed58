/*
 * Runs on a Handler and returns the remove-background screen's RecyclerView to its first item. It
 * retargets the shared smooth scroller to position 0 and starts it through the list's layout
 * manager. DelayedScrollTask posts it 800 ms after its own scroll, so the list moves out and then
 * back. Both values of kind take the same steps.
 */
package app.removebackground.task;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import app.panel.ActivityPanelHolder;
import app.photoedit.task.DensityScaler;
import app.scroll.LayoutConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SmoothScrollTask implements Runnable {
    public final int kind;
    public final DensityScaler scroller;

    /**
     * Receives the scroller instance the previous scroll used, so that instance's target is
     * changed in place rather than a new scroller being built.
     */
    public SmoothScrollTask(DensityScaler scroller2, RemoveBgActivity activity2, int kind2) {
        this.kind = kind2;
        this.scroller = scroller2;
        this.activity = activity2;
    }

    public final RemoveBgActivity activity;

    @Override
    public final void run() {
        int i = this.kind;
        RemoveBgActivity activity2 = this.activity;
        DensityScaler scroller2 = this.scroller;
        switch (i) {
            case 0:
                int i2 = RemoveBgActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(scroller2, "$customSmoothScroller");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The target is always 0 here, unlike DelayedScrollTask, which reads its target
                // from a field.
                scroller2.setTargetPosition(0);
                ActivityPanelHolder binding = activity2.binding;
                RecyclerView recyclerView;
                // Without a binding, list or layout manager, the task just ends; it posts nothing
                // further, so the back-and-forth stops here either way.
                if (!(binding == null || (recyclerView = (RecyclerView) binding.recyclerView) == null)) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(scroller2);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i3 = RemoveBgActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(scroller2, "$customSmoothScroller");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                scroller2.setTargetPosition(0);
                ActivityPanelHolder binding2 = activity2.binding;
                RecyclerView recyclerView2;
                if (!(binding2 == null || (recyclerView2 = (RecyclerView) binding2.recyclerView) == null)) {
                    RecyclerView.LayoutManager layoutManager2 = recyclerView2.getLayoutManager();
                    if (layoutManager2 != null) {
                        layoutManager2.startSmoothScroll(scroller2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
