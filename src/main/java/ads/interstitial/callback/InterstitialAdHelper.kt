/*
 * Keeps one InterstitialAdDataModel per caller-supplied adId and uses it to load and show Google
 * Mobile Ads interstitials. A load checks the ad-free flag, the network and any ad already held,
 * then picks the forward or back unit id and event-key set. It sends a request analytics event and
 * passes the result to InterstitialLoadHandler. Showing installs an InterstitialAdCallback as the
 * full-screen callback and then shows the stored ad. The map and the eight event-key fields are
 * process-wide, and every load overwrites the keys.
 */
package ads.interstitial.callback

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.ads.analytics.AnalyticsConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.all_ads.interstitial.InterstitialAdDataModel
import com.syvitec.gallery.photoeditor.photo.album.R

object InterstitialAdHelper {
    private val TAG = InterstitialAdHelper::class.java.simpleName

    /**
     * Insertion-ordered map from adId to its model. Loads create entries lazily, and showing never
     * adds one.
     */
    @JvmField
    val adModelMap = linkedMapOf<String, InterstitialAdDataModel>()

    /**
     * Set to the request time only by loads flagged as coming from the timer activity; other loads
     * leave the previous value.
     */
    @JvmField
    var loadStartTime: Long? = null

    @JvmField
    val eventPrefix = "ads_inter"

    /**
     * These start as the forward set. Every load that gets past the early checks rewrites all
     * eight keys to the "f_" or "b_" set, so they reflect the latest load for any adId.
     */
    @JvmField
    var requestKey = "f_request"
    @JvmField
    var firstToLoadKey = "f_ftl"
    @JvmField
    var loadKey = "f_load"
    @JvmField
    var showKey = "f_show"
    @JvmField
    var firstToShowKey = "f_fts"
    @JvmField
    var dismissKey = "f_dismiss"
    @JvmField
    var impressionKey = "f_impr"
    @JvmField
    var clickKey = "f_click"

    @JvmStatic
    fun loadFirstInterstitialAd(
        mActivity: Activity,
        actName: String,
        adId: String,
        isFromTimerActivity: Boolean,
        handleDialog: Boolean,
        listener: AdFinishListener?
    ) {
        // Always uses the forward id and the forward key set.
        loadInterstitialAd(
            mActivity,
            actName,
            adId,
            isFromTimerActivity,
            handleDialog,
            true,
            listener
        )
    }

