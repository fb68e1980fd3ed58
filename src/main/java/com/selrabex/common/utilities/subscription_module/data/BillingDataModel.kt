/*
 * Holds one billing period's details: cycle count, length in days, original and formatted period
 * text, and price per day.
 */
package com.selrabex.common.utilities.subscription_module.data

import androidx.annotation.Keep

@Keep
data class BillingDataModel(
    var billingCycleCount: Int? = null,
    var billingPeriodInDays: Float? = null,
    var billingPeriodOriginal: String? = null,
    var billingPeriod: String? = null,
    var billingPeriodPeriodType: String? = null,
    var pricePerDay: Float? = null,
)
