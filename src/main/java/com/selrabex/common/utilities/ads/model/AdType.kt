package com.selrabex.common.utilities.ads.model

/** The banner formats the banner cache loads (R.string.ADLIB_CONST_ADAPTIVE_BANNER / _SQUARE_BANNER). */
enum class AdType {
    ADAPTIVE_BANNER,
    SQUARE_BANNER
}
