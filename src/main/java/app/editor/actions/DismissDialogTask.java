/*
 * Starts the activity's blur job and then dismisses its progress dialog, if one exists. create
 * rebuilds the task with the same activity, and invoke runs invokeSuspend with Unit, which
 * finishes in one step.
 */
package app.editor.actions;

import android.app.Dialog;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public DismissDialogTask(BlurEditActivity blurEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = blurEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissDialogTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DismissDialogTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BlurEditActivity blurEditActivity = this.activity;
        // The dialog is dismissed only after startBlurJob returns, so it stays up while the job is
        // being started.
        BlurEditActivity.startBlurJob(blurEditActivity);
        Dialog dialog = blurEditActivity.progressDialog;
        // progressDialog may be null, in which case the blur job is still started and only the
        // dismiss is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
