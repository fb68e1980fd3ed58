package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shimmer.ShimmerConfig;

/**
 * The shimmer of ShimmerFrameLayout2: a gradient band (the config's four colours and stops) that
 * sweeps across the bounds once per animation cycle, drawn over the view's children with the
 * paint's transfer mode. The view sets config and paint, then calls updateGradient and
 * updateAnimation.
 */
public class ShimmerEffectDrawable extends android.graphics.drawable.Drawable {

    public final int kind;
    /** The ShimmerConfig in force; null draws nothing. */
    public Object config;
    public final Paint paint = new Paint();

    private final Rect drawRect = new Rect();
    private final Matrix shaderMatrix = new Matrix();
    private final ValueAnimator.AnimatorUpdateListener redraw = animation -> invalidateSelf();
    @Nullable
    private ValueAnimator animator;
    /** A fixed progress set by setProgress, or -1 to follow the animation. */
    private float staticProgress = -1f;

    public ShimmerEffectDrawable(int kind) {
        this.kind = kind;
        this.paint.setAntiAlias(true);
    }

    /** Rebuilds the gradient for the current bounds: across the width, or down for orientation 1. */
    public final void updateGradient() {
        ShimmerConfig shimmer = (ShimmerConfig) this.config;
        int width = drawRect.width();
        int height = drawRect.height();
        if (shimmer == null || width == 0 || height == 0) {
            paint.setShader(null);
            return;
        }
        boolean vertical = shimmer.orientation == 1;
        Shader shader = new LinearGradient(0, 0, vertical ? 0 : width, vertical ? height : 0,
                shimmer.gradientColors, shimmer.gradientPositions, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    /** Rebuilds the sweep animation from the config, keeping it running if it was. */
    public final void updateAnimation() {
        ShimmerConfig shimmer = (ShimmerConfig) this.config;
        boolean wasRunning = isRunning();
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        if (shimmer == null) {
            animator = null;
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(shimmer.durationMillis);
        animator.setStartDelay(shimmer.startDelay);
        animator.setRepeatCount(shimmer.repeatCount < 0 ? ValueAnimator.INFINITE : shimmer.repeatCount);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(redraw);
        if (wasRunning || shimmer.autoStart) {
            start();
        }
    }

    /** Starts the sweep once the drawable is attached to a view. */
    public final void start() {
        if (animator != null && !animator.isStarted() && getCallback() != null) {
            animator.start();
        }
    }

    public final void startShimmer() {
        start();
    }

    public final void stop() {
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }

    public final boolean isRunning() {
        return animator != null && animator.isStarted();
    }

    /** Shows the sweep at a fixed point (0 to 1) instead of the animated one. */
    public final void setProgress(float progress) {
        this.staticProgress = progress;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        drawRect.set(bounds);
        updateGradient();
        if (((ShimmerConfig) config) != null && ((ShimmerConfig) config).autoStart) {
            start();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ShimmerConfig shimmer = (ShimmerConfig) this.config;
        Shader shader = paint.getShader();
        if (shimmer == null || shader == null) {
            return;
        }
        float progress = staticProgress >= 0f ? staticProgress
                : (animator != null ? animator.getAnimatedFraction() : 0f);
        // The band starts one full width (or height) before the bounds and ends one after them.
        boolean vertical = shimmer.orientation == 1;
        float size = vertical ? drawRect.height() : drawRect.width();
        float offset = -size + 2f * size * progress;
        shaderMatrix.reset();
        shaderMatrix.setRotate(shimmer.tiltDegrees, drawRect.width() / 2f, drawRect.height() / 2f);
        if (vertical) {
            shaderMatrix.postTranslate(0, offset);
        } else {
            shaderMatrix.postTranslate(offset, 0);
        }
        shader.setLocalMatrix(shaderMatrix);
        canvas.drawRect(drawRect, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
