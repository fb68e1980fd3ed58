/*
 * Runs on a Handler as the first half of a back-and-forth scroll of the remove-background screen's
 * RecyclerView. It points the shared smooth scroller at a stored position and starts it through
 * the list's layout manager. It then posts a SmoothScrollTask 800 ms later, which sends the same
 * scroller back to position 0. The kind field only decides which kind the follow-up task gets: 0
 * for kind 0, and 1 for any other value.
 */
package app.removebackground.task;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import app.panel.ActivityPanelHolder;
import app.photoedit.task.DensityScaler;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedScrollTask implements Runnable {
    /**
     * Chooses the branch of run: 0 takes the first branch, and every other value takes the default
     * one.
     */
    public final int kind;
    /**
     * One smooth scroller serves both the forward scroll and the later return scroll, so its
     * target position is overwritten in place each time.
     */
    public final DensityScaler scroller;

    public DelayedScrollTask(DensityScaler scroller, int position, RemoveBgActivity activity, Handler handler, int kind) {
        this.kind = kind;
        this.scroller = scroller;
        this.position = position;
        this.activity = activity;
        this.handler = handler;
    }

    public final RemoveBgActivity activity;
    public final Handler handler;
    public final int position;

    @Override
    public final void run() {
        int i = this.kind;
        Handler handler2 = this.handler;
        RemoveBgActivity activity2 = this.activity;
        int position2 = this.position;
        DensityScaler scroller2 = this.scroller;
        switch (i) {
            case 0:
                int i2 = RemoveBgActivity.DEFAULT_TYPE;
                // Each check throws NullPointerException when a captured value is null, before any
                // scrolling starts.
                Intrinsics.checkNotNullParameter(scroller2, "$customSmoothScroller");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(handler2, "$handler");
                scroller2.setTargetPosition(position2);
                ActivityPanelHolder binding = activity2.binding;
                RecyclerView recyclerView;
                // Without a binding or a list, the forward scroll is skipped, but the return task
                // below is still posted.
                if (!(binding == null || (recyclerView = (RecyclerView) binding.recyclerView) == null)) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(scroller2);
                    }
                }
                // Scroll back to the start once the first scroll has had time to run.
                handler2.postDelayed(new SmoothScrollTask(scroller2, activity2, 0), 800);
                return;
            default:
                int i3 = RemoveBgActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(scroller2, "$customSmoothScroller");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(handler2, "$handler");
                scroller2.setTargetPosition(position2);
                ActivityPanelHolder binding2 = activity2.binding;
                RecyclerView recyclerView2;
                if (!(binding2 == null || (recyclerView2 = (RecyclerView) binding2.recyclerView) == null)) {
                    RecyclerView.LayoutManager layoutManager2 = recyclerView2.getLayoutManager();
                    if (layoutManager2 != null) {
                        layoutManager2.startSmoothScroll(scroller2);
                    }
                }
                // Same 800 ms wait as the first branch; only the kind handed to SmoothScrollTask
                // differs.
                handler2.postDelayed(new SmoothScrollTask(scroller2, activity2, 1), 800);
                return;
        }
    }
}
