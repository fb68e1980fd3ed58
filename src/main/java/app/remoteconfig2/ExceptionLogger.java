/*
 * Logs a remote-config load failure to analytics under the fixed event "rc_not_loaded_i_false",
 * using the captured exception's message as the error type. create copies the exception into a new
 * instance, and invoke runs that instance's body at once, without suspending, returning Unit.
 */
package app.remoteconfig2;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExceptionLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception exception;

    public ExceptionLogger(Exception exc, Continuation continuation) {
        super(2, continuation);
        this.exception = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExceptionLogger(this.exception, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExceptionLogger invoke = (ExceptionLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        String str = "rc_not_loaded_i_false";
        Bundle bundle = new Bundle();
        String message = this.exception.getMessage();
        // A null message is logged as "Unknown error"; toString on a String returns the same text.
        bundle.putString("error_type", message != null ? message.toString() : "Unknown error");
        // internet is always false here, whatever the device state.
        bundle.putBoolean("internet", false);
        AnalyticsTracker.logEvent2(bundle, str);
        return Unit.INSTANCE;
    }
}
