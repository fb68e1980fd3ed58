package app.scale;

import android.view.ScaleGestureDetector;

import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;

/**
 * Pinch listener of the news image's zoomable view (kind 3): each step scales the image about the
 * fingers' focus, within the view's 1x to 3x zoom.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView view;
    public final int kind;

    public ScaleListener(ZoomImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float zoom = view.getCurrentZoom();
        float target = Math.max(1f, Math.min(3f, zoom * detector.getScaleFactor()));
        view.scaleBy(target / zoom, detector.getFocusX(), detector.getFocusY());
        view.scale = target;
        return true;
    }
}
