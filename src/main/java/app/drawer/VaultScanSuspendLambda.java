package app.drawer;

import androidx.fragment.app.FragmentActivity;

import app.gallery.util.MediaUtilsKt;
import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Coroutine body that scans the vault folder for $tag using the sheet's hosting activity. It never
 * suspends.
 */
public final class VaultScanSuspendLambda extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final String $tag;
    public final DrawerBottomSheet this$0;

    public VaultScanSuspendLambda(DrawerBottomSheet drawerBottomSheet, String str, oOOO0O0O.oO00OO.BsUTWEAMAI bsutweamai) {
        super(2, bsutweamai);
        this.this$0 = drawerBottomSheet;
        this.$tag = str;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI bsutweamai) {
        return new VaultScanSuspendLambda(this.this$0, this.$tag, bsutweamai);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it with Unit
        // as the resume value.
        return ((VaultScanSuspendLambda) create((OooOOOo) obj, (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2)).invokeSuspend(OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSingletons = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        // Throws IllegalStateException if the sheet is no longer attached to an activity when the
        // body runs.
        FragmentActivity requireActivity = this.this$0.requireActivity();
        oOOO0O0O.o0OOOooO.eyd3OXAZgV.Ooooooo(requireActivity, "requireActivity(...)");
        MediaUtilsKt.scanVaultFolder(requireActivity, this.$tag);
        return OooOOOO.HISPj7KHQ7;
    }
}
