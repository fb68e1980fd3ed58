/*
 * Suspend lambda that updates a progress dialog with the captured list's size and position. invoke
 * binds a new copy to the given continuation through create and runs its body at once, without
 * suspending. The list reference passes unchanged into each copy, and only its size is read.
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

public final class NotifyItemsRangeChanged extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog   adapter;
    public final ArrayList items;
    public final int position;

    public NotifyItemsRangeChanged(ProgressNotificationDialog gridAdapter, ArrayList arrayList, int i, Continuation continuation) {
        super(2, continuation);
        this.adapter = gridAdapter;
        this.items = arrayList;
        this.position = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyItemsRangeChanged) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyItemsRangeChanged(this.adapter, this.items, this.position, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the dialog is updated.
        ResultKt.throwOnFailure(obj);
        // For a 20-item list at position 7, this calls showProgress(20, 7). The size is read when
        // the body runs, so it reflects changes made to the list before then.
        this.adapter.showProgress(this.items.size(), this.position);
        return Unit.INSTANCE;
    }
}
