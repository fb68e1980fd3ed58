/*
 * A coroutine body that pushes one progress update to a ProgressNotificationDialog. showProgress
 * receives the items list's size as the total and the count fixed at construction. invoke builds a
 * fresh copy through create and runs its body immediately. Because of that, the same dialog, list
 * and count can be reported from any launch that uses this task.
 */
package app.gallery.task;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ProgressNotificationDialog;

/*  Updates the progress dialog with the list size and the current count  */
public final class ReportCountTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProgressNotificationDialog progress;
    public final ArrayList                    items;
    public final int                          count;

    public ReportCountTask(ProgressNotificationDialog progress,
                           ArrayList                  items,
                           int                        count,
                           Continuation completion) {
        super(2, completion);
        this.progress = progress;
        this.items    = items;
        this.count    = count;
    }

    @Override
    public Continuation create(Object value,
                               Continuation completion) {
        return new ReportCountTask(progress, items, count, completion);
    }

    @Override
    public Object invoke(Object a, Object b) {
        // The first argument must be a CoroutineScope or the cast throws. create then ignores it
        // and copies only this task's fields.
        return ((ReportCountTask) create((CoroutineScope) a,
                (Continuation)        b))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so the dialog is not updated.
        ResultKt.throwOnFailure($result);
        // The size is read when the body runs, not when the task was built. With count 3 and a
        // list that has grown to 10 items, showProgress gets (10, 3).
        int total = items.size();
        progress.showProgress(total, count);
        return Unit.INSTANCE;
    }
}
