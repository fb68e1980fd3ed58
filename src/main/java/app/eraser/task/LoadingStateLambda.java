package app.eraser.task;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

/**
 * Task that only clears the eraser screen's loading state. It captures nothing but the activity.
 */
public final class LoadingStateLambda extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final MagicEraserActivity activity;

    public LoadingStateLambda(MagicEraserActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new LoadingStateLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        oOOO0O0O.oO00OO.BsUTWEAMAI continuation = (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2;
        // Runs a fresh copy made by create, never this instance itself.
        return ((LoadingStateLambda) create((oOOO0O0O.oO00Ooo0.OooOOOo) obj, continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo(obj);
        int sessionCount = MagicEraserActivity.sessionCount;
        this.activity.setLoading(false);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
