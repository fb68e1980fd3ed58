package app.eraser.task;

import android.widget.FrameLayout;

import app.crop.binding.AlbumGridItemBinding;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Hides the progress cover in the eraser screen.
 */
public final class HideProgressTask extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final MagicEraserActivity activity;

    public HideProgressTask(MagicEraserActivity magicEraserActivity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = magicEraserActivity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new HideProgressTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HideProgressTask hideProgressTask = (HideProgressTask) create((OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        hideProgressTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 suspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(result);
        AlbumGridItemBinding albumGridItemBinding = activity.binding;
        // If the binding is null, this does nothing.
        FrameLayout frameLayout = albumGridItemBinding != null ? (FrameLayout) albumGridItemBinding.otherThumbCover : null;
        if (frameLayout != null) {
            // 8 is View.GONE, so the cover takes no layout space, unlike INVISIBLE.
            frameLayout.setVisibility(8);
        }
        return OooOOOO.HISPj7KHQ7;
    }
}
