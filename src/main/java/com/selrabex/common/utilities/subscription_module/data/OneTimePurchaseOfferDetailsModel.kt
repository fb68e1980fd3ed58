package com.selrabex.common.utilities.subscription_module.data

import androidx.annotation.Keep

/** The price of a one-time (lifetime) product. */
@Keep
data class OneTimePurchaseOfferDetailsModel(
    var offerDetailsJson: String? = null,
    var formattedPrice: String? = null,
    var priceCurrencyCode: String? = null,
    var priceAmountMicros: Long? = null,
)
