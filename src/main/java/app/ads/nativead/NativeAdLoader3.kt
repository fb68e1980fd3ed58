/*
 * Loads AdMob native ads for a screen, either ahead of time into a shared cache or straight into a
 * FrameLayout. preloadNativeAd fetches an ad for later use and uses loading to refuse overlapping
 * requests. loadNativeAds puts a loading view in the frame and then does one of three things: it
 * renders an ad already held (cachedNativeAd on refresh, or the shared adData when its key
 * matches), it starts a preload plus a timeout timer on refresh, or it sends its own request. The
 * ad unit ID comes from AnalyticsConfig.nativeAdIdModelMap, with firstId or backId picked by a
 * flag that also chooses the f_ or b_ analytics event names. Results arrive asynchronously in the
 * callback and listener objects given to AdLoader.Builder, not as return values.
 */
package app.ads.nativead

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.util.Log
import android.util.Pair
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.analytics.AnalyticsConfig
import app.callbacks.NativeAdContainer
import app.gallery.util.MediaUtilsKt.adData
import app.gallery.util.MediaUtilsKt.deviceTag
import app.utils.isContextResourceEquals
import app.resource.close.NativeAdListener2
import app.viewutil.clearLayout
import app.viewutil.hideLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

object NativeAdLoader3 {
    /**
     * Set true just before a preload request is sent. While it stays true, preloadNativeAd stops
     * at its canLoad check and reports adFreeOrDisabled instead of starting another request.
     */
    @JvmField
    var loading = false

    /**
     * Ad kept for reuse. Once it is non-null, preloadNativeAd returns early, and a refresh in
     * loadNativeAds renders it directly instead of requesting a new one.
     */
    @JvmField
    var cachedNativeAd: NativeAd? = null
    /**
     * Kept so a later refresh can cancel the previous timeout before replacing it.
     */
    @JvmField
    var timeoutTimer: CountDownTimer? = null

    /**
     * Fetches a native ad for key without showing it. It reports adFreeOrDisabled when ads are
     * off, no Wi-Fi or cellular transport is active, isAvailable is false, or a preload is already
     * running. The internet argument is not checked here and is only passed on to
     * NativeAdEventListener2.
     */
    @JvmStatic
    fun preloadNativeAd(
        ctx: Context,
        actName: String,
        isAvailable: Boolean,
        internet: Boolean,
        key: String,
        listener: AdFinishListener?,
        isFrontAd: Boolean
    ) {

        // Analytics base key: "ads_native" when key equals the NONE or APP string resource,
        // otherwise key is appended, so key "home" gives "ads_native_home".
        val adsPreviousKey: String = if (
            ctx.isContextResourceEquals(R.string.ADLIB_CONST_NONE, key) ||
            ctx.isContextResourceEquals(R.string.ADLIB_CONST_APP, key)
        ) "ads_native" else "ads_native_$key"

        // Loading needs ads enabled and an active Wi-Fi or cellular network
        val canLoad = !AnalyticsConfig.isAppAdFree && run {
            val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        } && isAvailable && !loading

        if (!canLoad) {
            listener?.adFreeOrDisabled()
            return
        }

        // Returns without calling listener, so a caller waiting for adLoaded gets no callback when
        // an ad is already cached.
        if (cachedNativeAd != null) {
            return
        }

        // When the shared adData was loaded for this same key, its ad is moved into cachedNativeAd
        // and reported as loaded with no network request. deviceTag records the requesting screen.
        adData?.let {
            if (it.keyForAdIDFromNativeAdIdModelMap == key) {
                cachedNativeAd = adData?.mNativeAd
                deviceTag = actName
                listener?.adLoaded()
                return
            }
        }

        // No reusable ad exists, so the shared slot is cleared and an ad made for another key
        // cannot be picked up later.
        adData = null
        deviceTag = null

        // Determine ad unit ID
        val adUnitParamKey: String
        val adUnitId: String
        val logEventNamePrefix: String
        val logEventKey: String
        val logEventScreenName: String
        val keyImpression: String
        val keyClick: String
        val keyFtl: String

        // isFrontAd picks firstId and the f_ event names; otherwise backId and the b_ names are
        // used. A null map, a missing key or a null ID all end as an empty string.
        if (isFrontAd) {
            val data = AnalyticsConfig.nativeAdIdModelMap?.get(key) as AdIdModel?
            adUnitId = data?.firstId ?: ""
            adUnitParamKey = "f_request"
            logEventNamePrefix = "f_load"
            logEventScreenName = "f_open"
            logEventKey = "f_close"
            keyImpression = "f_impr"
            keyClick = "f_click"
            keyFtl = "f_ftl"
        } else {
            val data = AnalyticsConfig.nativeAdIdModelMap?.get(key) as AdIdModel?
            adUnitId = data?.backId ?: ""
            adUnitParamKey = "b_request"
            logEventNamePrefix = "b_load"
            logEventScreenName = "b_open"
            logEventKey = "b_close"
            keyImpression = "b_impr"
            keyClick = "b_click"
            keyFtl = "b_ftl"
        }

        // Fails before any request is sent. loading is already false at this point because canLoad
        // required it.
        if (adUnitId.isEmpty()) {
            loading = false
            val errorMessage = "preloadNativeAd: Ad id not found for $key"
            if (AnalyticsConfig.debugEnabled) {
                Log.e("NATIVE_DEV", errorMessage)
            }
            listener?.adFailed()
            return
        }

        // Start loading the ad
        loading = true
        // loading, set just above, stays true from here on, so repeat preloads are refused until
        // it is reset.
        AnalyticsConfig.eventFunction.invoke(adsPreviousKey, adUnitParamKey, actName, adUnitId, null, null, null)

        val builder = AdLoader.Builder(ctx, adUnitId)

        // NativeAdPreloadCallback receives the loaded ad. NativeAdEventListener2 receives the
        // AdListener events, together with the event names chosen above and the original
        // arguments.
        builder.forNativeAd(
            NativeAdPreloadCallback(
                actName,
                key
            )
        ).withAdListener(
            NativeAdEventListener2(
                adsPreviousKey,
                logEventScreenName,
                actName,
                adUnitId,
                keyImpression,
                keyClick,
                logEventNamePrefix,
                listener,
                ctx,
                logEventKey,
                keyFtl,
                isFrontAd,
                internet,
                isAvailable,
                key
            )
        )

        // Native ad options with AdChoices placement
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        // Places the AdChoices icon in the top right corner.
        builder.withNativeAdOptions(adOptions)
        // The load is asynchronous; the outcome reaches NativeAdPreloadCallback and NativeAdEventListener2,
        // not this method.
        builder.build().loadAd(AdRequest.Builder().build())
    }


