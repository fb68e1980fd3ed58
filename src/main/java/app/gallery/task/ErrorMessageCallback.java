/*
 * Lottie failure listener that passes the error's message to a callback, using an empty string
 * when the throwable has no message, so the callback never receives null.
 */
package app.gallery.task;

import com.airbnb.lottie.LottieListener;

import kotlin.jvm.functions.Function1;

public final class ErrorMessageCallback implements LottieListener<Throwable> {

    public final Function1 callback;

    public ErrorMessageCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onResult(Throwable object) {
        Throwable throwable = (Throwable)object;
        Function1 function1 = this.callback;
        String string = throwable.getMessage();
        function1.invoke(string == null ? "" : string);
    }
}
