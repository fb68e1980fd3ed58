package app.launch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.selvenor.utility.AutoZoomRippleButton;

import app.ads.launch.RippleStartRunnable;

/**
 * Chains the pulse of an AutoZoomRippleButton: the end of the zoom-in (kind 1) starts the
 * zoom-out; the end of the zoom-out (kind 2) shows the ripple from the button's centre and starts
 * it; the end of the ripple (kind 0) hides it and posts the next zoom-in.
 */
public final class Holder extends AnimatorListenerAdapter {
    public final AutoZoomRippleButton button;
    public final int kind;

    public Holder(AutoZoomRippleButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AutoZoomRippleButton button = this.button;
        switch (this.kind) {
            case 1:
                button.zoomOutAnimator.start();
                return;
            case 2:
                button.showRipple = true;
                button.rippleCenterX = button.getWidth() / 2f;
                button.rippleCenterY = button.getHeight() / 2f;
                button.rippleRadius = 0f;
                button.rippleAnimator.start();
                return;
            default:
                button.showRipple = false;
                button.invalidate();
                button.post(new RippleStartRunnable(button, 1));
        }
    }
}
