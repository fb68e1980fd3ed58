/*
 * Pairs a brush shape with the Android Paint used to draw it.
 */
package app.brush;

import android.graphics.Paint;

public final class BrushPaint {
    public final BrushShape shape;
    public final Paint paint;

    public BrushPaint(BrushShape shape, Paint paint) {
        this.shape = shape;
        this.paint = paint;
    }
}
