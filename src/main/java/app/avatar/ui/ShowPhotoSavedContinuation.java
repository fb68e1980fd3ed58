package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Confirms a save to the user with a toast. It has no other side effects.
 */
public final class ShowPhotoSavedContinuation extends app.suspend.SuspendLambda implements app.functions.Function2 {
    public final WelraTroResultSaveActivity activity;

    public ShowPhotoSavedContinuation(WelraTroResultSaveActivity activity, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation completion) {
        return new ShowPhotoSavedContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Binds a copy to the given completion and runs the body at once. The result is always
        // Unit.
        ShowPhotoSavedContinuation instance = (ShowPhotoSavedContinuation) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation);
        app.core.Unit unit = app.core.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultKt.throwOnFailure(result);
        // SaveBitmapAction launches this on both of its save branches.
        app.gallery.task.GalleryUtils.showToastRes(activity, R.string.photo_saved_txt);
        return app.core.Unit.INSTANCE;
    }
}
