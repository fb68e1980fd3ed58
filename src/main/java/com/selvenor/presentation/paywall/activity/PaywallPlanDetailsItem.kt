package com.selvenor.presentation.paywall.activity

import androidx.annotation.Keep

/** A plan group: its subscription product key, the screens it serves, and its offers. */
@Keep
data class PaywallPlanDetailsItem(
    val key: String? = null,
    val screens: List<String>? = null,
    val paywallOffer: List<PaywallOfferItem>? = null,
    val lifetimeOffer: List<PaywallOfferItem>? = null,
)
