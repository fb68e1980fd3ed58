/*
 * Holds the paywall setup: close timeout, background image, a plain and an AI set of texts and
 * feature lists, legal links, a note and the plan groups. Every field is nullable and defaults to
 * null.
 */
package com.selvenor.presentation.paywall.activity

import androidx.annotation.Keep

/** The paywall screen as remote config "paywall_ui" describes it (JSON read with Gson). */
@Keep
data class PaywallUIModel(
    val closeTimeout: Int? = null,
    val bgImgLink: String? = null,
    val paywallTextData: PaywallTextData? = null,
    val paywallAITextData: PaywallTextData? = null,
    val proFeaturesItems: List<ProFeaturesItemsItem>? = null,
    val proFeaturesAIItems: List<ProFeaturesItemsItem>? = null,
    val termsUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val paywallNote: String? = null,
    val paywallPlanDetails: List<PaywallPlanDetailsItem>? = null,
) {
    /**
     * One title and subtitle pair, used for both the plain text set and the AI text set.
     */
    @Keep
    data class PaywallTextData(
        val mainTitleTxt: String? = null,
        val subTitleTxt: String? = null,
    )
}
