package app.stroke;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.brush.bitmap.BrushBitmaps;
import app.touch2.Ratio;

/**
 * Composes the stroke being drawn into the brush layer's source bitmap: the colour stamps
 * (destinationBitmap) are copied, then kept only inside the stroke's shape (secondBitmap, with
 * secondPaint).
 */
public final class BrushCanvas {
    public final Ratio brushConfig;
    public final Canvas canvas;
    public final Bitmap destinationBitmap;
    public final Bitmap secondBitmap;
    public final Paint secondPaint;

    public BrushCanvas(BrushBitmaps bitmaps, Ratio brushConfig) {
        this.brushConfig = brushConfig;
        this.canvas = new Canvas(bitmaps.sourceBitmap);
        this.destinationBitmap = bitmaps.destinationBitmap;
        this.secondBitmap = bitmaps.secondBitmap;
        this.secondPaint = new Paint();
        secondPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
}
