package lib.gesture;

import android.view.ScaleGestureDetector;

import com.lanrofen.custom.ZoomImageView;

/**
 * Pinch listener of a zoomable image view. Kind 2, com.lanrofen.custom.ZoomImageView: a pinch
 * switches the view to zoom mode (2) and scales its image matrix about the fingers' focus, keeping
 * saveScale within minScale..maxScale; content that fits the view is scaled about the view's
 * centre, and the translation is clamped so no gap opens at an edge.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final Object view;
    public final int kind;

    public ScaleListener(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        ((ZoomImageView) view).mode = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        ZoomImageView zoom = (ZoomImageView) view;
        float factor = detector.getScaleFactor();
        float original = zoom.saveScale;
        zoom.saveScale = original * factor;
        if (zoom.saveScale > zoom.maxScale) {
            zoom.saveScale = zoom.maxScale;
            factor = zoom.maxScale / original;
        } else if (zoom.saveScale < zoom.minScale) {
            zoom.saveScale = zoom.minScale;
            factor = zoom.minScale / original;
        }
        if (zoom.origWidth * zoom.saveScale <= zoom.viewWidth || zoom.origHeight * zoom.saveScale <= zoom.viewHeight) {
            zoom.matrix.postScale(factor, factor, zoom.viewWidth / 2f, zoom.viewHeight / 2f);
        } else {
            zoom.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        }
        zoom.clampTranslation();
        zoom.setImageMatrix(zoom.matrix);
        return true;
    }
}
