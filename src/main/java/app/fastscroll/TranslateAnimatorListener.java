/*
 * Animator listener that acts only when its animation is cancelled. It then starts a fresh
 * ViewPropertyAnimator that moves the held view's translationX to targetX over the stored
 * duration. Start, end and repeat only check that their argument is non-null.
 */
package app.fastscroll;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateAnimatorListener implements Animator.AnimatorListener {
    public final long duration;
    public final float targetX;
    public final View view;

    public TranslateAnimatorListener(final AppCompatImageView view, final float targetX, final long duration) {
        this.view = view;
        this.targetX = targetX;
        this.duration = duration;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        // Example: with targetX 48 and duration 150, the view slides from wherever the cancelled
        // animation stopped to translationX 48 over 150 ms.
        view.animate().translationX(targetX).setDuration(duration);
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }
}
