/*
 * Coroutine body that opens the paywall over the processing screen when nothing blocks it. invoke
 * builds a fresh copy through create and runs invokeSuspend directly with Unit, and the body never
 * suspends.
 */
package app.aiprocess.ui;

import android.app.Dialog;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowProcessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiToolsProcessActivity activity;

    public ShowProcessCoroutine(AiToolsProcessActivity aiToolsProcessActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aiToolsProcessActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProcessCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowProcessCoroutine coroutine = (ShowProcessCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AiToolsProcessActivity aiToolsProcessActivity = this.activity;
        Dialog dialog = aiToolsProcessActivity.discardDialog;
        // All three must hold: no discard dialog currently showing (a null dialog counts as not
        // showing), the activity visible, and a paywall pending. Otherwise the call does nothing.
        if ((dialog == null || !dialog.isShowing()) && aiToolsProcessActivity.isActivityVisible && aiToolsProcessActivity.isPendingPaywall) {
            // Premium users get paywall type 2 and others type 1, both with the two flags true.
            aiToolsProcessActivity.showPaywall(aiToolsProcessActivity.isPremium ? 2 : 1, true, true);
        }
        return Unit.INSTANCE;
    }
}
