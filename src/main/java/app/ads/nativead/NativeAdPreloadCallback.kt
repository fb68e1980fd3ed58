package app.ads.nativead

import app.gallery.util.MediaUtilsKt
import com.google.android.gms.ads.nativead.NativeAd
import com.selrabex.common.utilities.ads.model.AdDataModel

/**
 * Receives the ad of NativeAdLoader3.preloadNativeAd (the native-ad case of the still excluded
 * app.gallery.task.MultiCallback): keeps it as the loader's cached ad and as the shared preloaded
 * ad data (MediaUtilsKt.adData) of [actName] under the ad-id key [adIdKey], then ends the
 * preload, so the next preload may start.
 */
class NativeAdPreloadCallback(
    private val actName: String,
    private val adIdKey: String
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdLoader3.cachedNativeAd = ad
        val model = AdDataModel()
        model.oldActName = actName
        model.mNativeAd = ad
        model.keyForAdIDFromNativeAdIdModelMap = adIdKey
        MediaUtilsKt.adData = model
        NativeAdLoader3.loading = false
    }
}
