package app.gallery.result;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function4;

/**
 * Gesture listener of the AI tools list (kind 5): each scroll goes to the action with its two
 * events and distances. The merged gesture listener AlbumMenuListener (still listed) has the same
 * type 5, over its Action4.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Function4 action;
    public final int kind;

    public GestureListener(Function4 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (kind == 5) {
            action.invoke(e1, e2, distanceX, distanceY);
            return false;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
