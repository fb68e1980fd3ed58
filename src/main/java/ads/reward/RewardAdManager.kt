/*
 * Loads and shows Google Mobile Ads rewarded ads, keeping one RewardedAdDataModel per key in a
 * shared map. Each model records the loaded ad, whether a load is in flight and the analytics
 * event name. loadRewardedAd preloads without any UI, while loadRewardedAdWithDialog also shows a
 * loading dialog and starts a RewardedAdWaitTimer, and onAdWaitFinished closes that dialog so its
 * dismiss listener can continue. showRewardedAd then displays the ad loaded for a key. All state
 * lives in the companion object, so every caller shares the same map, dialog, timer and event
 * names, and each new load request rewrites those names.
 */
package ads.reward

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log
import app.ads.analytics.AnalyticsConfig
import app.ads.dialog2.AdLoadingDialog
import app.callbacks5.RewardEarnedListener
import app.permission.DialogCancelListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.all_ads.reward.RewardedAdDataModel
import com.syvitec.gallery.photoeditor.photo.album.R

class RewardAdManager {
    companion object {
        /**
         * Base of the analytics group name: ads_reward for the two reserved keys, ads_reward_
         * followed by the key otherwise.
         */
        const val EVENT_PREFIX = "ads_reward"
        @JvmField
        var REQUEST_EVENT = "f_request"
        @JvmField
        var FILL_TO_LOAD_EVENT = "f_ftl"
        @JvmField
        var LOAD_EVENT = "f_load"
        @JvmField
        var SHOW_EVENT = "f_show"
        @JvmField
        var FILL_TO_SHOW_EVENT = "f_fts"
        @JvmField
        var DISMISS_EVENT = "f_dismiss"
        @JvmField
        var IMPR_EVENT = "f_impr"
        @JvmField
        var CLICK_EVENT = "f_click"
        @JvmField
        val adModels: LinkedHashMap<String, RewardedAdDataModel> = LinkedHashMap()
        @JvmField
        var adsEnabled: Boolean = true
        /**
         * Holds the latest wait timer, which is replaced only while mAdTimeIsUp is false.
         */
        @JvmField
        var adTimer: RewardedAdWaitTimer? = null
        val tag = RewardAdManager::class.java.simpleName

        // Set once the wait timer has been started; also keeps the loading dialog from being shown again
        @JvmField
        var mAdTimeIsUp: Boolean = false
        /**
         * The loading dialog in use, either the caller's or an AdLoadingDialog;
         * dismissLoadingDialog closes it and clears this field.
         */
        var dialog: Dialog? = null
        @JvmField
        var dialogShowing: Boolean = false

        @JvmStatic
        fun showRewardedAd(
            activity: Activity,
            analyticActName: String,
            key : String,
            shouldFetchNewAd: Boolean,
            adListener: AdFinishListener
        ) {


            // When the key has no loaded ad or the app is ad-free, the call returns without
            // calling any adListener method.
            if (adModels[key]?.mRewardedAd != null && AnalyticsConfig.isAppAdFree==false) {

                // The full-screen callback is attached before show so that it receives this
                // showing's events, and shouldFetchNewAd is passed on to it.
                adModels[key]?.mRewardedAd!!.fullScreenContentCallback =
                    RewardedFullScreenCallback(
                        0, activity, adListener, key,analyticActName, shouldFetchNewAd)

                // The earned reward clears adsEnabled, so dismissal reports adFinished
                val userRewardListener = RewardEarnedListener(7)
                adModels[key]?.mRewardedAd!!.show(activity, userRewardListener)
            }
        }

        /**
         * Run by RewardedAdWaitTimer when the wait for an ad ends (timeout, or the ad loaded
         * early): closing the loading dialog hands over, through its dismiss listener, to the
         * SingleInstanceShowTask, which shows the ad or reports adFailed.
         */
        @JvmStatic
        fun onAdWaitFinished(activity: Activity) {
            dismissLoadingDialog(activity)
        }

        /**
         * On a finishing or destroyed activity the dialog reference and flag are cleared without
         * dismissing. If dismiss throws, they stay unchanged.
         */
        @JvmStatic
        fun dismissLoadingDialog(activity: Activity) {
            if (activity.isDestroyed || activity.isFinishing) {
                dialogShowing = false
                dialog = null
                return
            }
            // If there is no dialog or it is already hidden, nothing changes, and dialogShowing
            // keeps its previous value.
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    try {
                        dialog!!.dismiss()

                        dialogShowing = false
                        dialog=null

                    } catch (ignored: Exception) {
                    }

                }
            }
        }

        @JvmStatic
        fun loadRewardedAdWithDialog(
            activity: Activity,
            analyticActName: String,
            key: String,
            isPro: Boolean,
            shouldShowOnLoad: Boolean,
            dialog_: Dialog?,
            adFinishListener: AdFinishListener,
            isOrignal: Boolean,
        ) {

            // Creating the model first keeps the later adModels[key]!! lookups from failing, and
            // it stays in the map even when the checks below return early.
            if (adModels[key] == null){
                adModels[key] = RewardedAdDataModel()
            }


            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Proceeds only with an active Wi-Fi or cellular network, isPro true and the app not
            // ad-free. For example, an Ethernet-only connection counts as offline here. Any
            // failure ends with adFreeOrDisabled, not adFailed.
            if (networkCapabilities == null || !(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )) || !isPro || AnalyticsConfig.isAppAdFree
            ) {

                adFinishListener.adFreeOrDisabled()
                return
            }


            // The dialog is set up only before the wait timer has started; once mAdTimeIsUp is
            // true, repeat calls leave the current dialog and its listeners untouched.
            if (mAdTimeIsUp == false){

                // A caller-supplied dialog takes precedence, and either way it goes into the
                // shared field that dismissLoadingDialog closes.
                dialog = dialog_ ?: AdLoadingDialog(activity)

                val singleInstanceShowTask = SingleInstanceShowTask(activity,key,analyticActName,shouldShowOnLoad,adFinishListener)
                // Both the dismiss and cancel listeners wrap the same SingleInstanceShowTask,
                // built with this call's key, shouldShowOnLoad and listener.
                dialog!!.setOnDismissListener(DismissCallbackListener(0, singleInstanceShowTask))
                dialog!!.setOnCancelListener(DialogCancelListener(1, singleInstanceShowTask))

                // On a finishing or destroyed activity the dialog is still stored with its
                // listeners, but show is skipped.
                if (!activity.isFinishing && !activity.isDestroyed){
                    dialog!!.show()
                }
            }



            if (adModels[key] != null){
                // A new request starts only when none is in flight and no ad is cached for the
                // key; every other case falls through to the checks further down.
                if (adModels[key]!!.isAdLoading == false) {
                    if (adModels[key]!!.mRewardedAd == null) {

                        adModels[key]!!.isAdLoading = true
                        // Resets per-request state: isAdStatus returns to 0 and oldActName is
                        // cleared.
                        adModels[key]!!.isAdStatus=0
                        adModels[key]!!.oldActName = null

                        // Example: a key equal to ADLIB_CONST_NONE or ADLIB_CONST_APP logs under
                        // ads_reward, while a key of home logs under ads_reward_home.
                        val selectedEventName =
                            if (activity.getString(R.string.ADLIB_CONST_NONE) == key || activity.getString(R.string.ADLIB_CONST_APP) == key
                            ) {
                                EVENT_PREFIX
                            } else {
                                EVENT_PREFIX + "_" + key
                            }

                        adModels[key]!!.eventName = selectedEventName

                        // isOrignal selects firstId with the f_ names, otherwise backId with the
                        // b_ names; a missing rewardAdIdsMap or key entry yields a null id.
                        val newAdId: String? = if (isOrignal) {
                            REQUEST_EVENT = "f_request"
                            FILL_TO_LOAD_EVENT = "f_ftl"
                            LOAD_EVENT = "f_load"
                            SHOW_EVENT = "f_show"
                            FILL_TO_SHOW_EVENT = "f_fts"
                            DISMISS_EVENT = "f_dismiss"
                            IMPR_EVENT = "f_impr"
                            CLICK_EVENT = "f_click"

                            (AnalyticsConfig.rewardAdIdsMap ?: emptyMap())[key]?.firstId
                        } else {
                            REQUEST_EVENT = "b_request"
                            FILL_TO_LOAD_EVENT = "b_ftl"
                            LOAD_EVENT = "b_load"
                            SHOW_EVENT = "b_show"
                            FILL_TO_SHOW_EVENT = "b_fts"
                            DISMISS_EVENT = "b_dismiss"
                            IMPR_EVENT = "b_impr"
                            CLICK_EVENT = "b_click"

                            (AnalyticsConfig.rewardAdIdsMap ?: emptyMap())[key]?.backId
                        }



                        val eventName = adModels[key]?.eventName ?: ""
                        // The request event is logged before the id is checked, so a missing id
                        // still produces a request event here, unlike in loadRewardedAd.
                        AnalyticsConfig.eventFunction
                            .invoke(
                                eventName,
                                REQUEST_EVENT,
                                analyticActName,
                                newAdId,
                                null,
                                null,
                                null
                            )

                        if (!newAdId.isNullOrEmpty()) {
                            // DialogRewardedLoadCallback receives the caller's dialog_ argument,
                            // not the stored dialog, so it gets null when this call created an
                            // AdLoadingDialog.
                            RewardedAd.load(
                                activity,
                                newAdId,
                                AdRequest.Builder().build(),
                                DialogRewardedLoadCallback(
                                    key,
                                    analyticActName,
                                    newAdId,
                                    isOrignal,
                                    activity,
                                    isPro,
                                    dialog_,
                                    adFinishListener
                                )
                            )

                            // Only the first waiting call starts a timer; later calls made while
                            // the flag is true keep the existing adTimer.
                            if (!mAdTimeIsUp) {
                                adTimer = RewardedAdWaitTimer(
                                    key,
                                    activity, AnalyticsConfig.timeoutMillis, 0
                                )
                                adTimer!!.start()
                                mAdTimeIsUp = true
                            }
                            // Returning here keeps the delayed SingleInstanceLoadTask below from
                            // also being posted while the load is pending.
                            return

                        } else {
                            val text = "$tag loadRewardedAd: Ad id not found for $key"
                            if (AnalyticsConfig.debugEnabled) {
                                Log.w("AdLibrary", text)
                            }
                            // Clearing the loading flag lets a later call retry. The dialog is
                            // dismissed only while mAdTimeIsUp is false, and that also triggers
                            // the DismissCallbackListener set above.
                            adModels[key]!!.isAdLoading = false
                            if (!mAdTimeIsUp) {
                                dismissLoadingDialog(activity)
                            }
                            adFinishListener.adFailed()
                            return
                        }

                    }
                }
            }



            // With a load already running and no ad yet, the call only makes sure a wait timer is
            // running and leaves the dialog up.
            if (adModels[key]!!.isAdLoading) {
                if (adModels[key]!!.mRewardedAd == null) {
                    if (!mAdTimeIsUp) {
                        adTimer = RewardedAdWaitTimer(
                            key,
                            activity, AnalyticsConfig.timeoutMillis, 0
                        )
                        adTimer!!.start()
                        mAdTimeIsUp = true
                    }
                    return
                }
            }

            // Reached only when the key already holds a loaded ad, whether or not isAdLoading is
            // still set. SingleInstanceLoadTask is then posted to the main looper after a fixed
            // 500 ms delay.
            val handler = Handler(activity.mainLooper)
            val runnable: Runnable =
                SingleInstanceLoadTask(
                    0, activity,adFinishListener,key,analyticActName,shouldShowOnLoad
                )
            handler.postDelayed(
                runnable,
                500
            )
        }

        /**
         * Preloads an ad for the key with RewardedLoadCallback and no dialog or timer. Unlike the
         * dialog variant, it does not require isPro and accepts a null listener.
         */
        @JvmStatic
        fun loadRewardedAd(
            activity: Activity,
            analyticActName: String,
            key: String,
            isOrignal: Boolean,
            adFinishListener: AdFinishListener?,
        ) {


            if (adModels[key] == null){
                adModels[key] = RewardedAdDataModel()
            }


            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // When offline or ad-free it returns silently, calling no listener method, where
            // loadRewardedAdWithDialog would report adFreeOrDisabled.
            if (networkCapabilities == null || !(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )) || AnalyticsConfig.isAppAdFree
            ) {
                return
            }

            if (adModels[key] != null){
                // If a load is in flight or an ad is already cached for the key, the call does
                // nothing.
                if (adModels[key]!!.isAdLoading == false) {

                    if (adModels[key]!!.mRewardedAd == null) {

                        adModels[key]!!.isAdLoading = true
                        adModels[key]!!.isAdStatus=0
                        adModels[key]!!.oldActName = null

                        val selectedEventName =
                            if (activity.getString(R.string.ADLIB_CONST_NONE) == key || activity.getString(R.string.ADLIB_CONST_APP) == key
                            ) {
                                EVENT_PREFIX
                            } else {
                                EVENT_PREFIX + "_" + key
                            }

                        adModels[key]!!.eventName = selectedEventName

                        val newAdId: String? = if (isOrignal) {
                            REQUEST_EVENT = "f_request"
                            FILL_TO_LOAD_EVENT = "f_ftl"
                            LOAD_EVENT = "f_load"
                            SHOW_EVENT = "f_show"
                            FILL_TO_SHOW_EVENT = "f_fts"
                            DISMISS_EVENT = "f_dismiss"
                            IMPR_EVENT = "f_impr"
                            CLICK_EVENT = "f_click"

                            (AnalyticsConfig.rewardAdIdsMap ?: emptyMap())[key]?.firstId
                        } else {
                            REQUEST_EVENT = "b_request"
                            FILL_TO_LOAD_EVENT = "b_ftl"
                            LOAD_EVENT = "b_load"
                            SHOW_EVENT = "b_show"
                            FILL_TO_SHOW_EVENT = "b_fts"
                            DISMISS_EVENT = "b_dismiss"
                            IMPR_EVENT = "b_impr"
                            CLICK_EVENT = "b_click"

                            (AnalyticsConfig.rewardAdIdsMap ?: emptyMap())[key]?.backId
                        }

                        adModels[key]!!.isAdLoading = true

                        // Only a non-empty id logs the request event and starts the load. A
                        // missing id clears isAdLoading so a later call can retry, and it reports
                        // adFailed when a listener was given.
                        if (!newAdId.isNullOrEmpty()) {

                            val eventName = adModels[key]?.eventName ?: ""
                            AnalyticsConfig.eventFunction
                                .invoke(
                                    eventName,
                                    REQUEST_EVENT,
                                    analyticActName,
                                    newAdId,
                                    null,
                                    null,
                                    null
                                )

                            RewardedAd.load(
                                activity,
                                newAdId,
                                AdRequest.Builder().build(),
                                RewardedLoadCallback(
                                    activity,
                                    key,
                                    analyticActName,
                                    newAdId,
                                    isOrignal,
                                    adFinishListener
                                )
                            )

                        } else {
                            val text = "$tag loadRewardedAd: Ad id not found for $key"
                            if (AnalyticsConfig.debugEnabled) {
                                Log.w("AdLibrary", text)
                            }
                            adModels[key]!!.isAdLoading = false
                            adFinishListener?.adFailed()
                        }

                    }
                }
            }
        }


    }
}
