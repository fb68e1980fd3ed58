/*
 * Coroutine body that, when started, calls WelraTroResultSaveActivity.refreshActivity on the
 * captured activity and completes without ever suspending.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelraTroResultSaveActivity $activity;

    public ActivityRefreshSuspend(WelraTroResultSaveActivity welraTroResultSaveActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = welraTroResultSaveActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that carries the same activity and is bound to the given
        // continuation.
        return new ActivityRefreshSuspend(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create, runs its body once with Unit as the resume value,
        // and returns Unit whatever the body returns.
        ActivityRefreshSuspend activityRefreshSuspend = (ActivityRefreshSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activityRefreshSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it and the refresh is
        // skipped.
        ResultKt.throwOnFailure(obj);
        WelraTroResultSaveActivity.refreshActivity(this.$activity);
        return Unit.INSTANCE;
    }
}
