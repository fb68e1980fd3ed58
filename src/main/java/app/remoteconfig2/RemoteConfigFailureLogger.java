/*
 * Logs a remote-config load failure to analytics with the load flag, network type, exception
 * message and internet state captured at construction. create carries all four values into a new
 * instance, and invoke runs that instance's body right away and returns Unit. Unlike the other two
 * loggers, the event name and the internet value come from the captured data.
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

public final class RemoteConfigFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean rcLoaded;
    public final String networkType;
    public final Exception exception;
    public final boolean hasInternet;

    public RemoteConfigFailureLogger(boolean z, String str, Exception exc, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.rcLoaded = z;
        this.networkType = str;
        this.exception = exc;
        this.hasInternet = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Exception exc = this.exception;
        boolean z = this.hasInternet;
        return new RemoteConfigFailureLogger(this.rcLoaded, this.networkType, exc, z, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteConfigFailureLogger invoke = (RemoteConfigFailureLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        // The event name ends with the flag's text: false gives "rc_not_loaded_i_false", true
        // gives "rc_not_loaded_i_true".
        String str = "rc_not_loaded_i_" + this.rcLoaded;
        Bundle bundle = new Bundle();
        bundle.putString("network_type", this.networkType);
        // A null message is stored as a null string; there is no fallback text as in
        // ExceptionLogger.
        bundle.putString("error_type", this.exception.getMessage());
        bundle.putBoolean("internet", this.hasInternet);
        AnalyticsTracker.logEvent2(bundle, str);
        return Unit.INSTANCE;
    }
}
