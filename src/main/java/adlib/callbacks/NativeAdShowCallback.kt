package adlib.callbacks

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ads.nativead.NativeAdPopulator
import app.callbacks.NativeAdContainer
import com.selrabex.common.utilities.ads.constants.NativeAdListener
import com.selrabex.common.utilities.ads.model.AdDataModel

/**
 * Shows a native ad model in the slot that AdModuleController.showBannerOrNativeAd1 prepared: a
 * model with an ad switches the container to its content and fills it; no model or no ad hides
 * the ad frame and reports a failed load.
 */
class NativeAdShowCallback(
    private val container: NativeAdContainer,
    private val listener: NativeAdListener?,
    private val adFrame: FrameLayout,
    private val activity: Activity,
    private val extraLayoutConstraint: Pair<Int, Int>?
) : (AdDataModel?) -> Unit {

    override fun invoke(adDataModel: AdDataModel?) {
        val nativeAd = adDataModel?.mNativeAd
        if (nativeAd == null) {
            adFrame.visibility = View.GONE
            listener?.onAdFailToLoad()
            return
        }
        container.showContent()
        NativeAdPopulator.populateNativeAdView(
            activity,
            nativeAd,
            container,
            extraLayoutConstraint?.let { android.util.Pair<Int?, Int?>(it.first, it.second) }
        )
    }
}
