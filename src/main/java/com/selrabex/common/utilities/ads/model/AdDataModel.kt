/*
 * Holds a banner or native ad's loaded flag, load time and placement data; only name, defaulting
 * to "AD", takes part in equality and copy().
 */
package com.selrabex.common.utilities.ads.model

import android.view.View
import androidx.annotation.Keep
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

@Keep
data class AdDataModel(val name: String = "AD") {
    var isAdLoaded = false
    var loadedTime: Long = 0

    /**
     * Marked transient, like mNativeAd and crackleView, so serializers that honour the modifier
     * skip these platform objects.
     */
    @Transient
    var mAdView: AdView? = null

    @Transient
    var mNativeAd: NativeAd? = null
    var oldActName: String? = null
    var keyForAdIDFromNativeAdIdModelMap: String = ""
    var adPosition:Int =-1
    var eventName: String = ""
    var wantToDestroyObjectAfterImpression: Boolean = true

    /**
     * CRACKLE VIEW
     */

    @Transient
    var crackleView: View? = null

}
