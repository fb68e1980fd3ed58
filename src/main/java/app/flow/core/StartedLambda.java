/*
 * A suspend lambda that takes a SharingCommand and answers whether it is anything other than
 * START. create copies the command into a fresh instance, invoke runs that instance at once, and
 * invokeSuspend returns the boolean without suspending.
 */
package app.flow.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public StartedLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches Function2, which takes a command and a continuation.
        StartedLambda c = new StartedLambda(2, continuation);
        c.value = obj;
        return c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so concurrent invocations never share the stored
        // command.
        return ((StartedLambda) create((SharingCommand) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons s = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before the command is checked.
        ResultKt.throwOnFailure(value);
        // true for every command except START
        return ((SharingCommand) this.value) != SharingCommand.START;
    }
}
