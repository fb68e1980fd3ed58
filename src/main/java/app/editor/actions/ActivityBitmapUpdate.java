/*
 * Coroutine body that passes one captured bitmap to the editing activity's static applyBitmap
 * method when the coroutine runs. It never suspends, and it uses no state other than the activity
 * and bitmap it was built with.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityBitmapUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;
    public final Bitmap bitmap;

    public ActivityBitmapUpdate(AdjustBrushEditActivity activity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    /**
     * Returns a fresh instance bound to the same activity and bitmap and to the given
     * continuation. The value argument is ignored, so every launch starts from the captured pair
     * alone.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActivityBitmapUpdate(this.activity, this.bitmap, continuation);
    }

    /**
     * Builds a fresh instance through create and runs its body once. The body's result is dropped
     * and Unit is returned, so callers always get Unit back.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActivityBitmapUpdate lambda = (ActivityBitmapUpdate) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption rethrows here, so applyBitmap is skipped when the coroutine resumes
        // with an exception.
        ResultKt.throwOnFailure(result);
        Bitmap it = this.bitmap;
        AdjustBrushEditActivity.applyBitmap(this.activity, it);
        return Unit.INSTANCE;
    }
}
