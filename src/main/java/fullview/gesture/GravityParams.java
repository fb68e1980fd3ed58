package fullview.gesture;

import android.view.Gravity;

/**
 * Settings of an image gesture view: zoom limits, which gestures are on, how the image is placed
 * (gravity) in the view, and the view and image sizes the placement works from.
 */
public class GravityParams {
    /** Fixed movement area, used instead of the view size when both are positive. */
    public int minWidth;
    public int minHeight;
    public boolean hasFixedSize;

    public float minScale = 0f;
    public float maxScale = 2f;
    /** Zoom a double tap goes to; below zero means the largest zoom. */
    public float doubleTapScale = -1f;
    public float fillScale = 2f;
    public float paddingLeft;
    public float paddingTop;
    public boolean centerEnabled;
    public int orientation;
    public int gravityHorizontal = Gravity.CENTER_HORIZONTAL;
    public int gravityVertical = Gravity.CENTER_VERTICAL;

    public boolean scrollEnabled = true;
    public boolean rotateEnabled;
    public boolean zoomEnabled = true;
    public boolean flingEnabled = true;
    public boolean doubleTapEnabled = true;
    public boolean restrictBounds;
    public int maxSteps;
    /** Animation duration in milliseconds. */
    public long animationType = 300L;
    /** How many times gestures were disabled; gestures work while this is 0. */
    public int rotateCount;
    /** How many times the bounds were disabled. */
    public int flipCount;

    /** View size less its padding. */
    public int viewWidth;
    public int viewHeight;
    /** Size of the image shown. */
    public float imageWidth;
    public float imageHeight;

    public int getGravity() {
        return gravityHorizontal | gravityVertical;
    }

    public boolean isEnabled() {
        return rotateCount <= 0;
    }

    /** Scroll-to-exit: 0 none, 1 or 2 a vertical drag at the smallest zoom. */
    public int exitType;
    /** The view and movement-area sizes as the gesture controller last took them. */
    public int viewportWidth;
    public int viewportHeight;
    public int movementAreaWidth;
    public int movementAreaHeight;
    /** Whether the state changes animate, and whether the view is ready for gestures. */
    public boolean isAnimating = true;
    public boolean isReady = true;

    /** Gestures on (clears every disabling) or off. */
    public void setEnabled(boolean enabled) {
        rotateCount = enabled ? 0 : Math.max(1, rotateCount);
    }

    /** The largest zoom, as a factor of the fitted zoom. */
    public float getMaxZoom() {
        return maxScale;
    }

    public void setMaxZoom(float maxZoom) {
        maxScale = maxZoom;
    }
}
