package com.selrabex.common.utilities.subscription_module.helper

/** Hears what a purchase query of one product type ("inapp" or "subs") found. */
interface ProductPurchaseFoundListener {
    fun onPurchaseFound(purchaseType: String?, productId: List<String>?, purchaseList: String?)
    fun onPurchaseNotFound(purchaseType: String?)
}
