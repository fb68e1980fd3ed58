/*
 * A coroutine body that, when invoked, asks AvatarProcessingActivity to finish its progress with a
 * false flag, measured from scanStartTime. As the callback, it passes a DispatchLambda2 built with
 * id 17, the given job and the activity. create copies the activity and job into a fresh instance
 * for each continuation, and invoke runs that copy's body once without suspending.
 */
package app.avatar.ui;

import app.dispatch2.DispatchLambda2;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class RefreshAvatarState extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AvatarProcessingActivity activity;
    public final Job job;

    public RefreshAvatarState(AvatarProcessingActivity avatarProcessingActivity, Job job, Continuation continuation) {
        super(2, continuation);
        this.activity = avatarProcessingActivity;
        this.job = job;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAvatarState(this.activity, this.job, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast to pick the create overload. The body never uses it.
        RefreshAvatarState refreshAvatarState = (RefreshAvatarState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshAvatarState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AvatarProcessingActivity avatarProcessingActivity = activity;
        // The job captured at construction is forwarded, not the activity's current
        // resultCallback, so the callback gets the job the caller supplied.
        avatarProcessingActivity.finishProgress(false, avatarProcessingActivity.scanStartTime, new DispatchLambda2(17, job, avatarProcessingActivity));
        return Unit.INSTANCE;
    }
}
