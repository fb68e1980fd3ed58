package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Shows the generic failure toast for a save. It changes no activity state, including isSaving.
 */
public final class ShowSaveErrorContinuation extends app.suspend.SuspendLambda implements app.functions.Function2 {
    public final WelraTroResultSaveActivity activity;

    public ShowSaveErrorContinuation(WelraTroResultSaveActivity activity, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation completion) {
        return new ShowSaveErrorContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Binds a copy to the given completion and runs it straight away. This never suspends.
        ShowSaveErrorContinuation instance = (ShowSaveErrorContinuation) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation);
        app.core.Unit unit = app.core.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultKt.throwOnFailure(result);
        // Read through the BaseActivity type because only resources and a toast context are
        // needed.
        media.track.BaseActivity baseActivity = activity;
        String message = baseActivity.getResources().getString(R.string.something_went_wrong_try_again_later);
        // Fails with the label "getString(...)" if the string came back null.
        app.checks.NullChecks.checkNotNullWithName(message, "getString(...)");
        app.gallery.task.GalleryUtils.showToast(baseActivity, message);
        return app.core.Unit.INSTANCE;
    }
}
