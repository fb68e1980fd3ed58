package com.selrabex.common.utilities.ads.model

import androidx.annotation.Keep
import com.google.android.gms.ads.AdView

/** One banner held by the banner cache, with the unit id, format and load state it was made for. */
@Keep
data class BannerCachingAdModel(
    val adView: AdView,
    val adId: String,
    val adType: AdType,
    val bannerLoadingState: BannerLoadingState
)
