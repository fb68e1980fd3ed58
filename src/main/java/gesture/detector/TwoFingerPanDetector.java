/*
 * Turns two-finger drags into pan offsets for a two-argument listener, using only the pointers at
 * index 0 and 1. When a second finger goes down, their last positions are seeded. Each later move
 * or pointer change reports the x and y steps since the previous event, then stores the new
 * positions.
 */
package gesture.detector;

import android.view.MotionEvent;

import app.dispatch3.DispatchingLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TwoFingerPanDetector {
    public final float[] lastX;
    public final float[] lastY;
    public final Function2 listener;

    public TwoFingerPanDetector(DispatchingLambda listener) {
        this.listener = listener;
        this.lastX = new float[2];
        this.lastY = new float[2];
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int count = motionEvent.getPointerCount();
        // Single-finger events are ignored, so one finger never pans.
        if (count == 1) return;
        int action = motionEvent.getActionMasked();
        float x0 = motionEvent.getX(0);
        float x1 = motionEvent.getX(1);
        float y0 = motionEvent.getY(0);
        float y1 = motionEvent.getY(1);
        float[] lastX = this.lastX;
        float[] lastY = this.lastY;

        if (action == MotionEvent.ACTION_POINTER_DOWN && count == 2) {
            lastX[0] = x0;
            lastX[1] = x1;
            lastY[0] = y0;
            lastY[1] = y1;
            return;
        }

        if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_POINTER_UP && action != MotionEvent.ACTION_POINTER_DOWN) {
            return;
        }
        // only move when both fingers go the same way
        float dx0 = x0 - lastX[0];
        float dx1 = x1 - lastX[1];
        // Example: steps of 4 and 6 give 5, while steps of 4 and -2, as in a pinch, give 0.
        float dx = (dx0 > 0 && dx1 > 0) ? (dx0 + dx1) / 2 : ((dx0 < 0 && dx1 < 0) ? (dx0 + dx1) / 2 : 0f);
        lastX[0] = x0;
        lastX[1] = x1;
        float dy0 = y0 - lastY[0];
        float dy1 = y1 - lastY[1];
        float dy = ((dy0 > 0 && dy1 > 0) || (dy0 < 0 && dy1 < 0)) ? (dy0 + dy1) / 2 : 0f;
        lastY[0] = y0;
        lastY[1] = y1;
        Float panX = dx;
        Float panY = dy;
        // Both offsets are sent boxed as Float. A 0 on an axis means the two fingers did not move
        // the same way there.
        listener.invoke(panX, panY);
    }
}
