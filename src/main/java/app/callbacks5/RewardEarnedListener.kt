package app.callbacks5

import ads.reward.RewardAdManager
import ads.rewardinterstitial.RewardedInterstitialManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Told when the user has earned the reward of a shown ad: clears the manager's adsEnabled flag, so
 * that RewardedFullScreenCallback reports adFinished (reward earned) rather than adSkipped on
 * dismissal. Kind 7 is the rewarded ad (RewardAdManager), any other kind the rewarded
 * interstitial (RewardedInterstitialManager).
 */
class RewardEarnedListener(private val kind: Int) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(item: RewardItem) {
        when (kind) {
            7 -> RewardAdManager.adsEnabled = false
            else -> RewardedInterstitialManager.adsEnabled = false
        }
    }
}
