package app.animation3;

import android.content.Context;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;

public final class DensityCalculator extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {

    public final Context $appContext;
    public final FlingScroller fling;
    public DensityCalculator(Context context, FlingScroller completion, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        $appContext = context;
        this.fling = completion;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // Each start gets a fresh instance that carries the same context and scroller.
        oOOO0O0O.oO00OO.BsUTWEAMAI continuation = (oOOO0O0O.oO00OO.BsUTWEAMAI)(new DensityCalculator($appContext, fling, completion));
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is always created and run, not this one.
        return ((DensityCalculator)this.create(scope, (oOOO0O0O.oO00OO.BsUTWEAMAI)continuation)).invokeSuspend(OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(result);

        // The density-based coefficient is computed but not stored
        float physicalCoeff = $appContext.getResources().getDisplayMetrics().density * 160.0F * 386.0878F * 0.25F;
        new Float(physicalCoeff);
        float[] splinePosition = FlingScroller.splinePosition;
        // The scroller is only touched here; none of its fields change.
        fling.getClass();


        return OooOOOO.HISPj7KHQ7;
    }
}
