/*
 * Coroutine body that posts one RetryEvent to the shared EventBus and then completes.
 * PurchaseListener launches it when a purchase is found.
 */
package app.paywall.ui;

import app.concurrent.EventBus;
import app.gallery.event.RetryEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public ConfigInitContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance's arity is always 2, whatever value this instance's constructor was
        // given.
        return new ConfigInitContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body directly, so the post happens inside this
        // call.
        ConfigInitContinuation continuation = (ConfigInitContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EventBus.getInstance().post(new RetryEvent());
        return Unit.INSTANCE;
    }
}
