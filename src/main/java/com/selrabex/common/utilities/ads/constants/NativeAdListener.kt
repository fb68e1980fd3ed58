package com.selrabex.common.utilities.ads.constants

/** What a native-ad request ends in, as the native loaders report it to the screen that asked. */
interface NativeAdListener {
    fun onAdLoad()
    fun onAdFailToLoad()
    fun onAdClick()
    fun onAdClosed()
    fun onAdOpened()
    fun onAdImpression()
    fun onAdFree()
    fun onAdDisable()
    fun onAdException()
    fun onAdNoIDFound()
    fun onAdNoInternet()
}
