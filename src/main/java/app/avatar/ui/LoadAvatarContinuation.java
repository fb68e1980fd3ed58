package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

/**
 * Starts the save flow by loading the avatar bitmap from avatarSource.
 */
public final class LoadAvatarContinuation extends app.suspend.SuspendLambda implements app.functions.Function2 {
    public final WelraTroResultSaveActivity activity;

    public LoadAvatarContinuation(WelraTroResultSaveActivity activity, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation completion) {
        return new LoadAvatarContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Binds a copy to the given completion and runs it at once. This never suspends.
        LoadAvatarContinuation instance = (LoadAvatarContinuation) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation);
        app.core.Unit unit = app.core.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultKt.throwOnFailure(result);
        WelraTroResultSaveActivity activity = this.activity;
        // SaveBitmapAction receives the result and handles a null bitmap as a failure.
        WelraTroResultSaveActivity.loadBitmap(activity, activity.avatarSource, new SaveBitmapAction(activity));
        return app.core.Unit.INSTANCE;
    }
}
