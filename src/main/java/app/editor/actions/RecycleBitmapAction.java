/*
 * Frees a bitmap kept in a shared Kotlin Ref holder and then empties the holder, as a coroutine
 * body that runs straight through without suspending. The holder is the state shared with the
 * launching code: after this runs, anyone reading the same Ref sees null.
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

/**
 * Coroutine action that recycles the held bitmap and clears the holder.
 */
public final class RecycleBitmapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared mutable box whose element must be a Bitmap or null, since the cast below throws on
     * any other type.
     */
    public final Ref.ObjectRef holder;

    public RecycleBitmapAction(Ref.ObjectRef holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecycleBitmapAction(holder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecycleBitmapAction) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Ref.ObjectRef holder = this.holder;
        Bitmap bitmap = (Bitmap) holder.element;
        if (bitmap != null) {
            bitmap.recycle();
        }

        // Cleared even when the element was already null, so a second run finds null and does not
        // recycle again through this holder.
        holder.element = null;
        return Unit.INSTANCE;
    }
}
