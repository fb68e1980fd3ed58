/*
 * Animator listener that, when the animation ends, sets the target view's layout height back to
 * -2, which is WRAP_CONTENT. Mode 0 also hides the view with GONE first. Start, cancel and repeat
 * events are ignored.
 */
package app.album.adapter2;

import android.animation.Animator;
import android.view.View;

public final class ResetHeightListener implements Animator.AnimatorListener {
    public final int mode;
    public final View target;

    public ResetHeightListener(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int mode = this.mode;
        View target = this.target;
        switch (mode) {
            case 0:
                target.setVisibility(View.GONE);
                // Only the params object is changed here; the new height takes effect on the
                // view's next layout pass.
                target.getLayoutParams().height = -2;
                return;
            default:
                target.getLayoutParams().height = -2;
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
