/*
 * Handles the result of a rewarded ad load started without a dialog, updating the
 * RewardAdManager.adModels entry for keyForAdIdMap and reporting to an optional AdFinishListener.
 * Failure clears the stored ad and the loading flag, logs a fill-to-load event with the error
 * code, and either reloads through RewardAdManager.loadRewardedAd or calls adFailed. Success
 * stores the ad, clears the loading flag, logs a load event, attaches a paid-event listener and
 * calls adLoaded. No dialog or timer state is touched.
 */
package ads.reward;

import android.app.Activity;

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

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final String keyForAdIdMap;
    public final String placement;
    public final String adUnitId;
    public final boolean retryOnFail;
    public final Activity activity;
    /**
     * May be null: both callbacks test it before reporting, so a null listener gives a silent
     * background load.
     */
    public final AdFinishListener adFinishListener;

    public RewardedLoadCallback(Activity activity,String  keyForAdIDFromAdIdModelMap,String  placement,String  adUnit,boolean retryOnFail,AdFinishListener adFinishListener){
        super();
        this.keyForAdIdMap = keyForAdIDFromAdIdModelMap;
        this.placement = placement;
        this.adUnitId = adUnit;
        this.retryOnFail=retryOnFail;
        this.activity = activity;
        this.adFinishListener = adFinishListener;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        RewardedAdDataModel rewardedAdDataModel =
                RewardAdManager.adModels.get(this.keyForAdIdMap);
        if (rewardedAdDataModel != null) {
            // Clearing the stored ad makes the key read as empty to any show check that tests
            // getMRewardedAd.
            rewardedAdDataModel.setMRewardedAd(null);
        }
        Function7 eventLogger = AnalyticsConfig.eventFunction;
        String eventName;
        // An empty name stands in when the entry or its event name is missing, so the logger never
        // gets null first.
        if ((rewardedAdDataModel=RewardAdManager.adModels.get(this.keyForAdIdMap)) == null || (eventName = rewardedAdDataModel.getEventName()) == null) {
            eventName = "";
        }
        eventLogger.invoke(eventName ,RewardAdManager.FILL_TO_LOAD_EVENT,
                this.placement,
                this.adUnitId,
                null,null,
                String.valueOf(p0.getCode()));
        RewardedAdDataModel rewardedAdDataModel2 =
                RewardAdManager.adModels.get(this.keyForAdIdMap);
        if (rewardedAdDataModel2 != null) {
            rewardedAdDataModel2.setAdLoading(false);
        }
        // A retry needs both the logging switch and retryOnFail; it forwards the same activity,
        // placement, key and listener. Otherwise the listener, if present, hears adFailed at once.
        if (AnalyticsConfig.isLoggingEnabled&&this.retryOnFail) {
            LinkedHashMap<String, RewardedAdDataModel> adModels = RewardAdManager.adModels;
            RewardAdManager.loadRewardedAd(
                    this.activity,
                    this.placement,
                    this.keyForAdIdMap,
                    false,
                    adFinishListener
            );
        } else if (this.adFinishListener != null) {
            adFinishListener.adFailed();
        }
    }
    @Override
    public final void onAdLoaded(RewardedAd rewardAd){
        Intrinsics.checkNotNullParameter(rewardAd, "rewardAd");
        super.onAdLoaded(rewardAd);
        RewardedAdDataModel rewardedAdDataModel = RewardAdManager.adModels.get(this.keyForAdIdMap);
        if (rewardedAdDataModel != null) {
            // The ad is stored before the loading flag is cleared, the reverse of the dialog
            // variant.
            rewardedAdDataModel.setMRewardedAd(rewardAd);
        }
        RewardedAdDataModel r = RewardAdManager.adModels.get(
                this.keyForAdIdMap);
        if (r != null) r.setAdLoading(false);
        Function7 eventLogger = AnalyticsConfig.eventFunction;
        RewardedAdDataModel eventModel = RewardAdManager.adModels.get(this.keyForAdIdMap);
        String eventName;
        if (eventModel == null || (eventName = eventModel.getEventName()) == null) {
            eventName = "";
        }
        // The sixth slot is the mediation adapter class name from the response info; the
        // error-code slot is null on success.
        eventLogger.invoke(eventName,
                RewardAdManager.LOAD_EVENT,
                this.placement,
                rewardAd.getAdUnitId(),
                null,
                rewardAd.getResponseInfo().getMediationAdapterClassName(),
                null
        );
        RewardedAdDataModel rewardedAdDataModel2 = RewardAdManager.adModels.get(this.keyForAdIdMap);
        RewardedAd mRewardedAd = rewardedAdDataModel2!=null?rewardedAdDataModel2.getMRewardedAd():null;
        // Throws if the key has no entry, since the store above is then skipped and the read-back
        // is null.
        Intrinsics.checkNotNull(mRewardedAd);
        RewardedAdDataModel paidEventModel = RewardAdManager.adModels.get(this.keyForAdIdMap);
        String paidEventName = "";
        if (paidEventModel != null) {
            String modelEventName = paidEventModel.getEventName();
            if (modelEventName != null) {
                paidEventName = modelEventName;
            }
        }
        mRewardedAd.setOnPaidEventListener(
                new CallbackDispatcher(
                        22,paidEventName,this.activity,mRewardedAd)
        );
        // Reported last, so a listener that shows the ad from adLoaded finds it stored with its
        // paid-event listener already attached.
        AdFinishListener adFinishListener = this.adFinishListener;
        if (adFinishListener != null) {
            adFinishListener.adLoaded();
        }
    }
}
