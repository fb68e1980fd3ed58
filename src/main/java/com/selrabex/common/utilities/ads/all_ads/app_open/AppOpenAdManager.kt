/*
 * Manages a single app open ad: it requests the ad, tracks whether one is loading or showing, and
 * shows it only while it is less than four hours old. loadOpenAd picks either the primary or the
 * backup ad ID, sets the matching event labels and passes this manager to AppOpenLoadCallback.
 * showAdIfAvailable attaches an AppOpenFullScreenCallback built with this manager before showing
 * the ad. The label fields are shared state that each request overwrites, so they always hold the
 * labels of the most recent request. Both entry points look at the active network's Wi-Fi or
 * cellular transport before acting.
 */
package com.selrabex.common.utilities.ads.all_ads.app_open

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.annotation.Keep
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import app.ads.appopen.AppOpenFullScreenCallback
import app.ads.appopen.AppOpenLoadCallback
import app.ads.analytics.AnalyticsConfig
import app.ads.appopen2.AppOpenAdConfig
import java.util.Date

/** Loads and shows app open ads. */
@Keep
class AppOpenAdManager {

    @JvmField
    val TAG = "app_open : "
    @JvmField
    val ADS_APPOPEN = "ads_appopen"

    /**
     * Request label. It and the labels below start with the primary "f_" set, and loadOpenAd
     * reassigns all of them on every request it sends.
     */
    private var REQUEST = "f_request"
    @JvmField
    var FAIL_TO_LOAD = "f_ftl"
    @JvmField
    var LOAD = "f_load"
    @JvmField
    var SHOW = "f_show"
    @JvmField
    var FAIL_TO_SHOW = "f_fts"
    @JvmField
    var DISMISS = "f_dismiss"
    @JvmField
    var IMPRESSION = "f_impr"
    @JvmField
    var CLICK = "f_click"

    /**
     * Nothing in this class assigns the ad; isAdAvailable and showAdIfAvailable only read it.
     */
    @JvmField
    var appOpenAd: AppOpenAd? = null
    /**
     * Set to true when a request is sent. The one-argument loadOpenAd sends no new request while
     * this is true.
     */
    @JvmField
    var isLoadingAd = false
    private var isShowingAd = false

    /**
     * Epoch milliseconds of the load. While it stays at 0, the age check fails, because the
     * difference equals the whole current epoch time.
     */
    @JvmField
    var loadTime: Long = 0

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // The ad's age in milliseconds, measured from loadTime to the current clock.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // For numHours = 4 the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded 5 hours ago
        // (18,000,000 ms) returns false.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Check if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {

        // A stale ad counts as unavailable even when appOpenAd is still set.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Check if an ad is currently loading.
     */
    fun isAdLoading(): Boolean {

        return isLoadingAd
    }

    /**
     * Check if an ad is currently showing.
     */
    fun isShowingAd(): Boolean {

        return isShowingAd
    }

    /**
     * Starts a primary-ID request only when no request is already in flight.
     */
    fun loadOpenAd(activity: Activity) {
        if (!isLoadingAd) {
            loadOpenAd(activity, true)
        }
    }

    /**
     * Set the showing state of an ad.
     *
     * @param isShowingAd Boolean value representing if an ad is showing or not.
     */
    fun setShowingAd(isShowingAd: Boolean) {
        this.isShowingAd = isShowingAd
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity, isForeground : Boolean, adFinishListener: AdFinishListener) {
        // For an ad-free user, a Wi-Fi or cellular connection reports adFreeOrDisabled
        // and shows nothing. With no active network, execution falls through.
        if (AnalyticsConfig.isAppAdFree) {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                ) {
                    adFinishListener.adFreeOrDisabled()
                    return
                }
            }
        }

        // If an ad is already showing or none is available yet, invoke the callback then load the ad.
        if (isShowingAd || !isAdAvailable()) {
            val message = TAG + " The app open ad is not ready yet."
            if (AnalyticsConfig.debugEnabled) {
                Log.d("AdLibrary", message)
            }
            // The load is started first so a later call can find a ready ad, while adFinished lets
            // the caller continue right away.
            loadOpenAd(activity)
            adFinishListener.adFinished()
            return
        }
        // The callback is attached before show so that full-screen events reach this manager and
        // the listener; isForeground is passed through unchanged.
        appOpenAd?.fullScreenContentCallback =  AppOpenFullScreenCallback(this,adFinishListener,activity,isForeground)

        // Marked as showing before show() so that an overlapping call takes the not-ready branch
        // instead of showing a second time.
        isShowingAd = true
        appOpenAd?.show(activity)
    }

    /**
     * Request an ad.
     */
    fun loadOpenAd(activity: Activity, onLoaded: Boolean) {

        // Only users who are not ad-free request ads, and only over Wi-Fi or cellular; in every
        // other case the method does nothing.
        if (!AnalyticsConfig.isAppAdFree) {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                ) {

                    // A fresh ad is kept, and no new request is made.
                    if (!isAdAvailable()) {
                        var mAdId: String? = null
                        // When onLoaded is true, the primary ID and the "f_" labels are used; when
                        // false, the backup ID and the "b_" labels. Events logged through these
                        // fields therefore show which ID they belong to.
                        if (onLoaded) {
                            REQUEST = "f_request"
                            FAIL_TO_LOAD = "f_ftl"
                            LOAD = "f_load"
                            SHOW = "f_show"
                            FAIL_TO_SHOW = "f_fts"
                            DISMISS = "f_dismiss"
                            IMPRESSION = "f_impr"
                            CLICK = "f_click"

                            mAdId = AnalyticsConfig.openAdIdModel?.firstId
                        } else {
                            REQUEST = "b_request"
                            FAIL_TO_LOAD = "b_ftl"
                            LOAD = "b_load"
                            SHOW = "b_show"
                            FAIL_TO_SHOW = "b_fts"
                            DISMISS = "b_dismiss"
                            IMPRESSION = "b_impr"
                            CLICK = "b_click"

                            mAdId = AnalyticsConfig.openAdIdModel?.backId
                        }
                        // A null or empty ID sends no request and leaves isLoadingAd unchanged, so
                        // a later one-argument call can try again.
                        if (mAdId?.isNotEmpty() == true) {
                            // Set before the load starts so that repeated one-argument calls
                            // during loading are ignored.
                            isLoadingAd = true
                            AppOpenAdConfig.eventSink.invoke(
                                ADS_APPOPEN, REQUEST, activity, mAdId, null, null
                            )

                            val request = AdRequest.Builder().build()
                            // The load callback receives this manager, the activity, the chosen ID
                            // and the onLoaded flag.
                            AppOpenAd.load(
                                activity,
                                mAdId,
                                request,
                                AppOpenLoadCallback(this, activity, mAdId, onLoaded)
                            )
                        } else {
                            val message = TAG + " open ads ids are null"
                            if (AnalyticsConfig.debugEnabled) {
                                Log.d("AdLibrary", message)
                            }
                        }
                    }
                }
            }
        }
    }
}
