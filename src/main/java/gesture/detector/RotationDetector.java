/*
 * Reports how far the line between two fingers turns between touch events, as a signed angle in
 * degrees passed to a one-argument listener. When a second finger goes down, both pointer ids and
 * positions are recorded. Later two-pointer moves from the same pair compute the angle from the
 * previous line to the current one. The current positions then become the new baseline, so each
 * report is an increment and not a running total.
 */
package gesture.detector;

import android.view.MotionEvent;

import app.touch.TransformAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RotationDetector {
    /**
     * Rows are pointers 0 and 1; columns are x and y.
     */
    public final float[][] currentPoints;
    public int firstPointerId;
    public final Function1 listener;
    public final float[][] previousPoints;
    public int secondPointerId;

    public RotationDetector(TransformAction listener) {
        this.listener = listener;
        float[][] mat = new float[2][];
        for (int i = 0; i < 2; i++) {
            mat[i] = new float[2];
        }
        this.currentPoints = mat;
        float[][] mat2 = new float[2][];
        for (int i = 0; i < 2; i++) {
            mat2[i] = new float[2];
        }
        this.previousPoints = mat2;
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (motionEvent.getPointerCount() == 2) {
            int action = motionEvent.getActionMasked();
            float[][] previousPoints = this.previousPoints;
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
                // Action 5 is ACTION_POINTER_DOWN. Actions other than this, up and move are
                // ignored.
                if (action == 5) {
                    this.firstPointerId = motionEvent.getPointerId(0);
                    this.secondPointerId = motionEvent.getPointerId(1);
                    previousPoints[0][0] = motionEvent.getX(0);
                    previousPoints[0][1] = motionEvent.getY(0);
                    previousPoints[1][0] = motionEvent.getX(1);
                    previousPoints[1][1] = motionEvent.getY(1);
                }
                return;
            }
            // Events are skipped if the pointers at index 0 and 1 are not the pair recorded at
            // pointer-down, so a swapped or replaced finger does not produce a jump.
            if (this.firstPointerId != motionEvent.getPointerId(0) || this.secondPointerId != motionEvent.getPointerId(1)) {
                return;
            }
            float[][] currentPoints = this.currentPoints;
            currentPoints[0][0] = motionEvent.getX(0);
            currentPoints[0][1] = motionEvent.getY(0);
            currentPoints[1][0] = motionEvent.getX(1);
            currentPoints[1][1] = motionEvent.getY(1);
            // a tiny value stands in for zero so vertical lines still give a slope
            double lastX = previousPoints[1][0] - previousPoints[0][0];
            if (lastX == 0.0d) {
                lastX = 1.0E-9d;
            }
            double last = (previousPoints[1][1] - previousPoints[0][1]) / lastX;
            double currentX = currentPoints[1][0] - currentPoints[0][0];
            if (currentX == 0.0d) {
                currentX = 1.0E-9d;
            }
            double current = (currentPoints[1][1] - currentPoints[0][1]) / currentX;
            double slope = last * current;

            // perpendicular lines (slope product -1) give a right angle
            float a = 90.0f;
            if (slope != -1.0d) {
                int dir = current > last ? -1 : 1;
                // The angle between two lines comes from their slopes as atan of |(m1 - m2)/(1 +
                // m1·m2)|. Example: the previous line (0,0)-(10,0) has slope 0 and the current
                // line (0,0)-(10,10) has slope 1. The product is 0 and current is greater, so dir
                // is -1; atan(1) is 45, giving -45.
                a = (float) Math.toDegrees(Math.atan(Math.abs((last - current) / (1 + slope))));
                a = a * dir;
            }


            Float angle = a;
            listener.invoke(angle);

            float[][] targets = previousPoints;
            for (int index = 0; index < 2; ++index) {
                float[] fArr = targets[index];
                fArr[0] = currentPoints[index][0];
                fArr[1] = currentPoints[index][1];
            }
        }
    }
}
