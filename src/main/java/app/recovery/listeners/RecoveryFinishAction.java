/*
 * Coroutine body that closes a VaultRecoveryQuestionActivity. invoke builds a fresh copy bound to
 * the same activity through create, then runs invokeSuspend once; that call finishes the activity
 * and returns without ever suspending.
 */
package app.recovery.listeners;

import com.belrito.presentation.vaultrecoveryquestion.view.activity.VaultRecoveryQuestionActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecoveryFinishAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultRecoveryQuestionActivity activity;

    public RecoveryFinishAction(VaultRecoveryQuestionActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecoveryFinishAction(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast, never used, and an argument that is not a
        // CoroutineScope throws ClassCastException.
        return ((RecoveryFinishAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so finish runs only on a normal start.
        ResultKt.throwOnFailure(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
