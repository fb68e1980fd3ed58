/*
 * Recycles the Bitmap held in a shared Kotlin reference cell and then empties the cell, packaged
 * as a coroutine body. The constructor and create both pass the same holder into new instances.
 * invoke builds one with the scope and continuation and runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed incoming result, recycles the bitmap if one is present, and
 * returns Unit without suspending.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapRecycleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef $this_apply;

    public BitmapRecycleCoroutine(Ref.ObjectRef bitmapHolder, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = bitmapHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapRecycleCoroutine(this.$this_apply, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapRecycleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the bitmap is touched.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = (Bitmap) this.$this_apply.element;
        if (bitmap != null) {
            bitmap.recycle();
        }
        // Clearing the shared cell after recycling means other code holding the same ObjectRef
        // reads null rather than a recycled bitmap; this also happens when the cell was already
        // null.
        this.$this_apply.element = null;
        return Unit.INSTANCE;
    }
}
