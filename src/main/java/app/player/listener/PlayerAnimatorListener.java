/*
 * Hides parts of the video player screen when an animation finishes, with the constructor's mode
 * choosing which part. Mode 0 hides the toolbar and, in portrait only, flips the window's
 * fullscreen system UI flags and logs the switch to immersive. Mode 1 marks the bottom control
 * with a false tag and hides it, and any other mode hides the video control layout. The start,
 * cancel and repeat callbacks only reject a null animator. Every end branch needs the activity's
 * binding to be set already, or it throws instead of changing any view.
 */
package app.player.listener;

import android.animation.Animator;
import android.content.res.Configuration;
import android.view.View;

import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerAnimatorListener implements Animator.AnimatorListener {
    /**
     * Read only in the switches: 0 and 1 have their own branches, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int mode;
    public final VideoPlayerActivity activity;

    public PlayerAnimatorListener(VideoPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Each branch does the same thing, so cancelling changes no view and leaves the hide steps
        // in onAnimationEnd undone.
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
            default -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        VideoPlayerActivity activity = this.activity;
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
                // The helper always throws UninitializedPropertyAccessException naming binding, so
                // the following throw is never reached and only ends the branch for the compiler.
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View toolbar1 = activity.binding.getToolbar();
                Intrinsics.checkNotNullExpressionValue(toolbar1, "toolbar");
                // 8 is View.GONE, so the toolbar also gives up its layout space, unlike INVISIBLE.
                toolbar1.setVisibility(8);
                // In landscape only the toolbar is hidden, and no system UI change or analytics
                // call happens.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    int newUiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
                    // XOR flips each of the three bits: if none is set, all three become set; if
                    // all three are set, all are cleared. Running this branch twice therefore
                    // returns the window to its previous flags.
                    newUiOptions ^= 0x1404; // toggles immersive-sticky, layout-fullscreen and fullscreen flags
                    activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
                    AnalyticsLogger.enterImmersive(activity);
                }


            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Boolean false is stored as the view's tag before it is hidden, and binding is
                // checked again because every read goes back to the activity's field.
                activity.binding.getBottomControl().setTag(false);
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View bottomControl = activity.binding.getBottomControl();
                Intrinsics.checkNotNullExpressionValue(bottomControl, "bottomControl");
                bottomControl.setVisibility(8);
            }
            // Also reached by every mode value other than 0 and 1, so an unexpected mode still
            // hides the video control layout.
            default -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View videoControlLay = activity.binding.getVideoControlLay();
                Intrinsics.checkNotNullExpressionValue(videoControlLay, "videoControlLay");
                videoControlLay.setVisibility(8);
            }
        }

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
            default -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
        }

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
            default -> {
                Intrinsics.checkNotNullParameter(animation, "p0");
            }
        }

    }
}
