/*
 * Coroutine body that reports progress to a dialog. It reads two counters, counts the items in the
 * activity's media adapter and passes both with mode to updateProgress. The counters are IntRef
 * holders shared with the code that built the task, so the values used are those present when the
 * body runs, not when it was created. create copies every captured value with a new continuation,
 * and invoke runs that copy at once.
 */
package app.vault.album;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;

import app.vault.media.holder.MediaAlbumAdapter;
import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref.IntRef;

public final class VaultStatsCountTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ProgressNotificationDialog repository;
  /**
   * firstState and secondState are the caller's own holders; create passes the same objects on, so
   * the caller's later writes are seen.
   */
  public final IntRef firstState;
  public final IntRef secondState;
  public final VaultMediaActivity activity;
  public final int mode;

  public VaultStatsCountTask(ProgressNotificationDialog progressNotificationDialog, IntRef firstState, IntRef secondState, VaultMediaActivity vaultMediaActivity, int i, Continuation continuation) {
    super(2, continuation);
    this.repository = progressNotificationDialog;
    this.firstState = firstState;
    this.secondState = secondState;
    this.activity = vaultMediaActivity;
    this.mode = i;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new VaultStatsCountTask(this.repository, this.firstState, this.secondState, this.activity, this.mode, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Runs the body on the fresh copy rather than this instance, then returns Unit.
    VaultStatsCountTask vaultMediaViewModel = (VaultStatsCountTask) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    vaultMediaViewModel.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure passed in on resume is rethrown before any progress is reported.
    ResultKt.throwOnFailure(obj);
    // Total is the adapter's item count, or 0 when there is no adapter or list yet
    MediaAlbumAdapter mediaAdapter = this.activity.mediaAdapter;
    ArrayList items;
    int size;
    // For example, an adapter with 12 items and counters at 3 and 1 leads to updateProgress(3, 1,
    // 12, mode).
    if (mediaAdapter != null && (items = mediaAdapter.items) != null) {
      size = items.size();
    } else {
      size = 0;
    }
    // Forwards each state's element value, the item count and mode unchanged, then completes
    // without suspending.
    this.repository.updateProgress(this.firstState.element, this.secondState.element, size, this.mode);
    return Unit.INSTANCE;
  }
}
