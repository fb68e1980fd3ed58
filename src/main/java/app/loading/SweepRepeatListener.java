package app.loading;

import android.animation.Animator;

import com.selvenor.custom.InsLoadingView;

/**
 * The sweep animator's listener of one InsLoadingView (LoadingAnimatorListener mode 0, which hands
 * on to it): each repeat flips sweeping, which LoadingAnimatorUpdater mode 1 reads to choose the raw
 * angle or the angle minus 360.
 */
public final class SweepRepeatListener implements Animator.AnimatorListener {
    public final InsLoadingView target;

    public SweepRepeatListener(InsLoadingView target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        InsLoadingView insLoadingView = this.target;
        insLoadingView.sweeping = !insLoadingView.sweeping;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
