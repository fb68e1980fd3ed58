package adlib.nativead

import android.app.Activity
import app.ads.nativead.NativeAdLoader
import com.selrabex.common.utilities.ads.constants.NativeAdListener

/**
 * Run by AdModuleController.showBannerOrNativeAd1 when the cached native ad of a key is older
 * than an hour and was dropped: loads a fresh ad into the cache under that key.
 */
class NativeAdReloadTask(
    private val activity: Activity,
    private val actName: String,
    private val keyForAdIDFromNativeAdIdModelMap: String,
    private val isAdEnabled: Boolean,
    private val isFullScreenRequest: Boolean,
    private val isDestroyReferenceAfterImpression: Boolean,
    private val listener: NativeAdListener?
) : () -> Unit {

    override fun invoke() {
        NativeAdLoader.loadNativeAdWithKey(
            activity,
            actName,
            keyForAdIDFromNativeAdIdModelMap,
            isAdEnabled,
            isFullScreenRequest,
            isDestroyReferenceAfterImpression,
            listener
        )
    }
}
