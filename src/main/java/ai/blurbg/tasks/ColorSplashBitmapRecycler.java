/*
 * Recycles two bitmaps for a color splash activity: the activity's current source bitmap and the
 * one passed in at construction. Each is checked with isRecycled first. Running the task again
 * therefore does not call recycle twice on either bitmap. Neither does passing in the same bitmap
 * the activity holds, because the second check then finds it already recycled.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ColorSplashBitmapRecycler extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ColorSplashActivity activity;
    public final Bitmap bitmap;

    public ColorSplashBitmapRecycler(
            ColorSplashActivity colorSplashActivity,
            Bitmap bitmap,
            Continuation continuation) {
        super(2, continuation);
        activity = colorSplashActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorSplashBitmapRecycler(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ColorSplashBitmapRecycler colorSplashBitmapRecycler =
                (ColorSplashBitmapRecycler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        colorSplashBitmapRecycler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ColorSplashActivity activity = this.activity;
        Bitmap bitmap = activity.sourceBitmap;
        // The field is read again after the checks, so recycle acts on whatever sourceBitmap holds
        // at that moment and is skipped if it has become null.
        if (bitmap != null && !bitmap.isRecycled() && (bitmap = activity.sourceBitmap) != null) {
            bitmap.recycle();
        }
        // This bitmap must be non-null, since isRecycled is called on it with no null check.
        Bitmap bitmap3 = this.bitmap;
        if (bitmap3.isRecycled()) {
            return Unit.INSTANCE;
        }
        bitmap3.recycle();
        return Unit.INSTANCE;
    }
}
