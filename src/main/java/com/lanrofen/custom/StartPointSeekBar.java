/*
 * Horizontal slider that keeps its position as a fraction from 0 to 1 of a range read from XML
 * attributes (default -100 to 100), starting at 0.5. onDraw paints a track (grey by default) inset
 * by half the thumb width, then a progress segment between the pixel of the value 0.5 and the
 * thumb, then the thumb bitmap, using the highlight bitmap while the thumb is touched.
 * onTouchEvent jumps the thumb to the finger on down and follows it on move, tracking one active
 * pointer across multi-touch. On move and on up it reports min + (max - min) * fraction to the
 * listener, while setProgress moves the thumb without notifying.
 */
package com.lanrofen.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.syvitec.gallery.photoeditor.photo.album.R;

import androidx.core.content.ContextCompat;
import app.screenshot.ThemeAttrs;
import app.markers.Marker;
import app.photoedit.task.PhotoEditHandler;

public class StartPointSeekBar extends View {

    /**
     * Default progress colour, used when the attribute at index 1 is absent.
     */
    public static final int accentColor = Color.argb(255, 51, 181, 229);

    public final Bitmap thumbHighlight;
    public final Bitmap thumbNormal;

    /**
     * Shared by every instance; onDraw sets its colour before each fill, so no colour carries over
     * from an earlier draw.
     */
    public static final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Notified on move and up. It is cast to PhotoEditHandler there, so a Marker of any other type
     * throws ClassCastException.
     */
    public Marker listener;


    /**
     * The thumb size and padding all come from the normal bitmap. The padding equals the
     * half-width, so the thumb centre at either end still fits inside the view.
     */
    public final float thumbHalfWidth;
    public final float thumbHalfHeight;
    public final float trackHeight;
    public final float thumbPadding;

    public final double minValue;
    public final double maxValue;

    /**
     * Position as a fraction of the range. setProgress accepts only 0..1, and touch input is
     * clamped to 0..1 before it is stored.
     */
    public double normalizedValue;

    public final int trackColor;
    public final int progressColor;


    /**
     * Set on down and cleared on up or cancel. Move events are ignored while it is false.
     */
    public boolean thumbHighlighted;
    public boolean dragging;

    /**
     * Placeholder id until the first down replaces it.
     */
    public int activePointerId = 255;
    /**
     * X of the latest down or pointer change, the reference point for the touch-slop test.
     */
    public float lastX;
    public final int touchSlop;

