/*
 * Defines a button with three animators and an optional ripple overlay. Zoom-in runs from 0.9 to
 * 1.0 and zoom-out from 1.0 to 0.9, each over 500 ms. The ripple animator runs from 0 to 1 over
 * 1000 ms. Each animator gets an update listener and an end listener bound to this button. The
 * first animation is started through a posted runnable. onDraw paints the ripple circle from the
 * shared centre, radius and visibility fields.
 */
package com.selvenor.utility;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;
import app.launch.Holder;
import app.ads.launch.RippleAnimationListener;
import app.ads.launch.RippleStartRunnable;

public final class AutoZoomRippleButton extends AppCompatButton {
    public static final int DEFAULT_VALUE;
    public final Paint ripplePaint;
    public final ValueAnimator zoomInAnimator;
    public final ValueAnimator zoomOutAnimator;
    public final ValueAnimator rippleAnimator;

    /**
     * These fields are not set in this class, and onDraw reads them on every draw.
     */
    public boolean showRipple;
    public float rippleCenterX;
    public float rippleCenterY;
    public float rippleRadius;

    static {
        DEFAULT_VALUE = 0;
    }

    public AutoZoomRippleButton(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style attribute is applied beyond what attrs
        // supplies.
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ripplePaint.setColor(context.getColor(android.R.color.white));
        // An alpha of 40 out of 255 gives roughly 16% opacity, so the white ripple only lightly
        // tints the button.
        this.ripplePaint.setAlpha(40);
        this.zoomInAnimator = ValueAnimator.ofFloat(new float[]{0.9F, 1.0F});
        this.zoomInAnimator.setDuration(500L);
        this.zoomInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.zoomInAnimator.addUpdateListener(new RippleAnimationListener(this, 0));
        this.zoomInAnimator.addListener(new Holder(this, 1));
        this.zoomOutAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.9F});
        this.zoomOutAnimator.setDuration(500L);
        this.zoomOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.zoomOutAnimator.addUpdateListener(new RippleAnimationListener(this, 1));
        this.zoomOutAnimator.addListener(new Holder(this, 2));
        this.rippleAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        this.rippleAnimator.setDuration(1000L);
        this.rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.rippleAnimator.addUpdateListener(new RippleAnimationListener(this, 2));
        this.rippleAnimator.addListener(new Holder(this, 0));
        // Posting runs the start runnable later on the UI thread, after the constructor has
        // returned and the view is attached, rather than during construction.
        this.post(new RippleStartRunnable(this, 0));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The circle is drawn after super.onDraw, so it lies over the button's background and
        // text.
        if (showRipple) {
            canvas.drawCircle(this.rippleCenterX, this.rippleCenterY, this.rippleRadius, this.ripplePaint);
        }

    }
}
