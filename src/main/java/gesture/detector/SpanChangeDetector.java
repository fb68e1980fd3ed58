/*
 * Turns multi-finger touch events into scale factors for a one-argument listener. Each event gives
 * a span: twice the mean distance of the fingers from their center on each axis, combined by
 * hypot. A finger going down or a pointer change resets the baseline. Scaling starts once the span
 * differs from that baseline, and each later move reports the span divided by the previous span.
 */
package gesture.detector;

import android.view.MotionEvent;

import app.touch.TransformAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpanChangeDetector {
    public float currentSpan;
    public float minSpan;
    public float previousSpan;
    public boolean isScaling;
    public final Function1 listener;

    public SpanChangeDetector(TransformAction listener) {
        this.listener = listener;
    }


    public final void onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int action = motionEvent.getActionMasked();
        int count = motionEvent.getPointerCount();

        if (action == MotionEvent.ACTION_DOWN) {
            isScaling = false;
            minSpan = 0f;
        }

        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // Any change in the set of fingers counts as a new start, so the span baseline is
            // reset instead of reporting a jump.
            boolean down = (action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_POINTER_UP) || (action == MotionEvent.ACTION_POINTER_DOWN);
            boolean up = (action == MotionEvent.ACTION_POINTER_UP);
            // the pointer that is going up is left out of the focus and span
            int ignoreIndex = (up ? motionEvent.getActionIndex() : -1);
            int sum = (up ? count - 1 : count);

            float focusX = 0f;
            float focusY = 0f;
            for (int i = 0; i < count; i++) {
                if (ignoreIndex == i) continue;
                focusX += motionEvent.getX(i);
                focusY += motionEvent.getY(i);
            }
            focusX /= sum;
            focusY /= sum;

            float devSumX = 0.0f;
            float devSumY = 0.0f;
            for (int i2 = 0; i2 < count; i2++) {
                if (ignoreIndex == i2) continue;
                devSumX += Math.abs(motionEvent.getX(i2) - focusX);
                devSumY += Math.abs(motionEvent.getY(i2) - focusY);
            }

            // Example: fingers at x 0 and 100 on the same row give focus 50, mean deviation 50 and
            // span 100.
            float devX = (devSumX / sum) * 2.0f;
            float devY = (devSumY / sum) * 2.0f;
            float lastSpanRaw = (float) Math.hypot(devX, devY);

            boolean wasScaling = this.isScaling;
            // If the fingers change mid-scale, scaling stops here. It restarts at once below, with
            // the new span as baseline, because wasScaling is still true.
            if (wasScaling && (lastSpanRaw < 0.0f || down)) {
                this.isScaling = false;
                this.minSpan = lastSpanRaw;
            }
            if (down) {
                this.currentSpan = lastSpanRaw;
                this.previousSpan = lastSpanRaw;
                this.minSpan = lastSpanRaw;
            }
            if (!this.isScaling && lastSpanRaw >= 0.0f && (wasScaling || Math.abs(lastSpanRaw - this.minSpan) > 0.0f)) {
                this.currentSpan = lastSpanRaw;
                this.previousSpan = lastSpanRaw;
                this.isScaling = true;
            }

            if (action == MotionEvent.ACTION_MOVE) {
                currentSpan = lastSpanRaw;
                if (isScaling) {
                    // Example: a span going from 120 to 150 reports 1.25. The move that first
                    // starts scaling reports 1.0, since both spans were just set equal.
                    float scale = previousSpan > 0.0f ? lastSpanRaw / previousSpan : 1.0f;
                    listener.invoke(scale);
                }
                this.previousSpan = currentSpan;
            }
        }
    }
}
