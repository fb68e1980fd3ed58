/*
 * Loads a banner the same way as BannerAds.loadBanner, with three differences: ids come from
 * AnalyticsConfig.splashBannerAdIdModel, the view is kept in this object's own bannerView field,
 * and ReportingAdListener's last argument is 1. The whole flow runs inside a try block. Any
 * Exception is logged when AnalyticsConfig.debugEnabled is set and reported through
 * listener.adException. It relies on BannerAds.newBannerView, which destroys earlier AdViews in
 * the same layout and clears this field when the activity is destroyed.
 */
package app.ads.banner

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdIdModel

import app.ads.analytics.AnalyticsConfig
import app.adlayout.clearAdLayout
import adlib.extensions.getAdType
import miretix.util.NotificationUtils

object SafeBannerAds {
    @JvmField
    var bannerView: AdView? = null

    @JvmStatic
    fun loadBannerSafely(
        activity: Activity,
        isFirstAd: Boolean,
        placement: String,
        pid: String,
        getType: String,
        adValid: Boolean,
        adLayout: FrameLayout,
        listener: AdFinishListener?
    ) {
        // The catch also covers the listener calls, so a listener that throws from adFailed or
        // adFreeOrDisabled then gets adException as well.
        try {
            var bannerAdId: String
            var bannerRequestEvent: String
            var bannerFailedEvent: String
            var bannerLoadEvent: String
            var bannerOpenEvent: String
            var bannerCloseEvent: String
            var bannerImprEvent: String
            var bannerClickEvent: String
            val screenName: String

            if (!AnalyticsConfig.isAppAdFree) {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                // No active network, a transport other than Wi-Fi or cellular, or adValid false
                // all lead to adFreeOrDisabled, the same as ad-free mode.
                if (network != null &&
                    (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) &&
                    adValid
                ) {
                    // For example, a pid of home gives ads_banner_home, the screen name used for
                    // every event of this banner.
                    screenName = "ads_banner_$pid"
                    if (isFirstAd) {
                        bannerRequestEvent = "f_request"
                        bannerFailedEvent = "f_ftl"
                        bannerLoadEvent = "f_load"
                        bannerOpenEvent = "f_open"
                        bannerCloseEvent = "f_close"
                        bannerImprEvent = "f_impr"
                        bannerClickEvent = "f_click"
                        // An empty id from either slot leads to the adFailed branch below.
                        bannerAdId = (AnalyticsConfig.splashBannerAdIdModel ?: AdIdModel("", "")).firstId
                    } else {
                        bannerRequestEvent = "b_request"
                        bannerFailedEvent = "b_ftl"
                        bannerLoadEvent = "b_load"
                        bannerOpenEvent = "b_open"
                        bannerCloseEvent = "b_close"
                        bannerImprEvent = "b_impr"
                        bannerClickEvent = "b_click"
                        bannerAdId = (AnalyticsConfig.splashBannerAdIdModel ?: AdIdModel("", "")).backId
                    }

                    if (bannerAdId.isNotEmpty()) {
                        AnalyticsConfig.eventFunction.invoke(
                            screenName,
                            bannerRequestEvent,
                            placement,
                            bannerAdId,
                            "",
                            null,
                            null
                        )

                        // Any AdView already in adLayout, including one placed there by BannerAds,
                        // is removed and destroyed first.
                        bannerView = BannerAds.newBannerView(activity, adLayout)
                        bannerView!!.setAdSize(NotificationUtils.getAdSize(activity, activity.getAdType(getType)))
                        bannerView!!.adUnitId = bannerAdId
                        val bannerAdRequest = AdRequest.Builder().build()
                        bannerView!!.loadAd(bannerAdRequest)
                        // If a step from here on throws, bannerView already points to the new view
                        // while the listener receives adException.
                        adLayout.addView(bannerView)

                        val bannerAdListener = ReportingAdListener(
                            adLayout,
                            screenName,
                            bannerLoadEvent,
                            placement,
                            listener,
                            activity,
                            bannerFailedEvent,
                            isFirstAd,
                            pid,
                            getType,
                            adValid,
                            bannerClickEvent,
                            bannerImprEvent,
                            bannerCloseEvent,
                            bannerOpenEvent,
                            1,
                        )

                        bannerView?.adListener = bannerAdListener
                    } else {
                        adLayout.removeAllViews()
                        adLayout.clearAdLayout()
                        listener?.adFailed()
                    }
                } else {
                    adLayout.removeAllViews()
                    adLayout.clearAdLayout()
                    listener?.adFreeOrDisabled()
                }
            } else {
                adLayout.removeAllViews()
                adLayout.clearAdLayout()
                listener?.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            // When e.message is null, the string template writes the word null into the log line.
            val error = "loadBannerAds: $pid ${e.message}"
            if (AnalyticsConfig.debugEnabled) {
                Log.e("AdLibrary_error", error)
            }
            // adException is called whether or not debug logging is on.
            listener?.adException()
        }
    }
}
