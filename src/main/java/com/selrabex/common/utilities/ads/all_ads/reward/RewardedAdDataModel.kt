/*
 * Holds one rewarded ad slot's state; only name enters equals, hashCode and copy(), so mRewardedAd
 * never affects equality.
 */
package com.selrabex.common.utilities.ads.all_ads.reward

import androidx.annotation.Keep
import com.google.android.gms.ads.rewarded.RewardedAd

@Keep
data class RewardedAdDataModel(var name: String = "") {

    var isAdLoading: Boolean = false

    var mRewardedAd: RewardedAd? = null

    var oldActName: String? = null

    var isAdStatus: Int = -1

    var eventName: String = ""

}
