/*
 * Recycles the bitmap held in a shared Kotlin reference cell, then empties the cell so later
 * readers of the same holder see null instead of a recycled bitmap. create copies the holder into
 * a fresh instance for each launch, and invoke builds that instance and runs its body at once.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

public final class ClearBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Ref.ObjectRef holder;

    public ClearBitmapTask(Ref.ObjectRef bitmapHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = bitmapHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearBitmapTask(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearBitmapTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // element is stored untyped and cast here, so anything other than a Bitmap in the holder
        // throws ClassCastException.
        Bitmap currentBitmap = (Bitmap) holder.element;
        if (currentBitmap != null) {
            currentBitmap.recycle();
        }
        // The cell is cleared even when it was already empty, so running the task twice is
        // harmless.
        holder.element = null;
        return Unit.INSTANCE;
    }
}
