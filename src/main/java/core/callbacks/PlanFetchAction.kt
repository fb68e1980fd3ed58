package core.callbacks

import com.selvenor.presentation.paywall.activity.PaywallActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import core.utils.toast

/**
 * Runs when the store's product details have arrived: the screen's offers are rebuilt from them,
 * then [onSuccess] shows them; with no offer the screen shows its no-plan state. [source] names the
 * caller (23 = the paywall's plan fetch).
 */
class PlanFetchAction(
    private val source: Int,
    private val activity: PaywallActivity,
    private val onSuccess: () -> Any?
) : () -> Unit {

    override fun invoke() {
        activity.runOnUiThread {
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
            activity.paywallBilling.loadPaywallOffers(activity.paywallScreenFrom, true)
            if (activity.paywallBilling.offerList.isNotEmpty()) {
                onSuccess()
            } else {
                activity.toast(activity.getString(R.string.sub_something_went_wrong_please_try_again_later))
                activity.showErrorState(false)
            }
        }
    }

    override fun toString(): String = "PlanFetchAction($source)"
}
