package app.animation4;

import android.graphics.Paint;

import app.animation.ShimmerEffectDrawable;

/**
 * The drawable of the project's ShimmerFrameLayout (com.selvenor.custom.shimmer): the same sweep
 * as ShimmerFrameLayout2's ShimmerEffectDrawable, under the names that view calls. shimmer holds
 * its ShimmerConfig; updateShader and updateAnimator apply it.
 */
public final class ShimmerDrawable2 extends ShimmerEffectDrawable {

    /** The ShimmerConfig in force, or null. */
    public Object shimmer;
    /** The drawing paint (the same object as paint). */
    public final Paint shimmerPaint = this.paint;

    public ShimmerDrawable2(int kind) {
        super(kind);
    }

    public final void updateShader() {
        ShimmerConfig settings = (ShimmerConfig) this.shimmer;
        this.config = settings == null ? null : settings.toEffectConfig();
        updateGradient();
    }

    public final void updateAnimator() {
        updateAnimation();
    }

    public final void startAnimation() {
        start();
    }

    public final void stopAnimation() {
        stop();
    }

    public final boolean isAnimating() {
        return isRunning();
    }
}
