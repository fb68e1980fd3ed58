/*
 * Coroutine body that frees the bitmap held by a BitmapHolder: it recycles the bitmap if one is
 * set and then clears the reference, so the holder reports no bitmap afterwards. It never suspends
 * and completes with Unit.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import app.editor.support.BitmapHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class BitmapRecycleTask extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final BitmapHolder $this_clearBitmapFromMemory;

    public BitmapRecycleTask(BitmapHolder bitmapHolder, Continuation continuation) {
        super(2, continuation);
        this.$this_clearBitmapFromMemory = bitmapHolder;
    }

    @Override
    @NotNull
    public final Continuation create(Object value, @NotNull Continuation completion) {
        return new BitmapRecycleTask(this.$this_clearBitmapFromMemory, completion);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((BitmapRecycleTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The field is cast to Bitmap, so it must hold a Bitmap or null; once recycled, its pixels
        // can't be drawn, which is why the reference is dropped right after.
        Bitmap bitmap = (Bitmap) this.$this_clearBitmapFromMemory.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.$this_clearBitmapFromMemory.bitmap = null;
        return Unit.INSTANCE;
    }
}
