/*
 * Turns a stream of scroll deltas into touch actions on a TaggedHolder. It sends action 0 when a
 * drag starts and 2 when an active drag ends on a zero delta. Every other call sends 1. The
 * previous delta and the dragging flag carry over between calls.
 */
package app.loading;

import android.os.SystemClock;

import app.wrapper2.TaggedHolder;

public final class ScrollStateTracker {
    public float lastDelta = 0.0f;
    public boolean dragging;
    public long dragStartTime = 0;
    public final TaggedHolder listener;

    public ScrollStateTracker(final TaggedHolder listener) {
        this.listener = listener;
    }

    public final void onScroll(final float delta) {
        if (delta != 0f) {
            // A drag starts only when the delta grows in size over the last nonzero one. After
            // last 3, a delta of -5 starts it; the first nonzero delta after a 0 never does.
            boolean shouldStartDrag = Math.abs(this.lastDelta) > 0f && Math.abs(delta) > Math.abs(this.lastDelta);

            if (!this.dragging && shouldStartDrag) {
                this.listener.dispatchTouchAction(0);
                this.dragStartTime = SystemClock.uptimeMillis();
                this.dragging = true;
            } else {
                this.listener.dispatchTouchAction(1);
            }
        } else if (this.dragging) {
            // The drag-start time is cleared with the flag, so it is nonzero only during a drag.
            this.listener.dispatchTouchAction(2);
            this.dragging = false;
            this.dragStartTime = 0;
        } else {
            this.listener.dispatchTouchAction(1);
        }
        // Stored after dispatching, so the next call compares against this delta.
        this.lastDelta = delta;
    }
}
