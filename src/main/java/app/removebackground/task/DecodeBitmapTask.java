package app.removebackground.task;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import app.continuation.Continuation;
import app.coroutine.CoroutineUtils;
import app.function.Function2;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.helpers.AppHelpers;
import app.internal.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.scope.CoroutineScope;
import app.util.Unit;

/**
 * The entry point for loading. It shows a scaled preview first, then starts the full-size load.
 */
public final class DecodeBitmapTask extends SuspendLambda implements Function2 {
    public final RemoveBgActivity activity;

    public DecodeBitmapTask(RemoveBgActivity activity, Continuation continuation) {
        this.activity = activity;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeBitmapTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DecodeBitmapTask task = (DecodeBitmapTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // The preview is decoded only when binding exists, and it overwrites any earlier
        // resultBitmap.
        if (activity.binding != null) {
            activity.resultBitmap = ImageUtils.decodeScaledBitmap(activity, activity.imagePath);
            CoroutineUtils.startCoroutineInContext(GalleryUtils.mediaScope, null, null, new ShowPreviewTask(activity, null), 3);
        }
        // The full load starts on ioScope even without a binding. The preview and the full load
        // run independently, so this code does not fix which one reaches the view first.
        CoroutineUtils.startCoroutineInContext(GalleryUtils.ioScope, null, null, new LoadImageTask(activity, null), 3);
        return Unit.INSTANCE;
    }
}
