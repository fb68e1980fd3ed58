/*
 * Coroutine body that runs one callback and then clears the job field on the given AutoIntState,
 * which lets a later startTimerJob launch again. invoke builds a fresh copy through create and
 * runs invokeSuspend directly, and the body never suspends.
 */
package ad.display;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AutoIntJobLambda
    extends SuspendLambda
    implements Function2<Object, Object, Object> {

    public final Function0 callback;

    public final AutoIntState state;

    public AutoIntJobLambda(Function0 function0, AutoIntState autoIntState,

            Continuation continuation) {
        super(2, continuation);
        this.callback = function0;
        this.state = autoIntState;
    }

    @Override

    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoIntJobLambda(this.callback, this.state, continuation);
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        AutoIntJobLambda autoIntJobLambda = (AutoIntJobLambda) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        autoIntJobLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        // The field is cleared only after the callback returns; if the callback throws, job stays
        // set and startTimerJob will not launch another.
        this.state.job = null;
        return Unit.INSTANCE;
    }
}
