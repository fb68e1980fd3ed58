/*
 * Posts a fresh TapEvent on the shared EventBus each time an animation this listener is attached
 * to finishes, after checking that the animator is non-null and letting the adapter base class run
 * its own end handling.
 */
package app.alnotor.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.concurrent.EventBus;
import app.gallery.event.TapEvent;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    /**
     * Selects a branch in onAnimationEnd; every value, including ones other than 0 and 1, leads to
     * the same null check, super call and TapEvent post.
     */
    public final int mode;

    public AnimationEndListener(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                EventBus.getInstance().post(new TapEvent());
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                EventBus.getInstance().post(new TapEvent());
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                EventBus.getInstance().post(new TapEvent());
                break;
        }
    }
}
