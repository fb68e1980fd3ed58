package app.ads.banner

/**
 * One banner request's ad unit id and the analytics event names it logs under: "f_" names for
 * the first id, "b_" names for the back-up id (BannerAds2).
 */
data class AdsLayouts(
    val adId: String?,
    val requestName: String,
    val failToLoadName: String,
    val loadName: String,
    val openName: String,
    val closeName: String,
    val impressionName: String,
    val clickName: String
)
