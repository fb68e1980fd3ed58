/*
 * Wraps one native-ad preload request as a Kotlin suspend lambda that a coroutine scope can
 * launch. The captured context, placement, flags, event name and finish listener are passed
 * straight into NativeAdLoader3.preloadNativeAd when the body runs, and the body finishes without
 * ever suspending.
 */
package app.ads.nativead;

import android.content.Context;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;
    public final String placement;
    public final boolean preload;
    public final boolean showOnLoad;

    public final AdFinishListener finishListener;
    public final String eventName;

    public AdShowCoroutine(Context appContext, String placement, boolean preload, boolean showOnLoad, String eventName, AdFinishListener finishListener, Continuation continuation) {
        super(2, continuation);
        this.appContext = appContext;
        this.placement = placement;
        this.preload = preload;
        this.showOnLoad = showOnLoad;
        this.eventName = eventName;
        this.finishListener = finishListener;
    }

    /**
     * Builds a fresh instance that carries the same captured arguments but is bound to the given
     * continuation, so each launch gets its own coroutine state.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdShowCoroutine(this.appContext, this.placement, this.preload, this.showOnLoad, this.eventName, this.finishListener,continuation);
    }

    /**
     * Entry point used by the coroutine machinery. The first argument must be a CoroutineScope and
     * the second a Continuation, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((AdShowCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspend_obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the preload never starts
        // after an error.
        ResultKt.throwOnFailure(value);
        // Runs on whichever dispatcher launched the coroutine and returns Unit straight after the
        // call, so the lambda completes in a single step.
        NativeAdLoader3.preloadNativeAd(this.appContext, this.placement, this.preload, this.showOnLoad,this.eventName,this.finishListener,false);
        return Unit.INSTANCE;
    }
}
