/*
 * A coroutine body that switches a CallerSettingActivity between caller modes 1 and 2. It stores
 * the new mode in the preferences and then shows the matching screen. The current mode is the
 * stored one when that is 1 or 2, and otherwise the value from detectCallerMode. The opposite mode
 * is then written. A detected value that is neither 1 nor 2 is handled like 2, so it switches to
 * mode one. invoke runs create and then invokeSuspend right away and returns Unit.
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

public final class CallerSettingSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerSettingActivity activity;

    public CallerSettingSaver(CallerSettingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallerSettingSaver(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CallerSettingSaver saver = (CallerSettingSaver) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the preferences are changed.
        ResultKt.throwOnFailure(obj);
        // Stores and shows the other caller mode
        CallerSettingActivity callerSettingActivity = activity;
        // Examples: stored 1 writes 2 and shows mode two; stored 0 with detected 1 writes 2;
        // stored 0 with detected 5 writes 1 and shows mode one.
        int savedMode = callerSettingActivity.getCallerPreferences().getCallerMode();
        if (savedMode != 1) {
            if (savedMode != 2) {
                int detectedMode = callerSettingActivity.detectCallerMode(callerSettingActivity);
                if (detectedMode != 1) {
                    if (detectedMode != 2) {
                        // In every branch the preference is written before the matching screen is
                        // shown.
                        callerSettingActivity.getCallerPreferences().setCallerMode(1);
                        CallerSettingActivity.showModeOne(callerSettingActivity);
                    } else {
                        callerSettingActivity.getCallerPreferences().setCallerMode(1);
                        CallerSettingActivity.showModeOne(callerSettingActivity);
                    }
                } else {
                    callerSettingActivity.getCallerPreferences().setCallerMode(2);
                    CallerSettingActivity.showModeTwo(callerSettingActivity);
                }
            } else {
                callerSettingActivity.getCallerPreferences().setCallerMode(1);
                CallerSettingActivity.showModeOne(callerSettingActivity);
            }
        } else {
            callerSettingActivity.getCallerPreferences().setCallerMode(2);
            CallerSettingActivity.showModeTwo(callerSettingActivity);
        }
        return Unit.INSTANCE;
    }
}
