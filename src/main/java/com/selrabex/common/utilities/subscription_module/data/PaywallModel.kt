package com.selrabex.common.utilities.subscription_module.data

import androidx.annotation.Keep

/** One purchasable plan as the billing layer reads it: product, its offer and the derived prices. */
@Keep
data class PaywallModel(
    var productDetailsModel: ProductDetailsModel? = null,
    var subscriptionOfferDetailsModel: SubscriptionOfferDetailsModel? = null,
    var oneTimePurchaseOfferDetailsModel: OneTimePurchaseOfferDetailsModel? = null,
    var billingDataModel: BillingDataModel? = null,
    var introductoryDetails: IntroductoryDetails? = null,
)
