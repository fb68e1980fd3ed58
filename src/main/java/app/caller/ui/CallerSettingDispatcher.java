/*
 * A coroutine body that picks which caller mode screen a CallerSettingActivity shows, without
 * writing anything to its preferences. A stored mode of 1 or 2 takes precedence. Otherwise the
 * result of detectCallerMode is used, and any detected value other than 2 leads to mode one.
 * invoke makes a new instance for the given continuation through create and runs invokeSuspend at
 * once, returning Unit; the body has no suspension point.
 */
package app.caller.ui;

import com.example.demoapp.caller.activity.CallerSettingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallerSettingDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerSettingActivity activity;

    public CallerSettingDispatcher(CallerSettingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallerSettingDispatcher(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The casts throw ClassCastException if scope is not a CoroutineScope or continuation is
        // not a Continuation.
        CallerSettingDispatcher dispatcher = (CallerSettingDispatcher) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        dispatcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any screen is chosen.
        ResultKt.throwOnFailure(obj);
        CallerSettingActivity callerSettingActivity = activity;
        int savedMode = callerSettingActivity.getCallerPreferences().getCallerMode();
        // Examples: stored 2 shows mode two; stored 0 with detected 2 shows mode two; stored 0
        // with detected 3 shows mode one.
        if (savedMode != 1) {
            if (savedMode != 2) {
                // No stored mode: fall back to the detected one
                int detectedMode = callerSettingActivity.detectCallerMode(callerSettingActivity);
                if (detectedMode != 1) {
                    if (detectedMode != 2) {
                        CallerSettingActivity.showModeOne(callerSettingActivity);
                    } else {
                        CallerSettingActivity.showModeTwo(callerSettingActivity);
                    }
                } else {
                    CallerSettingActivity.showModeOne(callerSettingActivity);
                }
            } else {
                CallerSettingActivity.showModeTwo(callerSettingActivity);
            }
        } else {
            CallerSettingActivity.showModeOne(callerSettingActivity);
        }
        return Unit.INSTANCE;
    }
}
