/*
 * Loads and shows Google rewarded interstitial ads for named placements. It keeps one
 * RewardedInterstitialAdDataModel per name in a shared map, holding the loaded ad, a loading flag
 * and the analytics event name. loadAdWithDialog checks the network and puts up a loading dialog
 * whose dismiss and cancel listeners hand off to a SingleInstanceShowTask. It then starts the ad
 * request and a RewardedAdWaitTimer, so closing the dialog at the end of the wait leads to the
 * show step. preloadAd requests an ad in the background with no dialog or timer, and showAd
 * displays an ad that is already loaded. Dialog, timer and analytics-key state live in this
 * singleton and are shared by every placement.
 */
package ads.rewardinterstitial

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log
import app.ads.analytics.AnalyticsConfig
import app.ads.dialog2.AdLoadingDialog
import ads.reward.DismissCallbackListener
import ads.reward.RewardedAdWaitTimer
import ads.reward.RewardedFullScreenCallback
import ads.reward.SingleInstanceLoadTask
import ads.reward.SingleInstanceShowTask
import app.callbacks5.RewardEarnedListener
import app.permission.DialogCancelListener
import app.utils.isContextResourceEquals
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.all_ads.reward_int.RewardedInterstitialAdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.syvitec.gallery.photoeditor.photo.album.R

object RewardedInterstitialManager {
    /**
     * The wait timer started by a load. A new one is created only while timerRunning is false, so
     * at most one is started per wait.
     */
    @JvmField
    var countdownTimer: RewardedAdWaitTimer? = null
    /**
     * Dialog shown while waiting for an ad; loadAdWithDialog sets it and dismissDialog clears it.
     */
    var loadingDialog: Dialog? = null
    /**
     * Within this object this flag is only ever reset to false, by dismissDialog.
     */
    @JvmField
    var dialogShowing: Boolean = false
    /**
     * Set once the wait timer starts. While it is true, loadAdWithDialog builds no new dialog and
     * no second timer, and a missing ad id leaves the dialog for the timer to close.
     */
    @JvmField
    var timerRunning: Boolean = false

    /**
     * One model per placement name, with a null name allowed as a key. loadAdWithDialog adds an
     * entry on first use, while preloadAd only works on names already present.
     */
    @JvmField
    val adModels = LinkedHashMap<String?, RewardedInterstitialAdDataModel>()

    val eventPrefix: String = "ads_reward_int"
    /**
     * Analytics keys for each ad event. Every load overwrites all eight, with the f_ set for a
     * primary load or the b_ set for a backup load, so they reflect the most recent request of any
     * placement.
     */
    @JvmField
    var requestEventKey: String = "f_request"
    @JvmField
    var failToLoadEventKey: String = "f_ftl"
    @JvmField
    var loadEventKey: String = "f_load"
    @JvmField
    var showEventKey: String = "f_show"
    @JvmField
    var failToShowEventKey: String = "f_fts"
    @JvmField
    var dismissEventKey: String = "f_dismiss"
    @JvmField
    var impressionEventKey: String = "f_impr"
    @JvmField
    var clickEventKey: String = "f_click"

    @JvmField
    var adsEnabled: Boolean = true
    val TAG: String = RewardedInterstitialManager::class.java.simpleName

    @JvmStatic
    fun showAd(activity: Activity, screenName: String?, adName: String?, isAdWithDialog: Boolean, adFinishListener: AdFinishListener?) {
        // Does nothing, and calls no listener, unless an ad for adName is loaded and the app is
        // not ad free.
        if (adModels[adName]?.mRewardedInterstitialAd != null && !AnalyticsConfig.isAppAdFree) {
            // The full screen callback is attached before show, so it receives the events of this
            // display.
            adModels[adName]?.mRewardedInterstitialAd!!.fullScreenContentCallback = RewardedFullScreenCallback(1, activity, adFinishListener, adName, screenName, isAdWithDialog)
            adModels[adName]?.mRewardedInterstitialAd!!.show(activity, RewardEarnedListener(8))
        }
    }

