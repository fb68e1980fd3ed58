/*
 * Runnable whose mode selects one of three actions on a RecyclerViewFastScroller's handle view.
 * Mode 0 attaches a TouchDispatcher as the handle's touch listener. Mode 1 resets the handle's
 * scale to 1 on both axes. Any other mode moves the handle to x 0 and then replays a zero-delta
 * onScrolled call on the scroller's own scrollListener. Each step is skipped when the handle view
 * or RecyclerView it needs is null.
 */
package app.fastscroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;

import kotlin.jvm.internal.Intrinsics;
import app.eraser.task.TouchDispatcher;

public final class FastScrollerTask implements Runnable {
    public final int mode;
    public final RecyclerViewFastScroller scroller;

    public FastScrollerTask(RecyclerViewFastScroller recyclerViewFastScroller, int i) {
        this.mode = i;
        this.scroller = recyclerViewFastScroller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        RecyclerViewFastScroller recyclerViewFastScroller = this.scroller;
        switch (i) {
            case 0:
                int j = RecyclerViewFastScroller.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(recyclerViewFastScroller, "this$0");
                // The dispatcher is built with flag 1 and is only attached if the handle view
                // exists.
                TouchDispatcher touchDispatcher = new TouchDispatcher(recyclerViewFastScroller, 1);
                View handleView = recyclerViewFastScroller.handleView;
                if (handleView != null) {
                    handleView.setOnTouchListener(touchDispatcher);
                    return;
                }
                return;
            case 1:
                int j2 = RecyclerViewFastScroller.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(recyclerViewFastScroller, "this$0");
                View handleView2 = recyclerViewFastScroller.handleView;
                if (handleView2 != null) {
                    // Each axis re-reads handleView and null-checks it separately.
                    handleView2.setScaleX(1.0f);
                }
                View handleView3 = recyclerViewFastScroller.handleView;
                if (handleView3 != null) {
                    handleView3.setScaleY(1.0f);
                    return;
                }
                return;
            default:
                int j3 = RecyclerViewFastScroller.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(recyclerViewFastScroller, "this$0");
                View handleView4 = recyclerViewFastScroller.handleView;
                if (handleView4 != null) {
                    // The handle is placed at x 0 before the callback runs, so onScrolled sees
                    // that position if it reads the handle.
                    handleView4.setX(0.0f);
                }
                RecyclerView recyclerView = recyclerViewFastScroller.recyclerView;
                if (recyclerView != null) {
                    // Deltas of 0 and 0 report no movement. Without a RecyclerView this call is
                    // skipped, but the x reset above has still been applied.
                    recyclerViewFastScroller.scrollListener.onScrolled(recyclerView, 0, 0);
                    return;
                }
                return;
        }
    }
}
