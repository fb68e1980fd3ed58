/*
 * A square image view that draws its drawable inside an oval and surrounds it with a stroked
 * gradient ring whose look depends on the status ordinal. For ordinal 0, onDraw rotates and sweeps
 * dashed arcs using rotationValue and sweepValue. Those values come from two endlessly repeating
 * animators that start in the constructor and restart or end with visibility. Paints and bounds
 * are cached lazily in onDraw and set to null by size, color and drawable changes, so the next
 * draw rebuilds them. Touch runs a 200 ms press animator, and onDraw applies pressScale to the
 * whole canvas.
 */
package com.selvenor.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import app.loading.SweepRepeatListener;
import app.loading.LoadingAnimatorUpdater;
import app.loading.LoadingState;
import app.screenshot.ThemeAttrs;

public class InsLoadingView extends AppCompatImageView {
    /**
     * Maps the integer styled attribute at index 4 (default 0) to a state: 0 to LOADING, 1 to
     * CLICKED, 2 to UNCLICKED.
     */
    public static final SparseArray statusByCode;
    /**
     * Shader paint for the image oval. It is rebuilt in onDraw after onSizeChanged or
     * setImageDrawable sets it to null.
     */
    public Paint bitmapPaint;
    public int endColor;
    /**
     * Oval for the image, inset 13.5% on each side so it sits inside the ring.
     */
    public RectF innerBounds;
    /**
     * Uniform scale applied around the view center before anything is drawn, so the image and ring
     * shrink together.
     */
    public float pressScale;
    public final ValueAnimator pressValueAnimator;
    public final ValueAnimator rotationValueAnimator;
    public int rotationDuration;
    /**
     * Degrees the loading ring is rotated by in onDraw.
     */
    public float rotationValue;
    public boolean rotationWithAnimation;
    /**
     * Gradient stroke paint for the ring. It is set to null by color setters and size changes.
     */
    public Paint rractPaint;
    /**
     * Oval the ring arcs are drawn on, inset 10% on each side.
     */
    public RectF rractRectF;
    /**
     * Head angle of the loading sweep in degrees. A negative value selects the tail-closing branch
     * in onDraw.
     */
    public float sweepValue;
    /** Flipped on each sweep repeat: the sweep runs 0..360, then -360..0 (LoadingAnimatorUpdater mode 1). */
    public boolean sweeping;
    public final ValueAnimator sweepValueAnimator;
    public int sweepValueDuration;
    public int startColor;
    public LoadingState status;

    static {
        SparseArray sparseArray = new SparseArray(3);
        statusByCode = sparseArray;
        sparseArray.put(0, LoadingState.LOADING);
        sparseArray.put(1, LoadingState.CLICKED);
        sparseArray.put(2, LoadingState.UNCLICKED);
    }

