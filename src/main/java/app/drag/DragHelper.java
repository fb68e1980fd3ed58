package app.drag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * The drag helper of the places sheet (GoogleBottomSheet): androidx's ViewDragHelper over the
 * sheet, with the touch slop the sheet reads and scales, and the hit test it uses.
 */
public final class DragHelper {
    public final ViewDragHelper helper;
    public int touchSlop;

    public DragHelper(Context context, ViewGroup parent, ViewDragHelper.Callback callback) {
        helper = ViewDragHelper.create(parent, callback);
        touchSlop = helper.getTouchSlop();
    }

    /** Whether (x, y), in the parent's coordinates, lies on the view. */
    public static boolean isViewUnder(View view, int x, int y) {
        return view != null && x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    public boolean smoothSlideTo(View child, int left, int top) {
        return helper.smoothSlideViewTo(child, left, top);
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }

    public void cancel() {
        helper.cancel();
    }

    public boolean shouldInterceptTouchEvent(MotionEvent event) {
        return helper.shouldInterceptTouchEvent(event);
    }

    public void processTouchEvent(MotionEvent event) {
        helper.processTouchEvent(event);
    }
}
