/*
 * Sets a given matrix on a ZoomageView when an animation ends, so the image lands exactly on that
 * matrix.
 */
package app.gallery.result;

import android.animation.Animator;
import android.graphics.Matrix;

import com.belvinix.commons.utils.ZoomageView;

public final class ZoomAnimatorListener implements Animator.AnimatorListener {
    public final ZoomageView view;
    public final Matrix matrix;

    public ZoomAnimatorListener(ZoomageView view, Matrix matrix) {
        this.view = view;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still ends on
        // this matrix.
        view.setImageMatrix(matrix);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
