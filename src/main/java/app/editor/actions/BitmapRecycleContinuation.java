/*
 * Frees a Bitmap held in a shared Ref.ObjectRef and then clears that reference, as a coroutine
 * body that never suspends. invoke builds a fresh instance through create, bound to the same
 * holder, and runs invokeSuspend on it once.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/** Recycles the bitmap kept in the holder and clears the reference. */
public final class BitmapRecycleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holder shared with the code that built this lambda, so clearing its element is seen there
     * too.
     */
    public final Ref.ObjectRef owner;

    public BitmapRecycleContinuation(Ref.ObjectRef holder, Continuation continuation) {
        super(2, continuation);
        owner = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapRecycleContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        BitmapRecycleContinuation lambda = (BitmapRecycleContinuation) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed result, before the bitmap is touched.
        ResultKt.throwOnFailure(result);
        Ref.ObjectRef holder = this.owner;
        Bitmap bitmap = (Bitmap) holder.element;
        if (bitmap != null) {
            bitmap.recycle();
        }
        // Cleared even when it was already null, so a second run finds null and skips recycle.
        holder.element = null;
        return Unit.INSTANCE;
    }
}
