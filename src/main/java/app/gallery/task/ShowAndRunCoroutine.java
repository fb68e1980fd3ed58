/*
 * Coroutine body that closes a progress dialog and then runs a completion callback. create copies
 * the dialog and callback into a new instance for each continuation. invoke runs that body at once
 * and always returns Unit. A failed resume result is rethrown before the dialog is touched.
 */
package app.gallery.task;

import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that dismisses a ProgressNotificationDialog and then invokes a callback.
 */
public final class ShowAndRunCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog dialog;
    public final Function0 callback;

    public ShowAndRunCoroutine(ProgressNotificationDialog dialog, Function0 callback,
                               Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ShowAndRunCoroutine(dialog, callback, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ShowAndRunCoroutine self = (ShowAndRunCoroutine) create((CoroutineScope) p1, (Continuation<? super Unit>) p2);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The callback runs only after dismissAndCancel returns. If dismissAndCancel throws, the
        // callback is skipped.
        dialog.dismissAndCancel();
        callback.invoke();
        return Unit.INSTANCE;
    }
}
