package app.resource.close

import android.content.Context
import android.util.Pair
import app.ads.nativead.NativeAdPopulator
import app.callbacks.NativeAdContainer
import app.gallery.util.MediaUtilsKt
import com.google.android.gms.ads.nativead.NativeAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import kotlin.jvm.internal.Ref

/**
 * Receives the ad of a fresh NativeAdLoader3.loadNativeAds request: keeps it in [adHolder] (where
 * NativeAdEventListener binds its paid-event listener on onAdLoaded), records it as the shared ad
 * data of [actName] under the ad-id key [adIdKey] (read by the listener's events, cleared on its
 * impression), switches [container] to its content, fills it and tells [listener] adLoaded.
 */
class NativeAdListener2(
    private val container: NativeAdContainer,
    private val adHolder: Ref.ObjectRef<NativeAd?>,
    private val actName: String,
    private val adIdKey: String,
    private val listener: AdFinishListener?,
    private val context: Context,
    private val layout: Pair<*, *>?
) : NativeAd.OnNativeAdLoadedListener {

    @Suppress("UNCHECKED_CAST")
    override fun onNativeAdLoaded(ad: NativeAd) {
        adHolder.element = ad
        MediaUtilsKt.deviceTag = null
        val model = AdDataModel()
        model.mNativeAd = ad
        model.keyForAdIDFromNativeAdIdModelMap = adIdKey
        model.oldActName = actName
        MediaUtilsKt.adData = model
        container.showContent()
        NativeAdPopulator.populateNativeAdView(context, ad, container, layout as Pair<Int?, Int?>?)
        listener?.adLoaded()
    }
}
