package app.scroll;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pinch-zoom state of a grid screen: it receives the grid's touch events and changes the span
 * count as the user pinches (PinchZoomTouchListener), and ZoomGestureListener reads it back.
 */
public interface ZoomStateHolder {
    boolean onTouchEvent(RecyclerView view, MotionEvent event);

    /**
     * Hands the grid's touch events here before its cells get them (those over a cell too); an
     * event is never taken from the grid, so it still scrolls and its cells still take taps.
     */
    default void attach(RecyclerView list) {
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                return ZoomStateHolder.this.onTouchEvent(view, event);
            }
        });
    }
}
