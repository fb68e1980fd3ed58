/*
 * A Kotlin suspend lambda that pushes one progress update into a ProgressNotificationDialog when
 * it runs in a coroutine scope. The values it sends are two IntRef counters, the size of the list
 * as the total, and a step value. The IntRefs are held by reference, so each run reads whatever
 * the caller last wrote into them.
 */
package app.album.task2;

import java.util.ArrayList;

import app.dialog.ProgressNotificationDialog;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BatchUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    public final ProgressNotificationDialog oldName;
    public final IntRef right;
    public final IntRef status;
    public final int step;

    public BatchUpdateCoroutine(ProgressNotificationDialog progressNotificationDialog, IntRef right, IntRef status, ArrayList items, int step, Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.oldName = progressNotificationDialog;
        this.right = right;
        this.status = status;
        this.items = items;
        this.step = step;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance bound to the new continuation, and it shares the same
        // IntRef and list objects.
        return new BatchUpdateCoroutine(this.oldName, this.right, this.status, this.items, this.step, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BatchUpdateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Returns Unit right after this single dialog call, so the lambda finishes in one
        // resumption.
        this.oldName.updateProgress(this.right.element, this.status.element, this.items.size(), this.step);
        return Unit.INSTANCE;
    }
}
