package app.aiprocess.ui;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;

import app.continuation.Continuation;
import app.core.Unit;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultKt;
import app.suspend.SuspendLambda;

public final class AiToolsCleanupCoroutine extends SuspendLambda implements Function2 {
    public final AiToolsProcessActivity activity;

    public AiToolsCleanupCoroutine(AiToolsProcessActivity aiToolsProcessActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aiToolsProcessActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because this body never uses it.
        return new AiToolsCleanupCoroutine(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AiToolsCleanupCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.instance);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkFailure(obj);
        try {
            // Showing a dialog on a finishing or destroyed activity can fail for lack of a window,
            // so the dialog is skipped then.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                AiToolsProcessActivity.showDiscardDialog(this.activity);
            }
        } catch (Exception e) {
            // Any failure to show the dialog is printed and swallowed, so the coroutine still
            // completes normally.
            e.printStackTrace();
        }
        return Unit.instance;
    }
}
