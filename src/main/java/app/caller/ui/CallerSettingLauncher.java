/*
 * A coroutine body whose only work is to start a CallerSettingDispatcher for the same activity as
 * a new coroutine in UiUtils.mainScope. The body returns Unit once launch returns. The dispatcher
 * chooses the mode screen inside the launched coroutine, not inside this body. invoke builds a new
 * instance through create and runs it straight away.
 */
package app.caller.ui;

import app.permission.UiUtils;
import com.example.demoapp.caller.activity.CallerSettingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CallerSettingLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerSettingActivity activity;

    public CallerSettingLauncher(CallerSettingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance tied to the new continuation; the obj argument is not
        // used.
        return new CallerSettingLauncher(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a CoroutineScope and continuation a Continuation, or the casts throw
        // ClassCastException.
        CallerSettingLauncher launcher = (CallerSettingLauncher) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so in that case no dispatcher is launched.
        ResultKt.throwOnFailure(obj);
        // The dispatcher is built with a null continuation and passed to BuildersKt.launch together
        // with UiUtils.mainScope and the default context and start.
        BuildersKt.launch(UiUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallerSettingDispatcher(activity, null));
        return Unit.INSTANCE;
    }
}
