/*
 * Coroutine body that releases a bitmap held in a shared Kotlin Ref.ObjectRef: it recycles the
 * bitmap if present and then clears the reference, so every other holder of the same ref sees null
 * afterwards.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class RecycleBitmapHolder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared mutable box; create passes this same ref to the new instance rather than copying its
     * content.
     */
    public final Ref.ObjectRef $holder;

    public RecycleBitmapHolder(Ref.ObjectRef bitmapHolder, Continuation continuation) {
        super(2, continuation);
        this.$holder = bitmapHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBitmapHolder(this.$holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RecycleBitmapHolder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Ref.ObjectRef bitmapHolder = this.$holder;
        Bitmap bitmap = (Bitmap) bitmapHolder.element;
        if (bitmap != null) {
            bitmap.recycle();
        }
        // Cleared even when it was already null, so a second run finds null and does not recycle
        // the same bitmap twice.
        bitmapHolder.element = null;
        return Unit.INSTANCE;
    }
}
