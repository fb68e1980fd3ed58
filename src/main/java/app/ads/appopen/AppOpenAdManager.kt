/*
 * Starts loading an app-open ad and holds the state its load callback works with. loadAd first
 * checks ad-free mode, a Wi-Fi or cellular connection, that no load is running and that no fresh
 * ad is held. It then picks firstId with the f_ event names, or backId with the b_ names, and logs
 * the request through AnalyticsConfig.eventFunction. Finally it hands this manager to
 * AppOpenLoadCallback2 through AppOpenAd.load. The event name fields are rewritten on each
 * accepted load, so they always match the ad id requested last.
 */
package app.ads.appopen

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdIdModel

import app.ads.analytics.AnalyticsConfig

import java.util.Date

class AppOpenAdManager {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var loadTime: Long = 0L
    @JvmField
    var isLoading = false

    var requestEvent = "f_request"
    @JvmField
    var ftlEvent = "f_ftl"
    @JvmField
    var loadEvent = "f_load"
    @JvmField
    var showEvent = "f_show"
    @JvmField
    var ftsEvent = "f_fts"
    @JvmField
    var dismissEvent = "f_dismiss"
    @JvmField
    var imprEvent = "f_impr"
    @JvmField
    var clickEvent = "f_click"

    // A loaded ad is treated as stale after four hours.
    fun isAvailable(): Boolean {
        // Example: an ad loaded at 1,000 ms and checked at 14,400,999 ms gives 14,399,999, so it
        // is still fresh; one millisecond later it is stale and loadAd may fetch again.
        return appOpenAd != null && (Date().time - loadTime < (4 * 3600000))
    }

    fun loadAd(
        activity: Activity,
        placement: String,
        isFirstAd: Boolean,
        listener: AdFinishListener
    ) {
        // In ad-free mode, with no usable network, with a load running or with a fresh ad held,
        // the method returns without calling listener.
        if (!AnalyticsConfig.isAppAdFree) {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // getNetworkCapabilities gives null when there is no active network; only Wi-Fi and
            // cellular transports pass, so an Ethernet-only link skips the load.
            val network = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            if (network != null &&
                (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) &&
                !isLoading && !isAvailable()
            ) {
                isLoading = true
                val adId: String

                if (isFirstAd) {
                    requestEvent = "f_request"
                    ftlEvent = "f_ftl"
                    loadEvent = "f_load"
                    showEvent = "f_show"
                    ftsEvent = "f_fts"
                    dismissEvent = "f_dismiss"
                    imprEvent = "f_impr"
                    clickEvent = "f_click"
                    adId = (AnalyticsConfig.adIdInterstitial ?: AdIdModel("", "")).firstId
                } else {
                    requestEvent = "b_request"
                    ftlEvent = "b_ftl"
                    loadEvent = "b_load"
                    showEvent = "b_show"
                    ftsEvent = "b_fts"
                    dismissEvent = "b_dismiss"
                    imprEvent = "b_impr"
                    clickEvent = "b_click"
                    adId = (AnalyticsConfig.adIdInterstitial ?: AdIdModel("", "")).backId
                }

                // An empty id undoes the flag set just above and skips the request, so a later
                // call can try again.
                isLoading = adId.isNotEmpty()
                if (adId.isNotEmpty()) {
                    AnalyticsConfig.eventFunction.invoke(
                        "ads_appopen_spl",
                        requestEvent,
                        placement,
                        adId,
                        "",
                        null,
                        null
                    )

                    val adRequest = AdRequest.Builder().build()
                    // The callback receives this manager, which lets it reach the event name
                    // fields chosen above, along with the placement, listener, id and isFirstAd.
                    val loadCallback = AppOpenLoadCallback2(
                        this,
                        placement,
                        activity,
                        listener,
                        adId,
                        isFirstAd
                    )
                    AppOpenAd.load(
                        activity,
                        adId,
                        adRequest,
                        loadCallback
                    )
                }
            }
        }
    }
}
