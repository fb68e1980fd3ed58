package app.geometry;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Small geometry helpers: mapping a rectangle through a matrix and the centre of the pointers of
 * a touch event.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** Maps rect through matrix and stores the rounded bounding box back in rect. */
    public static void mapRectInPlace(Matrix matrix, Rect rect) {
        RectF mapped = new RectF(rect);
        matrix.mapRect(mapped);
        mapped.round(rect);
    }

    /** Sets out to the mean position of all the pointers of event. */
    public static void computeCenter(PointF out, MotionEvent event) {
        int count = event.getPointerCount();
        float sumX = 0f;
        float sumY = 0f;
        for (int i = 0; i < count; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        out.set(sumX / count, sumY / count);
    }
}
