package com.selrabex.common.utilities.subscription_module.data

import androidx.annotation.Keep

/** A subscription offer: its token (needed to buy it), tags and the regular-phase price. */
@Keep
data class SubscriptionOfferDetailsModel(
    var offerDetailsJson: String? = null,
    var offerToken: String? = null,
    var offerId: String? = null,
    var offerTags: ArrayList<String>? = null,
    var formattedPrice: String? = null,
    var priceCurrencyCode: String? = null,
    var priceAmountMicros: Long? = null,
    var recurrenceMode: Int? = null,
)
