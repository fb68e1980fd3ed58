/*
 * Coroutine body that asks RemoveAIEditActivity to load its edited image and then dismisses the
 * activity's mediaDialog if one is set. Each launch goes through invoke, which builds a fresh
 * instance via create and runs invokeSuspend once. The body never suspends, so it finishes in that
 * single call and returns Unit.
 */
package app.editor.actions;

import android.app.Dialog;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogTask2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RemoveAIEditActivity activity;

    public DismissDialogTask2(RemoveAIEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissDialogTask2(activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DismissDialogTask2) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; invoke passes Unit, so nothing is
        // thrown on that path.
        ResultKt.throwOnFailure(obj);
        // Loading runs before the dismissal, so the dialog stays up while loadEditedImage
        // executes. A null mediaDialog is skipped rather than treated as an error.
        RemoveAIEditActivity.loadEditedImage(activity);
        RemoveAIEditActivity removeAIEditActivity = activity;
        Dialog dialog = removeAIEditActivity.mediaDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
