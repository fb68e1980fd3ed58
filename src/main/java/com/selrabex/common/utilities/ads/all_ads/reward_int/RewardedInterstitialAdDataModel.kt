/*
 * Holds one rewarded interstitial ad slot's mutable state.
 */
package com.selrabex.common.utilities.ads.all_ads.reward_int

import androidx.annotation.Keep
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

@Keep
data class RewardedInterstitialAdDataModel(var name: String = "") {

    var isAdLoading: Boolean = false

    /**
     * Stays null until an ad is assigned; equality and copy() ignore it, since only name is a
     * constructor property.
     */
    var mRewardedInterstitialAd: RewardedInterstitialAd? = null

    var oldActName: String? = null

    var isAdStatus: Int = -1

    var eventName: String = ""

}
