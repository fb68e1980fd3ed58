/*
 * Animator listener that acts only when its animation is cancelled. It then starts a fresh
 * ViewPropertyAnimator fade of the held view over the stored duration: to full opacity when
 * visible is true, or to transparent otherwise. Start, end and repeat only check that their
 * argument is non-null.
 */
package app.fastscroll;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final boolean visible;
    public final long duration;
    public final View view;

    public FadeAnimatorListener(final long duration, final AppCompatImageView view, final boolean visible) {
        this.view = view;
        this.visible = visible;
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
        // Example: with visible false and duration 200, alpha goes from wherever the cancelled
        // animation left it to 0 over 200 ms.
        view.animate().alpha(visible ? 1f : 0f).setDuration(duration);
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }
}
