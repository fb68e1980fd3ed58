/*
 * Coroutine body that asks the activity's view model to rescan vault media with a false flag and
 * then finishes. create copies the activity into a new instance bound to a fresh continuation, and
 * invoke builds such an instance and runs its body at once.
 */
package app.vault.album;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadMediaTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final VaultMediaActivity activity;

  public ReloadMediaTask(VaultMediaActivity vaultMediaActivity, Continuation continuation) {
    super(2, continuation);
    this.activity = vaultMediaActivity;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ReloadMediaTask(this.activity, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The body runs on the copy from create, not on this instance, so each launch gets its own
    // continuation.
    ReloadMediaTask vaultMediaViewModel = (ReloadMediaTask) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    vaultMediaViewModel.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure passed in on resume is rethrown before the scan; the scan is called without
    // suspending, so the suspended marker is never returned.
    ResultKt.throwOnFailure(obj);
    this.activity.getViewModel().scanVaultMedia(this.activity, false);
    return Unit.INSTANCE;
  }
}
