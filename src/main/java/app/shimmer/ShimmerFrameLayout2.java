/*
 * A FrameLayout that paints a ShimmerEffectDrawable over its children after they have drawn. The
 * constructor builds a default ShimmerConfig, fills its gradient colors and stop positions, and
 * attaches it to the drawable with a DST_IN or SRC_IN transfer mode. It then refreshes the
 * drawable and picks either a hardware layer or no layer. Attaching to a window starts the
 * animation and detaching stops it. A visibility change pauses a running shimmer and resumes it on
 * becoming visible, which resumeOnVisible tracks. onLayout keeps the drawable's bounds equal to
 * the view size.
 */
package app.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.animation.ShimmerEffectDrawable;

public final class ShimmerFrameLayout2 extends FrameLayout {

    public final ShimmerEffectDrawable  shimmerDrawable;
    public final boolean           drawShimmer;
    /**
     * Set only when hiding the view stops a running shimmer; cleared by stopShimmer and after a
     * resume.
     */
    public       boolean           resumeOnVisible;

    public ShimmerFrameLayout2(Context context) {
        super(context);

            Paint paint = new Paint();
    this.shimmerDrawable = (ShimmerEffectDrawable) new ShimmerEffectDrawable(1);
    this.drawShimmer = true;
    this.resumeOnVisible = false;
    this.setWillNotDraw(false);
    // The callback routes the drawable's invalidateSelf to this view, and verifyDrawable below
    // accepts it.
    this.shimmerDrawable.setCallback(this);

    ShimmerConfig config  = new ShimmerConfig();
    // DST_IN applies the gradient's alpha to the children already drawn beneath it.
    config.useDstIn =true;

        int orientation;
        int center;

        int baseColor;
        // Fill the gradient colors and positions from the config
        orientation = config.orientation;
        int[] gradientColors = ((ShimmerConfig) config).gradientColors;

        // Any orientation but 1 gets base, highlight, highlight, base, a highlight band in the
        // middle; orientation 1 gets highlight twice and then base twice.
        if (orientation != 1) {

            center = ((ShimmerConfig) config).baseColor;
            gradientColors[0] = center;
            gradientColors[1] = ((ShimmerConfig) config).highlightColor;
            gradientColors[2] = ((ShimmerConfig) config).highlightColor;
            gradientColors[3] = center;

        } else {

            center = ((ShimmerConfig) config).highlightColor;
            baseColor = ((ShimmerConfig) config).baseColor;
            gradientColors[0] = center;
            gradientColors[1] = center;
            gradientColors[2] = baseColor;
            gradientColors[3] = baseColor;

        }

        float[] gradientPositions = config.gradientPositions;
        float startPosition;
        float endPosition;
        float end;
        if (orientation != 1) {

            // Defaults trace to max((1-0-0.5)/2,0)=0.25, (1-0.001)/2=0.4995, (1+0.001)/2=0.5005
            // and min(1.5/2,1)=0.75; the 0.001 keeps the two inner stops apart.
            endPosition = Math.max((1.0F - config.highlightCenter - config.highlightWidth) / (float) 2, 0.0F);
            startPosition = Math.max((1.0F - config.highlightCenter - 0.001F) / (float) 2, 0.0F);
            end = Math.min((1.0F + config.highlightCenter + 0.001F) / (float) 2, 1.0F);
            // center is reused here as an array index rather than a color.
            center = 3;
            gradientPositions[0] = endPosition;
            gradientPositions[1] = startPosition;
            gradientPositions[2] = end;
            end = Math.min((1.0F + config.highlightCenter + config.highlightWidth) / (float) 2, 1.0F);
            gradientPositions[center] = end;
        } else {

            // Orientation 1 uses stops 0, min(center,1), min(center+width,1) and 1, which the
            // defaults turn into 0, 0, 0.5 and 1.
            endPosition = 0.0F;
            center = 1;
            gradientPositions[0] = endPosition;
            startPosition = Math.min(config.highlightCenter, 1.0F);

            gradientPositions[center] = startPosition;
            startPosition = Math.min(config.highlightCenter + config.highlightWidth, 1.0F);

            center = 2;
            gradientPositions[center] = startPosition;
            end = 1.0F;
            center = 3;
            gradientPositions[center] = end;
        }

        // Attach the config to the drawable
        this.shimmerDrawable.config = config;
        this.shimmerDrawable.paint.setXfermode(
                new PorterDuffXfermode(config.useDstIn ?
                        PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));

        ShimmerEffectDrawable  drawable = this.shimmerDrawable;
        // The gradient and animation are refreshed only after the config and transfer mode are
        // attached, since they are built from those.
        drawable.updateGradient();
        drawable.updateAnimation();
        drawable.invalidateSelf();

        if (((ShimmerConfig) config).hardwareAccelerated) {
            // Type 2 is View.LAYER_TYPE_HARDWARE and 0 is LAYER_TYPE_NONE; only the hardware layer
            // is given the paint.
            this.setLayerType(2, paint);
        } else {
            this.setLayerType(0, null);
        }


    }

    public final void stopShimmer() {
        // Clearing the flag means an explicit stop is not undone when the view later becomes
        // visible.
        this.resumeOnVisible = false;
        this.shimmerDrawable.stop();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children draw first, so the shimmer is painted on top of them and blends with them.
        super.dispatchDraw(canvas);
        if (this.drawShimmer) {
            ShimmerEffectDrawable  drawable = this.shimmerDrawable;
            drawable.draw(canvas);
        }

    }

    @Nullable
    public ShimmerConfig getShimmer() {
        return (ShimmerConfig) this.shimmerDrawable.config;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ShimmerEffectDrawable  drawable =this.shimmerDrawable;
        drawable.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching both stops the animation and cancels any pending resume.
        this.stopShimmer();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = this.getWidth();
        int height = this.getHeight();
        ShimmerEffectDrawable  drawable = this.shimmerDrawable;
        int boundsTop = 0;
        int boundsLeft = 0;
        // The bounds start at this view's own origin, not at the parent-relative left and top
        // values.
        int boundsRight = width;
        int boundsBottom = height;
        drawable.setBounds(boundsLeft, boundsTop, boundsRight, boundsBottom);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        ShimmerEffectDrawable  drawable = this.shimmerDrawable;
        if (drawable == null) {

        } else {
            // Hiding marks a resume only if the shimmer was running, so a shimmer that was already
            // stopped stays stopped.
            if (visibility != View.VISIBLE) {
                if (drawable.isRunning()) {
                    this.stopShimmer();
                    this.resumeOnVisible = true;
                }
            } else if (this.resumeOnVisible) {
                ShimmerEffectDrawable  resumedDrawable = this.shimmerDrawable;
                resumedDrawable.start();
                this.resumeOnVisible = false;
            }


        }
    }

    @Override
    public final boolean verifyDrawable(@NonNull Drawable drawable) {
        // Accepting the shimmer drawable lets its invalidations redraw this view.
        if (!super.verifyDrawable(drawable) && drawable != this.shimmerDrawable) {
            return false;
        } else {
            return true;
        }
    }

}
