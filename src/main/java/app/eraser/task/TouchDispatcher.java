package app.eraser.task;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener shared by several screens, selected by kind; target is the screen or view that
 * set it. Kind 11 is the home screen's pinch-to-zoom tooltip: the dimmed overlay takes every touch,
 * so nothing under it reacts until the tooltip's button closes it. Kind 5 is the colorize screen's
 * compare button (SharedTouchListener's 5): while it is pressed the original photo shows in place of
 * the result. Kind 0 is the magic eraser's brush size slider (SharedTouchListener's 0): while a
 * finger is on it the brush's preview circle shows. The other kinds belong to screens not in the build yet; they leave the touch to the
 * view.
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
        if (kind == 5) {
            return compareColorized((com.zenranix.presentation.mediafull.view.activity.ColorizeActivity) target, event);
        }
        if (kind == 0) {
            // Down shows the brush preview, up hides it; the slider still takes the touch.
            View preview = ((com.brarelor.magic_eraser.view.activity.MagicEraserActivity) target).binding.otherLayout;
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                preview.setVisibility(event.getAction() == MotionEvent.ACTION_DOWN ? View.VISIBLE : View.GONE);
            }
            return false;
        }
        return kind == 11;
    }

    /** Down and move show the original (beforeImageView) and hide the result; up and cancel turn back. */
    private static boolean compareColorized(com.zenranix.presentation.mediafull.view.activity.ColorizeActivity activity, MotionEvent event) {
        app.binding3.RulerViews binding = activity.binding;
        if (binding != null) {
            int action = event != null ? event.getAction() : -1;
            boolean original = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
            binding.closeButton.setVisibility(original ? View.VISIBLE : View.GONE);
            binding.rightArrow.setVisibility(original ? View.GONE : View.VISIBLE);
        }
        return true;
    }
}
