/*
 * Runs as a coroutine body that passes false to the owning adapter's onImageLoaded callback.
 * create makes a fresh instance for the same adapter, bound to the new continuation. invoke builds
 * it and runs it at once with Unit, and invokeSuspend finishes without suspending.
 */
package app.gallery.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FullMediaAdapter owner;

    public ResetFlagAction(FullMediaAdapter fullMediaAdapter, Continuation continuation) {
        super(2, continuation);
        this.owner = fullMediaAdapter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ResetFlagAction(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so the callback is skipped when the resume failed.
        ResultKt.throwOnFailure(obj);
        this.owner.onImageLoaded.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
