/*
 * Picks and applies the light or dark theme for a call-end activity as a one-shot coroutine body.
 * invoke builds a fresh copy through create and runs invokeSuspend straight through. That body
 * reads the stored theme setting first and asks the activity for its own theme mode only when the
 * setting is neither 1 nor 2.
 */
package app.caller.ui;

import com.example.demoapp.caller.activity.CallEndActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallEndActivity activity;

    public CallEndCoroutine(CallEndActivity callEndActivity, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        activity = callEndActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallEndCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation runs on a new instance bound to the same activity, so nothing carries
        // over between runs.
        CallEndCoroutine coroutine = (CallEndCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result; otherwise the body runs to
        // completion without suspending.
        ResultKt.throwOnFailure(obj);
        CallEndActivity callEndActivity = activity;
        int themeSetting = callEndActivity.getPreferenceStore().getThemeSetting();
        // Setting 1 forces light and 2 forces dark. Any other value, for example 0, falls through
        // to the activity's theme mode, where 2 gives dark and 1 or anything else gives light. So
        // setting 0 with mode 2 ends in applyDarkTheme.
        if (themeSetting != 1) {
            if (themeSetting != 2) {
                int themeMode = callEndActivity.getThemeMode(callEndActivity);
                if (themeMode != 1) {
                    if (themeMode != 2) {
                        CallEndActivity.applyLightTheme(callEndActivity);
                    } else {
                        CallEndActivity.applyDarkTheme(callEndActivity);
                    }
                } else {
                    CallEndActivity.applyLightTheme(callEndActivity);
                }
            } else {
                CallEndActivity.applyDarkTheme(callEndActivity);
            }
        } else {
            CallEndActivity.applyLightTheme(callEndActivity);
        }
        return Unit.INSTANCE;
    }
}
