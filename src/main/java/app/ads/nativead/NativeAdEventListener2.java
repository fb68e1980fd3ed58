/*
 * Reports the lifecycle of a native ad load to AnalyticsConfig.eventFunction and keeps the
 * loader's shared state in step. Each callback sends its own event name with the tag, unit id and
 * label. Every callback except the failure one also sends the mediation adapter class name of
 * whatever ad NativeAdLoader3.cachedNativeAd holds at that moment. Load success and failure both
 * clear NativeAdLoader3.loading. A failure may relaunch the load through AdShowCoroutine;
 * otherwise the finish listener is told. A click turns off app-open ads, and closing turns them
 * back on and drops the cached ad.
 */
package app.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function7;
import app.gallery.util.MediaUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class NativeAdEventListener2 extends AdListener {
    public final String adTag;
    public final String openedEvent;
    public final String adUnitId;
    public final String adLabel;
    public final String impressionEvent;
    public final String clickedEvent;
    public final String loadedEvent;
    public final AdFinishListener adFinishListener;
    public final Context context;
    public final String closedEvent;
    public final String failedEvent;
    public final boolean retryOnFail;
    public final boolean retryAllowed;
    public final boolean retryOption;
    public final String retryLabel;

    /**
     * The event-name strings decide which analytics event each callback reports; the three flags
     * and retryLabel are read only when a load fails.
     */
    public NativeAdEventListener2(String adTag, String openedEvent, String adUnitId, String adLabel, String impressionEvent, String clickedEvent, String loadedEvent, AdFinishListener adFinishListener, Context context, String closedEvent, String failedEvent, boolean retryOnFail, boolean retryAllowed, boolean retryOption, String retryLabel) {
        this.adTag = adTag;
        this.openedEvent = openedEvent;
        this.adUnitId = adUnitId;
        this.adLabel = adLabel;
        this.impressionEvent = impressionEvent;
        this.clickedEvent = clickedEvent;
        this.loadedEvent = loadedEvent;
        this.adFinishListener = adFinishListener;
        this.context = context;
        this.closedEvent = closedEvent;
        this.failedEvent = failedEvent;
        this.retryOnFail = retryOnFail;
        this.retryAllowed = retryAllowed;
        this.retryOption = retryOption;
        this.retryLabel = retryLabel;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Keeps app-open ads blocked from this click until onAdClosed sets the flag back to true.
        AppOpenAdConfig.setCanShowOpenAd(false);
        Function7 eventFunction = AnalyticsConfig.eventFunction;
        NativeAd nativeAd = NativeAdLoader3.cachedNativeAd;
        ResponseInfo responseInfo;
        // The adapter name is null when no ad is cached or the cached ad has no response info; the
        // fifth and seventh slots stay null because only failures send an error code.
        eventFunction.invoke(this.adTag, this.clickedEvent, this.adUnitId, this.adLabel, null, (nativeAd == null || (responseInfo = nativeAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), null);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AppOpenAdConfig.setCanShowOpenAd(true);
        Function7 eventFunction = AnalyticsConfig.eventFunction;
        NativeAd nativeAd = NativeAdLoader3.cachedNativeAd;
        ResponseInfo responseInfo;
        eventFunction.invoke(this.adTag, this.closedEvent, this.adUnitId, this.adLabel, null, (nativeAd == null || (responseInfo = nativeAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), null);
        // Cleared only after the event above, so the closed event can still read the adapter name;
        // until another ad is cached, later events from this listener send a null adapter name.
        NativeAdLoader3.cachedNativeAd = null;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        Function7 eventFunction = AnalyticsConfig.eventFunction;
        String str = this.adTag;
        String str2 = this.failedEvent;
        String str3 = this.adUnitId;
        String str4 = this.adLabel;
        // The error code goes in the last slot as text, so code 3 is sent as "3"; no adapter name
        // is sent for a failure.
        String valueOf = String.valueOf(loadAdError.getCode());
        eventFunction.invoke(str, str2, str3, str4, null, null, valueOf);
        // Cleared before the retry decision, so the loader is not left marked busy whichever
        // branch runs.
        NativeAdLoader3.loading = false;
        // A retry happens only when logging is enabled and both retryOnFail and retryAllowed are
        // true; in that case the finish listener is handed to the retry and is not told of this
        // failure here.
        if (AnalyticsConfig.isLoggingEnabled && this.retryOnFail && this.retryAllowed) {
            // Retry the load in a new scope on the IO dispatcher.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            // The retry uses retryOption and retryLabel in place of the original settings. It runs
            // on its own IO-dispatcher scope, tied to no caller's lifecycle.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdShowCoroutine(this.context, this.adUnitId, this.retryOption, this.retryAllowed, this.retryLabel, this.adFinishListener, null));
        } else if (this.adFinishListener != null) {
            this.adFinishListener.adFailed();
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        String mediationAdapterClassName = null;
        // Both shared MediaUtilsKt values are reset on every impression, before the event is
        // logged.
        MediaUtilsKt.deviceTag = null;
        MediaUtilsKt.adData = null;
        boolean loggingEnabled = AnalyticsConfig.isLoggingEnabled;
        Function7 eventFunction = AnalyticsConfig.eventFunction;
        NativeAd nativeAd = NativeAdLoader3.cachedNativeAd;
        if (nativeAd != null) {
            ResponseInfo responseInfo = nativeAd.getResponseInfo();
            if (responseInfo != null) {
                mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
            }
        }
        eventFunction.invoke(this.adTag, this.impressionEvent, this.adUnitId, this.adLabel, null, mediationAdapterClassName, null);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Cleared first, so a new load can start even if the logging or listener calls below
        // throw.
        NativeAdLoader3.loading = false;
        boolean loggingEnabled = AnalyticsConfig.isLoggingEnabled;
        Function7 eventFunction = AnalyticsConfig.eventFunction;
        NativeAd nativeAd = NativeAdLoader3.cachedNativeAd;
        ResponseInfo responseInfo;
        eventFunction.invoke(this.adTag, this.loadedEvent, this.adUnitId, this.adLabel, null, (nativeAd == null || (responseInfo = nativeAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), null);
        NativeAd nativeAd2 = NativeAdLoader3.cachedNativeAd;
        // Paid-event binding happens only when an ad is cached at this moment; the finish listener
        // hears of the load either way.
        if (nativeAd2 != null) {
            NativeAdPopulator.bindPaidEventListener(this.context, this.adTag, nativeAd2, this.adLabel);
        }
        AdFinishListener adFinishListener = this.adFinishListener;
        if (adFinishListener != null) {
            adFinishListener.adLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        boolean loggingEnabled = AnalyticsConfig.isLoggingEnabled;
        Function7 eventFunction = AnalyticsConfig.eventFunction;
        NativeAd nativeAd = NativeAdLoader3.cachedNativeAd;
        ResponseInfo responseInfo;
        eventFunction.invoke(this.adTag, this.openedEvent, this.adUnitId, this.adLabel, null, (nativeAd == null || (responseInfo = nativeAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), null);
    }
}
