package app.map.callbacks;

import android.graphics.Bitmap;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.internal.ObjectRef;
import app.lang.Unit;
import app.result.ResultKt;
import app.scope.CoroutineScope;
import app.suspension.CoroutineSingletons;

/**
 * Coroutine body that recycles whatever Bitmap the shared holder points to at the moment it runs.
 */
public final class RecycleBitmapSuspend extends SuspendLambda implements Function2 {
    public final ObjectRef bitmapHolder;

    public RecycleBitmapSuspend(ObjectRef bitmapHolder, Continuation continuation) {
        super(2, continuation);
        this.bitmapHolder = bitmapHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBitmapSuspend(this.bitmapHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecycleBitmapSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The holder is read only here, so a bitmap swapped in after construction is the one
        // recycled; a null element throws.
        ResultKt.throwOnFailure(obj);
        ((Bitmap) this.bitmapHolder.element).recycle();
        return Unit.INSTANCE;
    }
}
