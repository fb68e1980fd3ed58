/*
 * Listens to a view Animation run for a fragment operation. When the animation ends, it posts a
 * ViewTaskRunnable carrying the manager, view and fragment operation to the manager's
 * HISPj7KHQ7_2. At start and end it also logs verbose messages naming the animation operation.
 */
package app.ui.dispatch;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.BsUTWEAMAI;
import androidx.fragment.app.eyd3OXAZgV;

import kotlin.jvm.internal.Intrinsics;
import app.runner.ViewTaskRunnable;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    /**
     * Read only to label the log messages in this class.
     */
    public final AnimationOperation animationOperation;
    public final BsUTWEAMAI manager;
    public final View view;

    public final eyd3OXAZgV fragmentOperation;

    public FragmentAnimationListener(final View view, final eyd3OXAZgV fragmentOperation, final BsUTWEAMAI manager, final AnimationOperation animationOperation) {
        this.animationOperation = animationOperation;
        this.manager = manager;
        this.view = view;
        this.fragmentOperation = fragmentOperation;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The task is handed to post rather than run inside this callback, so it runs after
        // onAnimationEnd has returned.
        this.manager.HISPj7KHQ7_2.post(new ViewTaskRunnable(20, this.manager, this.view, this.fragmentOperation));
        // 2 is Log.VERBOSE, so the message string is only built when verbose logging is enabled
        // for the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + this.animationOperation + " has ended.");
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // Repeats need no handling; only the null check runs.
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + this.animationOperation + " has reached onAnimationStart.");
        }
    }
}
