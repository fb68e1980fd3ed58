/*
 * Moves an overlay window vertically by the distance the finger has travelled since it touched
 * down.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.gallery.util.MediaUtilsKt;

/**
 * Lets the user drag the call popup up and down: the overlay window follows the finger's vertical
 * movement (MediaUtilsKt.popupLayoutParams, updated through MediaUtilsKt.windowManager).
 */
public final class PopupTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * These hold the window's y and the finger's screen y at ACTION_DOWN, and each move is
     * measured from them rather than from the previous event.
     */
    private int startY;
    private float startRawY;

    public PopupTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        WindowManager.LayoutParams params = MediaUtilsKt.popupLayoutParams;
        WindowManager manager = MediaUtilsKt.windowManager;
        if (params == null || manager == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = params.y;
                startRawY = event.getRawY();
                // Consuming the down event is what delivers the following move events to this
                // listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw y is used because the view itself moves. For example, a start y of 300 with
                // the finger going from 800 to 850 gives y 350.
                params.y = startY + (int) (event.getRawY() - startRawY);
                manager.updateViewLayout(view, params);
                return true;
            default:
                return false;
        }
    }
}
