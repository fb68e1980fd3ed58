/*
 * Pushes one progress update to the dialog. It passes updateProgress the current values of the
 * scanned and total counters, the size of moved and the fixed count. The counters are Ref.IntRef
 * holders and moved is a list reference, so the numbers shown are the ones current when the job
 * runs, not when it was created.
 */
package app.album.task;

import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class AlbumMoveProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final ArrayList moved;
    public final Ref.IntRef scanned;
    public final ProgressNotificationDialog scanningProgress;
    public final Ref.IntRef total;

    public AlbumMoveProgressJob(ProgressNotificationDialog progressNotificationDialog, Ref.IntRef scannedRef, Ref.IntRef totalRef, ArrayList arrayList, int count, Continuation continuation) {
        super(2, continuation);
        this.scanningProgress = progressNotificationDialog;
        this.scanned = scannedRef;
        this.total = totalRef;
        this.moved = arrayList;
        this.count = count;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance shares the same counter holders and list, so later changes to them are
        // still seen.
        return new AlbumMoveProgressJob(this.scanningProgress, this.scanned, this.total, this.moved, this.count, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly on a fresh instance and returns Unit.
        AlbumMoveProgressJob albumMoveProgressJob = (AlbumMoveProgressJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        albumMoveProgressJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: scanned 3, total 10, moved holding 2 albums and count 5 are passed in as 3, 10,
        // 2, 5.
        this.scanningProgress.updateProgress(this.scanned.element, this.total.element, this.moved.size(), this.count);
        return Unit.INSTANCE;
    }
}
