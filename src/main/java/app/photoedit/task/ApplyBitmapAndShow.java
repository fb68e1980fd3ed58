package app.photoedit.task;

import android.graphics.Bitmap;

import app.core.Unit;
import app.result.ResultKt;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Installs a new base bitmap and opens the edit panel. Unlike ApplyBitmapAndShowLabel, it leaves
 * the toolbar title unchanged.
 */
public final class ApplyBitmapAndShow extends app.lambdas.SuspendLambda implements app.functions.Function2 {
    public final Bitmap bitmap;
    public final PhotoEditActivity activity;

    public ApplyBitmapAndShow(PhotoEditActivity activity, Bitmap bitmap, app.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final app.coroutines.Continuation create(
            Object obj, app.coroutines.Continuation continuation) {
        return new ApplyBitmapAndShow(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyBitmapAndShow) create((app.scope.CoroutineScope) obj, (app.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.intrinsics.CoroutineSingletons coroutineSingletons =
                app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The bitmap must be stored before showEditPanel runs, so the panel opens on the new
        // bitmap.
        this.activity.originalBitmap = this.bitmap;
        this.activity.showEditPanel(true);
        return Unit.INSTANCE;
    }
}
