/*
 * Handles the result of a background preload of a rewarded interstitial for one adKey, with no
 * dialog or timer involved. Both paths update the shared model in
 * RewardedInterstitialManager.adModels and log through AnalyticsConfig.eventFunction in the same
 * order as the dialog callback. On failure it re-requests through preloadAd when logging is
 * enabled and showOnFailure is set; otherwise it reports adFailed. On success it stores the ad,
 * logs the load with its mediation adapter and attaches a paid-event listener before reporting
 * adLoaded. The listener is optional: each report is skipped when it is null.
 */
package ads.rewardinterstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.reward_int.RewardedInterstitialAdDataModel;

import app.ads.analytics.AnalyticsConfig;
import app.dispatch.CallbackDispatcher;
import kotlin.jvm.functions.Function7;

public final class PreloadAdLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final Activity activity;
    public final String adKey;
    public final String placement;
    public final String adUnitId;
    /**
     * Chooses a new preload over a failure report, and only when AnalyticsConfig.isLoggingEnabled
     * is also true.
     */
    public final boolean showOnFailure;
    /**
     * May be null; every call on it below is guarded.
     */
    public final AdFinishListener finishListener;
    public PreloadAdLoadCallback(
            Activity activity,
            String adKey,
            String placement,
            String adUnitId,
            boolean showOnFailure,
            AdFinishListener finishListener
    ) {
        this.adKey = adKey;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.showOnFailure = showOnFailure;
        this.activity = activity;
        this.finishListener = finishListener;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Clears any ad stored earlier for this key so the model no longer holds it after the
        // failure.
        RewardedInterstitialAdDataModel clearedModel = RewardedInterstitialManager.adModels.get(adKey);
        if (clearedModel != null) {
            clearedModel.setMRewardedInterstitialAd(null);
        }
        Function7 adEventLogger = AnalyticsConfig.eventFunction;
        RewardedInterstitialAdDataModel eventModel = RewardedInterstitialManager.adModels.get(adKey);
        String eventName = "";
        if (eventModel != null) {
            String modelEventName = eventModel.getEventName();
            if (modelEventName != null) {
                eventName = modelEventName;
            }
        }
        String loggedEventName = eventName;
        String failToLoadEventKey = RewardedInterstitialManager.failToLoadEventKey;
        String placementName = placement;
        String unitId = adUnitId;
        String errorCode = String.valueOf(loadAdError.getCode());
        // Same seven-value layout as the dialog callback: event name, fail key, placement, the
        // configured unit id, two nulls and the error code as text.
        adEventLogger.invoke(loggedEventName, failToLoadEventKey, placementName, unitId, null, null, errorCode);
        RewardedInterstitialAdDataModel loadingModel = RewardedInterstitialManager.adModels.get(adKey);
        if (loadingModel != null) {
            // Cleared before the retry decision, so the flag is false when preloadAd runs again.
            loadingModel.setAdLoading(false);
        }
        if (AnalyticsConfig.isLoggingEnabled && showOnFailure) {
            // The retry passes the same activity, placement, key and listener, so the outcome of
            // the new attempt is still reported to this listener.
            RewardedInterstitialManager.preloadAd(activity, placement, adKey, false,finishListener);
        } else {
            AdFinishListener adFinishListener = finishListener;
            if (adFinishListener != null) {
                adFinishListener.adFailed();
            }
        }
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        RewardedInterstitialAdDataModel loadingModel = RewardedInterstitialManager.adModels.get(adKey);
        if (loadingModel != null) {
            // The loading flag is cleared first, then the new ad is stored on the same model.
            loadingModel.setAdLoading(false);
        }
        RewardedInterstitialAdDataModel adHolderModel = RewardedInterstitialManager.adModels.get(adKey);
        String loggedEventName = "";
        if (adHolderModel != null) {
            adHolderModel.setMRewardedInterstitialAd(rewardedInterstitialAd);
        }
        Function7 adEventLogger = AnalyticsConfig.eventFunction;
        RewardedInterstitialAdDataModel eventModel = RewardedInterstitialManager.adModels.get(adKey);
        String eventName = "";
        if (eventModel != null) {
            String modelEventName = eventModel.getEventName();
            if (modelEventName == null) {
                modelEventName = "";
            }
            loggedEventName = modelEventName;
        }

        String adPlacement = placement;
        String eventType = RewardedInterstitialManager.loadEventKey;
        String adUnitId = rewardedInterstitialAd.getAdUnitId();
        ResponseInfo responseInfo = rewardedInterstitialAd.getResponseInfo();
        // Logs the unit id taken from the loaded ad and its mediation adapter class name, leaving
        // the error slot null.
        adEventLogger.invoke(loggedEventName, eventType, adPlacement, adUnitId, null, responseInfo.getMediationAdapterClassName(), null);
        RewardedInterstitialAdDataModel storedAdModel = RewardedInterstitialManager.adModels.get(adKey);
        // The listener target is re-read from the model rather than using the parameter directly.
        RewardedInterstitialAd mRewardedInterstitialAd = storedAdModel != null ? storedAdModel.getMRewardedInterstitialAd() : null;
        RewardedInterstitialAdDataModel paidEventModel = RewardedInterstitialManager.adModels.get(adKey);
        if (paidEventModel != null) {
            String paidEventName = paidEventModel.getEventName();
            if (paidEventName != null) {
                eventName = paidEventName;
            }
        }

        // Attaches the paid listener before adLoaded fires, so the ad already has it when the
        // listener reacts.
        mRewardedInterstitialAd.setOnPaidEventListener(new CallbackDispatcher(23, eventName, activity, mRewardedInterstitialAd));
        AdFinishListener adFinishListener = finishListener;
        if (adFinishListener != null) {
            adFinishListener.adLoaded();
        }
    }
}
