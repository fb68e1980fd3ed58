package fullview.gesture;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Frame listener of a page's swipe-up (kind 0) or return (kind 1) animation: the page is redrawn
 * on each frame, so its overlay follows the moving view.
 */
public final class ExitUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public ExitUpdateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object target = animation instanceof android.animation.ObjectAnimator ? ((android.animation.ObjectAnimator) animation).getTarget() : null;
        if (target instanceof View) {
            ((View) target).invalidate();
        }
    }
}
