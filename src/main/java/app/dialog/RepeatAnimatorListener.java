/*
 * Restarts the stored AnimatorSet whenever an animator this listener is attached to ends. Attached
 * to that same set, it makes the set loop with no end. Both kinds behave the same.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatAnimatorListener extends AnimatorListenerAdapter {

	public final int kind;
	public final AnimatorSet animation;

	public RepeatAnimatorListener(AnimatorSet animation, int kind){
		this.kind = kind;
		this.animation = animation;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (kind){
			case 0:
				Intrinsics.checkNotNullParameter(animator, "animation");
				// The ended animator is only checked for null; the stored set is what restarts.
				animation.start();
				break;
			default:
				Intrinsics.checkNotNullParameter(animator, "animation");
				animation.start();
				break;
		}
	}
}
