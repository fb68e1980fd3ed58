/*
 * Coroutine body that reads the current element of a shared Ref.ObjectRef when it runs and hands
 * it to a one-argument callback. Each run goes through create, which copies the consumer and
 * holder into a fresh instance bound to the given continuation. It then calls invokeSuspend, which
 * rethrows a failed resume result before it reads the holder.
 */
package app.gallery.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that passes the held value to a Function1 callback.
 */
public final class DeliverResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 consumer;
    /**
     * Shared mutable box. The element is read only when the body runs, so a value stored after
     * construction but before the run is the one delivered.
     */
    public final Ref.ObjectRef holder;

    public DeliverResultCoroutine(Function1 consumer, Ref.ObjectRef holder,
                           Continuation continuation) {
        super(2, continuation);
        this.consumer = consumer;
        this.holder = holder;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new DeliverResultCoroutine(consumer, holder, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for this scope and continuation and runs its body at once with
        // Unit. The body has no suspension point, so invoke always returns Unit.
        DeliverResultCoroutine self = (DeliverResultCoroutine) create((CoroutineScope) p1, (Continuation<? super Unit>) p2);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object value = holder.element;
        consumer.invoke(value);
        return Unit.INSTANCE;
    }
}
