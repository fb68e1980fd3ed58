/*
 * Coroutine body that makes the result list of a ReminderFragment visible. It has no suspension
 * point, so each run finishes within one invokeSuspend call and returns Unit.
 */
package app.aitools.ui;

import android.view.View;

import app.ui.binding.TimePickerBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowRecyclerViewLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose binding is read when the body runs.
     */
    public final ReminderFragment owner;

    public ShowRecyclerViewLambda(ReminderFragment o, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        owner = o;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same fragment and the new continuation.
        return new ShowRecyclerViewLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so anything else fails with
        // ClassCastException.
        return ((ShowRecyclerViewLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the body is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        TimePickerBinding binding = owner.binding;
        // Null here means the body ran before the fragment's binding was set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View recyclerView = binding.resultList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // 0 is View.VISIBLE.
        recyclerView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
