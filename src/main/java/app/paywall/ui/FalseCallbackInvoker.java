/*
 * Coroutine body that, once run, calls the stored two-argument callback with false and the integer
 * 2 and then completes without suspending. create copies the callback into a fresh instance bound
 * to the given continuation. invoke builds that instance and runs its body at once, so the
 * callback fires inside the invoke call on the caller's thread.
 */
package app.paywall.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FalseCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 $onResult;

    public FalseCallbackInvoker(Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.$onResult = function2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FalseCallbackInvoker(this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        FalseCallbackInvoker falseCallbackInvoker = (FalseCallbackInvoker) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        falseCallbackInvoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the callback runs.
        ResultKt.throwOnFailure(result);
        Boolean b = Boolean.FALSE;
        Integer integer = new Integer(2);
        this.$onResult.invoke(b, integer);
        return Unit.INSTANCE;
    }
}
