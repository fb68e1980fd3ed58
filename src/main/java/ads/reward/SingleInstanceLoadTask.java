/*
 * Runnable that closes the loading dialog and shows an ad that has arrived for a single-instance
 * load. An adType of 0 runs the rewarded flow through RewardAdManager; any other value runs the
 * rewarded-interstitial flow through RewardedInterstitialManager. Each branch looks up
 * keyForAdIdMap in its manager's adModels map and shows only when the entry is still flagged as
 * loading and holds a loaded ad. On any other path it only dismisses the dialog, and the listener
 * is not told anything.
 */
package ads.reward;

import android.app.Activity;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.reward.RewardedAdDataModel;
import com.selrabex.common.utilities.ads.all_ads.reward_int.RewardedInterstitialAdDataModel;

import java.util.LinkedHashMap;

import ads.rewardinterstitial.RewardedInterstitialManager;
import kotlin.jvm.internal.Intrinsics;

public final class SingleInstanceLoadTask implements Runnable {
    /**
     * 0 selects the rewarded flow; every other value selects the rewarded-interstitial flow.
     */
    public final int adType ;
    public final Activity activity;
    public final String keyForAdIdMap;
    public final String actName;
    public final boolean shouldShow;
    public final AdFinishListener adFinishListener;

    public SingleInstanceLoadTask(int adType,Activity activity, AdFinishListener adFinishListener, String keyForAdIDFromAdIdModelMap,String actName, boolean shouldShow) {
      this.adType=adType;
      this.activity=activity;
      this.keyForAdIdMap=keyForAdIDFromAdIdModelMap;
      this.actName=actName;
      this.shouldShow=shouldShow;
      this.adFinishListener=adFinishListener;
    }
    @Override
    public final void run() {
        switch(this.adType){
            case 0:
                // These checks throw if any captured value is null, before the dialog is touched
                // or anything is shown.
                Intrinsics.checkNotNullParameter(this.activity, "$this_loadRewardedAdForSingleInstance");
                Intrinsics.checkNotNullParameter(this.keyForAdIdMap, "$keyForAdIDFromAdIdModelMap");
                Intrinsics.checkNotNullParameter(this.actName, "$actName");
                Intrinsics.checkNotNullParameter(this.adFinishListener, "$adFinishListener");
                LinkedHashMap<String, RewardedAdDataModel> adModels = RewardAdManager.adModels;
                // The dialog is dismissed first, whether or not an ad is shown afterwards.
                RewardAdManager.dismissLoadingDialog(this.activity);
                // Shows only while the entry is still flagged as loading and already holds an ad
                RewardedAdDataModel rewardedAdDataModel = RewardAdManager.adModels.get(this.keyForAdIdMap);
                if (rewardedAdDataModel != null && rewardedAdDataModel.isAdLoading()) {
                    RewardedAdDataModel rewardedAdDataModel2 = RewardAdManager.adModels.get(this.keyForAdIdMap);
                    // Both tests must pass: an entry with a stored ad but isAdLoading false is not
                    // shown, and neither is a loading entry with no ad yet.
                    if ((rewardedAdDataModel2 != null ? rewardedAdDataModel2.getMRewardedAd() : null) != null) {
                        RewardAdManager.showRewardedAd(
                                this.activity,
                                this.actName,
                                this.keyForAdIdMap,
                                this.shouldShow,
                                this.adFinishListener
                        );
                    }
                }
                break;
            default:
        LinkedHashMap<String, RewardedInterstitialAdDataModel> linkedHashMap = RewardedInterstitialManager.adModels;
        Intrinsics.checkNotNullParameter(activity, "$this_loadRewardedInterstitialAdForSingleInstance");
        Intrinsics.checkNotNullParameter(keyForAdIdMap, "$keyForAdIDFromAdIdModelMap");
        Intrinsics.checkNotNullParameter(actName, "$actName");
        Intrinsics.checkNotNullParameter(adFinishListener, "$adFinishListener");
        LinkedHashMap<String, RewardedInterstitialAdDataModel> linkedHashMap2 = RewardedInterstitialManager.adModels;
        // Same order as the rewarded branch: dismiss first, then show only if the entry is still
        // loading and holds an ad.
        RewardedInterstitialManager.dismissDialog(activity);

        RewardedInterstitialAdDataModel rewardedInterstitialAdDataModel = (RewardedInterstitialAdDataModel) RewardedInterstitialManager.adModels.get(keyForAdIdMap);
        if (rewardedInterstitialAdDataModel != null && rewardedInterstitialAdDataModel.isAdLoading()) {
            RewardedInterstitialAdDataModel rewardedInterstitialAdDataModel2 = (RewardedInterstitialAdDataModel) RewardedInterstitialManager.adModels.get(keyForAdIdMap);
            if ((rewardedInterstitialAdDataModel2 != null ? rewardedInterstitialAdDataModel2.getMRewardedInterstitialAd() : null) != null) {
                RewardedInterstitialManager.showAd(activity, actName, keyForAdIdMap, shouldShow, adFinishListener);
            }
        }
        break;
    }
}
}
