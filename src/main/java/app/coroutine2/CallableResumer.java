/*
 * Runs a Callable inside a coroutine and delivers the outcome to a separate Scheduler continuation
 * instead of returning it. invoke() creates a fresh instance for the given continuation, runs its
 * body and returns Unit, so callers get the result only through the scheduler.
 */
package app.coroutine2;

import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.scopes.Scheduler;

public final class CallableResumer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Callable callable;
    public final Scheduler coroutine;

    public CallableResumer(Callable callable, Scheduler coroutine, Continuation completion) {
        super(2, completion);
        this.callable = callable;
        this.coroutine = coroutine;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallableResumer(callable, coroutine, completion);
    }

    @Override
    public final Object invoke(Object value, Object uncheckedCast) {
        Unit unit = Unit.INSTANCE;
        ((CallableResumer) create((CoroutineScope) value,
                (Continuation) uncheckedCast)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        Continuation coroutine = this.coroutine;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);

        try {
            // On the JVM a successful Kotlin Result is the bare value, so the return value resumes
            // the scheduler directly.
            coroutine.resumeWith(callable.call());
        }
        catch (Throwable e) {
            // Any throwable, checked or not, is wrapped as a failed Result instead of being thrown
            // to the caller.
            coroutine.resumeWith(ResultKt.createFailure(e));
        }
        return Unit.INSTANCE;
    }
}
