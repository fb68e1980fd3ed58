/*
 * Suspend lambda that dismisses a progress dialog and then reports success by calling the stored
 * callback with true. invoke builds a new instance bound to the given continuation through create
 * and runs its body at once. The body never suspends, so it finishes in a single pass.
 */
package app.gallery.task;

import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAdapterAndCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog             adapter;
    /**
     * Receives Boolean.TRUE once the dialog has been dismissed.
     */
    public final Function1 callback;

    public ClearAdapterAndCallback(ProgressNotificationDialog gridAdapter, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.adapter = gridAdapter;
        this.callback = function1;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearAdapterAndCallback) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearAdapterAndCallback(this.adapter, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        // This runs before the callback, so whatever the callback does happens after the dialog is
        // already dismissed.
        this.adapter.dismissAndCancel();
        this.callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
