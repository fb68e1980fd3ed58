/*
 * Coroutine body that recycles the bitmap held in a shared Ref.ObjectRef. The bitmap is read
 * through the holder when the body runs, not when it is created, so whatever the holder contains
 * at that moment is recycled. It must be a Bitmap by then, or the cast or call throws.
 */
package app.map.callbacks;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

public final class RecycleBitmapSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef bitmapHolder;

    public RecycleBitmapSuspend(Ref.ObjectRef bitmapHolder, Continuation continuation) {
        super(2, continuation);
        this.bitmapHolder = bitmapHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance keeps the same holder object, so every copy sees later changes to its
        // element.
        return new RecycleBitmapSuspend(this.bitmapHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecycleBitmapSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((Bitmap) this.bitmapHolder.element).recycle();
        return Unit.INSTANCE;
    }
}
