/*
 * Packs two three-argument suspend lambda bodies into one class, with the resume field choosing
 * which body runs. invoke unpacks the scope or DataSource, the packed long and the completion,
 * builds a fresh instance whose selector is 0 or 1, and runs that body at once with Unit.
 * invokeSuspend only rethrows a failed result and otherwise returns Unit.
 */
package app.continuation;

import app.vector.PackedVector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchSwitchLambda extends SuspendLambda
    implements Function3 {
    public DispatchSwitchLambda(int resume, Continuation completion) {
        super(3, completion);
        this.resume = resume;
    }

    /** Selects which lambda body runs. */
    public final int resume;

    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        // Selector 0 expects a CoroutineScope as the first argument; any other value expects a
        // DataSource, so resume 1 and resume 5 both take the default branch and build a selector-1
        // instance.
        switch (resume) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) p1;
                long emissionExpiration = ((PackedVector) p2).packedValue;
                Continuation completion = (Continuation) p3;
                new DispatchSwitchLambda(0, completion).invokeSuspend(unit);
                return unit;
            }
            default: {
                DataSource source = (DataSource) p1;
                long expirationMillis = ((PackedVector) p2).packedValue;
                Continuation completion = (Continuation) p3;
                new DispatchSwitchLambda(1, completion).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (resume) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // ResultKt.throwOnFailure throws the exception held by a failed result, so a
                // failure passed in surfaces here instead of completing with Unit.
                ResultKt.throwOnFailure(result);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return unit;
            }
        }
    }
}
