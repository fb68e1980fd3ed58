/*
 * Reports each lifecycle event of one native ad request to analytics and decides what follows a
 * failed load. Each callback builds the same seven-argument event and passes it to
 * AnalyticsConfig.eventFunction. That event holds the placement, one of the stored event names,
 * the page name, the format, an optional via-page and the adapter name or error code. Clicks and
 * closes also switch app-open ads off and on, and a successful load attaches a paid-event listener
 * to the loaded ad. A failed load either restarts the request through NativeAdRecyclerLoader or
 * hands the failure to the stored callbacks.
 */
package app.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;
import app.gallery.util.MediaUtilsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

public final class NativeAdEventListener3 extends AdListener {
    public final Context context;
    public final String placementId;
    public final String clickEvent;
    public final String loadFailEvent;
    public final String loadedEvent;
    public final String closedEvent;
    public final String openedEvent;
    public final String impressionEvent;
    public final String actName;
    public final String adFormat;
    /**
     * A failed load starts a new request only when retryOnFail, allowRetry and the global logging
     * flag are all true. allowRetry is also forwarded to that new request.
     */
    public final boolean retryOnFail;
    public final boolean allowRetry;
    public final boolean isPreload;
    public final AdDataModel adDataModel;
    /**
     * Passed back unchanged to failCallback and to any retried request, together with adDataModel
     * and adTag.
     */
    public final int failCode;
    public final String adTag;
    /**
     * Called as failCallback(adDataModel, failCode) when a failed load is not retried. Here
     * fallbackCallback is only forwarded to a retried request.
     */
    public final Function2 failCallback;
    public final Function2 fallbackCallback;
    public final AdFinishListener finishListener;

