package app.camera;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a Play services task's outcome to a Kotlin callback: the result of a successful task, or
 * the exception of a failed one, goes to the wrapped function. kind tells the call sites apart.
 */
public final class TaskResultListener implements OnSuccessListener<Object>, OnFailureListener {
    public final int kind;
    public final Function1 callback;

    public TaskResultListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }

    @Override
    public void onFailure(Exception exception) {
        callback.invoke(exception);
    }
}
