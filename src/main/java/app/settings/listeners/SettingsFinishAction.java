/*
 * Coroutine body that closes a VaultSettingActivity. create gives each run its own instance bound
 * to the same activity. invoke runs invokeSuspend once with Unit, which finishes the activity
 * without ever suspending.
 */
package app.settings.listeners;

import com.belrito.presentation.vaultsetting.view.VaultSettingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsFinishAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultSettingActivity activity;

    public SettingsFinishAction(VaultSettingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsFinishAction(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but is otherwise ignored.
        return ((SettingsFinishAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so the activity is finished only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
