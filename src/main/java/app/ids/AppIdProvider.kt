package app.ids

import android.content.Context

/**
 * The back-up ad unit ids that AdDisplayHelper puts beside each first id in an AdIdModel (and the
 * first ids of the splash banner and the default interstitial, which no resource names). Neither
 * the app's string resources nor its remote-config defaults hold any of these ids, so each getter
 * answers "": the ad layer then has no back-up unit to try.
 */
object AppIdProvider {

    /** Back-up id of the app-open ads (foreground and splash). */
    @JvmStatic
    fun getAppOpenId(context: Context): String = ""

    /** First id of the splash banner. */
    @JvmStatic
    fun getSplashAppId(context: Context): String = ""

    /** Back-up id of the banners. */
    @JvmStatic
    fun getBannerAppId(context: Context): String = ""

    /** Back-up id of the native ads. */
    @JvmStatic
    fun getNativeAppId(context: Context): String = ""

    /** Back-up id of the interstitials. */
    @JvmStatic
    fun getInterstitialAppId(context: Context): String = ""

    /** First id of the default interstitial placement. */
    @JvmStatic
    fun getDefaultAppId(context: Context): String = ""
}
