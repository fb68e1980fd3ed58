package app.brush;

import android.view.View;

import app.function.Callback;

/**
 * A view's listener on its brush history (the form of a reference to the view's
 * onDrawingViewStateChanged): each change to the history redraws the view.
 */
public final class StateListener implements Callback {
    public final View receiver;

    public StateListener(int arity, View receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object changed) {
        receiver.invalidate();
        return kotlin.Unit.INSTANCE;
    }
}
