/*
 * Wraps a one-argument callback and a list as a two-argument coroutine body. When it runs, it
 * applies the callback to the list once and completes with Unit, with no suspension point in
 * between.
 */
package app.fenrotec;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyActionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public final ArrayList items;

    public ApplyActionSuspend(Function1 function1, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same callback and list and is bound to
        // the new continuation; the scope argument is not stored.
        return new ApplyActionSuspend(this.action, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyActionSuspend suspendLambda = (ApplyActionSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs to completion inside this call, so invoke always returns Unit.
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, its exception is rethrown before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.action.invoke(this.items);
        return Unit.INSTANCE;
    }
}
