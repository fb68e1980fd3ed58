/*
 * Holds one interstitial ad slot's mutable state; equality, hashing and copy() use only name, so
 * copies reset the other fields.
 */
package com.selrabex.common.utilities.ads.all_ads.interstitial

import androidx.annotation.Keep
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class InterstitialAdDataModel(var name: String = "") {

    var isAdLoading: Boolean = false

    var mAdInterstitialAd: InterstitialAd? = null

    var oldActName: String? = null

    var isAdStatus: Int = -1

    var eventName: String = ""

}
