package app.avatar;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The swapped image is in (AvatarContinuation 29, on the main thread): the progress ticks (the
 * job) stop, the image becomes the result the next screens show, and once the processing screen's
 * minimum time is up the bar fills and the screen goes on to the paywall or the result.
 */
public final class ProcessedPathTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarProcessingActivity activity;
    public final Job progressJob;

    public ProcessedPathTask(AvatarProcessingActivity activity, Job progressJob, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.progressJob = progressJob;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProcessedPathTask(this.activity, this.progressJob, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProcessedPathTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (progressJob != null) {
            progressJob.cancel(null);
        }
        AvatarProcessingActivity screen = this.activity;
        screen.avatarImageString = screen.currentPhotoPath;
        screen.delayAfterMinimumTime(false, screen.scanStartTime, () -> {
            screen.scheduleResultNavigation();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
