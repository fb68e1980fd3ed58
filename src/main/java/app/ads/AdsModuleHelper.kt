package app.ads

import android.app.Activity
import android.widget.FrameLayout
import ad.display.AdDisplayHelper
import com.selrabex.common.utilities.ads.AdModuleController
import com.selvenor.model.AdInListDataModel

/** The news reel's ad calls, over the app's ad hub. */
object AdsModuleHelper {

    /** Shows the slot's native ad in adFrame (AdDisplayHelper.showNativeAdInList). */
    @JvmStatic
    fun showNativeAdInList(
        activity: Activity,
        actName: String,
        model: AdInListDataModel?,
        showNativeAd: Boolean,
        layoutType: Int,
        adFrame: FrameLayout,
        callBack: (() -> Unit)?
    ) = AdDisplayHelper.showNativeAdInList(activity, actName, model, showNativeAd, layoutType, adFrame, callBack ?: {})

    /**
     * Loads the full-page native ad of a reel page; failed gets (model, code) when no ad comes,
     * loaded gets (model, position) once it is there.
     */
    @JvmStatic
    fun showFullscreenNativeAd(
        activity: Activity,
        actName: String,
        showNativeAd: Boolean,
        model: AdInListDataModel?,
        position: Int,
        adFrom: String,
        failed: (Any?, Any?) -> Any?,
        loaded: (Any?, Any?) -> Any?
    ) = AdModuleController.with().loadNativeAdInList(
        activity, actName, showNativeAd, false, model?.adDataModel, position, adFrom,
        { a, b -> failed(a, b) }, { a, b -> loaded(a, b) }
    )
}
