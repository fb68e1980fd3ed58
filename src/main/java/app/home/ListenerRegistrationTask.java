/*
 * A coroutine body that posts a SelectEvent and then a PlayEvent to the shared EventBus. Running
 * it goes invoke, then create, then invokeSuspend, without suspending.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.concurrent.EventBus;
import app.gallery.event.SelectEvent;
import app.gallery.event.PlayEvent;

public final class ListenerRegistrationTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity comes from the caller, but create always passes 2, which matches the two-argument
     * invoke.
     */
    public ListenerRegistrationTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListenerRegistrationTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListenerRegistrationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The two events are posted one after the other, in this fixed order, on the thread
        // running the coroutine.
        EventBus.getInstance().post(new SelectEvent());
        EventBus.getInstance().post(new PlayEvent());
        return Unit.INSTANCE;
    }
}
