/*
 * Stamps a filled circle whose box is diameter by diameter.
 */
package ripple.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class CircleEffect extends BaseEffect {
    public final Paint paint;
    public final int diameter;

    public CircleEffect(Bitmap b, int diameter, Paint paint) {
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
        return this.diameter;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The radius is half the diameter and the centre sits mid-box, so the circle fills the box
        // that drawAt centres on the touch; diameter 20 gives centre (10,10) and radius 10.
        float f = this.diameter / 2.0f;
        canvas.drawCircle(f, f, f, this.paint);
    }
}
