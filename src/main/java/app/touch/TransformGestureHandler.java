/*
 * Turns two-finger gestures into changes of a shared matrix and image size. Each callback ignores
 * events with fewer than two pointers. Otherwise it recomputes the pivot from the event and feeds
 * the rotation, span and pan detectors, whose TransformAction callbacks rotate or scale the matrix
 * around that pivot. At gesture end it runs the status's end callbacks if a deferred scale marked
 * it dirty, then clears the flag.
 */
package app.touch;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import gesture.detector.RotationDetector;
import gesture.detector.SpanChangeDetector;
import gesture.detector.TwoFingerPanDetector;
import app.dispatch3.DispatchingLambda;
import kotlin.jvm.functions.Function0;
import app.geometry.GeometryUtils;
import app.touch2.RectBounds;
import app.stroke.BrushToolStatus;

public final class TransformGestureHandler implements TouchGestureListener {
    public final Matrix matrix;
    public final boolean rotationEnabled;
    public final boolean scalingEnabled;
    public final RectBounds imageSize;
    public final BrushToolStatus brushToolStatus;
    public final float minWidth;
    public final float minHeight;
    public final PointF pivot;
    public final RotationDetector rotateDetector;
    public final SpanChangeDetector scaleDetector;
    public final TwoFingerPanDetector moveDetector;

    public TransformGestureHandler(final Matrix transformationMatrix, final boolean scalingEnabled, final RectBounds imageDimensions, final BrushToolStatus brushToolStatus) {
        Intrinsics.checkNotNullParameter(transformationMatrix, "transformationMatrix");
        Intrinsics.checkNotNullParameter(imageDimensions, "imageDimensions");
        Intrinsics.checkNotNullParameter(brushToolStatus, "brushToolStatus");
        matrix = transformationMatrix;
        // Rotation is off for every instance built here, so the rotation detector's callback
        // leaves the matrix unchanged.
        rotationEnabled = false;
        this.scalingEnabled = scalingEnabled;
        imageSize = imageDimensions;
        this.brushToolStatus = brushToolStatus;
        // Minimums are read once here from artBounds and displayBounds, so later changes to those
        // fields do not move the scaling limits.
        minWidth = imageDimensions.artBounds;
        minHeight = imageDimensions.displayBounds;
        pivot = new PointF();
        rotateDetector = new RotationDetector(new TransformAction(this, 0));
        scaleDetector = new SpanChangeDetector(new TransformAction(this, 1));
        moveDetector = new TwoFingerPanDetector(new DispatchingLambda(this, 15));
    }

    @Override
    public final void onGestureStart(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getPointerCount() < 2) {
            return;
        }
        // pivot is refreshed before the detectors run, so their callbacks transform around this
        // event's pointers.
        GeometryUtils.computeCenter(pivot, event);
        rotateDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
    }

    @Override
    public final void onGestureUpdate(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getPointerCount() < 2) {
            return;
        }
        GeometryUtils.computeCenter(pivot, event);
        rotateDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void onGestureEnd(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A final event with fewer than two pointers returns here, so end callbacks are not run
        // and dirty stays set for a later end event.
        if (event.getPointerCount() < 2) {
            return;
        }
        GeometryUtils.computeCenter(pivot, event);
        rotateDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        // End callbacks fire only when a deferred scale happened during the gesture; dirty is
        // cleared either way, so the next gesture starts with it false.
        BrushToolStatus status = brushToolStatus;
        if (status.dirty) {
            Iterator iterator = status.endCallbacks.iterator();
            while (iterator.hasNext()) {
                ((Function0) iterator.next()).invoke();
            }
        }
        status.dirty = false;
    }
}
