package app.scroll;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pinch-zoom state of a grid screen: it receives the grid's touch events and changes the span
 * count as the user pinches (PinchZoomTouchListener), and ZoomGestureListener reads it back.
 */
public interface ZoomStateHolder {
    boolean onTouchEvent(RecyclerView view, MotionEvent event);
}
