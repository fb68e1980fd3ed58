package fullview.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of a page's swipe-up (kind 0: a new swipe may start) or return (kind 1: the page is back
 * where it started, out of dismiss mode).
 */
public final class ExitAnimatorListener extends AnimatorListenerAdapter {
    public final GestureTouchBase handler;
    public final int kind;

    public ExitAnimatorListener(GestureTouchBase handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        handler.swipeUpTriggered = false;
        if (kind != 0) {
            handler.dismissMode = false;
            handler.targetView.setY(handler.initialY);
        }
    }
}
