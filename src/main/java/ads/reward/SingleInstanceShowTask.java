/*
 * Zero-argument Kotlin function that shows a loaded ad or reports failure; DismissCallbackListener
 * runs it when a dialog is dismissed. The constructor used fixes adType by argument order: a
 * String key first gives 1, the rewarded-interstitial flow, and an Activity first gives 0, the
 * rewarded flow. invoke always delegates to invokeImpl and returns Unit. Each flow first resets
 * its shared timer state, then calls its manager's show method if the adModels entry holds an ad,
 * and otherwise calls the listener's adFailed.
 */
package ads.reward;

import android.app.Activity;
import android.os.CountDownTimer;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.reward.RewardedAdDataModel;
import com.selrabex.common.utilities.ads.all_ads.reward_int.RewardedInterstitialAdDataModel;

import java.util.LinkedHashMap;

import ads.rewardinterstitial.RewardedInterstitialManager;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SingleInstanceShowTask extends Lambda implements Function0 {
    public final int adType;
    public final Activity activity;
    public final String keyForAdIdMap;
    public final String actName;
    public final boolean shouldShow;
    public final AdFinishListener adFinishListener;

    /**
     * Argument order alone picks this constructor: a String first means adType 1.
     */
    public SingleInstanceShowTask(String keyForAdIDFromAdIdModelMap,Activity activity, String actName, boolean shouldShow,AdFinishListener adFinishListener) {
        super(0);
        this.adType=1;
        this.keyForAdIdMap=keyForAdIDFromAdIdModelMap;
        this.activity=activity;
        this.actName=actName;
        this.shouldShow=shouldShow;
        this.adFinishListener=adFinishListener;
    }
    @Override
    public final Object invoke() {
        // Both switch cases do the same work, so the result is always Unit.
        Unit unit=Unit.INSTANCE;
        switch(this.adType){
            case 0:
                invokeImpl();
                return unit;
            default:
                invokeImpl();
                return unit;
        }
    }
    /**
     * An Activity first picks this constructor, giving adType 0.
     */
    public SingleInstanceShowTask(Activity activity, String keyForAdIDFromAdIdModelMap, String actName, boolean shouldShow,AdFinishListener adFinishListener) {
        super(0);
        this.adType=0;
        this.activity=activity;
        this.keyForAdIdMap=keyForAdIDFromAdIdModelMap;
        this.actName=actName;
        this.shouldShow=shouldShow;
        this.adFinishListener=adFinishListener;
    }
    public final void invokeImpl() {
        switch(adType){
            case 0:
                // Resets the time-up flag, closes the dialog, and cancels and nulls the shared
                // countdown before deciding, so no timer fires after the show or the failure
                // report.
                RewardAdManager.mAdTimeIsUp=false;
                LinkedHashMap<String, RewardedAdDataModel> adModels = RewardAdManager.adModels;
                RewardAdManager.dismissLoadingDialog(this.activity);
                CountDownTimer adTimer = RewardAdManager.adTimer;
                if (adTimer != null) {
                    adTimer.cancel();
                }
                RewardAdManager.adTimer=null;
                RewardedAdDataModel rewardedAdDataModel = RewardAdManager.adModels.get(this.keyForAdIdMap);
                if ((rewardedAdDataModel!=null?rewardedAdDataModel.getMRewardedAd():null) != null) {
                    RewardAdManager.showRewardedAd(
                            this.activity,
                            this.actName,
                            this.keyForAdIdMap,
                            this.shouldShow,
                            this.adFinishListener
                    );
                } else {
                    // Re-reads the entry and repeats the null test, so adFailed is called exactly
                    // when no ad is stored; the listener is not null-checked and must be set.
                    RewardedAdDataModel rewardedAdDataModel2 = RewardAdManager.adModels.get(this.keyForAdIdMap);
                    if ((rewardedAdDataModel2!=null?rewardedAdDataModel2.getMRewardedAd():null) == null) {
                        AdFinishListener adFinishListener = this.adFinishListener;
                        adFinishListener.adFailed();
                    }
                }
                break;
            case 1:
                // The interstitial flow only clears timerRunning; it neither dismisses a dialog
                // nor cancels a timer here.
                RewardedInterstitialManager.timerRunning = false;
                LinkedHashMap<String, RewardedInterstitialAdDataModel> linkedHashMap = RewardedInterstitialManager.adModels;
                final RewardedInterstitialAdDataModel rewardedInterstitialAdDataModel3 = linkedHashMap.get(this.keyForAdIdMap);
                if((rewardedInterstitialAdDataModel3!=null?rewardedInterstitialAdDataModel3.getMRewardedInterstitialAd():null)!=null){
                    LinkedHashMap<String, RewardedInterstitialAdDataModel> adModels1 = RewardedInterstitialManager.adModels;
                    RewardedInterstitialManager.showAd(
                            this.activity,
                            this.actName,
                            this.keyForAdIdMap,
                            this.shouldShow,
                            this.adFinishListener);
                }
                else {
                    // Mirrors the rewarded flow: a missing entry or a missing ad both lead to
                    // adFailed on a listener that must not be null.
                    final RewardedInterstitialAdDataModel rewardedInterstitialAdDataModel4 = linkedHashMap.get(this.keyForAdIdMap);
                    if((rewardedInterstitialAdDataModel4!=null?rewardedInterstitialAdDataModel4.getMRewardedInterstitialAd():null)==null){
                        this.adFinishListener.adFailed();
                    }
                }
                break;
                }
            }

}
