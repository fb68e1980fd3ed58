/*
 * Fans each touch callback out to a TransformGestureHandler and then a MatrixEventTransformer, in
 * that order, so the transform gestures see each event before it is mapped and passed on to the
 * brush.
 */
package app.touch;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeTouchListener implements TouchGestureListener {
    public final TransformGestureHandler first;
    public final MatrixEventTransformer second;

    public CompositeTouchListener(final TransformGestureHandler first, final MatrixEventTransformer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onGestureStart(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        first.onGestureStart(event);
        second.onGestureStart(event);
    }

    @Override
    public final void onGestureUpdate(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        first.onGestureUpdate(event);
        second.onGestureUpdate(event);
    }

    @Override
    public final void cancel() {
        // Only second is cancelled; first is only null-checked, and its cancel is empty anyway.
        first.getClass();
        second.cancel();
    }

    @Override
    public final void onGestureEnd(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        first.onGestureEnd(event);
        second.onGestureEnd(event);
    }
}
