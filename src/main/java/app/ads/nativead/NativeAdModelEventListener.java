/*
 * An AdMob AdListener attached to one native-ad request. Each callback notifies the optional
 * NativeAdListener and logs an analytics event through AnalyticsConfig.eventFunction. The event
 * carries the group eventName, the event-specific name, actName, adId, the model's old act name
 * and, where available, the mediation adapter class. A click blocks app-open ads until a close
 * re-enables them. On failure, the listener may start a retry through NativeAdLoader.loadNativeAd;
 * otherwise it reports the failure to the model listener and the NativeAdListener. On impression,
 * the model can be dropped from the shared adModelCache. On load, a PaidImpressionListener is
 * attached.
 */
package app.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.constants.CommonAdModelListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import java.util.LinkedHashMap;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;

public final class NativeAdModelEventListener extends com.google.android.gms.ads.AdListener {
    public final String closedEventName;
    public final String eventName;
    public final String failEventName;
    public final String clickEventName;
    public final String loadedEventName;
    public final String openedEventName;
    public final String impressionEventName;
    public final Context context;
    public final String actName;
    public final String adId;
    public final boolean forceReload;
    public final AdDataModel adModel;
    public final int adPosition;
    public final boolean canRetry;
    public final boolean isRetryEnabled;
    public final String adKey;
    public final CommonAdModelListener modelListener;
    public final com.selrabex.common.utilities.ads.constants.NativeAdListener listener;

