/*
 * Coroutine body that dismisses a progress dialog and then runs a given action. invoke makes a
 * fresh instance through create and runs its body at once with Unit, returning Unit without
 * suspending.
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

public final class SuspendRunAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressNotificationDialog $dialog;
    public final Function0<Unit> $action;

    public SuspendRunAction(ProgressNotificationDialog progressNotificationDialog, Function0<Unit> function0, Continuation continuation) {
        super(2, continuation);
        this.$dialog = progressNotificationDialog;
        this.$action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SuspendRunAction(this.$dialog, this.$action, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A new instance is made for each call, carrying the same dialog and action but bound to
        // the given continuation.
        SuspendRunAction task = (SuspendRunAction) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        // The dialog is dismissed first, so the action always runs after it is gone.
        this.$dialog.dismissAndCancel();
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
