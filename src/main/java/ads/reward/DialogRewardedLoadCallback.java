/*
 * Handles the outcome of a rewarded ad load that was started with a loading dialog, keeping the
 * shared RewardAdManager.adModels entry for keyForAdIdMap in step with the result. On failure it
 * clears the stored ad and the loading flag and logs a fill-to-load event with the error code. It
 * then either reloads through RewardAdManager.loadRewardedAdWithDialog, or closes the dialog,
 * clears the shared timer and reports adFailed. On success it stores the ad, clears the loading
 * flag, logs a load event and attaches a paid-event listener, re-reading the map entry at each
 * step.
 */
package ads.reward;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.reward.RewardedAdDataModel;

import java.util.LinkedHashMap;

import app.ads.analytics.AnalyticsConfig;
import app.dispatch.CallbackDispatcher;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;

public final class DialogRewardedLoadCallback extends RewardedAdLoadCallback {
    public final String keyForAdIdMap;
    public final String placement;
    public final String adUnitId;
    /**
     * A failed load starts another load only when this is true and
     * AnalyticsConfig.isLoggingEnabled is also true; otherwise failure is reported at once.
     */
    public final boolean retryOnFail;
    public final Activity activity;
    /**
     * Not read by the callbacks themselves; it is forwarded unchanged to the retry so a reload
     * keeps the caller's show-after-load choice.
     */
    public final boolean showAfterLoad;
    /**
     * Only handed to the retry; on final failure the dialog is closed through
     * RewardAdManager.dismissLoadingDialog(activity), not through this field.
     */
    public final Dialog loadingDialog;
    public final AdFinishListener adFinishListener;

    public DialogRewardedLoadCallback( String keyForAdIdMap,String  placement,
            String adUnitId,boolean retryOnFail,Activity activity,boolean showAfterLoad,Dialog dialog,
            AdFinishListener adFinishListener){
        super();
        this.keyForAdIdMap = keyForAdIdMap;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.retryOnFail=retryOnFail;
        this.activity = activity;
        this.showAfterLoad = showAfterLoad;
        this.loadingDialog = dialog;
        this.adFinishListener = adFinishListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        RewardedAdDataModel rewardedAdDataModel =(RewardedAdDataModel) RewardAdManager.adModels.get(this.keyForAdIdMap);
        if (rewardedAdDataModel != null) {
            // Drops any stored ad so show checks that test getMRewardedAd for null treat this key
            // as having no ad.
            rewardedAdDataModel.setMRewardedAd(null);
        }
        Function7 eventLogger = AnalyticsConfig.eventFunction;
        String eventName;
        // Falls back to an empty name when the key has no entry or the entry has no event name, so
        // the logger never gets null as its first argument.
        if ((rewardedAdDataModel=RewardAdManager.adModels.get(this.keyForAdIdMap)) == null || (eventName = rewardedAdDataModel.getEventName()) == null) {
            eventName = "";
        }
        // Logger slots are event name, event type, placement, ad unit, two null slots, and the
        // error code as text, so code 3 is sent as "3".
        eventLogger.invoke(eventName,
                (RewardAdManager.FILL_TO_LOAD_EVENT),
                this.placement,
                this.adUnitId,
                null,null,
                String.valueOf(p0.getCode()));
        RewardedAdDataModel rewardedAdDataModel2 = (RewardedAdDataModel) RewardAdManager.adModels.get(this.keyForAdIdMap);
        if (rewardedAdDataModel2 != null) {
            // The loading flag is cleared before any retry begins, so the retry starts from a
            // not-loading entry.
            rewardedAdDataModel2.setAdLoading(false);
        }
        if (AnalyticsConfig.isLoggingEnabled && this.retryOnFail) {
            LinkedHashMap<String, RewardedAdDataModel> adModels = RewardAdManager.adModels;
            // The retry reuses this callback's activity, placement, key, showAfterLoad, dialog and
            // listener.
            RewardAdManager.loadRewardedAdWithDialog(
                    this.activity,
                    this.placement,
                    this.keyForAdIdMap,
                    this.showAfterLoad,
                    false,
                    this.loadingDialog,
                    adFinishListener,
                    false
            );
        } else {
            // On final failure the dialog is closed, the shared countdown is cancelled and nulled,
            // and mAdTimeIsUp is reset, so no stale timer remains when the listener hears
            // adFailed.
            RewardAdManager.dismissLoadingDialog(this.activity);
            CountDownTimer adTimer = RewardAdManager.adTimer;
            if (adTimer != null) {
                adTimer.cancel();
            }
            RewardAdManager.adTimer=null;
            RewardAdManager.mAdTimeIsUp=false;
            adFinishListener.adFailed();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        super.onAdLoaded(rewardedAd);
        RewardedAdDataModel rewardedAdDataModel = (RewardedAdDataModel) RewardAdManager.adModels.get(this.keyForAdIdMap);
        if (rewardedAdDataModel != null) {
            // Here the loading flag is cleared before the ad is stored; SingleInstanceLoadTask
            // shows only while this flag is set, so it will not show an ad once this runs.
            rewardedAdDataModel.setAdLoading(false);
        }
        RewardedAdDataModel rewardedAdDataModel2 = (RewardedAdDataModel) RewardAdManager.adModels.get(this.keyForAdIdMap);
        if (rewardedAdDataModel2 != null) {
            rewardedAdDataModel2.setMRewardedAd(rewardedAd);
        }
        Function7 eventLogger = AnalyticsConfig.eventFunction;
        RewardedAdDataModel eventModel = (RewardedAdDataModel) RewardAdManager.adModels.get(this.keyForAdIdMap);
        String eventName;
        if (eventModel == null || (eventName = eventModel.getEventName()) == null) {
            eventName = "";
        }
        // On success the sixth slot carries the mediation adapter class name from the response
        // info, and the error-code slot is null.
        eventLogger.invoke(eventName,
                RewardAdManager.LOAD_EVENT,
                this.placement,
                rewardedAd.getAdUnitId(),
                null,
                rewardedAd.getResponseInfo().getMediationAdapterClassName(),
                null
        );
        RewardedAdDataModel rewardedAdDataModel3 = (RewardedAdDataModel) RewardAdManager.adModels.get(this.keyForAdIdMap);
        // Reads back the ad just stored; checkNotNull throws if the key has no entry, because the
        // store above is skipped in that case.
        RewardedAd mRewardedAd = rewardedAdDataModel3!=null?rewardedAdDataModel3.getMRewardedAd():null;
        Intrinsics.checkNotNull(mRewardedAd);
        RewardedAdDataModel paidEventModel = (RewardedAdDataModel) RewardAdManager.adModels.get(this.keyForAdIdMap);
        String paidEventName = "";
        if (paidEventModel != null) {
            String modelEventName = paidEventModel.getEventName();
            if (modelEventName != null) {
                paidEventName = modelEventName;
            }
        }
        // Attaches a CallbackDispatcher holding the event name, activity and ad as the paid-event
        // listener; this success path never calls adLoaded on the listener.
        mRewardedAd.setOnPaidEventListener(new CallbackDispatcher(22,paidEventName, this.activity, mRewardedAd)
        );
    }
}