    /**
     * Entry point for callers that have a bare ViewGroup. It wraps the group in a
     * NativeAdContainer and delegates with fallbackFlag true, so the firstId unit and f_ event
     * names are always used; keyForAdIDFromNativeAdIdModelMap becomes viewItem.
     */
    @JvmStatic
    fun loadNativeAd(
        context: Context,
        actName: String,
        internet: Boolean,
        retryCount: Boolean,
        isAvailable: Boolean,
        isRefresh: Boolean,
        isNew: Boolean,
        customAdViewGroup: ViewGroup,
        layout: Pair<*, *>?,
        nativeAdFrameLayout: FrameLayout,
        listener: AdFinishListener?,
        keyForAdIDFromNativeAdIdModelMap: String
    ) {
        val firebaseViewContainer = NativeAdContainer(
            context, customAdViewGroup, isAvailable
        )
        loadNativeAds(
            context,
            actName,
            internet,
            retryCount,
            isAvailable,
            isRefresh,
            isNew,
            nativeAdFrameLayout,
            layout,
            keyForAdIDFromNativeAdIdModelMap,
            listener, true, firebaseViewContainer
        )
    }

    /**
     * Shows a native ad in nativeAdFrameLayout for the viewItem key. Unlike preloadNativeAd, its
     * gate also requires the internet argument and does not check isAvailable or loading.
     */
    @JvmStatic
    fun loadNativeAds(
        context: Context,
        actName: String,
        internet: Boolean,
        retryCount: Boolean,
        isAvailable: Boolean,
        isRefresh: Boolean,
        isNew: Boolean,
        nativeAdFrameLayout: FrameLayout,
        layout: Pair<*, *>?,
        viewItem: String,
        adsLoadListener: AdFinishListener?,
        fallbackFlag: Boolean,
        containerViewItem: NativeAdContainer
    ) {
        // Loading needs ads enabled and an active Wi-Fi or cellular network
        val canLoad = !AnalyticsConfig.isAppAdFree && internet && run {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        }

        // Hides the frame so no empty ad slot stays visible.
        if (!canLoad) {
            hideLayout(nativeAdFrameLayout)
            adsLoadListener?.adFreeOrDisabled()
            return
        }

        // The frame is emptied and given the container's view in its loading state before any
        // branch runs. The branches below then only switch that container to content, or hide the
        // frame on failure.
        clearLayout(nativeAdFrameLayout)
        nativeAdFrameLayout.removeAllViews()
        nativeAdFrameLayout.addView(containerViewItem.nativeAdView)
        containerViewItem.showLoading()

        // A refresh discards the shared adData and renders cachedNativeAd if one exists. Otherwise
        // it starts a preload and a NativeAdLoadTimer timeout that holds the same arguments.
        if (isRefresh) {
            adData = null
            deviceTag = null

            if (cachedNativeAd != null) {
                containerViewItem.showContent()
                NativeAdPopulator.populateNativeAdView(
                    context, cachedNativeAd!!, containerViewItem, layout as Pair<Int?, Int?>?
                )
                adsLoadListener?.adLoaded()
                return
            }
            // Preload in the background and restart the load timeout
            CoroutineScope(Dispatchers.Main).launch {
                // Calls preloadNativeAd with isAvailable true, retryCount in the internet slot,
                // viewItem as key and isFrontAd true. Launching on Dispatchers.Main queues the
                // call instead of running it inline.
                preloadNativeAd(
                    context,
                    actName,
                    true,
                    retryCount,
                    viewItem,
                    adsLoadListener,
                    true
                )
            }
            // Cancels any earlier timer first, so overlapping refreshes do not leave two timeouts
            // running.
            if (timeoutTimer != null) timeoutTimer!!.cancel()
            timeoutTimer = null
            timeoutTimer = NativeAdLoadTimer(
                containerViewItem,
                adsLoadListener,
                isNew,
                context,
                actName,
                isRefresh,
                retryCount,
                viewItem,
                layout
            )
            timeoutTimer?.start()
            return
        }

        // Shared adData is used only once. The match needs populateEnabled false, and setting it
        // true sends the next call to the request path, which clears adData. For example, with two
        // calls for the same viewItem, the first renders adData and the second requests a new ad.
        if (adData != null && (!NativeAdPopulator.populateEnabled) && adData
                ?.keyForAdIDFromNativeAdIdModelMap == viewItem
        ) {
            NativeAdPopulator.populateEnabled = true
            // deviceTag is cleared when adData was made on this same screen (oldActName equals
            // actName) and set to actName when it came from another screen.
            if (adData?.oldActName == actName) {
                deviceTag = null
            } else {
                deviceTag = actName
            }
            containerViewItem.showContent()
            NativeAdPopulator.populateNativeAdView(
                context, adData?.mNativeAd!!, containerViewItem, layout as Pair<Int?, Int?>?
            )
            adsLoadListener?.adLoaded()
            return
        }

        // The same holder object goes to both NativeAdListener2 and NativeAdEventListener, so both
        // see one ad reference.
        val bitmapHolder = Ref.ObjectRef<NativeAd?>()
        // populateEnabled, adData and deviceTag are reset before the request, so no stale shared
        // ad is reused while this one loads.
        NativeAdPopulator.populateEnabled = false
        adData = null
        deviceTag = null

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

        // Same ID and event-name choice as in preloadNativeAd, here keyed by fallbackFlag and
        // viewItem.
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

        // A missing ID hides the frame, so the loading view added above is not left on screen.
        if (adUnitId.isNullOrEmpty()) {
            val errorMessage  = "loadNativeAds: Ad id not found for $viewItem"
            if (AnalyticsConfig.debugEnabled) {
                Log.e("AdLibrary_error", errorMessage )
            }
            hideLayout(nativeAdFrameLayout)
            adsLoadListener?.adFailed()
            return
        }

        // Build and load ad request
        AnalyticsConfig.eventFunction.invoke(adsPreviousKey, adUnitParamKey, deviceTag ?: actName, adUnitId, if (deviceTag != null) actName else null, null, null)
        // Because deviceTag was cleared above, the request event just sent names actName as the
        // screen and passes null as its fifth argument.
        val builder = AdLoader.Builder(context, adUnitId)

        // NativeAdListener2 receives the ad for rendering into containerViewItem.
        // NativeAdEventListener receives every input of this call along with the event names.
        builder.forNativeAd(
            NativeAdListener2(
                containerViewItem, bitmapHolder, actName, viewItem, adsLoadListener, context, layout
            )
        ).withAdListener(
            NativeAdEventListener(
                adsPreviousKey,
                keyFtl,
                actName,
                adUnitId,
                fallbackFlag,
                retryCount,
                context,
                internet,
                isAvailable,
                isRefresh,
                isNew,
                nativeAdFrameLayout,
                layout,
                viewItem,
                adsLoadListener,
                containerViewItem,
                keyClick,
                bitmapHolder,
                logEventNamePrefix,
                logEventKey,
                logEventScreenName,
                keyImpression
            )
        )

        val adOptionsBuilder = NativeAdOptions.Builder().setAdChoicesPlacement(
            NativeAdOptions.ADCHOICES_TOP_RIGHT
        ).build()
        // Places the AdChoices icon in the top right; the load result arrives in the listeners
        // above.
        builder.withNativeAdOptions(adOptionsBuilder)
        builder.build().loadAd(AdRequest.Builder().build())
    }

}