    public StartPointSeekBar(final Context context, AttributeSet attributeSet) {

        super(context, attributeSet, 0);

        // Attribute indices: 0 track colour, 1 progress colour, 2 max, 3 min, 4 thumb, 5 highlight
        // thumb. The array must be recycled once read.
        final TypedArray arrAttr = context.obtainStyledAttributes(attributeSet, ThemeAttrs.styleable, 0, 0);
        Drawable currentThumbDrawable = arrAttr.getDrawable(4);
        if (currentThumbDrawable == null) {
            currentThumbDrawable = ContextCompat.getDrawable(getContext(), R.drawable.seek_thumb_normal);
        }
        final int thumbWidth = currentThumbDrawable.getIntrinsicWidth();
        final int thumbHeight = currentThumbDrawable.getIntrinsicHeight();

        // The drawable is rasterised once at its intrinsic size. createBitmap throws if either
        // dimension is not positive.
        thumbNormal = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
        final Canvas localCanvas = new Canvas(this.thumbNormal);
        currentThumbDrawable.setBounds(0, 0, localCanvas.getWidth(), localCanvas.getHeight());
        currentThumbDrawable.draw(localCanvas);
        Drawable highlightDrawable = arrAttr.getDrawable(5);
        if (highlightDrawable == null) {
            highlightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.seek_thumb_normal);
        }
        // The highlight uses its own intrinsic size, but it is positioned with the normal thumb's
        // half-sizes.
        thumbHighlight = Bitmap.createBitmap(highlightDrawable.getIntrinsicWidth(), highlightDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        final Canvas localCanvas2 = new Canvas(this.thumbHighlight);
        highlightDrawable.setBounds(0, 0, localCanvas2.getWidth(), localCanvas2.getHeight());
        highlightDrawable.draw(localCanvas2);
        this.minValue = arrAttr.getFloat(3, -100);
        this.maxValue = arrAttr.getFloat(2, 100);

        // With the default range of -100..100 this corresponds to the value 0.
        this.normalizedValue = 0.5;

        this.trackColor = arrAttr.getColor(0, Color.GRAY);
        this.progressColor = arrAttr.getColor(1, accentColor);

        arrAttr.recycle();
        // Example: a 48 by 48 thumb gives half-sizes of 24, a track height of 7.2 and a padding of
        // 24.
        this.thumbHalfWidth = (float) (0.5 * thumbNormal.getWidth());
        this.thumbHalfHeight = (float) (0.5 * thumbNormal.getHeight());
        this.trackHeight = thumbHalfHeight * 0.3F;
        this.thumbPadding = this.thumbHalfWidth;
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    /**
     * Clamps at 0 only. updateFromTouch already caps its argument at 1.
     */
    private void setNormalizedValue(double d) {
        this.normalizedValue = Math.max(0, d);
        invalidate();
    }

    /**
     * Maps a fraction to x across the padded track. With width 248 and padding 24 the usable span
     * is 200, so 0.5 maps to 124.
     */
    public final float normalizedToPixel(double d) {
        return (float) (d * (getWidth() - thumbPadding * 2.0F) + thumbPadding);
    }

    /**
     * Inverse of normalizedToPixel for the active pointer's x, clamped to 0..1. A view no wider
     * than twice the padding yields 0 instead of dividing by zero or a negative span. Example: x
     * 74 on that 248 px view gives (74 - 24) / 200 = 0.25.
     */
    public final void updateFromTouch(MotionEvent event) {
        float x = event.getX(event.findPointerIndex(activePointerId));
        float width = getWidth();
        setNormalizedValue(width <= 2.0f * this.thumbPadding ? 0.0 : Math.min(1.0, Math.max(0.0, (double) ((x - this.thumbPadding) / (width - 2.0f * this.thumbPadding)))));
    }

    /**
     * Converts a range value to a fraction, returning 0 when min equals max. Example: 50 in
     * -100..100 gives 150 / 200 = 0.75.
     */
    public final double normalize(double d) {
        if (0.0 == this.maxValue - this.minValue) {
            return 0.0;
        }
        return (d - this.minValue) / (this.maxValue - this.minValue);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is centred vertically with a height of trackHeight.
        float trackTop = 0.5f * (getHeight() - this.trackHeight);
        float trackBottom = 0.5f * (getHeight() + this.trackHeight);
        RectF rectF = new RectF(this.thumbPadding, trackTop, getWidth() - this.thumbPadding, trackBottom);
        Paint localPaint = defaultPaint;
        localPaint.setColor(trackColor);
        canvas.drawRect(rectF, localPaint);
        // progress is drawn from the middle of the range towards the thumb
        if (normalizedToPixel(normalize(0.5)) < normalizedToPixel(normalizedValue)) {
            // The value 0.5 normalises to 0.5025 in -100..100, so the segment is anchored just
            // right of centre. The two branches order the ends so that left never exceeds right.
            rectF.left = (normalizedToPixel(normalize(0.5)));
            rectF.right = (normalizedToPixel(normalizedValue));
        } else {
            rectF.right = (normalizedToPixel(normalize(0.5)));
            rectF.left = (normalizedToPixel(normalizedValue));
        }
        localPaint.setColor(this.progressColor);
        canvas.drawRect(rectF, localPaint);
        float tt = normalizedToPixel(normalizedValue);
        Bitmap currentNorm;
        if (thumbHighlighted) {
            currentNorm = thumbHighlight;
        } else {
            currentNorm = thumbNormal;
        }
        // The bitmap is centred horizontally on the thumb position and vertically in the view.
        canvas.drawBitmap(currentNorm, (float) (tt - thumbHalfWidth), (float) (0.5f * getHeight() - thumbHalfHeight), localPaint);
    }

    /**
     * Takes a value in range units and silently ignores anything outside min..max; for example,
     * 150 in -100..100 normalises to 1.25 and is dropped. The listener is not called.
     */
    public void setProgress(double d) {
        double calculated = normalize(d);
        if (calculated > 1.0 || calculated < 0.0) {
            return;
        }
        this.normalizedValue = calculated;
        invalidate();
    }

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        // The width is the spec size unless the spec is UNSPECIFIED, in which case it is 200. The
        // height is the thumb height, capped by the spec size for both EXACTLY and AT_MOST, so a
        // 100 px spec with a 48 px thumb gives 48.
        int defaultSize = MeasureSpec.getMode(i) != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(i) : 200;
        int minimumHeight = thumbNormal.getHeight();
        int measuredHeight = MeasureSpec.getMode(i2) != MeasureSpec.UNSPECIFIED
                ? Math.min(minimumHeight, MeasureSpec.getSize(i2)) : minimumHeight;
        setMeasuredDimension(defaultSize, measuredHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean enabled = isEnabled();
        int newPointerIndex = 0;
        if (!enabled) {
            return false;
        }
        // Masking with 255 yields the action code: 0 down, 1 up, 2 move, 3 cancel, 5 pointer down,
        // 6 pointer up.
        int actionMasked = motionEvent.getAction() & 255;
        if (actionMasked != 0) {
            double d = this.minValue;
            double d2 = this.maxValue;
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        if (actionMasked != 5) {
                            if (actionMasked == 6) {
                                // the active pointer went up: continue with another one
                                int action = (motionEvent.getAction() & 65280) >> 8;
                                if (motionEvent.getPointerId(action) == this.activePointerId) {
                                    if (action == 0) {
                                        newPointerIndex = 1;
                                    }
                                    this.lastX = motionEvent.getX(newPointerIndex);
                                    this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                                }
                                invalidate();
                            }
                        } else {
                            // A new pointer becomes the active one and resets lastX, so the thumb
                            // follows the most recent finger.
                            int pointerCount = motionEvent.getPointerCount() - 1;
                            this.lastX = motionEvent.getX(pointerCount);
                            this.activePointerId = motionEvent.getPointerId(pointerCount);
                            invalidate();
                        }
                    } else {
                        // Cancel clears the drag and highlight state without a final position
                        // update or a listener call.
                        if (this.dragging) {
                            dragging = false;
                            setPressed(false);
                        }
                        this.thumbHighlighted = false;
                        invalidate();
                    }

                } else if (this.thumbHighlighted) {
                    if (this.dragging) {
                        updateFromTouch(motionEvent);
                    } else {
                        // Dragging starts only after the horizontal movement from lastX exceeds
                        // the system touch slop.
                        float x = motionEvent.getX(motionEvent.findPointerIndex(this.activePointerId));
                        if (Math.abs(x - this.lastX) > this.touchSlop) {
                            setPressed(true);
                            invalidate();
                            this.dragging = true;
                            updateFromTouch(motionEvent);
                            if (getParent() != null) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    if (this.listener != null) {
                        // Example: in -100..100, a fraction of 0.25 reports -50.
                        double d3 = (d2 - d) * this.normalizedValue + d;
                        ((PhotoEditHandler) listener).onSliderValueChanged(d3);
                    }
                }
            } else {
                // Both branches take the position from where the finger lifted, then end the drag.
                if (this.dragging) {
                    updateFromTouch(motionEvent);
                    this.dragging = false;

                    setPressed(false);
                } else {
                    this.dragging = true;
                    updateFromTouch(motionEvent);
                    this.dragging = false;
                }
                this.thumbHighlighted = false;
                invalidate();
                if (this.listener != null) {
                    double d4 = d + (d2 - d) * this.normalizedValue;
                    ((PhotoEditHandler) listener).onSliderValueChanged(d4);
                }

            }
        } else {
            // On a down there is a single pointer, so this picks index 0.
            int pointerCount2 = motionEvent.getPointerCount() - 1;
            this.activePointerId = motionEvent.getPointerId(pointerCount2);

            lastX = motionEvent.getX(motionEvent.findPointerIndex(this.activePointerId));

            this.thumbHighlighted = true;
            setPressed(true);
            invalidate();
            this.dragging = true;
            // The thumb jumps to the touch point at once. The parent is told not to intercept, so
            // scrolling containers do not steal the gesture.
            updateFromTouch(motionEvent);
            if (getParent() != null) {
               getParent().requestDisallowInterceptTouchEvent(true);
            }


        }
        // Every event is consumed while the view is enabled, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    public void setOnSeekBarChangeListener(Marker marker) {
        listener = marker;
    }
}
