/*
 * Coroutine body that updates a progress dialog with how many items a list holds against a fixed
 * total. invoke builds a new instance through create and runs its body directly, returning Unit
 * without suspending.
 */
package app.gallery.task;

import java.util.ArrayList;

import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendScanLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressNotificationDialog $progressDialog;
    public final ArrayList<Object> $items;
    /**
     * Denominator shown in the dialog, set once at construction.
     */
    public final int $total;

    public SuspendScanLambda(ProgressNotificationDialog progressNotificationDialog, ArrayList<Object> arrayList, int i, Continuation continuation) {
        super(2, continuation);
        this.$progressDialog = progressNotificationDialog;
        this.$items = arrayList;
        this.$total = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SuspendScanLambda(this.$progressDialog, this.$items, this.$total, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        SuspendScanLambda task = (SuspendScanLambda) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the dialog is updated.
        ResultKt.throwOnFailure(obj);
        // The count is read when the body runs. With 3 items in the list and a total of 10, the
        // dialog gets showProgress(3, 10).
        this.$progressDialog.showProgress(this.$items.size(), this.$total);
        return Unit.INSTANCE;
    }
}
