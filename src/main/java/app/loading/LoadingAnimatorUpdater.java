/*
 * Copies each animation frame's Float value into one field of an InsLoadingView and requests a
 * redraw. Mode 0 sets rotationValue, mode 1 sets sweepValue, and any other mode sets pressScale.
 * The animator must produce Float values, since each frame's value is cast to Float.
 */
package app.loading;

import android.animation.ValueAnimator;

import com.selvenor.custom.InsLoadingView;

public final class LoadingAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final InsLoadingView loadingView;

    public LoadingAnimatorUpdater(InsLoadingView insLoadingView, int i) {
        this.mode = i;
        this.loadingView = insLoadingView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        InsLoadingView insLoadingView = this.loadingView;
        switch (i) {
            case 0:
                Object animatedValue = valueAnimator.getAnimatedValue();
                insLoadingView.rotationValue = ((Float) animatedValue).floatValue();
                // postInvalidate works from any thread and schedules a redraw that picks up the
                // field just written.
                insLoadingView.postInvalidate();
                return;
            case 1:
                // While sweeping is false, the value is shifted down by 360: an animated 90
                // becomes -270, whereas while sweeping it stays 90.
                if (insLoadingView.sweeping) {
                    Object animatedValue2 = valueAnimator.getAnimatedValue();
                    insLoadingView.sweepValue = ((Float) animatedValue2).floatValue();
                } else {
                    Object animatedValue3 = valueAnimator.getAnimatedValue();
                    insLoadingView.sweepValue = ((Float) animatedValue3).floatValue() - 360.0f;
                }
                insLoadingView.postInvalidate();
                return;
            default:
                Object animatedValue4 = valueAnimator.getAnimatedValue();
                insLoadingView.pressScale = ((Float) animatedValue4).floatValue();
                insLoadingView.postInvalidate();
                return;
        }
    }
}
