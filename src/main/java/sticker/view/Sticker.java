/*
 * Serves as the base for stickers. It holds the transform matrix and scratch arrays, while
 * subclasses supply the size and the drawing. The geometry helpers work in the sticker's local
 * coordinates, before the matrix is applied.
 */
package sticker.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public abstract class Sticker {

    public final float[] matrixValues = new float[9];

    public final float[] mappedPoints = new float[8];

    public final float[] centerPoint = new float[2];

    public final float[] cornerPoints = new float[8];

    public final float[] tempPoints = new float[8];

    public final RectF bounds = new RectF();

    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    // Corner points in local coordinates, mirrored horizontally when flipped.
    public final void getBoundPoints(float[] points) {
        Intrinsics.checkNotNullParameter(points, "points");
        // Writes four x,y pairs: top-left, top-right, bottom-left, bottom-right. The array needs
        // at least 8 entries. For example, a flipped 100x50 sticker gives (100,0), (0,0),
        // (100,50), (0,50).
        if (!isFlipped) {
            points[0] = 0f;
            points[1] = 0f;
            points[2] = getWidth();
            points[3] = 0f;
            points[4] = 0f;
            points[5] = getHeight();
            points[6] = getWidth();
            points[7] = getHeight();
        } else {
            points[0] = getWidth();
            points[1] = 0f;
            points[2] = 0f;
            points[3] = 0f;
            points[4] = getWidth();
            points[5] = getHeight();
            points[6] = 0f;
            points[7] = getHeight();
        }
    }

    public final void getCenter(PointF dst) {
        Intrinsics.checkNotNullParameter(dst, "dst");
        // This is the local center, not mapped through the matrix. For example, a 100x50 sticker
        // gives (50,25).
        dst.set((1 * getWidth()) / 2f, (1 * getHeight()) / 2f);
    }

    public boolean isFlipped;
}
