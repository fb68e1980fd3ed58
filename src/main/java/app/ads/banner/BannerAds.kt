/*
 * Builds and loads an AdMob banner into a caller's FrameLayout and keeps the latest banner view in
 * a shared field. loadBanner checks ad-free mode, a Wi-Fi or cellular connection and adValid. It
 * then picks firstId with the f_ event names, or backId with the b_ names, from
 * AnalyticsConfig.adIdBanner and logs the request. Next it creates the view through newBannerView,
 * sizes it, loads it, adds it and attaches a ReportingAdListener. Every path that does not load
 * clears the layout and tells the listener which case applied. newBannerView is shared with
 * SafeBannerAds and ties each view's destruction to its activity.
 */
package app.ads.banner

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdIdModel

import app.ads.analytics.AnalyticsConfig
import app.adlayout.clearAdLayout
import adlib.extensions.getAdType
import miretix.util.NotificationUtils

object BannerAds {
    @JvmField
    var bannerView: AdView? = null

    @JvmStatic
    fun loadBanner(
        activity: Activity,
        isFirstAd: Boolean,
        placement: String,
        pid: String,
        getType: String,
        adValid: Boolean,
        adLayout: FrameLayout,
        listener: AdFinishListener?
    ) {
        // Each of these is assigned exactly once, in one branch of isFirstAd, before any use.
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

            // A null capabilities object, a transport other than Wi-Fi or cellular, or adValid
            // false all lead to the adFreeOrDisabled branch, the same as ad-free mode.
            if (network != null &&
                (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) &&
                adValid
            ) {
                // For example, a pid of home gives the screen name ads_banner_home; pid is also
                // passed on to the listener.
                screenName = "ads_banner_" + pid
                if (isFirstAd) {
                    bannerAdId = (AnalyticsConfig.adIdBanner ?: AdIdModel("", "")).firstId
                    bannerRequestEvent = "f_request"
                    bannerFailedEvent = "f_ftl"
                    bannerLoadEvent = "f_load"
                    bannerOpenEvent = "f_open"
                    bannerCloseEvent = "f_close"
                    bannerImprEvent = "f_impr"
                    bannerClickEvent = "f_click"
                } else {
                    bannerAdId = (AnalyticsConfig.adIdBanner ?: AdIdModel("", "")).backId
                    bannerRequestEvent = "b_request"
                    bannerFailedEvent = "b_ftl"
                    bannerLoadEvent = "b_load"
                    bannerOpenEvent = "b_open"
                    bannerCloseEvent = "b_close"
                    bannerImprEvent = "b_impr"
                    bannerClickEvent = "b_click"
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

                    // The field is a mutable object property, so each use needs !! even right
                    // after it is assigned; newBannerView also removes and destroys any AdView
                    // already in adLayout.
                    bannerView = newBannerView(activity, adLayout)
                    // The size comes from NotificationUtils.getAdSize with the type that getAdType
                    // derives from getType; AdMob needs the size and unit id set before loadAd.
                    bannerView!!.setAdSize(NotificationUtils.getAdSize(activity, activity.getAdType(getType)))
                    bannerView!!.adUnitId = bannerAdId
                    val bannerAdRequest = AdRequest.Builder().build()
                    bannerView!!.loadAd(bannerAdRequest)
                    adLayout.addView(bannerView)

                    // The listener gets every chosen event name plus this call's inputs, including
                    // isFirstAd, pid, getType and adValid; the final argument is 0 here and 1 in
                    // SafeBannerAds.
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
                        0,
                    )

                    bannerView?.adListener = bannerAdListener
                } else {
                    // An empty id clears the layout and reports adFailed rather than
                    // adFreeOrDisabled.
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
            // listener may be null; in that case the layout is still cleared.
            adLayout.removeAllViews()
            adLayout.clearAdLayout()
            listener?.adFreeOrDisabled()
        }
    }

    /**
     * A new banner view for adLayout, whose earlier ad views are destroyed first. When the activity
     * is destroyed, so is the new view, and the field holding it (here or in SafeBannerAds) is cleared.
     */
    internal fun newBannerView(activity: Activity, adLayout: FrameLayout): AdView {
        // Walking from the last child down keeps the remaining indices valid while views are
        // removed; children that are not AdViews stay in place.
        for (i in adLayout.childCount - 1 downTo 0) {
            (adLayout.getChildAt(i) as? AdView)?.let { old ->
                adLayout.removeView(old)
                old.destroy()
            }
        }
        val view = AdView(activity)
        val app = activity.application
        // Each call registers its own callback, which stays registered until that activity is
        // destroyed.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(destroyed: Activity) {
                // The identity check ignores other activities, and unregistering first means this
                // hook runs at most once.
                if (destroyed !== activity) return
                app.unregisterActivityLifecycleCallbacks(this)
                view.destroy()
                // A field is cleared only if it still holds this view, so a newer banner from a
                // later call is kept.
                if (bannerView === view) bannerView = null
                if (SafeBannerAds.bannerView === view) SafeBannerAds.bannerView = null
            }
            // The remaining lifecycle events need no action.
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
        return view
    }
}
