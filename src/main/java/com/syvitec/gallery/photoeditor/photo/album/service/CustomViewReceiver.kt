/*
 * Reacts to a caller search broadcast or a phone-state change by configuring the shared ad module,
 * optionally preloading a big native caller ad, and then refreshing the caller view state. Every
 * ad step is gated on the user not being ad-free and having internet access. Ad settings come from
 * a JSON blob in remote config, read through getRCValueFromJSON, with bundled defaults and type
 * defaults as fallbacks. The final state update runs on an IO coroutine after onReceive has
 * finished its synchronous work.
 */
package com.syvitec.gallery.photoeditor.photo.album.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.loader.MediaFileUtils
import ad.display.AdDisplayHelper
import ad.display.AnalyticsEventLogger2
import ad.display.AnalyticsEventLogger3
import ad.display.PaidEventLogger
import app.factory.CallerViewState
import app.ads.launch.ActivityProvider
import app.permission.UiUtils
import app.remoteconfig2.RemoteConfigProvider
import app.gallery.task.GalleryUtils
import com.selvenor.presentation.paywall.activity.PaywallActivity
import com.selvenor.utility.PreferenceStore
import com.example.demoapp.caller.activity.CallEndActivity
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

class CustomViewReceiver : BroadcastReceiver() {

    /**
     * Assigned at the top of every onReceive, so it is initialized only once a broadcast has
     * arrived.
     */
    lateinit var preferenceStore: PreferenceStore

    override fun onReceive(context: Context, intent: Intent) {
        preferenceStore = ActivityProvider.preferenceStoreFor(context)
        // Any other action leaves the receiver doing nothing at all.
        if (intent.action == "com.calldorado.android.intent.SEARCH" || intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            val adList = arrayListOf<Class<*>>(
                SplashActivity::class.java,
                CallEndActivity::class.java
            )
            // The list ends up with three entries: splash, call-end and paywall screens, where
            // open ads must not appear.
            PaywallActivity::class.java.let {
                adList.add(it)
            }

            // The builder is reapplied on every matching broadcast, so the ad-free status passed
            // here is rechecked each time.
            AdModuleController.with().setIsAppAdFree(GalleryUtils.isAdFree2(context))
                .setOpenAdPreventedActivity(adList)
                .setEvents(AnalyticsEventLogger2(context))
                .setEventsBundle(PaidEventLogger(context))
                .setOpenAdEventCallback(
                    AnalyticsEventLogger3(context) {
                    }).setIsProductionMode(true)

            if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
                // A missing key, unreadable JSON or empty config all yield false here, which skips
                // the preload.
                val isAdEnable = getRCValueFromJSON<Boolean>(
                    context.getString(R.string.ad_data_caller),
                    context.getString(R.string.ENABLE_AD_KEY)
                )

                if (isAdEnable) {
                    val callerAdType = getRCValueFromJSON<String>(
                        context.getString(R.string.ad_data_caller),
                        context.getString(R.string.AD_TYPE_AD_KEY)
                    )
                    // For example, an AD_TYPE value of "big_native" with the flag false triggers
                    // one preload, while "banner" or a flag already true skips it.
                    if (callerAdType == "big_native" && !UiUtils.adsDisabled) {
                        // The flag is set before preloading, so later broadcasts skip the preload
                        // for as long as it stays true.
                        UiUtils.adsDisabled = true
                        AdDisplayHelper.preloadNativeAd(
                            context,
                            context.getString(R.string.CALLER),
                            context.getString(R.string.CALLER),
                            true,
                            nativeAdImpression = {},
                            adFailed = {

                            }
                        )
                    }
                }
            }


            // The same ad-free and connectivity test as above, after which open ads are switched
            // off for the ad module.
            if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context))
                AdModuleController.with().setCanShowOpenAd(false)

            val customView =
                CallerViewState.Companion.with()
            // updateState runs off the main thread, so it may still be running after onReceive has
            // returned.
            GalleryUtils.ioScope.launch {
                customView.updateState(context, this@CustomViewReceiver)
            }
        }
    }

    // Reads [key] from the JSON held in remote config under [remoteKey], falling back to the bundled
    // defaults when remote config is empty and to a type default when anything fails.
    private inline fun <reified T : Any> getRCValueFromJSON(remoteKey: String, key: String): T {
        return try {
            var configString = RemoteConfigProvider.getRemoteConfig().getString(remoteKey)
            // An empty remote string means no fetched value, so the bundled default for the same
            // key is used.
            if (configString.isEmpty()) {
                configString = MediaFileUtils.remoteConfigDefaults?.get(remoteKey) ?: ""
            }
            // If both sources are empty, parsing "" throws and the catch returns the type default.
            val jsonObject = JSONObject(configString)
            // The reified type picks the matching JSONObject getter, so callers choose the parse
            // by the type argument alone.
            when (T::class) {
                Boolean::class -> jsonObject.getBoolean(key) as T
                Int::class -> jsonObject.getInt(key) as T
                Double::class -> jsonObject.getDouble(key) as T
                String::class -> jsonObject.getString(key) as T
                else -> "" as T
            }
        } catch (e: Exception) {
            // For example, reading a Boolean key absent from the JSON throws JSONException and
            // yields false.
            when (T::class) {
                Boolean::class -> false as T
                Int::class -> 0 as T
                Double::class -> 0.0 as T
                else -> "" as T
            }
        }
    }

    companion object {
        const val initialFlag = 0
    }
}
