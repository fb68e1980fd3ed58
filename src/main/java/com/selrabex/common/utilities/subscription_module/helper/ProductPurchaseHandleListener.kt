package com.selrabex.common.utilities.subscription_module.helper

/** Hears how a purchase flow ended: success (with order id and token when there is a purchase) or failure. */
interface ProductPurchaseHandleListener {
    fun onPurchaseSuccess(billingCodeString: String?, orderId: String?, purchaseToken: String?)
    fun onPurchaseFailed(responseCode: Int, billingCodeString: String?, billingResult: String?)
}
