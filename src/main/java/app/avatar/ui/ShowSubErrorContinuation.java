package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Shows the sub_ failure message. SaveBitmapAction uses it when no bitmap was loaded.
 */
public final class ShowSubErrorContinuation extends app.suspend.SuspendLambda implements app.functions.Function2 {
    public final WelraTroResultSaveActivity activity;

    public ShowSubErrorContinuation(WelraTroResultSaveActivity activity, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation completion) {
        return new ShowSubErrorContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Binds a copy to the given completion and runs it straight away. This never suspends.
        ShowSubErrorContinuation instance = (ShowSubErrorContinuation) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation);
        app.core.Unit unit = app.core.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultKt.throwOnFailure(result);
        // This is the same string SubscriptionResultContinuation shows on its non-cancel failure
        // path.
        app.gallery.task.GalleryUtils.showToastRes(activity, R.string.sub_something_went_wrong_please_try_again_later);
        return app.core.Unit.INSTANCE;
    }
}
