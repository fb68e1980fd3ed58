/*
 * Handles the result of a rewarded interstitial load that runs behind a loading dialog, keeping
 * the shared model stored under adKey in RewardedInterstitialManager.adModels in step with that
 * result. On failure it clears the stored ad and the loading flag and logs a fail event with the
 * error code. It then either asks the manager to load again with the same dialog settings, or
 * dismisses the dialog, cancels and clears the shared countdown timer and reports adFailed. On
 * success it stores the ad, clears the loading flag, logs a load event and attaches a paid-event
 * listener. The model is looked up in the map again before each step rather than held once.
 */
package ads.rewardinterstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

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

public final class DialogAdLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final Activity activity;
    public final String adKey;
    public final String placement;
    public final String adUnitId;
    public final boolean closeOnFinish;
    /**
     * Not dismissed directly here; it is only handed back to the manager when the load is retried.
     */
    public final Dialog loadingDialog;
    /**
     * Triggers a retry instead of a failure report, but only while
     * AnalyticsConfig.isLoggingEnabled is also true.
     */
    public final boolean showOnFailure;
    public final boolean isDialogOnly;
    public final AdFinishListener finishListener;

    public DialogAdLoadCallback(
            Activity activity,
            String adKey,
            String placement,
            String adUnitId,
            boolean showOnFailure,
            boolean isDialogOnly,
            boolean closeOnFinish,
            Dialog loadingDialog,
            AdFinishListener finishListener
    ) {
        this.adKey = adKey;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.showOnFailure = showOnFailure;
        this.activity = activity;
        this.isDialogOnly = isDialogOnly;
        this.closeOnFinish = closeOnFinish;
        this.loadingDialog = loadingDialog;
        this.finishListener = finishListener;
    }
    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Drops any ad stored earlier for this key; a key with no model is skipped without error.
        RewardedInterstitialAdDataModel clearedModel = RewardedInterstitialManager.adModels.get(adKey);
        if (clearedModel != null) {
            clearedModel.setMRewardedInterstitialAd(null);
        }
        Function7 adEventLogger = AnalyticsConfig.eventFunction;
        RewardedInterstitialAdDataModel eventModel = RewardedInterstitialManager.adModels.get(adKey);
        // Falls back to an empty event name when either the model or its name is null.
        String eventName = "";
        if (eventModel != null) {
            String modelEventName = eventModel.getEventName();
            if (modelEventName != null) {
                eventName = modelEventName;
            }
        }

        // The logger takes seven values: event name, fail key, placement, the configured unit id,
        // two null slots and the numeric error code as text.
        adEventLogger.invoke(eventName, RewardedInterstitialManager.failToLoadEventKey, placement, adUnitId, null, null, String.valueOf(loadAdError.getCode()));
        RewardedInterstitialAdDataModel loadingModel = RewardedInterstitialManager.adModels.get(adKey);
        if (loadingModel != null) {
            // The flag is cleared before the branch below, so it is already false when
            // loadAdWithDialog starts the retry.
            loadingModel.setAdLoading(false);
        }
        if (AnalyticsConfig.isLoggingEnabled && showOnFailure) {
            RewardedInterstitialManager.loadAdWithDialog(activity, placement, adKey, isDialogOnly, closeOnFinish, loadingDialog, finishListener, false);
        } else {
            // This path owns cleanup of the manager's shared state: dialog, timer and running flag
            // are all reset before the listener hears of the failure.
            RewardedInterstitialManager.dismissDialog(activity);
            CountDownTimer countDownTimer = RewardedInterstitialManager.countdownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            RewardedInterstitialManager.countdownTimer = null;
            RewardedInterstitialManager.timerRunning = false;
            // This path needs a non-null finishListener, since it is called without a check.
            finishListener.adFailed();
        }
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        // The loading flag is cleared before the ad is stored on the same model.
        RewardedInterstitialAdDataModel loadingModel = RewardedInterstitialManager.adModels.get(adKey);
        if (loadingModel != null) {
            loadingModel.setAdLoading(false);
        }
        RewardedInterstitialAdDataModel adHolderModel = RewardedInterstitialManager.adModels.get(adKey);
        String loggedEventName = "";
        if (adHolderModel != null) {
            adHolderModel.setMRewardedInterstitialAd(rewardedAd);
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
        String adUnitId = rewardedAd.getAdUnitId();
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        // Logs the unit id reported by the loaded ad rather than the configured one, together with
        // the mediation adapter class name from its response info.
        adEventLogger.invoke(loggedEventName, eventType, adPlacement, adUnitId, null, responseInfo.getMediationAdapterClassName(), null);
        RewardedInterstitialAdDataModel storedAdModel = RewardedInterstitialManager.adModels.get(adKey);
        // The ad is read back from the model, so the listener goes onto whatever the model holds
        // after it was stored above.
        RewardedInterstitialAd mRewardedInterstitialAd = storedAdModel != null ? storedAdModel.getMRewardedInterstitialAd() : null;
        RewardedInterstitialAdDataModel paidEventModel = RewardedInterstitialManager.adModels.get(adKey);
        if (paidEventModel != null) {
            String paidEventName = paidEventModel.getEventName();
            if (paidEventName != null) {
                eventName = paidEventName;
            }
        }
        // Paid events go through CallbackDispatcher with the event name and activity; unlike the
        // preload callback, nothing is reported to finishListener on success.
        mRewardedInterstitialAd.setOnPaidEventListener(new CallbackDispatcher(23, eventName, activity, mRewardedInterstitialAd));
    }

}
