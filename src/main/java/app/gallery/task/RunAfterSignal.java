/*
 * A coroutine body that closes a progress dialog and then runs a no-argument callback. create
 * copies the dialog and callback into a new instance, and invoke runs that copy immediately. The
 * body never suspends, so everything happens in the caller's coroutine step.
 */
package app.gallery.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ProgressNotificationDialog;

/*  Dismisses the progress dialog, then runs the callback  */
public final class RunAfterSignal extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProgressNotificationDialog signal;
    public final Function0                    callback;

    public RunAfterSignal(ProgressNotificationDialog signal,
                          Function0 callback,
                          Continuation completion) {
        super(2, completion);
        this.signal   = signal;
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value,
                               Continuation completion) {
        return new RunAfterSignal(signal, callback, completion);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((RunAfterSignal) create((CoroutineScope) a,
                (Continuation)        b))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in $result is rethrown here, so neither the dialog is dismissed nor the
        // callback run.
        ResultKt.throwOnFailure($result);
        // Dismissal comes first. If dismissAndCancel throws, the callback is skipped.
        signal.dismissAndCancel();
        callback.invoke();
        return Unit.INSTANCE;
    }
}