    /**
     * The canReload argument is stored as canRetry. The five trailing strings become the per-event
     * names used in the analytics calls.
     */
    public NativeAdModelEventListener(String eventName, String failEventName, String actName, String adId, AdDataModel adModel, boolean canReload, boolean isRetryEnabled, Context context, boolean forceReload, int adPosition, String adKey, CommonAdModelListener modelListener, com.selrabex.common.utilities.ads.constants.NativeAdListener listener, String clickEventName, String loadedEventName, String closedEventName, String openedEventName, String impressionEventName) {
        this.eventName = eventName;
        this.failEventName = failEventName;
        this.actName = actName;
        this.adId = adId;
        this.adModel = adModel;
        this.canRetry = canReload;
        this.isRetryEnabled = isRetryEnabled;
        this.context = context;
        this.forceReload = forceReload;
        this.adPosition = adPosition;
        this.adKey = adKey;
        this.modelListener = modelListener;
        this.listener = listener;
        this.clickEventName = clickEventName;
        this.loadedEventName = loadedEventName;
        this.closedEventName = closedEventName;
        this.openedEventName = openedEventName;
        this.impressionEventName = impressionEventName;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        NativeAd mNativeAd;
        ResponseInfo responseInfo;
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClick();
        }
        // This stays false until onAdClosed sets it back to true, so app-open ads are held off
        // between a click and the close.
        AppOpenAdConfig.setCanShowOpenAd(false);
        // The adapter class name falls back to null if the model, its NativeAd or the ResponseInfo
        // is missing, so logging never dereferences a null.
        AnalyticsConfig.eventFunction.invoke(this.eventName, this.clickEventName, this.actName, this.adId, adModel != null ? adModel.getOldActName() : null, adModel != null && (mNativeAd = adModel.getMNativeAd()) != null && (responseInfo = mNativeAd.getResponseInfo()) != null ? responseInfo.getMediationAdapterClassName() : null, null);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
        NativeAd mNativeAd;
        ResponseInfo responseInfo;
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AppOpenAdConfig.setCanShowOpenAd(true);
        AnalyticsConfig.eventFunction.invoke(this.eventName, this.closedEventName, this.actName, this.adId, adModel != null ? adModel.getOldActName() : null, adModel != null && (mNativeAd = adModel.getMNativeAd()) != null && (responseInfo = mNativeAd.getResponseInfo()) != null ? responseInfo.getMediationAdapterClassName() : null, null);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        // A failure is logged with the error code turned to a string in the last slot and null for
        // the adapter name.
        AnalyticsConfig.eventFunction.invoke(this.eventName, this.failEventName, this.actName, this.adId, adModel != null ? adModel.getOldActName() : null, null, String.valueOf(error.getCode()));
        // A retry needs all three conditions: AnalyticsConfig.isLoggingEnabled, canRetry and
        // isRetryEnabled. If any is false, the failure is reported instead.
        if (AnalyticsConfig.isLoggingEnabled && this.canRetry && this.isRetryEnabled) {
            LinkedHashMap linkedHashMap = NativeAdLoader.adModelCache;
            String actName = this.actName;
            // The retry reuses the same model, position, key and listeners. It passes true where
            // NativeAdDisplayTask passes its isForced flag and false in the last slot, where that
            // task passes true.
            NativeAdLoader.loadNativeAd(this.context, actName, this.forceReload, true, this.adModel, this.adPosition, this.adKey, this.modelListener, this.listener, false);
            // The early return means that on a retry, neither the model listener nor the
            // NativeAdListener hears about this failure.
            return;
        }
        CommonAdModelListener modelListener = this.modelListener;
        if (modelListener != null) {
            // The model listener receives the model and its position so it can update that slot.
            // The model may be null.
            modelListener.onFailedData(this.adModel, this.adPosition);
        }
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailToLoad();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        NativeAd mNativeAd;
        ResponseInfo responseInfo;
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
        AnalyticsConfig.eventFunction.invoke(this.eventName, this.impressionEventName, this.actName, this.adId, adModel != null ? adModel.getOldActName() : null, adModel != null && (mNativeAd = adModel.getMNativeAd()) != null && (responseInfo = mNativeAd.getResponseInfo()) != null ? responseInfo.getMediationAdapterClassName() : null, null);
        LinkedHashMap linkedHashMap = NativeAdLoader.adModelCache;
        String adKey = this.adKey;
        // The cache entry is read by this listener's adKey, which need not be the entry that holds
        // adModel.
        if (linkedHashMap.containsKey(adKey)) {
            AdDataModel adDataModel = (AdDataModel) linkedHashMap.get(adKey);
            // An entry is removed only if it is non-null and asks to be destroyed after an
            // impression; otherwise it stays cached for reuse.
            if (adDataModel != null && adDataModel.getWantToDestroyObjectAfterImpression()) {
                linkedHashMap.remove(adKey);
            }
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        NativeAd mNativeAd;
        ResponseInfo responseInfo;
        AnalyticsConfig.eventFunction.invoke(this.eventName, this.loadedEventName, this.actName, this.adId, adModel != null ? adModel.getOldActName() : null, adModel != null && (mNativeAd = adModel.getMNativeAd()) != null && (responseInfo = mNativeAd.getResponseInfo()) != null ? responseInfo.getMediationAdapterClassName() : null, null);
        // The paid-event listener is attached only after a successful load, and only when the
        // model already holds a NativeAd; kind 1 marks this call site.
        if (adModel != null && (mNativeAd = adModel.getMNativeAd()) != null) {
            Context context = this.context;
            String eventName = this.eventName;
            String adID = this.adId;
            mNativeAd.setOnPaidEventListener(new PaidImpressionListener(context, eventName, adID, 1));
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        // Unlike click and close, opening leaves the app-open flag alone; it notifies the listener
        // and then logs.
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.listener;
        NativeAd mNativeAd;
        ResponseInfo responseInfo;
        if (listener != null) {
            listener.onAdOpened();
        }
        AnalyticsConfig.eventFunction.invoke(this.eventName, this.openedEventName, this.actName, this.adId, adModel != null ? adModel.getOldActName() : null, adModel != null && (mNativeAd = adModel.getMNativeAd()) != null && (responseInfo = mNativeAd.getResponseInfo()) != null ? responseInfo.getMediationAdapterClassName() : null, null);
    }
}
