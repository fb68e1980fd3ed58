/*
 * Frees the activity's source bitmap and a given bitmap after an out-of-memory failure while a
 * colorize result was being shown. It is launched on the IO scope from ColorizeResultCallback's
 * index 0 handler. create copies the captured activity and bitmap into a fresh instance, and
 * invoke runs that instance's body at once, since the body never suspends.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecycleBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;
    public final Bitmap bitmap;

    public RecycleBitmapCoroutine(ColorizeActivity colorizeActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecycleBitmapCoroutine(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RecycleBitmapCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(it);
        Bitmap bitmap = activity.sourceBitmap;
        // Each bitmap is recycled only if it is not already recycled; sourceBitmap is read twice,
        // so a null on the second read is skipped.
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = activity.sourceBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        // this.bitmap was already cast and null-checked in ColorizeResultCallback before launch,
        // so it is used here without a null test.
        if (!this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        return Unit.INSTANCE;
    }
}
