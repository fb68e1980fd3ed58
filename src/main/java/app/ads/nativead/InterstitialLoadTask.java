/*
 * Runs one native ad preload as a coroutine body. The load settings and finish listener are held
 * in fields. When the coroutine starts, invokeSuspend hands them all to
 * NativeAdLoader3.preloadNativeAd with a final true flag and finishes without suspending.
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

public final class InterstitialLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String adUnitId;
    public final boolean adOption;
    public final boolean retryAllowed;
    public final String label;
    public final AdFinishListener adFinishListener;

    /**
     * Arity 2 tells SuspendLambda the body takes a scope and a continuation; the six settings are
     * kept so create can copy them unchanged.
     */
    public InterstitialLoadTask(Context context, String adUnitId, boolean adOption, boolean retryAllowed, String label, AdFinishListener adFinishListener, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.adUnitId = adUnitId;
        this.adOption = adOption;
        this.retryAllowed = retryAllowed;
        this.label = label;
        this.adFinishListener = adFinishListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InterstitialLoadTask(this.context, this.adUnitId, this.adOption, this.retryAllowed, this.label, this.adFinishListener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to this continuation, so each launch runs on its
        // own copy of the settings.
        InterstitialLoadTask loadTask = (InterstitialLoadTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed resume never reaches the
        // preload call.
        ResultKt.throwOnFailure(obj);
        NativeAdLoader3.preloadNativeAd(this.context, this.adUnitId, this.adOption, this.retryAllowed, this.label, this.adFinishListener, true);
        return Unit.INSTANCE;
    }
}
