/*
 * Wraps a Callable as a two-argument suspend lambda so that it can be launched in a coroutine
 * scope. invoke() builds a fresh instance bound to the given continuation and runs its body once,
 * which calls the callable synchronously and returns its value.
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

/*
 * Runs the callable inside a coroutine and returns its result.
 */
public final class CallableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Callable callable;

    public CallableCoroutine(Callable callback, Continuation completion) {
        super(2, completion);
        this.callable = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallableCoroutine(callable, completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {

        // create() ignores the scope argument and keeps only the continuation.
        CallableCoroutine create = (CallableCoroutine) create((CoroutineScope) param1,
                (Continuation) param2);
        return create.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            // A failed incoming result is thrown before the callable runs.
            ResultKt.throwOnFailure(result);

            Callable callback = this.callable;
            return callback.call();
        } catch (Throwable th) {
            // Checked exceptions from call() pass through unchanged instead of being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any exception from call() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
