package app.album.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.gallery.event.OpenEvent;

/**
 * Coroutine body that posts one GalleryOwnerEvent (the photos tab sorts again) and finishes without suspending. The arity 2 matches
 * Function2, which takes a scope and a continuation.
 */
public final class DrawerSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public DrawerSuspendAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is ignored. Each call builds a fresh instance, so no launch shares
        // state with another.
        return new DrawerSuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DrawerSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        app.concurrent.EventBus.getDefault().post(new app.gallery.event.GalleryOwnerEvent());
        return Unit.INSTANCE;
    }
}
