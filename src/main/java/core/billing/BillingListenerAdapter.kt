package core.billing

import android.util.Log
import com.selrabex.common.utilities.subscription_module.helper.ProductBillingClientListener

/**
 * The paywall's billing-connection listener: the store connection's outcome is logged under the
 * paywall's tag ([source] 0 = the paywall screen). Plans are loaded by their own callbacks.
 */
class BillingListenerAdapter(private val source: Int) : ProductBillingClientListener {
    override fun onBillingSetupFinished(billingCodeString: String?, billingResult: String?) {
        Log.d(TAG, "[$source] billing set up: $billingCodeString $billingResult")
    }

    override fun onBillingSetupFailed(responseCode: Int, billingCodeString: String?, billingResult: String?) {
        Log.w(TAG, "[$source] billing set-up failed ($responseCode): $billingCodeString $billingResult")
    }

    override fun onBillingServiceDisconnected() {
        Log.w(TAG, "[$source] billing service disconnected")
    }

    private companion object {
        const val TAG = "Paywall"
    }
}
