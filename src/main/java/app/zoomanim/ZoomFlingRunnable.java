/*
 * Drives a fling on a ZoomImageView one animation frame at a time, using the view's OverScroller.
 * Each run advances the scroller, moves the view by the change since the previous frame, stores
 * the new position and posts itself again. It stops once the scroller reports finished or
 * computeScrollOffset returns false. Moves are sent as deltas, so lastX and lastY should match the
 * scroller's start before the first run; if they are left at 0, the first step moves by the whole
 * current offset.
 */
package app.zoomanim;

import android.widget.OverScroller;

import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomFlingRunnable implements Runnable {
    public float lastX;
    public float lastY;
    public final ZoomImageView view;

    public ZoomFlingRunnable(ZoomImageView zoomImageView) {
        this.view = zoomImageView;
    }

    @Override
    public final void run() {
        ZoomImageView zoomImageView = this.view;
        OverScroller overScroller = zoomImageView.scroller;
        if (overScroller == null) {
            // A scroller that was never set throws UninitializedPropertyAccessException instead of
            // quietly ending the fling.
            Intrinsics.throwUninitializedPropertyAccessException("scroller");
            throw null;
        }
        if (!overScroller.isFinished()) {
            OverScroller stepScroller = zoomImageView.scroller;
            if (stepScroller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                throw null;
            }
            if (stepScroller.computeScrollOffset()) {
                OverScroller xScroller = zoomImageView.scroller;
                if (xScroller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scroller");
                    throw null;
                }
                float currX = xScroller.getCurrX();
                OverScroller yScroller = zoomImageView.scroller;
                if (yScroller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scroller");
                    throw null;
                }
                float currY = yScroller.getCurrY();
                // Example: lastX 100 and currX 130 shift the view by 30 on x.
                zoomImageView.setTranslation(currX - this.lastX, currY - this.lastY, false);
                this.lastX = currX;
                this.lastY = currY;
                zoomImageView.postOnAnimation(this);
            }
        }
    }
}
