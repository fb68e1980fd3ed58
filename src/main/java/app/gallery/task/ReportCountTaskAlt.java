/*
 * Reports progress to a ProgressNotificationDialog from inside a coroutine. It passes the list
 * size, read at run time, and the processed value, fixed when the task was made. create copies the
 * three captured values into a new instance, and invoke runs that instance's body straight away
 * without suspending.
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

/*  Identical to ReportCountTask  */
public final class ReportCountTaskAlt extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProgressNotificationDialog progressDialog;
    public final ArrayList                    itemsList;
    public final int                          processed;

    public ReportCountTaskAlt(ProgressNotificationDialog progressDialog,
                              ArrayList                  itemsList,
                              int                        processed,
                              Continuation completion) {
        super(2, completion);
        this.progressDialog = progressDialog;
        this.itemsList      = itemsList;
        this.processed      = processed;
    }

    @Override
    public Continuation create(Object value,
                               Continuation completion) {
        return new ReportCountTaskAlt(progressDialog, itemsList, processed, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope only to satisfy the signature, and a non-scope argument
        // throws. p2 becomes the new instance's completion.
        return ((ReportCountTaskAlt) create((CoroutineScope) p1,
                (Continuation)        p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in $result before any dialog call.
        ResultKt.throwOnFailure($result);
        // For example, with 4 items and processed 4, showProgress receives (4, 4). An empty list
        // sends a total of 0.
        int size = itemsList.size();
        progressDialog.showProgress(size, processed);
        return Unit.INSTANCE;
    }
}
