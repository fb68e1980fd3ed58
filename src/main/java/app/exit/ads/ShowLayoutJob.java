package app.exit.ads;

import android.widget.FrameLayout;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

public final class ShowLayoutJob extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final FrameLayout layout;

    public ShowLayoutJob(FrameLayout layout, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        this.layout = layout;
        super(2, continuation);
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        // Each create returns a new job bound to the same layout and the given continuation.
        return new ShowLayoutJob(this.layout, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowLayoutJob continuation = (ShowLayoutJob) create((OooOOOo) obj, (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        // The body runs straight away; its result is ignored and unit returned.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSingletons = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        // 0 is View.VISIBLE, so the layout is shown again.
        this.layout.setVisibility(0);
        return OooOOOO.HISPj7KHQ7;
    }
}
