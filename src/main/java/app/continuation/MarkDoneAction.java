/*
 * Defines a two-argument suspend lambda holding one DataSource; its body sets closed to true on
 * that owner and then emits null on the owner's signal. invoke creates a fresh instance for the
 * same owner and the passed continuation through create, runs the body straight away with Unit,
 * and returns Unit.
 */
package app.continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkDoneAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Owner instance. */
    public final DataSource owner;

    /**
     * Creates the lambda for the given owner.
     *
     * @param owner owner instance.
     * @param completion continuation to resume.
     */
    public MarkDoneAction(DataSource owner, Continuation completion) {
        // Arity 2 matches Function2: a CoroutineScope and a continuation.
        super(2, completion);
        this.owner = owner;
    }

    @Override public final Continuation create(
        Object p1,
        Continuation cont
    ) {
        return new MarkDoneAction(owner, cont);
    }

    @Override public final Object invoke(Object p1, Object p2) {
        MarkDoneAction action = (MarkDoneAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here, so the closed flag is set and the signal emitted only on
        // success.
        ResultKt.throwOnFailure(result);
        owner.closed = true;
        owner.signal.emit(null);
        return Unit.INSTANCE;
    }
}
