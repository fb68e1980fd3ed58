/*
 * Counts down in one-second ticks while a rewarded or rewarded-interstitial ad is waited for. Each
 * tick looks up adKey in the matching manager's adModels map and ends the wait early once the ad
 * object is present. Finishing notifies that manager and cancels and clears the timer the manager
 * keeps in a static field. An adType of 0 selects RewardAdManager, and any other value selects
 * RewardedInterstitialManager.
 */
package ads.reward;

import android.app.Activity;
import android.os.CountDownTimer;

import ads.rewardinterstitial.RewardedInterstitialManager;
import com.selrabex.common.utilities.ads.all_ads.reward.RewardedAdDataModel;
import com.selrabex.common.utilities.ads.all_ads.reward_int.RewardedInterstitialAdDataModel;

public final class RewardedAdWaitTimer extends CountDownTimer {
   public final int adType;
   public final String adKey;
   public final Activity activity;

   public RewardedAdWaitTimer(String adKey, Activity activity, long millisInFuture, int adType) {
      // The tick interval is fixed at 1000 ms, so a ready ad is noticed within about a second of
      // arriving rather than at the end of millisInFuture.
      super(millisInFuture, 1000L);
      this.adType = adType;
      this.adKey = adKey;
      this.activity = activity;
   }

   public void onFinish() {
      CountDownTimer timer;
      switch(this.adType) {
      case 0:
         RewardAdManager.onAdWaitFinished(this.activity);
         // The wait is over, so the manager's stored timer is cancelled and its static slot nulled
         // so that it does not fire again.
         timer = RewardAdManager.adTimer;
         if (timer != null) {
            timer.cancel();
         }

         RewardAdManager.adTimer = null;
         break;
      default:
         RewardedInterstitialManager.onAdWaitFinished(this.activity);
         timer = RewardedInterstitialManager.countdownTimer;
         if (timer != null) {
            timer.cancel();
         }

         RewardedInterstitialManager.countdownTimer = null;
      }

   }

   public void onTick(long millisUntilFinished) {
      switch(this.adType) {
      case 0:
         RewardedAdDataModel rewardedModel = (RewardedAdDataModel) RewardAdManager.adModels.get(this.adKey);
         if (rewardedModel != null && rewardedModel.getMRewardedAd() != null) {
            // The ad has arrived before the deadline, so the finish path runs now instead of
            // waiting out the remaining time.
            this.onFinish();
         }
         break;
      default:
         RewardedInterstitialAdDataModel interstitialModel = (RewardedInterstitialAdDataModel) RewardedInterstitialManager.adModels.get(this.adKey);
         if (interstitialModel != null && interstitialModel.getMRewardedInterstitialAd() != null) {
            this.onFinish();
         }
      }

   }
}
