package fullview.internal;

import android.graphics.RectF;

import fullview.gesture.GestureTouchBase;
import fullview.gesture.TransformState;

/**
 * Scroll-to-exit: a vertical drag of an image at its smallest zoom (when the settings' exit type
 * asks for it) moves it away and fades the view by the exit state (1 = in place); releasing
 * puts it back.
 */
public final class ExitController {
    public static final RectF TEMP_RECT = new RectF();

    public final GestureTouchBase handler;
    public final float touchSlop;
    public boolean scrollDetected;
    public boolean zoomInAction;
    public boolean rotationInAction;
    public boolean isScrollExit;
    public float scrollAccumulatorX;
    public float scrollAccumulatorY;
    public float initialY;
    public float exitDirection;
    public float exitState = 1f;

    public ExitController(GestureTouchBase handler) {
        this.handler = handler;
        this.touchSlop = android.view.ViewConfiguration.get(handler.targetView.getContext()).getScaledTouchSlop();
    }

    /** No exit animation of its own runs: the state animates back through the handler. */
    public boolean isExitAnimating() {
        return false;
    }

    public boolean canDetectExit() {
        return handler.settings.exitType != 0 && !handler.isAnimating();
    }

    public void applyExitState() {
        handler.targetView.setAlpha(exitState);
    }

    /** Ends a scroll exit: the view shows fully again and the image goes back inside its bounds. */
    public void finishExit() {
        if (isScrollExit) {
            isScrollExit = false;
            handler.settings.flipCount--;
            exitState = 1f;
            applyExitState();
            TransformState state = handler.state;
            handler.animateTo(state, true);
        }
        scrollDetected = false;
        scrollAccumulatorX = 0f;
        scrollAccumulatorY = 0f;
        exitDirection = 0f;
    }
}
