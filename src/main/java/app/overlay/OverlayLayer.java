package app.overlay;

import android.graphics.Canvas;

/**
 * A layer drawn over an image view's content.
 */
public interface OverlayLayer {
    void draw(Canvas canvas);
}
