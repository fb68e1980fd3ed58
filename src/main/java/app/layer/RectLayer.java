/*
 * Fills a rectangle, given in canvas coordinates, with one solid colour.
 */
package app.layer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class RectLayer implements Layer {
    public final Paint paint;
    public final Rect rect;

    /**
     * The Rect is kept by reference, so later changes to it show in the next draw; color is a
     * packed ARGB int.
     */
    public RectLayer(int color, Rect rect) {
        this.rect = rect;
        Paint paint = new Paint(5);
        paint.setColor(color);
        this.paint = paint;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawRect(this.rect, this.paint);
    }
}
