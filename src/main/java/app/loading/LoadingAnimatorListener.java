/*
 * One listener class serving two targets, chosen by mode. Mode 0 holds an InsLoadingView and acts
 * only on repeat, forwarding the event to a new SweepRepeatListener for that view. Any other mode
 * holds MainViews and, when the animation ends, removes both bottomAction and progressLay from the
 * layout. The target must match the mode because it is cast without a check.
 */
package app.loading;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import com.selvenor.custom.InsLoadingView;

import app.binding3.MainViews;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    /**
     * Cast to InsLoadingView in mode 0 and to MainViews otherwise; a mismatched pair fails with
     * ClassCastException at the first callback that casts.
     */
    public final Object target;

    public LoadingAnimatorListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // In mode 0 the null check is skipped, so a null animator passes here.
        switch (this.mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "p0");

                MainViews mainViews = (MainViews) this.target;
                FrameLayout bottomAction = (FrameLayout) mainViews.bottomAction;
                // bottomAction is cast to FrameLayout; this check and the one for progressLay
                // throw, naming the view, if the binding field is null.
                Intrinsics.checkNotNullExpressionValue(bottomAction, "bottomAction");
                // 8 is View.GONE, which hides the view and removes its space from layout.
                bottomAction.setVisibility(8);
                View progressLay = mainViews.progressLay;
                Intrinsics.checkNotNullExpressionValue(progressLay, "progressLay");
                progressLay.setVisibility(8);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                // The sweep repeat of InsLoadingView is SweepRepeatListener's.
                new SweepRepeatListener((InsLoadingView) this.target).onAnimationRepeat(animator);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
        }
    }
}
