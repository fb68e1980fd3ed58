package app.removebackground.task;

import android.view.MotionEvent;
import android.view.View;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

/**
 * Touch listener by type. The build keeps type 0 (the remove-background screen's sticker layer,
 * once its subject is cut out: it takes every touch); the other types (an ad view's touch and the
 * caller card's drag) wait in pending/ as DragTouchListener2.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final int listenerType;

    public DragTouchListener(int i) {
        this.listenerType = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RemoveBgActivity.DEFAULT_TYPE;
        return true;
    }
}
