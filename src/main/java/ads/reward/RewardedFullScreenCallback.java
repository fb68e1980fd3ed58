/*
 * Forwards the lifecycle events of one full-screen rewarded or rewarded interstitial ad to
 * analytics and to the caller's finish listener, and keeps shared static state in step. adType
 * chooses which manager's static model map, event keys and flag each callback uses: 0 uses
 * RewardAdManager, and every other value uses RewardedInterstitialManager. Each callback looks up
 * the data model stored under adKey and builds an event name, an ad unit ID and a mediation
 * adapter class name from it, then passes them with actionName to AnalyticsConfig.eventFunction.
 * Showing blocks app-open ads. Dismissal and a failure to show allow them again, clear the stored
 * ad and notify finishListener, and a failure can also start a new load.
 */
package ads.reward;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.reward.RewardedAdDataModel;
import com.selrabex.common.utilities.ads.all_ads.reward_int.RewardedInterstitialAdDataModel;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function7;
import ads.rewardinterstitial.RewardedInterstitialManager;
import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;

/**
 * Full-screen callback shared by rewarded ads (type 0) and rewarded interstitial ads (any other type).
 */
public final class RewardedFullScreenCallback
extends FullScreenContentCallback {
    /**
     * Used only when retryOnFail is set, as the context for the new load after a failure to show.
     */
    public final Activity activity;
    /**
     * Passed as the third argument of every analytics event and to the reload after a failure, so
     * events and reloads share the same action label.
     */
    public final String actionName;
    /**
     * Key into the manager's static adModels map. Every callback fetches the model again by this
     * key, so a missing entry gives an empty event name and null IDs instead of an error.
     */
    public final String adKey;
    /**
     * Only 0 selects the rewarded branch. Any other value, such as 1 or -1, falls into the default
     * branch and is treated as a rewarded interstitial.
     */
    public final int adType;
    /**
     * Gets adFinished or adSkipped once per dismissal and adFailed once per failure to show.
     * Click, impression and show events never reach it.
     */
    public final AdFinishListener finishListener;
    /**
     * When true, a failure to show starts a fresh load for the same adKey and actionName.
     */
    public final boolean retryOnFail;

    /**
     * Stores the arguments without checks. A null finishListener would only throw later, on
     * dismissal or on a failure to show.
     */
    public RewardedFullScreenCallback(int adType, Activity activity, AdFinishListener finishListener, String adKey, String actionName, boolean retryOnFail) {
        super();
        this.adType = adType;
        this.adKey = adKey;
        this.actionName = actionName;
        this.finishListener = finishListener;
        this.retryOnFail = retryOnFail;
        this.activity = activity;
    }

    /**
     * Logs a click event and changes no state. The logic is the same as in onAdImpression and
     * onAdShowedFullScreenContent; only the event key differs.
     */
    @Override
    public final void onAdClicked() {
        String mediationAdapterClassName = null;
        switch (this.adType) {
            case 0: {
                super.onAdClicked();
                // The seven-argument logger is called as (event name, event key, action name, ad
                // unit ID, null, adapter class name, error code). The fifth argument is always
                // null in this class, and the error code is non-null only for failures to show.
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardAdManager.adModels;
                RewardedAdDataModel model = (RewardedAdDataModel) adModels.get(this.adKey);
                String eventName;
                // The assignment inside the condition runs only when the model exists. A missing
                // model or a null event name both become "", so the logger never gets a null event
                // name.
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                String eventKey = RewardAdManager.CLICK_EVENT;
                // The same map entry is fetched again. The ad unit ID stays null when there is no
                // model or the model no longer holds a RewardedAd, for example after a dismissal
                // has cleared it.
                RewardedAdDataModel adUnitModel = (RewardedAdDataModel) adModels.get(this.adKey);
                RewardedAd rewardedAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedAd = adUnitModel.getMRewardedAd()) != null) {
                    adUnitId = rewardedAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                // The adapter class name is read only when the model, the ad and its ResponseInfo
                // are all present. Otherwise it keeps the null set at the top of the method.
                RewardedAdDataModel responseModel = (RewardedAdDataModel) adModels.get(this.adKey);
                if (responseModel != null) {
                    RewardedAd responseAd = responseModel.getMRewardedAd();
                    if (responseAd != null) {
                        ResponseInfo responseInfo = responseAd.getResponseInfo();
                        if (responseInfo != null) {
                            mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                        }
                    }
                }
                // With a model named "bonus" that holds a loaded ad, this logs ("bonus",
                // CLICK_EVENT, actionName, that ad's unit ID, null, its adapter class name or
                // null, null).
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null, mediationAdapterClassName, null);
                return;
            }
            // This branch covers every adType except 0. It reads RewardedInterstitialManager's map
            // and its clickEventKey, and unwraps getMRewardedInterstitialAd instead.
            default: {
                super.onAdClicked();
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardedInterstitialManager.adModels;
                RewardedInterstitialAdDataModel model = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                // This key comes from the interstitial manager, so rewarded interstitial clicks
                // are logged under their own event key and not under RewardAdManager's.
                String eventKey = RewardedInterstitialManager.clickEventKey;
                RewardedInterstitialAdDataModel adUnitModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                RewardedInterstitialAd rewardedInterstitialAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedInterstitialAd = adUnitModel.getMRewardedInterstitialAd()) != null) {
                    adUnitId = rewardedInterstitialAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedInterstitialAdDataModel responseModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                if (responseModel != null) {
                    RewardedInterstitialAd responseAd = responseModel.getMRewardedInterstitialAd();
                    if (responseAd != null) {
                        ResponseInfo responseInfo = responseAd.getResponseInfo();
                        if (responseInfo != null) {
                            mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                        }
                    }
                }
                // The argument order matches the rewarded branch, so downstream analytics gets the
                // same shape for both ad types.
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null, mediationAdapterClassName, null);
                return;
            }
        }
    }

    /**
     * Handles the ad closing. The order matters: the event is logged while the model still holds
     * the ad, and the ad is cleared only afterwards. Clearing it first would log a null ad unit ID
     * and a null adapter name.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.adType) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                // Allows app-open ads again, undoing the block set in onAdShowedFullScreenContent.
                AppOpenAdConfig.setCanShowOpenAd(true);
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardAdManager.adModels;
                RewardedAdDataModel model = (RewardedAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                // Same lookups as in onAdClicked, under DISMISS_EVENT. Here the adapter name is
                // taken in one chained condition instead of nested ifs.
                String eventKey = RewardAdManager.DISMISS_EVENT;
                RewardedAdDataModel adUnitModel = (RewardedAdDataModel) adModels.get(this.adKey);
                RewardedAd rewardedAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedAd = adUnitModel.getMRewardedAd()) != null) {
                    adUnitId = rewardedAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedAdDataModel responseModel = (RewardedAdDataModel) adModels.get(this.adKey);
                RewardedAd responseAd;
                ResponseInfo responseInfo;
                String mediationAdapterClassName;
                if (responseModel != null && (responseAd = responseModel.getMRewardedAd()) != null
                        && (responseInfo = responseAd.getResponseInfo()) != null) {
                    mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                } else {
                    mediationAdapterClassName = null;
                }
                // Logged before the listener is notified, so analytics records the dismissal even
                // if the listener throws.
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null, mediationAdapterClassName, null);
                // The static flag decides the outcome: false calls adFinished and true calls
                // adSkipped. Because it is reset to true right after, adFinished fires only if
                // something set it to false during this showing.
                if (!RewardAdManager.adsEnabled) {
                    this.finishListener.adFinished();
                } else {
                    this.finishListener.adSkipped();
                }
                // Resets the shared flag so the next rewarded ad starts from true, whatever
                // happened in this showing.
                RewardAdManager.adsEnabled = true;
                // Drops the shown RewardedAd from the model. A later lookup under adKey then finds
                // no ad, which also blanks the IDs in any event logged for this key afterwards.
                RewardedAdDataModel shownModel = (RewardedAdDataModel) adModels.get(this.adKey);
                if (shownModel != null) {
                    shownModel.setMRewardedAd(null);
                }
                return;
            }
            // The same dismissal flow for every non-zero adType. It uses
            // RewardedInterstitialManager's map, dismissEventKey and adsEnabled flag, and clears
            // the RewardedInterstitialAd.
            default: {
                super.onAdDismissedFullScreenContent();
                AppOpenAdConfig.setCanShowOpenAd(true);
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardedInterstitialManager.adModels;
                RewardedInterstitialAdDataModel model = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                String eventKey = RewardedInterstitialManager.dismissEventKey;
                RewardedInterstitialAdDataModel adUnitModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                RewardedInterstitialAd rewardedInterstitialAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedInterstitialAd = adUnitModel.getMRewardedInterstitialAd()) != null) {
                    adUnitId = rewardedInterstitialAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedInterstitialAdDataModel responseModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                RewardedInterstitialAd responseAd;
                ResponseInfo responseInfo;
                String mediationAdapterClassName;
                if (responseModel != null && (responseAd = responseModel.getMRewardedInterstitialAd()) != null
                        && (responseInfo = responseAd.getResponseInfo()) != null) {
                    mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                } else {
                    mediationAdapterClassName = null;
                }
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null, mediationAdapterClassName, null);
                // This reads the interstitial manager's own flag, which is separate from
                // RewardAdManager.adsEnabled, so the two ad types never affect each other's finish
                // or skip outcome.
                if (!RewardedInterstitialManager.adsEnabled) {
                    this.finishListener.adFinished();
                } else {
                    this.finishListener.adSkipped();
                }
                // Resets only the interstitial manager's flag to true before the stored ad is
                // cleared.
                RewardedInterstitialManager.adsEnabled = true;
                RewardedInterstitialAdDataModel shownModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                if (shownModel != null) {
                    shownModel.setMRewardedInterstitialAd(null);
                }
                return;
            }
        }
    }

    /**
     * Handles an ad that could not be displayed. finishListener.adFailed runs first, before
     * logging, unblocking or clearing, so the listener sees the model and the app-open state as
     * they were at the moment of failure.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.adType) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                this.finishListener.adFailed();
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardAdManager.adModels;
                RewardedAdDataModel model = (RewardedAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                // Failures to show are logged under FILL_TO_SHOW_EVENT. The ad unit and adapter
                // lookups still see the ad, because it is cleared only further down.
                String eventKey = RewardAdManager.FILL_TO_SHOW_EVENT;
                RewardedAdDataModel adUnitModel = (RewardedAdDataModel) adModels.get(this.adKey);
                RewardedAd rewardedAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedAd = adUnitModel.getMRewardedAd()) != null) {
                    adUnitId = rewardedAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedAdDataModel responseModel = (RewardedAdDataModel) adModels.get(this.adKey);
                RewardedAd responseAd;
                ResponseInfo responseInfo;
                String mediationAdapterClassName;
                if (responseModel != null && (responseAd = responseModel.getMRewardedAd()) != null
                        && (responseInfo = responseAd.getResponseInfo()) != null) {
                    mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                } else {
                    mediationAdapterClassName = null;
                }
                // The SDK's integer error code becomes the seventh logger argument as text; code
                // 3, for example, is logged as "3". This is the only callback that fills that
                // argument.
                String errorCode = String.valueOf(adError.getCode());
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null,
                        mediationAdapterClassName, errorCode);
                // App-open ads are allowed again even though no show event may have blocked them.
                // This keeps the flag true after any failure.
                AppOpenAdConfig.setCanShowOpenAd(true);
                // Clears the ad that failed so it is not shown again. This runs before the
                // optional reload, so a new ad is the next one stored under adKey.
                RewardedAdDataModel failedModel = (RewardedAdDataModel) adModels.get(this.adKey);
                if (failedModel != null) {
                    failedModel.setMRewardedAd(null);
                }
                // The reload goes through RewardAdManager with the stored activity, actionName and
                // adKey, plus the fixed arguments true and null. Without retryOnFail, the key
                // stays empty until something else loads it.
                if (this.retryOnFail) {
                    RewardAdManager.loadRewardedAd(this.activity, this.actionName, this.adKey, true, null);
                }
                return;
            }
            // The interstitial counterpart of the failure flow, with the same order: adFailed, log
            // with the error code, allow app-open ads, clear the ad, then optionally reload.
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                this.finishListener.adFailed();
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardedInterstitialManager.adModels;
                RewardedInterstitialAdDataModel model = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                // Uses the interstitial manager's failToShowEventKey, so failures of this type are
                // logged apart from rewarded ones.
                String eventKey = RewardedInterstitialManager.failToShowEventKey;
                RewardedInterstitialAdDataModel adUnitModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                RewardedInterstitialAd rewardedInterstitialAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedInterstitialAd = adUnitModel.getMRewardedInterstitialAd()) != null) {
                    adUnitId = rewardedInterstitialAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedInterstitialAdDataModel responseModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                RewardedInterstitialAd responseAd;
                ResponseInfo responseInfo;
                String mediationAdapterClassName;
                if (responseModel != null && (responseAd = responseModel.getMRewardedInterstitialAd()) != null
                        && (responseInfo = responseAd.getResponseInfo()) != null) {
                    mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                } else {
                    mediationAdapterClassName = null;
                }
                String errorCode = String.valueOf(adError.getCode());
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null,
                        mediationAdapterClassName, errorCode);
                AppOpenAdConfig.setCanShowOpenAd(true);
                RewardedInterstitialAdDataModel failedModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                if (failedModel != null) {
                    failedModel.setMRewardedInterstitialAd(null);
                }
                if (this.retryOnFail) {
                    // The reload goes through RewardedInterstitialManager.preloadAd with the same
                    // argument pattern as the rewarded reload.
                    RewardedInterstitialManager.preloadAd(this.activity, this.actionName, this.adKey, true, null);
                }
                return;
            }
        }
    }

    /**
     * Logs an impression event only. It leaves the app-open flag, the model and the listener
     * untouched.
     */
    @Override
    public final void onAdImpression() {
        String mediationAdapterClassName = null;
        switch (this.adType) {
            case 0: {
                super.onAdImpression();
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardAdManager.adModels;
                RewardedAdDataModel model = (RewardedAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                // Uses IMPR_EVENT. The ad is still stored at this point, so the ad unit ID and
                // adapter name are normally present unless the model entry is missing.
                String eventKey = RewardAdManager.IMPR_EVENT;
                RewardedAdDataModel adUnitModel = (RewardedAdDataModel) adModels.get(this.adKey);
                RewardedAd rewardedAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedAd = adUnitModel.getMRewardedAd()) != null) {
                    adUnitId = rewardedAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedAdDataModel responseModel = (RewardedAdDataModel) adModels.get(this.adKey);
                if (responseModel != null) {
                    RewardedAd responseAd = responseModel.getMRewardedAd();
                    if (responseAd != null) {
                        ResponseInfo responseInfo = responseAd.getResponseInfo();
                        if (responseInfo != null) {
                            mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                        }
                    }
                }
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null, mediationAdapterClassName, null);
                return;
            }
            // The impression flow for every non-zero adType, using impressionEventKey and the
            // interstitial manager's map.
            default: {
                super.onAdImpression();
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardedInterstitialManager.adModels;
                RewardedInterstitialAdDataModel model = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                String eventKey = RewardedInterstitialManager.impressionEventKey;
                RewardedInterstitialAdDataModel adUnitModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                RewardedInterstitialAd rewardedInterstitialAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedInterstitialAd = adUnitModel.getMRewardedInterstitialAd()) != null) {
                    adUnitId = rewardedInterstitialAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedInterstitialAdDataModel responseModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                if (responseModel != null) {
                    RewardedInterstitialAd responseAd = responseModel.getMRewardedInterstitialAd();
                    if (responseAd != null) {
                        ResponseInfo responseInfo = responseAd.getResponseInfo();
                        if (responseInfo != null) {
                            mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                        }
                    }
                }
                // Sends the same seven-argument shape as the rewarded impression, with a null
                // error code.
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null, mediationAdapterClassName, null);
                return;
            }
        }
    }

    /**
     * Runs when the ad covers the screen. It blocks app-open ads so that none is shown while this
     * ad is visible, then logs a show event.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        String mediationAdapterClassName = null;
        switch (this.adType) {
            case 0: {
                super.onAdShowedFullScreenContent();
                // Set before logging. It is undone only by a dismissal or a failure to show, so if
                // neither callback arrives, app-open ads stay blocked.
                AppOpenAdConfig.setCanShowOpenAd(false);
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardAdManager.adModels;
                RewardedAdDataModel model = (RewardedAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                // Uses SHOW_EVENT, with the same model lookups and null fallbacks as the other
                // logging callbacks.
                String eventKey = RewardAdManager.SHOW_EVENT;
                RewardedAdDataModel adUnitModel = (RewardedAdDataModel) adModels.get(this.adKey);
                RewardedAd rewardedAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedAd = adUnitModel.getMRewardedAd()) != null) {
                    adUnitId = rewardedAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedAdDataModel responseModel = (RewardedAdDataModel) adModels.get(this.adKey);
                if (responseModel != null) {
                    RewardedAd responseAd = responseModel.getMRewardedAd();
                    if (responseAd != null) {
                        ResponseInfo responseInfo = responseAd.getResponseInfo();
                        if (responseInfo != null) {
                            mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                        }
                    }
                }
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null, mediationAdapterClassName, null);
                return;
            }
            // The show flow for every non-zero adType. It blocks app-open ads the same way and
            // logs under showEventKey from RewardedInterstitialManager.
            default: {
                super.onAdShowedFullScreenContent();
                // Shares the same global app-open flag as the rewarded branch, so either ad type
                // blocks app-open ads while it is on screen.
                AppOpenAdConfig.setCanShowOpenAd(false);
                Function7 adEventLogger = AnalyticsConfig.eventFunction;
                LinkedHashMap adModels = RewardedInterstitialManager.adModels;
                RewardedInterstitialAdDataModel model = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                String eventName;
                if (model == null || (eventName = model.getEventName()) == null) {
                    eventName = "";
                }
                String eventKey = RewardedInterstitialManager.showEventKey;
                RewardedInterstitialAdDataModel adUnitModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                RewardedInterstitialAd rewardedInterstitialAd;
                String adUnitId;
                if (adUnitModel != null && (rewardedInterstitialAd = adUnitModel.getMRewardedInterstitialAd()) != null) {
                    adUnitId = rewardedInterstitialAd.getAdUnitId();
                } else {
                    adUnitId = null;
                }
                RewardedInterstitialAdDataModel responseModel = (RewardedInterstitialAdDataModel) adModels.get(this.adKey);
                if (responseModel != null) {
                    RewardedInterstitialAd responseAd = responseModel.getMRewardedInterstitialAd();
                    if (responseAd != null) {
                        ResponseInfo responseInfo = responseAd.getResponseInfo();
                        if (responseInfo != null) {
                            mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                        }
                    }
                }
                // Last step of the show handling. Only the later dismissal or failure callbacks
                // change the stored ad or notify finishListener.
                adEventLogger.invoke(eventName, eventKey, this.actionName, adUnitId, null, mediationAdapterClassName, null);
                return;
            }
        }
    }
}
