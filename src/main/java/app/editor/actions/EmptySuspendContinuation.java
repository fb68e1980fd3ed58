/*
 * A coroutine body that does no work: invoke builds a fresh instance through create and runs
 * invokeSuspend once, which only rethrows a failed result and returns Unit.
 */
package app.editor.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptySuspendContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * i is the arity handed to SuspendLambda; instances made by create always use 2, matching the
     * two Function2 arguments.
     */
    public EmptySuspendContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and no state carries over to the new instance.
        return new EmptySuspendContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        EmptySuspendContinuation lambda = (EmptySuspendContinuation) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
