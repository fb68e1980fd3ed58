/*
 * A coroutine body that cancels the job the activity keeps in resultCallback, clears its
 * isAdDisplayed flag and asks the activity to show its API error dialog with a null argument.
 * create copies the activity reference into a new instance bound to the given continuation, and
 * invoke runs that copy with Unit, so each launch starts from a fresh instance.
 */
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
 * The swapped image could not be fetched (AvatarContinuation 29 with no path): the progress ticks
 * stop and the failure's retry or time-out dialog shows.
 */
public final class ProcessingErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarProcessingActivity activity;

    public ProcessingErrorTask(AvatarProcessingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProcessingErrorTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProcessingErrorTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the coroutine was resumed with a failure, so then none of
        // the steps below run.
        ResultKt.throwOnFailure(result);
        Job job = this.activity.resultCallback;
        if (job != null) {
            job.cancel(null);
        }
        this.activity.isAdDisplayed = false;
        this.activity.showApiErrorDialog(null);
        return Unit.INSTANCE;
    }
}
