/*
 * Wraps a one-argument callback call in a coroutine body that passes the stored value to the
 * stored callback and completes with Unit. create copies the callback and value into a fresh
 * instance bound to the new continuation. invoke builds that instance and runs its body straight
 * away, so the callback runs synchronously in the calling coroutine and the body never suspends.
 */
package app.ads.launch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Object value;

    public PermissionCallbackLambda(Object value, Continuation continuation, Function1 callback) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        Function1 function1 = this.callback;
        return new PermissionCallbackLambda(this.value, continuation, function1);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PermissionCallbackLambda permissionCallbackLambda = (PermissionCallbackLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded here; invoke hands back Unit in every case.
        permissionCallbackLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body is resumed with a failed result, the failure is rethrown before the callback
        // can run.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
