package core.listeners

import com.selvenor.presentation.paywall.activity.PaywallActivity

/**
 * The paywall's purchase result, as PaywallPurchaseListener and PaywallAnalyticsLogger hand it on:
 * (result, continuation slot). true = the purchase went through and the ad-free state is saved:
 * the screen closes with result 1 (the feature it stood before is open). false = cancelled or
 * failed: the plans stay on screen for another try. [source] names the caller (18 = the paywall).
 */
class PaywallBillingCallback(
    private val activity: PaywallActivity,
    private val source: Int
) : (Boolean?, Any?) -> Unit {

    override fun invoke(purchased: Boolean?, continuation: Any?) {
        if (purchased == true && !activity.isFinishing) {
            activity.runOnUiThread { activity.finishWithResult(1) }
        }
    }

    override fun toString(): String = "PaywallBillingCallback($source)"
}
