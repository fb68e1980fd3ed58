/*
 * Ends a loading phase on the blur editor. It applies the activity's initial blur setup, then
 * closes the loading dialog if one has been created. When loadingDialog is still null the dismiss
 * step is skipped, so running this before any dialog exists only performs the blur setup.
 */
package app.blur.task;

import android.app.Dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

public final class DismissDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public DismissDialogTask(BlurEditActivity blurEditActivity, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DismissDialogTask task = (DismissDialogTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new DismissDialogTask(this.activity, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final BlurEditActivity blurEditActivity = this.activity;
        // The blur setup runs first, and the dialog is dismissed only after it returns. An
        // exception thrown from it therefore leaves the dialog showing.
        BlurEditActivity.setupInitialBlurEffect(blurEditActivity);
        final Dialog dialog = blurEditActivity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
