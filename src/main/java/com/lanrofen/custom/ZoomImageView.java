/*
 * Shows an image through its own Matrix: at layout the image is scaled to cover the whole view and
 * centred, and one finger then pans it within bounds. onMeasure records the view size and refits
 * while saveScale is 1. onTouch passes each event to a ScaleGestureDetector, whose ScaleListener
 * is built on this view, and to a GestureDetector; it then pans on move, clamps the translation
 * and applies the matrix. Public getters and setters expose the matrix, scale, mode and size
 * fields to other code.
 */
package com.lanrofen.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import lib.gesture.ScaleListener;
import kotlin.ranges.RangesKt;

public final class ZoomImageView extends androidx.appcompat.widget.AppCompatImageView implements View.OnTouchListener, android.view.GestureDetector.OnGestureListener,
        android.view.GestureDetector.OnDoubleTapListener {

    /**
     * setMMatrix replaces this matrix without applying it; it takes effect at the next
     * setImageMatrix call in onTouch or fitImageToView.
     */
    public Matrix matrix;
    public final Context viewContext;
    /**
     * Zoom relative to the fitted size. At exactly 1, onMeasure refits the image.
     */
    public float saveScale = 1F;
    public float minScale = 1.0F;
    public float maxScale = 4F;
    public final PointF lastPoint = new PointF();
    public final PointF startPoint = new PointF();
    /**
     * Buffer for Matrix.getValues; indices 2 and 5 hold the X and Y translation.
     */
    public final float[] matrixValues;
    public final GestureDetector gestureDetector;
    /**
     * 1 means a one-finger pan is active, set on down; 0 is set on pointer up.
     */
    public int mode;
    public int viewWidth;
    public int viewHeight;
    /**
     * Size of the fitted image at saveScale 1, set by fitImageToView.
     */
    public float origWidth;
    public float origHeight;
    public ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setClickable(true);
        this.viewContext = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 2));
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // MATRIX scale type makes the view draw through the image matrix.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, this);
        // onTouch returns false, so the view's own onTouchEvent still runs after it.
        setOnTouchListener(this);
    }

    // returns the translation needed to keep the content inside the view bounds
    public static float clampOffset(float offset, float m, float mz) {
        float hi;
        float lo;
        // The allowed range of the offset is [0, m - mz] when the content fits and [m - mz, 0]
        // when it is larger. The result is the shift to the nearest bound, or 0 if the offset is
        // inside the range. Example: m 1000, mz 1500 and offset 100 give a range of [-500, 0] and
        // a return of -100.
        if (mz <= m) {
            hi = m - mz;
            lo = 0.0F;
        } else {
            lo = m - mz;
            hi = 0.0F;
        }
        if (offset < lo) {
            return -offset + lo;
        }
        if (offset > hi) {
            return -offset + hi;
        }
        return 0.0F;
    }

    public final void clampTranslation() {
        Matrix matrix = this.matrix;
        matrix.getValues(matrixValues);
        float[] fArr = matrixValues;
        float translationX = fArr[2];
        float[] fArr1 = matrixValues;
        float translationY = fArr1[5];
        // The content size is the fitted size times the current zoom.
        float clampedX = clampOffset(translationX, viewWidth, origWidth * saveScale);
        float clampedY = clampOffset(translationY, viewHeight, origHeight * saveScale);
        if (clampedX != 0.0F || clampedY != 0.0F) {
            Matrix matrix1 = matrix;
            matrix1.postTranslate(clampedX, clampedY);
        }
    }

    public final void fitImageToView() {
        // saveScale is reset even when there is no drawable to fit.
        saveScale = 1F;
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The scale is the larger of the width and height ratios. The scaled image is
        // then centred, so the translations can be negative.
        float scale = RangesKt.coerceAtLeast((float) viewWidth / (float) drawableWidth, (float) viewHeight / (float) drawableHeight);
        Matrix matrix1 = matrix;
        // Example: a 1000 by 800 view and a 500 by 500 image give ratios of 2 and 1.6, so the
        // scale is 2. The scaled image is 1000 by 1000, translateX is 0 and translateY is -100.
        matrix1.setScale(scale, scale);
        float scaledHeight = (float) drawableHeight * scale;
        float scaledWidth = (float) drawableWidth * scale;
        float verticalSpace = (float) viewHeight - scaledHeight;
        float horizontalSpace = (float) viewWidth - scaledWidth;
        float translateY = verticalSpace / (float) 2;
        float translateX = horizontalSpace / (float) 2;
        Matrix matrix11 = matrix;
        matrix11.postTranslate(translateX, translateY);
        // This equals the scaled image size: 1000 by 1000 in the example above.
        origWidth = (float) viewWidth - translateX * (float) 2;
        origHeight = (float) viewHeight - (float) 2 * translateY;
        setImageMatrix(matrix);
    }

    public final Matrix getMMatrix() {
        return matrix;
    }

    public final float getMMaxScale() {
        return maxScale;
    }

    public final float getMMinScale() {
        return minScale;
    }

    public final float getMSaveScale() {
        return saveScale;
    }

    public final ScaleGestureDetector getMScaleDetector() {
        return scaleDetector;
    }

    public final int getMode() {
        return mode;
    }

    public final float getOrigHeight() {
        return origHeight;
    }

    public final float getOrigWidth() {
        return origWidth;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Stores the spec sizes, not the measured size. Refitting only at scale 1 keeps a zoomed
        // matrix intact across relayouts.
        viewWidth = MeasureSpec.getSize(i);
        viewHeight = MeasureSpec.getSize(i2);
        if (saveScale == 1F) {
            fitImageToView();
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f1) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f1) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScaleGestureDetector scaleGestureDetectors = scaleDetector;
        scaleGestureDetectors.onTouchEvent(motionEvent);
        GestureDetector gestureDetectors = gestureDetector;
        gestureDetectors.onTouchEvent(motionEvent);
        PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
        // The raw action is compared. A pointer-up carries the pointer index in its high bits, so
        // it equals 6 only when pointer index 0 lifts.
        int actions = motionEvent.getAction();
        if (actions != 0) {
            if (actions != 2) {
                if (actions == 6) {
                    mode = 0;
                }
            } else if (mode == 1) {
                float deltaX = pointF.x - lastPoint.x;
                float deltaY = pointF.y - lastPoint.y;
                // An axis whose scaled content fits inside the view does not move.
                float clampedTranslationX = (origWidth * saveScale <= (float) viewWidth) ? 0F : deltaX;
                float translateY = origHeight * saveScale <= (float) viewHeight ? 0.0F : deltaY;
                Matrix matrixs = matrix;
                matrixs.postTranslate(clampedTranslationX, translateY);
                // Clamping after the move keeps the image edges from being pulled inside the view.
                clampTranslation();
                lastPoint.set(pointF.x, pointF.y);
            }
        } else {
            lastPoint.set(pointF);
            startPoint.set(lastPoint);
            mode = 1;
        }
        // The matrix is applied on every event, including events that did not change it.
        setImageMatrix(matrix);
        return false;
    }

    public final void setMMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public final void setMMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public final void setMMinScale(float minScale) {
        this.minScale = minScale;
    }

    public final void setMSaveScale(float saveScale) {
        this.saveScale = saveScale;
    }

    public final void setMScaleDetector(ScaleGestureDetector scaleDetector) {
        this.scaleDetector = scaleDetector;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setOrigHeight(float origHeight) {
        this.origHeight = origHeight;
    }

    public final void setOrigWidth(float origWidth) {
        this.origWidth = origWidth;
    }

    public final void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public final void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }
}
