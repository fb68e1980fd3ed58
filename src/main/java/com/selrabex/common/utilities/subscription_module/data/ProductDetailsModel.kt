package com.selrabex.common.utilities.subscription_module.data

import androidx.annotation.Keep

/** A product as billing returns it: id, "subs" or "inapp", base plan (subscriptions), texts and its JSON. */
@Keep
data class ProductDetailsModel(
    var purchaseProductId: String? = null,
    var purchaseType: String? = null,
    var subscriptionPlanId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var name: String? = null,
    var productDetailsJson: String? = null,
)
