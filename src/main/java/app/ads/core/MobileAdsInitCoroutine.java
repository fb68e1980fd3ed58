/*
 * Coroutine body that starts Mobile Ads initialization for the given context. It wraps the
 * listener in MobileAdsInitListener, so completion continues through that class and then
 * InitCompletionCoroutine. create and invoke build fresh copies bound to a continuation.
 */
package app.ads.core;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class MobileAdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final Function1 listener;

    /**
     * Each copy carries the same context and listener, so every launch initializes with identical
     * inputs.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        MobileAdsInitCoroutine coroutine = new MobileAdsInitCoroutine(context, listener, continuation);
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        MobileAdsInitCoroutine coroutineSpec = new MobileAdsInitCoroutine(context, listener, continuation);
        return coroutineSpec.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // MobileAds.initialize returns at once and reports completion later through the callback.
        // This body therefore finishes before initialization does.
        MobileAds.initialize(context, new MobileAdsInitListener(listener));
        return Unit.INSTANCE;
    }

    public MobileAdsInitCoroutine(Context context, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.listener = function1;
    }

}
