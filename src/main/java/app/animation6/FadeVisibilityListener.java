/*
 * Swaps which of two views is visible around a fade animation. When showing, the first view
 * becomes visible at the start, while the second is made transparent and invisible. When hiding,
 * at the end the first view goes invisible and the second returns to full opacity and visibility.
 */
package app.animation6;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeVisibilityListener extends AnimatorListenerAdapter {
    public final boolean isShow;
    public final Object hiddenView;
    public final Object shownView;

    public FadeVisibilityListener(boolean isShow, View hiddenView, View shownView) {
        super();
        this.isShow = isShow;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.isShow) {
            ((View) this.hiddenView).setVisibility(4);
            View view = (View) this.shownView;
            view.setAlpha(1.0f);
            view.setVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (this.isShow) {
            ((View) this.hiddenView).setVisibility(0);
            View view = (View) this.shownView;
            view.setAlpha(0.0f);
            view.setVisibility(4);
        }
    }
}
