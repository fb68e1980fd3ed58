package com.selrabex.common.utilities.subscription_module.helper

/** Hears the billing connection: set up (with its result), set-up failure, or disconnection. */
interface ProductBillingClientListener {
    fun onBillingSetupFinished(billingCodeString: String?, billingResult: String?)
    fun onBillingSetupFailed(responseCode: Int, billingCodeString: String?, billingResult: String?)
    fun onBillingServiceDisconnected()
}
