/*
 * Callbacks for a touch gesture's start, updates and end, and for cancelling it.
 */
package app.touch;

import android.view.MotionEvent;

public interface TouchGestureListener {
    void cancel();

    void onGestureEnd(MotionEvent event);

    void onGestureStart(MotionEvent event);

    void onGestureUpdate(MotionEvent event);
}
