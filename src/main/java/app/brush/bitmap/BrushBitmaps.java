package app.brush.bitmap;

import android.graphics.Bitmap;

/**
 * The brush layer's bitmaps, all of the picture's size. mainBitmap holds what is committed (the
 * draw ops change it and undo restores it); the stroke being drawn is composed into sourceBitmap
 * (overlayBitmap, shown over the picture while drawing) from destinationBitmap (the stroke's stamps
 * in the brush colour) and secondBitmap (the stroke's shape).
 */
public final class BrushBitmaps {
    public final Bitmap mainBitmap;
    public final Bitmap sourceBitmap;
    public final Bitmap overlayBitmap;
    public final Bitmap destinationBitmap;
    public final Bitmap secondBitmap;

    public BrushBitmaps(int width, int height) {
        mainBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        sourceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        overlayBitmap = sourceBitmap;
        destinationBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        secondBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