    /**
     * Run by RewardedAdWaitTimer when the wait for an ad ends (timeout, or the ad loaded early):
     * closing the loading dialog hands over, through its dismiss listener, to the
     * SingleInstanceShowTask, which shows the ad or reports adFailed.
     */
    @JvmStatic
    fun onAdWaitFinished(activity: Activity) {
        dismissDialog(activity)
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing; for a finishing or
     * destroyed activity the dialog reference and flag are cleared without dismissing.
     */
    @JvmStatic
    fun dismissDialog(activity: Activity) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
                dialogShowing = false
                loadingDialog = null
            }
        } else {
            dialogShowing = false
            loadingDialog = null
        }
    }

    @JvmStatic
    fun loadAdWithDialog(activity: Activity, screenName: String?, adName: String?, isAdWithDialog: Boolean, callback: Boolean, customDialog: Dialog?, adFinishListener: AdFinishListener?, primaryLoad: Boolean) {
        if (!adModels.containsKey(adName)) {
            adModels[adName] = RewardedInterstitialAdDataModel()
        }

        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Only Wi-Fi or cellular transports count as connected. With no active network the
        // capabilities are null, so the check is false.
        val isConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        // Without a network, when the caller asked for no dialog, or in an ad free app, the
        // listener gets adFreeOrDisabled and nothing is loaded.
        if (!isConnected || !isAdWithDialog || AnalyticsConfig.isAppAdFree) {
            adFinishListener!!.adFreeOrDisabled()
            return
        } else {
            // A dialog is built only when no wait is in progress, so a repeated call during a wait
            // keeps the existing dialog and its show task.
            if (!timerRunning) {
                if (customDialog != null) {
                    loadingDialog = customDialog
                } else {
                    loadingDialog = AdLoadingDialog(activity)
                }
                val showTask = SingleInstanceShowTask(adName, activity, screenName, callback, adFinishListener)
                // Dismissing and cancelling the dialog both route to the same show task, which is
                // how the timer's dismissDialog call leads on to showing the ad.
                loadingDialog!!.setOnDismissListener(DismissCallbackListener(1, showTask))
                loadingDialog?.setOnCancelListener(DialogCancelListener(2, showTask))
                // The dialog is shown only for a live activity, but its listeners are attached
                // either way.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    loadingDialog?.show()
                }
            }

            val adModel = adModels[adName]
            // First case: nothing is loaded and no request is in flight, so a new request starts.
            if (adModel != null && !adModel.isAdLoading && adModels[adName]?.mRewardedInterstitialAd == null) {
                adModels[adName]?.isAdLoading = true
                adModels[adName]?.isAdStatus = 0
                adModels[adName]?.oldActName = null
                // Example: for adName "home" the event name becomes ads_reward_int_home. Names
                // equal to the NONE or APP string resources use the bare prefix.
                adModels[adName]?.eventName = if (activity.isContextResourceEquals(R.string.ADLIB_CONST_NONE, adName) || activity.isContextResourceEquals(R.string.ADLIB_CONST_APP, adName)) {
                    eventPrefix
                } else {
                    eventPrefix + "_" + adName
                }

                val defaultIdMap = emptyMap<String, AdIdModel>()
                val idMap = AnalyticsConfig.rewardIntAdIdModelMap
                var adId: String?
                if (primaryLoad) {
                    requestEventKey = "f_request"
                    failToLoadEventKey = "f_ftl"
                    loadEventKey = "f_load"
                    showEventKey = "f_show"
                    failToShowEventKey = "f_fts"
                    dismissEventKey = "f_dismiss"
                    impressionEventKey = "f_impr"
                    clickEventKey = "f_click"
                    adId = ((idMap ?: defaultIdMap)[adName] as AdIdModel?)?.firstId
                } else {
                    requestEventKey = "b_request"
                    failToLoadEventKey = "b_ftl"
                    loadEventKey = "b_load"
                    showEventKey = "b_show"
                    failToShowEventKey = "b_fts"
                    dismissEventKey = "b_dismiss"
                    impressionEventKey = "b_impr"
                    clickEventKey = "b_click"
                    adId = ((idMap ?: defaultIdMap)[adName] as AdIdModel?)?.backId
                }
                // The request event is logged before the id check, so it is sent even when no id
                // is found.
                AnalyticsConfig.eventFunction.invoke(adModels[adName]?.eventName ?: "", requestEventKey, screenName, adId, null, null, null)

                // With no usable id, the loading flag is cleared and the listener gets adFailed.
                // The dialog is closed here only if no running timer will close it later.
                if (adId.isNullOrEmpty()) {
                    if (AnalyticsConfig.debugEnabled) {
                        Log.w("AdLibrary", "$TAG loadAd: " + "Ad id not found for " + adName)
                    }
                    adModels[adName]?.isAdLoading = false
                    if (!timerRunning) {
                        dismissDialog(activity)
                    }
                    adFinishListener!!.adFailed()
                    return
                }

                // DialogAdLoadCallback receives the load result together with every argument
                // needed to continue the dialog flow.
                RewardedInterstitialAd.load(activity, adId, AdRequest.Builder().build(),
                    DialogAdLoadCallback(activity, adName, screenName, adId, primaryLoad, isAdWithDialog, callback, customDialog, adFinishListener))

                if (!timerRunning) {
                    // Started only if no wait is already running; it runs for the configured
                    // timeout.
                    countdownTimer = RewardedAdWaitTimer(adName, activity, AnalyticsConfig.timeoutMillis, 1)
                    countdownTimer!!.start()
                    timerRunning = true
                }
                return
            }
            // A load is already in progress: only make sure the wait timer runs
            if (adModels[adName]?.isAdLoading == true && adModels[adName]?.mRewardedInterstitialAd == null) {
                if (!timerRunning) {
                    countdownTimer = RewardedAdWaitTimer(adName, activity, AnalyticsConfig.timeoutMillis, 1)
                    countdownTimer!!.start()
                    timerRunning = true
                }
            } else {
                // Otherwise, for example when an ad is already loaded for this name, a
                // SingleInstanceLoadTask is posted to the main thread after 500 ms.
                Handler(activity.getMainLooper()).postDelayed(
                    SingleInstanceLoadTask(
                        1,
                        activity,
                        adFinishListener,
                        adName,
                        screenName,
                        callback
                    ), 500)
            }
        }
    }

    @JvmStatic
    fun preloadAd(activity: Activity, screenName: String?, adName: String?, primaryLoad: Boolean, adFinishListener: AdFinishListener?) {
        val isConnected: Boolean
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        isConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        if (!isConnected || AnalyticsConfig.isAppAdFree) {
            return
        } else {
            val adModel = adModels[adName]
            // Unlike loadAdWithDialog, no model is created here, so a name not yet in adModels
            // makes this call do nothing.
            if (adModel != null && !adModel.isAdLoading && adModels[adName]?.mRewardedInterstitialAd == null) {
                adModels[adName]?.isAdLoading = true
                adModels[adName]?.isAdStatus = 0
                adModels[adName]?.oldActName = null
                adModels[adName]?.eventName = if (activity.isContextResourceEquals(R.string.ADLIB_CONST_NONE, adName) || activity.isContextResourceEquals(R.string.ADLIB_CONST_APP, adName)) {
                    eventPrefix
                } else {
                    eventPrefix + "_" + adName
                }

                val defaultIdMap = emptyMap<String, AdIdModel>()
                val idMap = AnalyticsConfig.rewardIntAdIdModelMap
                var adId: String?
                if (primaryLoad) {
                    requestEventKey = "f_request"
                    failToLoadEventKey = "f_ftl"
                    loadEventKey = "f_load"
                    showEventKey = "f_show"
                    failToShowEventKey = "f_fts"
                    dismissEventKey = "f_dismiss"
                    impressionEventKey = "f_impr"
                    clickEventKey = "f_click"
                    adId = ((idMap ?: defaultIdMap)[adName] as AdIdModel?)?.firstId
                } else {
                    requestEventKey = "b_request"
                    failToLoadEventKey = "b_ftl"
                    loadEventKey = "b_load"
                    showEventKey = "b_show"
                    failToShowEventKey = "b_fts"
                    dismissEventKey = "b_dismiss"
                    impressionEventKey = "b_impr"
                    clickEventKey = "b_click"
                    adId = ((idMap ?: defaultIdMap)[adName] as AdIdModel?)?.backId
                }
                adModels[adName]?.isAdLoading = true
                if (adId.isNullOrEmpty()) {
                    if (AnalyticsConfig.debugEnabled) {
                        Log.w("AdLibrary", "$TAG loadAd: " + "Ad id not found for " + adName)
                    }
                    adModels[adName]?.isAdLoading = false
                    if (adFinishListener != null) {
                        adFinishListener.adFailed()
                    }
                    return
                } else {
                    // Here the request event is logged only after an id was found.
                    AnalyticsConfig.eventFunction.invoke(adModels[adName]?.eventName ?: "", requestEventKey, screenName, adId, null, null, null)
                    // PreloadAdLoadCallback handles the result; no dialog or timer is involved.
                    RewardedInterstitialAd.load(
                        activity,
                        adId,
                        AdRequest.Builder().build(),
                        PreloadAdLoadCallback(activity, adName, screenName, adId, primaryLoad, adFinishListener)
                    )
                }
            }
        }
    }
}
