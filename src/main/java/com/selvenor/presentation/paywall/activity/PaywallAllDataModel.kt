package com.selvenor.presentation.paywall.activity

import androidx.annotation.Keep
import com.selrabex.common.utilities.subscription_module.data.PaywallModel

/** An offer joined with the billing plan it sells; isSubscription is 0 for lifetime, 1 for subscription. */
@Keep
data class PaywallAllDataModel(
    val paywallOfferItem: PaywallOfferItem? = null,
    val paywallDataModel: PaywallModel? = null,
    val isSubscription: Int = 0,
)
