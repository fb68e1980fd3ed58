/*
 * Draws a ShimmerDrawable2 on top of this frame's children, after they have drawn. The constructor
 * builds a ShimmerConfig from XML attributes, or from defaults when there are none, and passes it
 * to setShimmer, which sets the blend mode, shader, animator and layer type. The animation starts
 * on attach and stops on detach. onVisibilityChanged pauses a running shimmer while the view is
 * hidden and uses wasAnimating to resume it once the view is visible again. onLayout keeps the
 * drawable's bounds equal to the view size.
 */
package com.selvenor.custom.shimmer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.animation4.ShimmerBuilder;
import app.animation4.ShimmerConfig;
import app.animation4.ShimmerDrawable2;
import app.screenshot.ThemeAttrs;

/**
 * {@link FrameLayout} that draws a shimmer effect over its children.
 */
public class ShimmerFrameLayout extends FrameLayout {

  public final ShimmerDrawable2 shimmerDrawable = new ShimmerDrawable2(0);
  public final Paint contentPaint = new Paint();
  public final boolean shouldDraw = true;
  public boolean wasAnimating = false;

  public ShimmerFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Clears the FrameLayout default of skipping its own drawing.
    this.setWillNotDraw(false);

    // With this view as callback, the drawable's invalidateSelf redraws this view; verifyDrawable
    // below accepts it for the same reason.
    shimmerDrawable.setCallback(this);
    if (attrs == null) {
      setShimmer(new ShimmerBuilder(0).build());
    } else {
      // Without attributes, the builder is created with kind 0.
      TypedArray a =
              context.obtainStyledAttributes(attrs, ThemeAttrs.attrIdsTenth, 0, 0);
      // The finally block recycles the TypedArray even if applyAttributes or build throws.
      try {
        // the boolean attribute at index 4 selects the builder kind
        ShimmerBuilder builder =
                a.hasValue(4)
                        && a.getBoolean(4,
                        false) ? new ShimmerBuilder(1) : new ShimmerBuilder(0);
        setShimmer(builder.applyAttributes(a).build());
      } finally {
        a.recycle();
      }
    }
  }


  /**
   * Stops the shimmer animation and clears the flag used to resume it when the view becomes visible.
   */
  public final void stopShimmer() {
    // Clearing the flag keeps a later return to VISIBLE from restarting a shimmer that was stopped
    // on purpose.
    wasAnimating = false;
    shimmerDrawable.stopAnimation();
  }

  /**
   * Returns the current {@link ShimmerConfig} for this view
   *
   * @return the current {@link ShimmerConfig} for this view
   */
  @Nullable public ShimmerConfig getShimmer() {
    // Returns null until a config is set, or after setShimmer(null).
    return (ShimmerConfig) shimmerDrawable.shimmer;
  }

  /**
   * Sets a new shimmer
   *
   * @param shimmer The {@link ShimmerConfig} to be set on this view
   */
  public final void setShimmer(@Nullable ShimmerConfig shimmer) {
    ShimmerDrawable2 drawable = shimmerDrawable;
    drawable.shimmer = shimmer;
    // With a null config the blend mode is left unchanged; only the shader, animator and redraw
    // steps run.
    if (shimmer != null) {
      // DST_IN keeps the children's pixels scaled by the shimmer's alpha; SRC_IN paints the
      // shimmer colour only where the children already drew.
      drawable.shimmerPaint.setXfermode(new PorterDuffXfermode(((ShimmerConfig) drawable.shimmer).alphaShimmer
              ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
    }
    // The shader and animator are rebuilt from the new config, then the drawable asks for a
    // redraw.
    drawable.updateShader();
    drawable.updateAnimator();
    drawable.invalidateSelf();
    // The hardware layer draws into an offscreen buffer, so the blend mode combines with this
    // view's own pixels and not with whatever lies behind it; otherwise the layer is removed.
    if (shimmer != null && shimmer.clipToChildren) {
      this.setLayerType(LAYER_TYPE_HARDWARE, contentPaint);
    } else {
      this.setLayerType(LAYER_TYPE_NONE, null);
    }
  }

  @Override public final void dispatchDraw(Canvas canvas) {
    // Children draw first so the shimmer is composited over them.
    super.dispatchDraw(canvas);
    if (shouldDraw) {
      shimmerDrawable.draw(canvas);
    }
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Starts on every attach and does not check wasAnimating.
    shimmerDrawable.startAnimation();
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    stopShimmer();
  }

  @Override public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    int width = this.getWidth();
    int height = this.getHeight();
    // Bounds start at 0,0 because the canvas in dispatchDraw uses this view's local coordinates.
    shimmerDrawable.setBounds(0, 0, width, height);
  }

  @Override public final void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (shimmerDrawable == null) return;
    // A hide with the shimmer running sets wasAnimating to true; the next VISIBLE restarts it and
    // clears the flag, so it restarts only once.
    if (visibility == VISIBLE) {
      if (wasAnimating) {
        shimmerDrawable.startAnimation();
        wasAnimating = false;
      }
    } else if (shimmerDrawable.isAnimating()) {
      stopShimmer();
      // This line must come after stopShimmer, which clears the flag.
      wasAnimating = true;
    }
  }

  @Override public final boolean verifyDrawable(Drawable who) {
    return super.verifyDrawable(who) || who == shimmerDrawable;
  }

  /**
   * Sets the progress of this view's shimmer animation
   *
   * @see #stopShimmer()
   */
  public void setStaticAnimationProgress(float animationProgress) {
    // Sets the drawable's progress directly and does not change wasAnimating.
    shimmerDrawable.setProgress(animationProgress);
  }
}
