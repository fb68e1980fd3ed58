/*
 * Stamps a shape into a destination bitmap, centred on a touch point. Subclasses supply the
 * shape's size and drawing. drawAt builds the transform, draws, and can report the pixel area that
 * changed.
 */
package ripple.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;
import app.touch2.TouchEvent;

public abstract class BaseEffect {
    public final Canvas canvas;
    public final RectF bounds;
    public final Matrix matrix;
    public final int baseAngle;
    public final float jitter;

    public BaseEffect(Bitmap destinationBitmap) {
        Intrinsics.checkNotNullParameter(destinationBitmap, "destinationBitmap");
        this.baseAngle = 0;
        this.jitter = 0.0f;
        // Every draw lands permanently in destinationBitmap through this canvas.
        this.canvas = new Canvas(destinationBitmap);
        this.bounds = new RectF();
        this.matrix = new Matrix();
    }

    public abstract void draw(Canvas canvas);

    public abstract int getHeight();

    public abstract int getWidth();

    public final void drawAt(TouchEvent event, Rect invalidRect) {
        Intrinsics.checkNotNullParameter(event, "event");
        Matrix matrix = this.matrix;
        matrix.reset();
        // The pre-operations prepend, so a shape point is first shifted back by half the size,
        // then rotated, then moved to the touch point.
        matrix.setTranslate(event.x, event.y);
        float f = this.baseAngle;
        // Base angle plus a random rotation in [-180, 180) scaled by the jitter
        matrix.preRotate((((float) Math.random()) * 360 - 180) * this.jitter + f);
        matrix.preTranslate(-getWidth() / 2.0f, -getHeight() / 2.0f);
        Canvas canvas = this.canvas;
        // setMatrix replaces the canvas transform, so transforms from earlier stamps never pile
        // up.
        canvas.setMatrix(matrix);
        draw(canvas);
        // A null invalidRect skips the bounds work.
        if (invalidRect != null) {
            RectF rectF = this.bounds;
            rectF.set(0.0f, 0.0f, getWidth(), getHeight());
            matrix.mapRect(rectF);
            // Left and top are truncated and right and bottom rounded up. A 20-wide circle at
            // (50.5, 30.2) maps to 40.5..60.5 by 20.2..40.2, giving (40, 20, 61, 41).
            invalidRect.set((int) rectF.left, (int) rectF.top, (int) ((float) Math.ceil(rectF.right)), (int) ((float) Math.ceil(rectF.bottom)));
        }
    }
}
