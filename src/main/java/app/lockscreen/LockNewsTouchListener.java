/*
 * Turns an upward swipe into an unlock request: a press stores its y position in startY and a
 * release compares against it. For example, a press at y 900 and a release at 700 give 200, enough
 * to call unlockAndOpen(false, false); a release at 800 gives 100, which does nothing.
 */
package app.lockscreen;

import android.view.MotionEvent;
import android.view.View;

import com.selrabex.lockscreencompose.LockNewsScreen;

public final class LockNewsTouchListener implements View.OnTouchListener {
    public final LockNewsScreen screen;
    public float startY;

    public LockNewsTouchListener(LockNewsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Integer action;
        LockNewsScreen lockScreen = this.screen;
        if (event != null) {
            action = Integer.valueOf(event.getAction());
        } else {
            action = null;
        }
        // A null event or any action other than down (0) or up (1) returns false; down and up
        // return true so the view keeps getting the gesture.
        if (action == null || action.intValue() != 0) {
            if (action == null || action.intValue() != 1) {
                return false;
            }
            float endY = event.getY();
            // Upward swipe of more than 150 px
            if (this.startY - endY > 150.0f) {
                int defaultValue = LockNewsScreen.defaultValue;
                lockScreen.unlockAndOpen(false, false);
            }
            return true;
        }
        this.startY = event.getY();
        return true;
    }
}
