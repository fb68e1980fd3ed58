package com.selvenor.presentation.paywall.activity

import androidx.annotation.Keep

/** One benefit row: its text, an icon address and a tag (image or Lottie ".json" address). */
@Keep
data class ProFeaturesItemsItem(
    val text: String? = null,
    val icon: String? = null,
    val tag: String? = null,
)
