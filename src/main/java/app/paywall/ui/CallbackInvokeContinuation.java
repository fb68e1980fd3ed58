/*
 * Wraps a two-argument callback as a coroutine body that, when run, calls it once with false and 1
 * and completes without suspending.
 */
package app.paywall.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallbackInvokeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Function2 $callback;

    public CallbackInvokeContinuation(Function2 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same callback; the received obj is not kept.
        return new CallbackInvokeContinuation(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on the fresh copy and returns Unit, ignoring invokeSuspend's own
        // result.
        CallbackInvokeContinuation continuation = (CallbackInvokeContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The callback's arguments are fixed: Boolean.FALSE and Integer 1.
        this.$callback.invoke(Boolean.FALSE, new Integer(1));
        return Unit.INSTANCE;
    }
}
