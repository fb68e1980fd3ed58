/*
 * Coroutine body that hides the fragment's result list when it runs. It works on whatever scope
 * launches it. The fragment's binding must be set by then, or the body throws instead of touching
 * any view.
 */
package app.aitools.ui;

import android.view.View;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.ui.binding.TimePickerBinding;

// Hides the reminder list.
public final class HideRecyclerSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose binding is read when the body runs, not when the lambda is built.
     */
    public final ReminderFragment fragment;

    public HideRecyclerSuspendLambda(ReminderFragment reminderFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reminderFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the new continuation, and the scope argument
        // is not kept.
        return new HideRecyclerSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HideRecyclerSuspendLambda lambda = (HideRecyclerSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The binding is read at run time. If it is null, the body throws
        // UninitializedPropertyAccessException naming binding and changes no view.
        TimePickerBinding timePickerBinding = this.fragment.binding;
        if (timePickerBinding != null) {
            // Gone rather than invisible, so the list takes no layout space.
            timePickerBinding.resultList.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
