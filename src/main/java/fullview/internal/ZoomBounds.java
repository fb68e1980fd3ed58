/*
 * Computes the zoom range of a state from the image and view sizes. minZoom fits the image's
 * bounding box at the state's rotation inside the view, scaled by minScale when that is positive.
 * maxZoom is maxScale times the same fit, but never below minZoom.
 */
package fullview.internal;

import android.graphics.Matrix;
import android.graphics.RectF;

import fullview.gesture.GravityParams;
import fullview.gesture.TransformState;

/** The zoom range of a state: from fitting the (rotated) image in the view up to the largest zoom. */
public final class ZoomBounds {
    private static final Matrix TEMP_MATRIX = new Matrix();
    private static final RectF TEMP_RECT = new RectF();

    public final GravityParams params;
    public float minZoom;
    public float maxZoom;
    /** The zoom that fits the unrotated image. */
    public float originalScale = 1f;

    public ZoomBounds(GravityParams params) {
        this.params = params;
    }

    public ZoomBounds set(TransformState state) {
        float w = params.imageWidth;
        float h = params.imageHeight;
        float vw = params.hasFixedSize ? params.minWidth : params.viewWidth;
        float vh = params.hasFixedSize ? params.minHeight : params.viewHeight;
        // Any unknown size gives a neutral range of 1 to 1.
        if (w <= 0f || h <= 0f || vw <= 0f || vh <= 0f) {
            minZoom = maxZoom = originalScale = 1f;
            return this;
        }
        originalScale = Math.min(vw / w, vh / h);
        TEMP_MATRIX.setRotate(state.rotation);
        TEMP_RECT.set(0f, 0f, w, h);
        TEMP_MATRIX.mapRect(TEMP_RECT);
        // A 400x100 image in a 400x200 view fits at 1 unrotated. At 90 degrees the box is 100x400,
        // so the fit becomes min(4, 0.5) = 0.5.
        float fit = Math.min(vw / TEMP_RECT.width(), vh / TEMP_RECT.height());
        minZoom = params.minScale > 0f ? fit * params.minScale : fit;
        // The max keeps the range non-empty, for example when minScale is 3 and maxScale is 2.
        maxZoom = Math.max(minZoom, fit * params.maxScale);
        return this;
    }
}
