/*
 * Coroutine body that shows the activity's discard dialog when it runs, provided the activity is
 * neither finishing nor destroyed. It never suspends: any exception from the dialog call is
 * printed and swallowed, and it returns Unit.
 */
package app.aiprocess.ui;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AiToolsCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiToolsProcessActivity activity;

    public AiToolsCleanupCoroutine(AiToolsProcessActivity aiToolsProcessActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aiToolsProcessActivity;
    }

    /**
     * The receiver argument is dropped because the body never reads a scope; only the activity is
     * carried over.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new AiToolsCleanupCoroutine(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AiToolsCleanupCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // Both checks keep the dialog from being shown on an activity that is closing.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                AiToolsProcessActivity.showDiscardDialog(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
