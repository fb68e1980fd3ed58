package com.selvenor.presentation.paywall.activity

import androidx.annotation.Keep

/** One offer row: a product key (lifetime) or base plan (subscription), its texts and flags. */
@Keep
data class PaywallOfferItem(
    val key: String? = null,
    val basePlan: String? = null,
    val btnTitle: String? = null,
    val offerTag: String? = null,
    val isVisible: Boolean = true,
    val isSelected: Boolean = false,
)
