package app.ads.callback

import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selvenor.model.AdInListDataModel

/**
 * Hands an in-list native ad result (the loader's failed or loaded callback: the ad and its list
 * index) on to a list's ad-row updater, which takes the ad wrapped as the row's AdInListDataModel.
 * kind is the caller's variant number (3 failed, 4 loaded on the photos tab).
 */
class AdCallbackAdapter(
    val action: Function2<Any?, Any?, Any?>,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(ad: Any?, index: Any?) {
        action.invoke(AdInListDataModel(ad as? AdDataModel ?: AdDataModel()), (index as? Number)?.toInt() ?: 0)
    }
}
