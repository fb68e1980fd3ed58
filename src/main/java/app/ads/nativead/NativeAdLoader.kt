/*
 * Decides whether a native ad request should go ahead and, if so, starts it off the main thread.
 * loadNativeAd checks in turn the enabled flag, the ad-free flag, Wi-Fi or cellular connectivity,
 * and whether the passed model already holds an ad, reporting each stop through both listeners.
 * After those checks it picks an analytics prefix, the front or back event names and ad id, and
 * logs a request event. It then launches NativeAdLoader2 on Dispatchers.IO. loadNativeAdWithKey
 * keeps one AdDataModel per key in adModelCache and routes through loadNativeAd.
 */
package app.ads.nativead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.ads.analytics.AnalyticsConfig
import app.utils.isContextResourceEquals
import com.selrabex.common.utilities.ads.constants.CommonAdModelListener
import com.selrabex.common.utilities.ads.constants.NativeAdListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * Handles loading of native ads with caching.
 */
object NativeAdLoader {

    /**
     * Shared cache keyed by the same string used to look up ad ids; nothing here removes entries.
     */
    @JvmField
    val adModelCache: LinkedHashMap<String, AdDataModel> = LinkedHashMap()

    @JvmStatic
    fun loadNativeAd(
        context: Context,
        activity: String,
        isAdEnabled: Boolean,
        isFullScreenRequest: Boolean,
        nativeAdModel: AdDataModel?,
        adPosition: Int,
        keyForAdIDFromNativeAdIdModelMap: String,
        mCommonAdModelListener: CommonAdModelListener?,
        mNativeAdListener: NativeAdListener?,
        front_back: Boolean
    ) {
        // The checks run in a fixed order, so a disabled ad reports onAdDisable even if the app is
        // also ad-free or offline; each of these early exits passes a null model to onFailedData.
        if (!isAdEnabled) {
            mCommonAdModelListener?.onFailedData(null, adPosition)
            mNativeAdListener?.onAdDisable()
            return
        }

        if (AnalyticsConfig.isAppAdFree) {
            mCommonAdModelListener?.onFailedData(null, adPosition)
            mNativeAdListener?.onAdFree()
            return
        }

        // Only Wi-Fi or cellular transports count; with no active network the capabilities are
        // null and the elvis gives false, so an Ethernet-only device reports onAdNoInternet.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        val isNetworkConnected = networkCapabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false

        if (!isNetworkConnected) {
            mCommonAdModelListener?.onFailedData(null, adPosition)
            mNativeAdListener?.onAdNoInternet()
            return
        }

        // A model that already holds an ad ends here with onLoadData and onAdLoad, with no event
        // or request. Otherwise the cached ad for this key is copied onto the model and the flow
        // continues to the request. With a null model the safe-call assignment does nothing.
        if (nativeAdModel?.mNativeAd == null) {
            val cachedNativeAd = adModelCache[keyForAdIDFromNativeAdIdModelMap]
            nativeAdModel?.mNativeAd =
                if (adModelCache.containsKey(keyForAdIDFromNativeAdIdModelMap) && cachedNativeAd != null) {
                    cachedNativeAd.mNativeAd
                } else {
                    null
                }
        } else {
            mCommonAdModelListener?.onLoadData(nativeAdModel, adPosition)
            mNativeAdListener?.onAdLoad()
            return
        }

        // Keys equal to the ADLIB_CONST_NONE or ADLIB_CONST_APP strings share the plain
        // "ads_native" prefix; any other key, such as "home", gives "ads_native_home".
        val eventPrefix = if (
            context.isContextResourceEquals(R.string.ADLIB_CONST_NONE, keyForAdIDFromNativeAdIdModelMap) ||
            context.isContextResourceEquals(R.string.ADLIB_CONST_APP, keyForAdIDFromNativeAdIdModelMap)
        ) {
            "ads_native"
        } else {
            "ads_native_$keyForAdIDFromNativeAdIdModelMap"
        }

        // front_back selects one of two parallel sets: true gives the f_ names and the map entry's
        // firstId, false gives the b_ names and backId. A missing map or key leaves the id null.
        val request: String
        val ftlEvent: String
        val loading: String
        val opening: String
        val closing: String
        val viewing: String
        val clicking: String
        val ad_id: String?
        if (front_back) {
            val idModel = AnalyticsConfig.nativeAdIdModelMap?.get(keyForAdIDFromNativeAdIdModelMap) as AdIdModel?
            // f_*
            request = "f_request"
            ftlEvent = "f_ftl"
            loading = "f_load"
            opening = "f_open"
            closing = "f_close"
            viewing = "f_impr"
            clicking = "f_click"
            ad_id = idModel?.firstId
        } else {
            val idModel = AnalyticsConfig.nativeAdIdModelMap?.get(keyForAdIDFromNativeAdIdModelMap) as AdIdModel?
            // b_*
            request = "b_request"
            ftlEvent = "b_ftl"
            loading = "b_load"
            opening = "b_open"
            closing = "b_close"
            viewing = "b_impr"
            clicking = "b_click"
            ad_id = idModel?.backId
        }

        // A null or empty id stops the load before any event fires; unlike the earlier exits,
        // onFailedData receives the model itself rather than null.
        if (ad_id.isNullOrEmpty()) {
            val message = "loadNativeAdRecyclerview: Ad id not found for $keyForAdIDFromNativeAdIdModelMap"
            if (AnalyticsConfig.debugEnabled) {
                Log.e("AdLibrary_error", message)
            }
            mCommonAdModelListener?.onFailedData(nativeAdModel, adPosition)
            mNativeAdListener?.onAdNoIDFound()
            return
        }

        // The request event is sent before the coroutine starts, so it is logged even when the
        // load later fails.
        AnalyticsConfig.eventFunction.invoke(
            eventPrefix,
            request,
            activity,
            ad_id,
            nativeAdModel?.oldActName,
            null,
            null
        )

        // The load runs in a new IO scope not bound to any lifecycle, with every event name,
        // listener and flag handed to NativeAdLoader2 as the coroutine body.
        CoroutineScope(Dispatchers.IO).launch(
            block = NativeAdLoader2(
                context, ad_id, nativeAdModel, activity,
                mCommonAdModelListener, adPosition, mNativeAdListener,
                keyForAdIDFromNativeAdIdModelMap, eventPrefix, ftlEvent,
                front_back, isFullScreenRequest, isAdEnabled,
                clicking, loading, closing, opening, viewing, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    @JvmStatic
    fun loadNativeAdWithKey(
        context: Context,
        actName: String,
        keyForAdIDFromNativeAdIdModelMap: String,
        isAdEnabled: Boolean,
        isFullScreenRequest: Boolean,
        isDestroyReferenceAfterImpression: Boolean,
        mNativeAdListener: NativeAdListener?
    ) {
        // The model is only created when absent, so the destroy-after-impression flag from the
        // first call for a key is kept and later values are ignored.
        if (adModelCache[keyForAdIDFromNativeAdIdModelMap] == null) {
            adModelCache[keyForAdIDFromNativeAdIdModelMap] =
                AdDataModel().apply { wantToDestroyObjectAfterImpression = isDestroyReferenceAfterImpression }
        }

        // Position -1 and a null common listener mean only mNativeAdListener hears the outcome,
        // and true always selects the front ids and f_ events.
        loadNativeAd(
            context,
            actName,
            isAdEnabled,
            isFullScreenRequest,
            adModelCache[keyForAdIDFromNativeAdIdModelMap],
            -1,
            keyForAdIDFromNativeAdIdModelMap,
            null,
            mNativeAdListener,
            true
        )
    }
}
