package ripple.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

/**
 * Oval as wide as the diameter and a quarter as tall.
 */
public final class OvalEffect extends BaseEffect {
    public final Paint paint;
    public final int diameter;

    public OvalEffect(Bitmap b, int diameter, Paint paint) {
        super(b);
        Intrinsics.checkNotNullParameter(b, "destinationBitmap");
        this.diameter = diameter;
        this.paint = paint;
    }

    @Override
    public final int getWidth() {
        return this.diameter;
    }

    @Override
    public final int getHeight() {
        return (this.diameter + 3) / 4;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The oval fills the reported box, a quarter as tall as it is wide. For diameter 40
        // it is 40x10, so centring places it on the touch point.
        canvas.drawOval(0.0f, 0.0f, this.diameter, this.diameter / 4.0f, this.paint);
    }
}
