/*
 * Keeps its own Matrix for the image. Pinches feed a ScaleGestureDetector that scales the matrix
 * about the fingers' focus, and one-finger drags translate it. The first gesture switches the view
 * from fitted placement to matrix placement.
 */
package com.belvinix.commons.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The face check's photo view: the user frames the face by pinching (zoom) and dragging
 * (translate); each can be switched off while a check runs.
 */
public class ZoomageView extends AppCompatImageView {
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomable = true;
    private boolean translatable = true;
    private float lastX;
    private float lastY;

    public ZoomageView(Context context) {
        this(context, null);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Taking over the fitted matrix first means a factor of 1.1 at focus (100, 200)
                // enlarges the image as it looks, keeping that point still.
                startMatrix();
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public void setTranslatable(boolean translatable) {
        this.translatable = translatable;
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public boolean isTranslatable() {
        return translatable;
    }

    /** The first gesture takes over the fitted image's placement. */
    private void startMatrix() {
        // Copying the FIT_CENTER matrix before the switch stops the image from jumping to its
        // unscaled top-left placement.
        if (getScaleType() != ScaleType.MATRIX) {
            imageMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            // With zooming off the detector gets no events, so a pinch does nothing.
            scaleDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When a finger lifts, the drag anchor moves to a finger still down: lifting index 0
            // takes index 1, and any other index takes index 0. The next one-finger move then does
            // not jump by the gap between the fingers.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && translatable && event.getPointerCount() == 1) {
            // A move is applied only with one finger down, so a pinch does not also pan; moving
            // from (50, 80) to (60, 75) shifts the image 10 right and 5 up.
            startMatrix();
            imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(imageMatrix);
            lastX = event.getX();
            lastY = event.getY();
        }
        // Returning true claims the gesture so later moves arrive; with both switches off the view
        // falls back to default touch handling.
        return zoomable || translatable || super.onTouchEvent(event);
    }
}
