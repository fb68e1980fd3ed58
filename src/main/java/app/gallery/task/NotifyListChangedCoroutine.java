/*
 * Coroutine body that pushes a progress update to a ProgressNotificationDialog. The update carries
 * the list's size, taken when the body runs, and the position fixed at construction. Runs go
 * through create, which copies the three fields into a new instance for the continuation.
 * invokeSuspend then rethrows a failed resume result and otherwise calls showProgress once.
 */
package app.gallery.task;

import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Coroutine body that reports progress to the dialog: the number of items and the current position.
 */
public final class NotifyListChangedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog listener;
    /**
     * The list is held by reference, so its size is read only when the body runs. Items added or
     * removed before then change the reported total. For example, 10 items at position 3 report
     * (10, 3).
     */
    public final ArrayList items;
    public final int position;

    public NotifyListChangedCoroutine(ProgressNotificationDialog listener, ArrayList items,
                               int position, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        ArrayList items = this.items;
        int position = this.position;
        return new NotifyListChangedCoroutine(listener, items, position,
                continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        NotifyListChangedCoroutine self = (NotifyListChangedCoroutine) create(
                (CoroutineScope) p1, (Continuation<? super Unit>) p2);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the dialog is not updated in that case.
        ResultKt.throwOnFailure(result);
        listener.showProgress(this.items.size(), this.position);
        return Unit.INSTANCE;
    }
}
