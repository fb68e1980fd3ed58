/*
 * A coroutine body that asks the JVM for a garbage collection and finishes without ever
 * suspending; invoke builds a fresh instance through create and runs it at once with Unit as the
 * resume value.
 */
package app.ads.splash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MemoryCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call runs on a new instance from create; p1 must be a CoroutineScope and p2 a
        // Continuation, or the casts throw.
        return ((MemoryCleanupCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Requests a garbage collection.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the collection is requested.
        ResultKt.throwOnFailure($result);
        Runtime.getRuntime().gc();
        return Unit.INSTANCE;
    }

    public MemoryCleanupCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of invoke; value is not stored.
        return new MemoryCleanupCoroutine(2, completion);
    }
}
