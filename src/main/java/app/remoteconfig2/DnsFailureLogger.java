/*
 * Logs a remote-config load failure caused by DNS to analytics, as a coroutine body that captures
 * no data. invoke makes a fresh instance through create and runs its body directly, so a call
 * never suspends and always returns Unit.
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

public final class DnsFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public DnsFailureLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DnsFailureLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DnsFailureLogger invoke = (DnsFailureLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, which is not a
        // failure.
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        String str = "rc_not_loaded_i_false";
        Bundle bundle = new Bundle();
        bundle.putString("error_type", "DNS resolution failed");
        bundle.putBoolean("internet", false);
        // The event "rc_not_loaded_i_false" carries the fixed error text and internet false;
        // nothing is read from the device.
        AnalyticsTracker.logEvent2(bundle, str);
        return Unit.INSTANCE;
    }
}
