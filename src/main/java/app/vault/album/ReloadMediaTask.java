package app.vault.album;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

public final class ReloadMediaTask extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
  public final VaultMediaActivity activity;

  public ReloadMediaTask(VaultMediaActivity vaultMediaActivity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
    super(2, continuation);
    this.activity = vaultMediaActivity;
  }

  @Override
  public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
    return new ReloadMediaTask(this.activity, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each call runs a fresh copy bound to the given continuation and always returns unit,
    // discarding the body's result.
    ReloadMediaTask vaultMediaViewModel = (ReloadMediaTask) create((OooOOOo) obj, (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2);
    OooOOOO unit = OooOOOO.HISPj7KHQ7;
    vaultMediaViewModel.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSingletons = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
    OooO0o.o00000oo(obj);
    // The reload runs without suspending, so the body finishes in one pass and never returns the
    // suspended marker.
    this.activity.getViewModel().loadMedia(this.activity, false);
    return OooOOOO.HISPj7KHQ7;
  }
}