    @JvmStatic
    fun loadInterstitialAd(
        mActivity: Activity,
        actName: String,
        adId: String,
        isFromTimerActivity: Boolean,
        handleDialog: Boolean,
        isForward: Boolean,
        listener: AdFinishListener?,
    ) {
        // The entry is created before any check, so even a call that returns early leaves an empty
        // model behind.
        if (adModelMap[adId] == null) {
            adModelMap[adId] = InterstitialAdDataModel()
        }

        val adDataModel = adModelMap[adId]

        // While a request for this adId is outstanding, repeat calls do nothing.
        if (adDataModel == null || adDataModel.isAdLoading) return

        // Unlike the show path, these early returns never call the listener.
        if (AnalyticsConfig.isAppAdFree) {
            return
        }
        val connectivityManager =
            mActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Requires an active network with cellular or Wi-Fi transport; otherwise the call returns
        // silently.
        if (networkCapabilities == null || !(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    )
        ) {
            return
        }
        // A loaded but unshown ad blocks a new request.
        if (adModelMap[adId]?.mAdInterstitialAd != null) {
            //Already AD available
            return
        }

        // Marks the request as in flight and resets status and the previous screen name.
        adModelMap[adId]?.isAdLoading = true
        adModelMap[adId]?.isAdStatus = 0
        adModelMap[adId]?.oldActName = null

        // For example, adId "home" gives "ads_inter_home". Ids equal to either resource string use
        // the bare prefix.
        adModelMap[adId]?.eventName =
            if (mActivity.getString(R.string.ADLIB_CONST_NONE) == adId ||
                mActivity.getString(R.string.ADLIB_CONST_APP) == adId
            ) {
                eventPrefix
            } else {
                eventPrefix + "_" + adId
            }


        var mAdId: String?
        if (isForward) {
            requestKey = "f_request"
            firstToLoadKey = "f_ftl"
            loadKey = "f_load"
            showKey = "f_show"
            firstToShowKey = "f_fts"
            dismissKey = "f_dismiss"
            impressionKey = "f_impr"
            clickKey = "f_click"
            // Ids come from AnalyticsConfig.interstitialAdIdModelMap; with no map there is no id, so the
            // load below reports adFailed.
            mAdId = (AnalyticsConfig.interstitialAdIdModelMap
                ?: emptyMap())[adId]?.firstId
        } else {
            requestKey = "b_request"
            firstToLoadKey = "b_ftl"
            loadKey = "b_load"
            showKey = "b_show"
            firstToShowKey = "b_fts"
            dismissKey = "b_dismiss"
            impressionKey = "b_impr"
            clickKey = "b_click"
            mAdId = (AnalyticsConfig.interstitialAdIdModelMap
                ?: emptyMap())[adId]?.backId
        }

        // Both a null id and an empty id end here, and the listener is told the ad failed.
        if (mAdId.isNullOrEmpty()) {
            val message = "$TAG loadInterstitialAd: Ad id not found for $adId"
            if (AnalyticsConfig.debugEnabled) {
                Log.w("AdLibrary", message)
            }
            listener?.adFailed()
            return
        }

        if (isFromTimerActivity) {
            loadStartTime = System.currentTimeMillis()
        }

        // oldActName was cleared above, so this request event always carries null for it.
        AnalyticsConfig.eventFunction.invoke(
            adModelMap[adId]?.eventName ?: "",
            requestKey,
            actName,
            mAdId,
            adModelMap[adId]?.oldActName,
            null,
            null
        )

        // The handler receives the adId, direction and flags so it can store the result in this
        // map and notify the listener.
        InterstitialAd.load(
            mActivity,
            mAdId,
            AdRequest.Builder().build(),
            InterstitialLoadHandler(
                adId,
                actName,
                mAdId,
                isForward,
                handleDialog,
                mActivity,
                isFromTimerActivity,
                listener
            )
        )
    }


    @JvmStatic
    fun showInterstitialAd(
        mActivity: Activity,
        actName: String,
        adId: String,
        isFromTimerActivity: Boolean,
        handleDialog: Boolean,
        allowSuccessCallback: Boolean,
        isLoadAgain: Boolean,
        listener: AdFinishListener,
    ) {

        // Both disabling checks report adFreeOrDisabled rather than adFailed.
        if (AnalyticsConfig.isAppAdFree) {
            listener.adFreeOrDisabled()
            return
        }

        if (!allowSuccessCallback) {
            listener.adFreeOrDisabled()
            return
        }

        if (adModelMap[adId] != null) {
            // Clears the remembered screen when the same screen shows again.
            if (adModelMap[adId]?.oldActName == actName) {
                adModelMap[adId]?.oldActName = null
            }

            if (adModelMap[adId]?.mAdInterstitialAd == null) {
                // With no ad stored, a forward reload without a listener may start, but only when
                // asked and not from the timer. The caller still gets adFailed at once.
                if (isLoadAgain && !isFromTimerActivity) {
                    loadInterstitialAd(
                        mActivity,
                        actName,
                        adId,
                        isFromTimerActivity,
                        handleDialog,
                        true,
                        null
                    )
                }
                listener.adFailed()
                return
            }

            // The callback must be attached before show() so that full-screen events for this
            // display reach it, along with isLoadAgain and the screen context.
            adModelMap[adId]?.mAdInterstitialAd?.fullScreenContentCallback =
                InterstitialAdCallback(
                    mActivity,
                    adId,
                    actName,
                    isLoadAgain,
                    isFromTimerActivity,
                    handleDialog,
                    listener
                )
            adModelMap[adId]?.mAdInterstitialAd?.show(mActivity)

        } else {
            // This is reached only for an adId that no load has ever touched.
            val message = "$TAG showInterstitialAd: Ad id not found for $adId"
            if (AnalyticsConfig.debugEnabled) {
                Log.e("AdLibrary_error", message)
            }
            listener.adFailed()
        }
    }

    @JvmStatic
    fun isInterstitialLoaded(adId: String): Boolean {
        // Checks only whether an ad object is stored; a request in flight counts as not loaded.
        return adModelMap[adId]?.mAdInterstitialAd != null
    }
}
