/*
 * Coroutine body that passes a precomputed Boolean to a callback. StoreLinkCoroutine launches it
 * on the main scope with the result of its store-app lookup, so the callback receives that answer
 * on the main scope.
 */
package app.gallery.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyStoreInstalledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;
    public final boolean result;

    public NotifyStoreInstalledCoroutine(Function1 function1, boolean bl, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2,
                continuation);
        this.callback = function1;
        this.result = bl;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A fresh instance for each start carries the same callback and result with the new
        // continuation.
        return new NotifyStoreInstalledCoroutine(this.callback,
                this.result,
                continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Starts the body at once; the scope argument is only cast, never used.
        return ((NotifyStoreInstalledCoroutine)this.create((CoroutineScope)object,
                (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons defaultSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(object);
        // The boolean is boxed to a Boolean for the untyped Function1.
        this.callback.invoke((Object)this.result);
        return Unit.INSTANCE;
    }
}
