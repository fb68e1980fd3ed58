/*
 * Coroutine body that stores the given bitmap as the activity's originalBitmap and then shows the
 * edit panel. create binds a fresh copy to a continuation, invoke chains create and invokeSuspend,
 * and invokeSuspend never suspends, so a single call completes the work and returns Unit.
 */
package app.photoedit.task;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class ApplyBitmapAndShow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final PhotoEditActivity activity;

    public ApplyBitmapAndShow(PhotoEditActivity activity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(
            Object obj, Continuation continuation) {
        return new ApplyBitmapAndShow(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so passing anything else throws
        // ClassCastException before any work is done.
        return ((ApplyBitmapAndShow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The field is set before showEditPanel runs, so anything that call reads from
        // originalBitmap already sees the new bitmap.
        this.activity.originalBitmap = this.bitmap;
        this.activity.showEditPanel(true);
        return Unit.INSTANCE;
    }
}
