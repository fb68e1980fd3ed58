/*
 * Wraps a DisplayCallbacksImpl as a Task2 so that one of two of its static methods can be
 * scheduled as a deferred action; run takes no input and forwards only the stored instance.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import app.callback.Task2;

public final class DisplayCallbackRunnable implements Task2 {
    public final int type;
    public final DisplayCallbacksImpl callbacks;

    public DisplayCallbackRunnable(DisplayCallbacksImpl displayCallbacksImpl, int i) {
        this.type = i;
        this.callbacks = displayCallbacksImpl;
    }

    @Override // app.callback.Task2
    public final void run() {
        int i = this.type;
        DisplayCallbacksImpl displayCallbacksImpl = this.callbacks;
        switch (i) {
            // Type 0 calls OyIbF7L6XB; every other value, not only 1, falls through to cWbN6pumKk.
            case 0:
                DisplayCallbacksImpl.OyIbF7L6XB(displayCallbacksImpl);
                break;
            default:
                DisplayCallbacksImpl.cWbN6pumKk(displayCallbacksImpl);
                break;
        }
    }
}