    public NativeAdEventListener3(String placementId, String loadFailEvent, String actName, String adFormat, boolean retryOnFail, boolean allowRetry, Context context, boolean isPreload, AdDataModel adDataModel, int failCode, String adTag, Function2 failCallback, Function2 fallbackCallback, AdFinishListener finishListener, String clickEvent, String loadedEvent, String closedEvent, String openedEvent, String impressionEvent) {
        this.placementId = placementId;
        this.loadFailEvent = loadFailEvent;
        this.actName = actName;
        this.adFormat = adFormat;
        this.retryOnFail = retryOnFail;
        this.allowRetry = allowRetry;
        this.context = context;
        this.isPreload = isPreload;
        this.adDataModel = adDataModel;
        this.failCode = failCode;
        this.adTag = adTag;
        this.failCallback = failCallback;
        this.fallbackCallback = fallbackCallback;
        this.finishListener = finishListener;
        this.clickEvent = clickEvent;
        this.loadedEvent = loadedEvent;
        this.closedEvent = closedEvent;
        this.openedEvent = openedEvent;
        this.impressionEvent = impressionEvent;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Blocks app-open ads after a click on this native ad. onAdClosed turns them back on, so
        // the two calls must stay paired.
        AppOpenAdConfig.setCanShowOpenAd(false);
        Function7 analyticsChecker = AnalyticsConfig.eventFunction;
        String eventName = this.clickEvent;
        String deviceTag = MediaUtilsKt.deviceTag;
        // A set device tag takes the page slot and moves the listener's own page name to viaPage.
        // For example, deviceTag "X" with actName "Home" logs actName "X" and viaPage "Home",
        // while a null tag logs "Home" with viaPage null.
        String actName = deviceTag != null ? deviceTag : this.actName;
        String viaPage = deviceTag != null ? this.actName : null;
        AdDataModel adData = MediaUtilsKt.adData;
        NativeAd nativeAd;
        ResponseInfo responseInfo;
        // Reads the adapter class name from the global MediaUtilsKt.adData, not from this
        // listener's adDataModel. It falls back to null if the model, its native ad or its
        // response info is missing.
        String adapterName =
                (adData == null || (nativeAd = adData.getMNativeAd()) == null || (responseInfo = nativeAd.getResponseInfo()) == null)
                        ? null : responseInfo.getMediationAdapterClassName();
        analyticsChecker.invoke(placementId, eventName, actName, adFormat, viaPage, adapterName, null);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AppOpenAdConfig.setCanShowOpenAd(true);
        Function7 analyticsChecker = AnalyticsConfig.eventFunction;
        String eventName = this.closedEvent;
        String deviceTag = MediaUtilsKt.deviceTag;
        String actName = deviceTag != null ? deviceTag : this.actName;
        String viaPage = deviceTag != null ? this.actName : null;
        AdDataModel adData = MediaUtilsKt.adData;
        NativeAd nativeAd;
        ResponseInfo responseInfo;
        String adapterName =
                (adData == null || (nativeAd = adData.getMNativeAd()) == null || (responseInfo = nativeAd.getResponseInfo()) == null)
                        ? null : responseInfo.getMediationAdapterClassName();
        analyticsChecker.invoke(placementId, eventName, actName, adFormat, viaPage, adapterName, null);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError lErrorad) {
        super.onAdFailedToLoad(lErrorad);
        Function7 analyticsChecker = AnalyticsConfig.eventFunction;
        String eventName = this.loadFailEvent;
        String deviceTag = MediaUtilsKt.deviceTag;
        String actName = deviceTag != null ? deviceTag : this.actName;
        String viaPage = deviceTag != null ? this.actName : null;
        String adapterName = null;
        // The failure event puts the SDK error code, as a string, in the last argument and always
        // leaves the adapter name null.
        String str = String.valueOf(lErrorad.getCode());
        analyticsChecker.invoke(placementId, eventName, actName, adFormat, viaPage, adapterName, str);
        // Retry the load once more instead of reporting the failure
        if (AnalyticsConfig.isLoggingEnabled && retryOnFail && allowRetry) {
            // Starts a new request that reuses this listener's model, tag, callbacks and finish
            // listener. Nothing is reported to failCallback or finishListener on this path.
            NativeAdRecyclerLoader.loadNativeAdRecyclerview(context, this.actName, isPreload, allowRetry, adDataModel, failCode, adTag, failCallback, fallbackCallback, finishListener, false);
        } else {
            // Without a retry, the failure goes to the caller's callback first and then to the
            // finish listener, which may be null.
            failCallback.invoke(adDataModel, failCode);
            if (finishListener != null) {
                finishListener.adFailed();
            }
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Function7 analyticsChecker = AnalyticsConfig.eventFunction;
        String eventName = this.impressionEvent;
        String deviceTag = MediaUtilsKt.deviceTag;
        String actName = deviceTag != null ? deviceTag : this.actName;
        String viaPage = deviceTag != null ? this.actName : null;
        AdDataModel adData = MediaUtilsKt.adData;
        NativeAd nativeAd;
        ResponseInfo responseInfo;
        String adapterName =
                (adData == null || (nativeAd = adData.getMNativeAd()) == null || (responseInfo = nativeAd.getResponseInfo()) == null)
                        ? null : responseInfo.getMediationAdapterClassName();
        analyticsChecker.invoke(placementId, eventName, actName, adFormat, viaPage, adapterName, null);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Function7 analyticsChecker = AnalyticsConfig.eventFunction;
        String eventName = this.loadedEvent;
        String deviceTag = MediaUtilsKt.deviceTag;
        String actName = deviceTag != null ? deviceTag : this.actName;
        String viaPage = deviceTag != null ? this.actName : null;
        AdDataModel adData = MediaUtilsKt.adData;
        NativeAd nativeAd;
        ResponseInfo responseInfo;
        String adapterName =
                (adData == null || (nativeAd = adData.getMNativeAd()) == null || (responseInfo = nativeAd.getResponseInfo()) == null)
                        ? null : responseInfo.getMediationAdapterClassName();
        analyticsChecker.invoke(placementId, eventName, actName, adFormat, viaPage, adapterName, null);
        // Attaches the paid-event listener to the ad held by this listener's own adDataModel, and
        // only when both the model and its native ad are present.
        AdDataModel adModel = this.adDataModel;
        if (adModel != null) {
            NativeAd nativeAd1 = adModel.getMNativeAd();
            if (nativeAd1 != null) {
                NativeAdPopulator.bindPaidEventListener(this.context, this.placementId, nativeAd1, this.adFormat);
            }
        }
    }

    @Override
    public void onAdOpened() {
        // Logged the same way as the other events, using the opened event name. Unlike the click
        // and close handlers, it leaves the app-open flag unchanged.
        Function7 analyticsChecker = AnalyticsConfig.eventFunction;
        String eventName = this.openedEvent;
        String deviceTag = MediaUtilsKt.deviceTag;
        String actName = deviceTag != null ? deviceTag : this.actName;
        String viaPage = deviceTag != null ? this.actName : null;
        AdDataModel adData = MediaUtilsKt.adData;
        NativeAd nativeAd;
        ResponseInfo responseInfo;
        String adapterName =
                (adData == null || (nativeAd = adData.getMNativeAd()) == null || (responseInfo = nativeAd.getResponseInfo()) == null)
                        ? null : responseInfo.getMediationAdapterClassName();
        analyticsChecker.invoke(placementId, eventName, actName, adFormat, viaPage, adapterName, null);
    }
}
