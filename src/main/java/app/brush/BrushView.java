package app.brush;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import app.stroke.BrushToolStatus;
import app.touch2.RectBounds;

import app.brush.bitmap.BrushBitmaps;
import app.cache3.ResourceCache;
import app.touch2.Ratio;

/**
 * The brush canvas's drawing state (the magic eraser's DrawingView holds one): the brush layer's
 * bitmaps at the picture's size, the brush colour, its size and opacity (brushConfig: value is the
 * size on 0..1, 1 to 80 px; initial the opacity on 0..1), the op queue the strokes are committed
 * through into the history (cache: each op's undo), the live stroke's overlay and the value a
 * ParamSetter op sets.
 */
public final class BrushView {
    public Bitmap bitmap;
    public BrushBitmaps brushBitmaps;
    public int param;
    public int brushColor = Color.WHITE;
    public final Ratio brushConfig = new Ratio();
    public final ResourceCache cache = new ResourceCache(this);
    public final DrawOpQueue opQueue = new DrawOpQueue(this);
    public final StrokeOverlay overlay = new StrokeOverlay();
    /** The view's picture-to-screen transform (pan and pinch change it) and what the pinch may do. */
    public final Matrix matrix = new Matrix();
    public final boolean scalingEnabled = true;
    public final RectBounds bounds = new RectBounds();
    public final BrushToolStatus toolStatus = new BrushToolStatus();

    public BrushView() {
        brushConfig.value = 0.25f;
        brushConfig.initial = 1f;
    }

    /** The picture the brush draws over: the brush layer's bitmaps take its size. */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.brushBitmaps = new BrushBitmaps(bitmap.getWidth(), bitmap.getHeight());
    }

    public final BrushBitmaps bitmaps() {
        return brushBitmaps;
    }

    public final BrushBitmaps getBitmaps() {
        return brushBitmaps;
    }

    public final int getImageWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public final int getImageHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /** Undo's step becomes the picture the brush draws over. */
    public final void applyBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    /** The brushed strokes are taken off the brush layer (the picture stays); the history starts over. */
    public final void clear() {
        if (brushBitmaps != null) {
            brushBitmaps.mainBitmap.eraseColor(Color.TRANSPARENT);
            brushBitmaps.overlayBitmap.eraseColor(Color.TRANSPARENT);
        }
        overlay.setActive(false);
        cache.buckets.primary.clear();
        cache.buckets.secondary.clear();
    }

    /** clear under the names the eraser's and the remover's steps call it. */
    public final void reset() {
        clear();
    }

    public final void resetCanvas() {
        clear();
    }

    /** A mask drawn earlier goes back onto the brush layer, fitted to it. */
    public final void loadMask(Bitmap mask) {
        if (brushBitmaps != null && mask != null) {
            new android.graphics.Canvas(brushBitmaps.mainBitmap).drawBitmap(mask, null, new android.graphics.Rect(0, 0, brushBitmaps.mainBitmap.getWidth(), brushBitmaps.mainBitmap.getHeight()), null);
        }
    }

    /** A second finger comes down: the stroke being drawn is no longer shown as live. */
    public final void finishStroke() {
        overlay.setActive(false);
    }
}
