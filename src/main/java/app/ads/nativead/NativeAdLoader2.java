/*
 * Builds and starts one native ad request as a coroutine body. invokeSuspend wires two callbacks
 * from the stored settings. NativeAdLoadCallback receives the loaded ad along with the data model,
 * label, model listener, view type, listener and tag. NativeAdModelEventListener receives the
 * lifecycle events together with the names, retry settings and event labels. The request is a
 * default AdRequest, and the body returns at once without suspending; results arrive only through
 * those two callbacks.
 */
package app.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.selrabex.common.utilities.ads.constants.CommonAdModelListener;
import com.selrabex.common.utilities.ads.constants.NativeAdListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NativeAdLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String adUnitId;
    public final AdDataModel adDataModel;
    public final String adLabel;
    public final CommonAdModelListener commonAdModelListener;
    public final int adViewType;
    public final NativeAdListener nativeAdListener;
    public final String adTag;
    public final String adName;
    public final String screenName;
    public final boolean preload;
    public final boolean retryOnFail;
    public final boolean retryAllowed;
    public final String retryLabel;
    public final String openEvent;
    public final String clickEvent;
    public final String impressionEvent;
    public final String loadEvent;

    /**
     * Arity 2 marks a body taking a scope and a continuation; the eighteen settings are kept so
     * create can copy them into each new instance.
     */
    public NativeAdLoader2(Context context, String adUnitId, AdDataModel adDataModel, String adLabel, CommonAdModelListener commonAdModelListener, int adViewType, NativeAdListener nativeAdListener, String adTag, String adName, String screenName, boolean preload, boolean retryOnFail, boolean retryAllowed, String retryLabel, String openEvent, String clickEvent, String impressionEvent, String loadEvent, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.adUnitId = adUnitId;
        this.adDataModel = adDataModel;
        this.adLabel = adLabel;
        this.commonAdModelListener = commonAdModelListener;
        this.adViewType = adViewType;
        this.nativeAdListener = nativeAdListener;
        this.adTag = adTag;
        this.adName = adName;
        this.screenName = screenName;
        this.preload = preload;
        this.retryOnFail = retryOnFail;
        this.retryAllowed = retryAllowed;
        this.retryLabel = retryLabel;
        this.openEvent = openEvent;
        this.clickEvent = clickEvent;
        this.impressionEvent = impressionEvent;
        this.loadEvent = loadEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NativeAdLoader2(this.context, this.adUnitId, this.adDataModel, this.adLabel, this.commonAdModelListener, this.adViewType, this.nativeAdListener, this.adTag, this.adName, this.screenName, this.preload, this.retryOnFail, this.retryAllowed, this.retryLabel, this.openEvent, this.clickEvent, this.impressionEvent, this.loadEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds its own instance through create and runs the body at once with Unit as
        // the resume value, returning Unit whatever the body did.
        NativeAdLoader2 loader = (NativeAdLoader2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown here, before any request is built.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        // Both callbacks get the same data model, label, view type, tag and both listeners. Only
        // the event listener gets the unit id, context, retry settings and event names. The loader
        // is built and used once per run, and no reference to it is kept.
        new AdLoader.Builder(context, this.adUnitId).forNativeAd(new NativeAdLoadCallback(this.adDataModel, this.adLabel, this.commonAdModelListener, this.adViewType, this.nativeAdListener, this.adTag)).withAdListener(new NativeAdModelEventListener(this.adName, this.screenName, this.adLabel, this.adUnitId, this.adDataModel, this.preload, this.retryOnFail, context, this.retryAllowed, this.adViewType, this.adTag, this.commonAdModelListener, this.nativeAdListener, this.retryLabel, this.openEvent, this.clickEvent, this.impressionEvent, this.loadEvent)).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build().loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
