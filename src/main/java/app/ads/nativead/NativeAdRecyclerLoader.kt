/*
 * Loads a native ad for one RecyclerView item and reports back through two callbacks that take the
 * item's position, without drawing any view. It returns early when ads are off or there is no
 * network, when the item already holds an ad, or when the shared adData matches viewItem.
 * Otherwise it requests a new ad, using firstId or backId as chosen by fallbackFlag.
 * NativeAdLoadCallback receives the loaded ad with onAdSuccess, and NativeAdEventListener3 is
 * given both callbacks.
 */
package app.ads.nativead

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.ads.analytics.AnalyticsConfig
import app.gallery.util.MediaUtilsKt.adData
import app.gallery.util.MediaUtilsKt.deviceTag
import app.utils.isContextResourceEquals
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.syvitec.gallery.photoeditor.photo.album.R

object NativeAdRecyclerLoader {

    /**
     * Gate checks ad-free mode, Wi-Fi or cellular transport and isAvailable. There is no loading
     * flag here, and the internet argument is not checked.
     */
    @JvmStatic
    fun loadNativeAdRecyclerview(
        context: Context,
        screenName: String,
        isAvailable: Boolean,
        internet: Boolean,
        itemData: AdDataModel?,
        position: Int,
        viewItem: String,
        onAdFailed: (AdDataModel?, Int) -> Unit,
        onAdSuccess: (AdDataModel?, Int?) -> Unit,
        adsLoadListener: AdFinishListener?,
        fallbackFlag: Boolean
    ) {
        // Loading needs ads enabled and an active Wi-Fi or cellular network
        val canLoad = !AnalyticsConfig.isAppAdFree && run {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        } && isAvailable

        // Even when ads are off or offline, this calls onAdSuccess with a null item. A null item
        // from onAdSuccess therefore means there is nothing to show, not a failure.
        if (!canLoad) {
            onAdSuccess(null, position)
            adsLoadListener?.adFreeOrDisabled()
            return
        }

        // The item already has an ad, so success is reported with null instead of itemData and the
        // caller keeps its current item.
        if (itemData?.mNativeAd != null) {
            onAdSuccess(null, position)
            adsLoadListener?.adLoaded()
            return
        }

        // One-time reuse of the shared adData, as in NativeAdLoader3. populateEnabled becomes
        // true, so the next call with this key requests a new ad. If itemData is null, the ad is
        // stored nowhere and onAdSuccess receives null.
        if ((adData != null && !NativeAdPopulator.populateEnabled) && adData
                ?.keyForAdIDFromNativeAdIdModelMap == viewItem
        ) {
            NativeAdPopulator.populateEnabled = true
            deviceTag = screenName
            itemData?.mNativeAd = adData?.mNativeAd
            onAdSuccess(itemData, position)
            adsLoadListener?.adLoaded()
            return
        }

        // adData and deviceTag are left unchanged here. If deviceTag is still set, the request
        // event logs it as the screen and passes screenName as the fifth argument.
        NativeAdPopulator.populateEnabled = false

        // Analytics base key: "ads_native" for the NONE or APP resource string, otherwise viewItem
        // is appended, so "home" gives "ads_native_home".
        val adsPreviousKey: String = if (
            context.isContextResourceEquals(R.string.ADLIB_CONST_NONE, viewItem) ||
            context.isContextResourceEquals(R.string.ADLIB_CONST_APP, viewItem)
        ) "ads_native" else "ads_native_$viewItem"

        // Determine ad unit ID
        val adUnitParamKey: String
        val adUnitId: String

        val logEventNamePrefix: String
        val logEventKey: String
        val logEventScreenName: String
        val keyImpression: String
        val keyClick: String
        val keyFtl: String

        // fallbackFlag picks firstId and the f_ names, otherwise backId and the b_ names. A null
        // map, a missing key or a null ID all give an empty string.
        if (fallbackFlag) {
            val data = AnalyticsConfig.nativeAdIdModelMap?.get(viewItem) as AdIdModel?
            adUnitId = data?.firstId ?: ""
            adUnitParamKey = "f_request"
            logEventNamePrefix = "f_load"
            logEventScreenName = "f_open"
            logEventKey = "f_close"
            keyImpression = "f_impr"
            keyClick = "f_click"
            keyFtl = "f_ftl"
        } else {
            val data = AnalyticsConfig.nativeAdIdModelMap?.get(viewItem) as AdIdModel?
            adUnitId = data?.backId ?: ""
            adUnitParamKey = "b_request"
            logEventNamePrefix = "b_load"
            logEventScreenName = "b_open"
            logEventKey = "b_close"
            keyImpression = "b_impr"
            keyClick = "b_click"
            keyFtl = "b_ftl"
        }

        // A missing ID is reported both through onAdFailed, with the item and its position, and
        // through adFailed.
        if (adUnitId.isNullOrEmpty()) {
            val errorMessage = "loadNativeAdRecyclerview: Ad id not found for $viewItem"
            if (AnalyticsConfig.debugEnabled) {
                Log.e("AdLibrary_error", errorMessage )
            }
            onAdFailed(itemData, position)
            adsLoadListener?.adFailed()
            return
        }

        // Build and load ad request
        AnalyticsConfig.eventFunction.invoke(adsPreviousKey, adUnitParamKey, deviceTag ?: screenName, adUnitId, if (deviceTag != null) screenName else null, null, null)
        val builder = AdLoader.Builder(context, adUnitId)

        // NativeAdLoadCallback receives the item, its position and onAdSuccess.
        // NativeAdEventListener3 receives both callbacks, every input of this call and the event
        // names.
        builder.forNativeAd(
            NativeAdLoadCallback(
                itemData, onAdSuccess, position, viewItem, screenName, adsLoadListener
            )
        ).withAdListener(
            NativeAdEventListener3(
                adsPreviousKey,
                keyFtl,
                screenName,
                adUnitId,
                fallbackFlag,
                internet,
                context,
                isAvailable,
                itemData,
                position,
                viewItem,
                onAdFailed,
                onAdSuccess,
                adsLoadListener,
                keyClick,
                logEventNamePrefix,
                logEventKey,
                logEventScreenName,
                keyImpression
            )
        )

        // Native ad options with AdChoices placement
        val nativeAdOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        // Places the AdChoices icon in the top right; the load is asynchronous and its result
        // reaches the two objects above.
        builder.withNativeAdOptions(nativeAdOptions)
        builder.build().loadAd(AdRequest.Builder().build())
    }
}
