/*
 * Lists banner configurations for two banner shapes, each entry an ad ID with a volume.
 */
package com.selrabex.common.utilities.ads.model

import androidx.annotation.Keep

@Keep
data class CachingBannerRcDataModel(
    val adaptive_banner_config: List<BannerConfigData>? = listOf(),
    val square_banner_config: List<BannerConfigData>? = listOf(),
) {

    @Keep
    data class BannerConfigData(
        val adid: String? = "",
        val volume: Int? = 0,
    )
}
