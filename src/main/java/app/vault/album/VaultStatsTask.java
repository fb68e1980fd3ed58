package app.vault.album;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;

import app.vault.media.holder.MediaAlbumAdapter;
import app.dialog.ProgressNotificationDialog;
import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Oo00.OooOOO0;
import oOOO0O0O.oO00Ooo0.OooOOOo;

public final class VaultStatsTask extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
  public final ProgressNotificationDialog repository;
  public final OooOOO0 firstState;
  public final OooOOO0 secondState;
  public final VaultMediaActivity activity;
  public final int mode;

  public VaultStatsTask(ProgressNotificationDialog progressNotificationDialog, OooOOO0 firstState, OooOOO0 secondState, VaultMediaActivity vaultMediaActivity, int i, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
    super(2, continuation);
    this.repository = progressNotificationDialog;
    this.firstState = firstState;
    this.secondState = secondState;
    this.activity = vaultMediaActivity;
    this.mode = i;
  }

  @Override
  public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
    // A new task carries the same dialog, states, activity and mode, with only the continuation
    // replaced.
    return new VaultStatsTask(this.repository, this.firstState, this.secondState, this.activity, this.mode, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Runs a fresh copy and always returns unit, whatever the body produces.
    VaultStatsTask vaultMediaViewModel = (VaultStatsTask) create((OooOOOo) obj, (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2);
    OooOOOO unit = OooOOOO.HISPj7KHQ7;
    vaultMediaViewModel.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSingletons = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
    OooO0o.o00000oo(obj);
    // Total is the adapter's item count, or 0 when there is no adapter or list yet
    MediaAlbumAdapter mediaAdapter = this.activity.mediaAdapter;
    ArrayList items;
    int size;
    // items is read once inside the condition, so the null check and size() use the same list.
    if (mediaAdapter != null && (items = mediaAdapter.items) != null) {
      size = items.size();
    } else {
      size = 0;
    }
    // Forwards each state's OooooOO value, the item count and mode unchanged, then completes
    // without suspending.
    this.repository.updateProgress(this.firstState.OooooOO, this.secondState.OooooOO, size, this.mode);
    return OooOOOO.HISPj7KHQ7;
  }
}
