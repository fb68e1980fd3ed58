package app.eraser.task;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener shared by several screens, selected by kind; target is the screen or view that
 * set it. Kind 11 is the home screen's pinch-to-zoom tooltip: the dimmed overlay takes every touch,
 * so nothing under it reacts until the tooltip's button closes it. The other kinds belong to
 * screens not in the build yet; they leave the touch to the view.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return kind == 11;
    }
}
