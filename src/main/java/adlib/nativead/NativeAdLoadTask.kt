package adlib.nativead

import android.app.Activity
import adlib.callbacks.NativeAdShowCallback
import app.ads.nativead.NativeAdLoader
import com.selrabex.common.utilities.ads.constants.CommonAdModelListener
import com.selrabex.common.utilities.ads.constants.NativeAdListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import kotlin.jvm.internal.Ref

/**
 * Loads the native ad of one slot of AdModuleController.showBannerOrNativeAd1 into the model that
 * modelRef holds when the task runs (the expired-cache branch swaps in a fresh one first), and
 * hands the result to the slot's show callback. The listener hears the load's own outcomes.
 */
class NativeAdLoadTask(
    private val activity: Activity,
    private val actName: String,
    private val isAdEnabled: Boolean,
    private val isFullScreenRequest: Boolean,
    private val modelRef: Ref.ObjectRef<AdDataModel?>,
    private val keyForAdIDFromNativeAdIdModelMap: String,
    private val showCallback: NativeAdShowCallback,
    private val listener: NativeAdListener?
) : () -> Unit {

    override fun invoke() {
        NativeAdLoader.loadNativeAd(
            activity,
            actName,
            isAdEnabled,
            isFullScreenRequest,
            modelRef.element,
            -1,
            keyForAdIDFromNativeAdIdModelMap,
            object : CommonAdModelListener {
                override fun onLoadData(adModel: AdDataModel?, position: Int) {
                    showCallback.invoke(adModel)
                }

                override fun onFailedData(adModel: AdDataModel?, position: Int) {
                    showCallback.invoke(null)
                }
            },
            listener,
            true
        )
    }
}
