package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

/** Holds the native ad loaded on the splash for the next screen; the application destroys it. */
object SplashAdManager {
    private var cachedNativeAd: NativeAd? = null

    @JvmStatic
    fun getCachedNativeAd(): NativeAd? = cachedNativeAd

    @JvmStatic
    fun setCachedNativeAd(ad: NativeAd?) {
        cachedNativeAd = ad
    }
}
