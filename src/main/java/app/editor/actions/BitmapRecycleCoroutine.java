package app.editor.actions;

import android.graphics.Bitmap;

import app.refs.BitmapHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that frees a holder's bitmap. It never suspends.
 */
public final class BitmapRecycleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapHolder $this_apply;

    public BitmapRecycleCoroutine(BitmapHolder bitmapHolder, Continuation continuation) {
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
        ResultKt.throwOnFailure(obj);
        // Recycles the bitmap and always clears the field, so a second run or an empty holder does
        // nothing, and the holder never keeps a recycled bitmap.
        Bitmap bitmap = (Bitmap) this.$this_apply.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.$this_apply.bitmap = null;
        return Unit.INSTANCE;
    }
}