    public InsLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.status = LoadingState.LOADING;
        this.rotationDuration = 10000;
        this.sweepValueDuration = 2000;
        this.rotationWithAnimation = true;
        this.startColor = Color.parseColor("#FFF700C2");
        this.endColor = Color.parseColor("#FFFFD900");
        this.pressScale = 1.0f;
        if (attributeSet != null) {
            // Attribute indices: 3 start color, 1 end color, 0 sweep duration, 2 rotation
            // duration, 4 status code.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ThemeAttrs.attrIdsThird);
            int color = typedArray.getColor(3, this.startColor);
            int color2 = typedArray.getColor(1, this.endColor);
            int i = typedArray.getInt(0, this.sweepValueDuration);
            int i2 = typedArray.getInt(2, this.rotationDuration);
            int i3 = typedArray.getInt(4, 0);
            typedArray.recycle();
            // The animators are created below and pick up these durations.
            if (i != this.sweepValueDuration) {
                this.sweepValueDuration = i;
            }
            if (i2 != this.rotationDuration) {
                this.rotationDuration = i2;
            }
            setStartColor(color);
            setEndColor(color2);
            setStatus((LoadingState) statusByCode.get(i3));
        }
        // Rotation runs 0 to 360 linearly over rotationDuration (10000 ms by default) and repeats
        // without end.
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0.0f, 180.0f, 360.0f);
        this.rotationValueAnimator = rotationAnimator;
        rotationAnimator.addUpdateListener(new LoadingAnimatorUpdater(this, 0));
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(this.rotationDuration);
        rotationAnimator.setRepeatCount(-1);
        // Sweep runs 0 to 360 with deceleration over sweepValueDuration (2000 ms by default).
        // SweepRepeatListener is attached to react to each repeat.
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
        this.sweepValueAnimator = sweepAnimator;
        sweepAnimator.setInterpolator(new DecelerateInterpolator());
        sweepAnimator.setDuration(this.sweepValueDuration);
        sweepAnimator.setRepeatCount(-1);
        sweepAnimator.addUpdateListener(new LoadingAnimatorUpdater(this, 1));
        sweepAnimator.addListener(new SweepRepeatListener(this));
        // The press animator has no values until onTouchEvent sets a start and an end.
        ValueAnimator valueAnimator = new ValueAnimator();
        this.pressValueAnimator = valueAnimator;
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(new LoadingAnimatorUpdater(this, 2));
        rotationAnimator.start();
        sweepAnimator.start();
    }

    /**
     * Left and top use the width while right and bottom use the height. onMeasure keeps the view
     * square, so this matches rractRectF.
     */
    public final void drawRing(Canvas canvas, Paint paint) {
        canvas.drawOval(new RectF(getWidth() * 0.100000024f, getWidth() * 0.100000024f, getWidth() * 0.9f, getHeight() * 0.9f), paint);
    }

    /**
     * The gradient runs from the origin to (width*0.9*312/360, height*0.025), and CLAMP holds the
     * end colors beyond that. For a 300 px view the end point is (234, 7.5).
     */
    private Paint getTrackPaint() {
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0.0f, 0.0f, (getWidth() * 0.9f * 312.0f) / 360.0f, getHeight() * 0.025f, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        setPaintStroke(paint);
        return paint;
    }

    /**
     * With no drawable, this returns a paint with no shader. A non-bitmap drawable is rendered
     * into a new ARGB bitmap at its intrinsic size.
     */
    private Paint getmBitmapPaint() {
        Bitmap bitmap;
        Paint paint = new Paint();
        Drawable drawable = getDrawable();
        Matrix matrix = new Matrix();
        if (drawable == null) {
            return paint;
        }
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas);
        }
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scale the shorter side to the view width and center the longer side.
        int minSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // For a 400x200 bitmap in a 300 px view, the scale is 300/200 = 1.5. The scaled width is
        // 600, so the shift is -(600-300)/2 = -150, which keeps the middle visible.
        float scale = (getWidth() * 1.0f) / minSize;
        matrix.setScale(scale, scale);
        if (bitmap.getWidth() > bitmap.getHeight()) {
            matrix.postTranslate(-(((bitmap.getWidth() * scale) - getWidth()) / 2.0f), 0.0f);
        } else {
            matrix.postTranslate(0.0f, -(((bitmap.getHeight() * scale) - getHeight()) / 2.0f));
        }
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        return paint;
    }

    /**
     * Stroke width is 2.5% of the current height, so a 300 px view strokes at 7.5 px. This is why
     * the paints are rebuilt after size changes.
     */
    private void setPaintStroke(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getHeight() * 0.025f);
    }

    public LoadingState getStatus() {
        return this.status;
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        // These caches are null after construction or invalidation and are rebuilt from the
        // current size.
        if (this.bitmapPaint == null) {
            this.bitmapPaint = getmBitmapPaint();
        }
        if (this.rractPaint == null) {
            this.rractPaint = getTrackPaint();
        }
        if (this.innerBounds == null) {
            this.innerBounds = new RectF(getWidth() * 0.13500005f, getWidth() * 0.13500005f, getWidth() * 0.86499995f, getHeight() * 0.86499995f);
        }
        if (this.rractRectF == null) {
            this.rractRectF = new RectF(getWidth() * 0.100000024f, getWidth() * 0.100000024f, getWidth() * 0.9f, getHeight() * 0.9f);
        }
        float scale = this.pressScale;
        // Scaling happens before every other draw call so that pressScale affects the image and
        // the ring alike.
        canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
        canvas.drawOval(this.innerBounds, this.bitmapPaint);
        int ordinal = this.status.ordinal();
        if (ordinal == 0) {
            Paint paint = this.rractPaint;
            // The extra fixed 12 degree rotation is added after rotationValue, shifting where the
            // sweep starts.
            canvas.rotate(this.rotationValue, getWidth() / 2, getHeight() / 2);
            canvas.rotate(12.0f, getWidth() / 2, getHeight() / 2);
            float f3 = this.sweepValue;
            // For a negative sweep, the arc from start to 360 is drawn solid. For example, a
            // sweepValue of -90 gives start 270 and a 90 degree arc.
            if (f3 < 0.0f) {
                float start = f3 + 360.0f;
                canvas.drawArc(this.rractRectF, start, 360.0f - start, false, paint);
                float f4 = this.sweepValue + 360.0f;
                float f5 = 8.0f;
                // Trailing segments, each a little shorter than the previous one.
                while (f4 > 12.0f) {
                    f5 -= 0.2f;
                    f4 -= 12.0f;
                    canvas.drawArc(this.rractRectF, f4, f5, false, paint);
                }
                return;
            }
            // Leading segments behind the sweep head.
            for (int i = 0; i <= 4; i++) {
                float offset = i * 12.0f;
                if (offset > this.sweepValue) {
                    break;
                }
                canvas.drawArc(this.rractRectF, this.sweepValue - offset, i + 8, false, paint);
            }
            // Past 48 degrees, the span from 0 up to the last dash is filled solid.
            if (this.sweepValue > 48.0f) {
                canvas.drawArc(this.rractRectF, 0.0f, this.sweepValue - 48.0f, false, paint);
            }
            // The tail dash length shrinks as the sweep grows. A sweepValue of 180 gives 4, so
            // dashes at 348 and 336 have lengths 3.8 and 3.6. A sweepValue of 0 stops after 29
            // dashes, once the angle reaches 12.
            float sweep = ((360.0f - this.sweepValue) * 8.0f) / 360.0f;
            float f12 = 360.0f;
            while (sweep > 0.0f && f12 > 12.0f) {
                sweep -= 0.2f;
                f12 -= 12.0f;
                canvas.drawArc(this.rractRectF, f12, sweep, false, paint);
            }
            return;
        }
        if (ordinal == 1) {
            // A new paint with a fixed color is created on every draw in this state.
            Paint paint2 = new Paint();
            paint2.setColor(-3355444);
            setPaintStroke(paint2);
            drawRing(canvas, paint2);
            return;
        }
        if (ordinal != 2) {
            return;
        }
        // Full ring drawn with the cached gradient paint.
        drawRing(canvas, this.rractPaint);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onMeasure(int i, int i2) {
        int min;
        int mode = View.MeasureSpec.getMode(i);
        int size = View.MeasureSpec.getSize(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size2 = View.MeasureSpec.getSize(i2);
        // 1073741824 is MeasureSpec.EXACTLY. Only when both sides are exact is the smaller one
        // used. Otherwise the size is capped at 300 px, so an AT_MOST spec of 500x400 measures as
        // 300x300.
        if (mode == 1073741824 && mode2 == 1073741824) {
            min = Math.min(size, size2);
        } else {
            min = Math.min(Math.min(size, size2), 300);
        }
        setMeasuredDimension(min, min);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        // Clearing the caches makes onDraw rebuild the geometry, gradient and bitmap scale for the
        // new size.
        this.innerBounds = null;
        this.rractRectF = null;
        this.bitmapPaint = null;
        this.rractPaint = null;
        super.onSizeChanged(i, i2, i3, i4);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        ValueAnimator valueAnimator = this.pressValueAnimator;
        boolean z = false;
        // Actions 0, 1 and 3 are down, up and cancel. Each press animation starts from the current
        // pressScale, so an interrupted press reverses smoothly.
        int action = event.getAction();
        if (action == 0) {
            valueAnimator.setFloatValues(this.pressScale, 0.9f);
            valueAnimator.start();
            z = true;
        } else if (action == 1 || action == 3) {
            valueAnimator.setFloatValues(this.pressScale, 1.0f);
            valueAnimator.start();
        }
        // Returning true on down keeps the rest of the gesture coming to this view even when the
        // superclass would decline it.
        return super.onTouchEvent(event) || z;
    }

    @Override // android.view.View
    public final void onVisibilityChanged(View view, int i) {
        // 0 is View.VISIBLE. end() jumps both loop animators to their final values, and start()
        // restarts them from the beginning.
        if (i == 0) {
            this.rotationValueAnimator.start();
            this.sweepValueAnimator.start();
        } else {
            this.rotationValueAnimator.end();
            this.sweepValueAnimator.end();
        }
        super.onVisibilityChanged(view, i);
    }

    public void setEndColor(int i) {
        this.endColor = i;
        // No invalidate is issued, so the new gradient shows on the next redraw. The same holds
        // for setStartColor.
        this.rractPaint = null;
    }

    @Override // android.widget.ImageView
    public void setImageDrawable(Drawable drawable) {
        // Forces the shader to be rebuilt from the new drawable on the next draw.
        this.bitmapPaint = null;
        super.setImageDrawable(drawable);
    }

    public void setStartColor(int i) {
        this.startColor = i;
        this.rractPaint = null;
    }

    public void setStatus(LoadingState loadingState) {
        // No redraw is requested here. The new state appears on the next onDraw.
        this.status = loadingState;
    }
}
