/*
 * Coroutine body that FlingScroller's constructor launches on the default dispatcher, holding the
 * Context and the scroller that started it. create builds a fresh copy bound to the same two
 * objects for each completion. invoke chains create with invokeSuspend, which runs to the end
 * without suspending and returns Unit.
 */
package app.animation3;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DensityCalculator extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context $appContext;
    public final FlingScroller fling;
    public DensityCalculator(Context context, FlingScroller completion, Continuation continuation) {
        super(2, continuation);
        $appContext = context;
        this.fling = completion;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation continuation = (Continuation)(new DensityCalculator($appContext, fling, completion));
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DensityCalculator)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the stored exception if the coroutine was resumed with a failed result, before
        // any work runs.
        ResultKt.throwOnFailure(result);

        // The density-based coefficient is computed but not stored
        float physicalCoeff = $appContext.getResources().getDisplayMetrics().density * 160.0F * 386.0878F * 0.25F;
        // For example, a density of 2.0 gives 2 × 160 × 386.0878 × 0.25 ≈ 30887.02.
        new Float(physicalCoeff);
        float[] splinePosition = FlingScroller.splinePosition;
        fling.getClass();


        return Unit.INSTANCE;
    }
}
