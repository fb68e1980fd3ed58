/*
 * Draws one filled, anti-aliased circle centred in the view with a soft shadow, its diameter taken
 * from the stroke width set on the public paint.
 */
package com.lanrofen.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import androidx.core.content.ContextCompat;

public final class CustomDrawingView extends View {

    /**
     * Exposed so other code can set the stroke width and colour; onDraw reads the stroke width as
     * the circle's diameter.
     */
    public final Paint paint;

    public CustomDrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint customPaint = paint;
        // The shadow blur is half the stroke width minus 10. A stroke width of 60 gives a circle
        // radius of 30 and a blur of 20, and a blur of 0 removes the shadow layer.
        customPaint.setShadowLayer((customPaint.getStrokeWidth() / 2) - 10, 0, 0, ContextCompat.getColor(getContext(), R.color.blackTran1));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, customPaint.getStrokeWidth() / 2f, customPaint);
    }
}
