/*
 * Keeps a single shared pool of Google Mobile Ads banner views so screens can show an
 * already-loaded banner at once instead of waiting for a request. showBanner takes a loaded entry
 * from the pool, attaches it to the given container and tops the pool back up. If no entry is
 * ready, it requests a banner whose result reaches the container through a callback. loadBanner is
 * the only place that creates views and adds entries to the pool, always marked LOADING before the
 * request starts. preloadBanners fills the pool ahead of time up to a requested count per ad id.
 */
package app.ads.banner

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdType
import com.selrabex.common.utilities.ads.model.BannerCachingAdModel
import com.selrabex.common.utilities.ads.model.BannerLoadingState
import com.selrabex.common.utilities.ads.model.CachingBannerRcDataModel
import com.syvitec.gallery.photoeditor.photo.album.R
import app.events.EventNameBuilder
import app.ads.analytics.AnalyticsConfig
import app.utils.isContextResourceEquals as resourceEquals
import app.ui.fadeIn
import android.view.View

class BannerCacheAdLoader private constructor() {

    /**
     * Per-type lists whose first entry's adid is the preferred id in showBanner and whose matching
     * entry's volume sets how many banners of that id the pool is refilled to.
     */
    var config: CachingBannerRcDataModel? = null
    var useLocalAdIds: Boolean = false
    /**
     * Shared by showBanner, preloadBanners and loadBanner; an entry is removed only when
     * showBanner hands it to a container.
     */
    @JvmField
    val cachedBanners = ArrayList<BannerCachingAdModel>()

    /** Off (from the splash's banner setting) means no banner is shown or preloaded. */
    var bannerEnabled: Boolean = true

    /** Told when a banner this loader requested for a container has loaded or failed. */
    interface BannerAdCallback {
        fun onAdLoaded(adView: AdView)
        fun onAdFailedToLoad(error: LoadAdError, adView: AdView)
    }

    companion object {
        @Volatile
        private var instance: BannerCacheAdLoader? = null
        /**
         * Double-checked locking: the volatile read avoids locking once created, and the second
         * null check inside synchronized stops two threads from each building an instance.
         */
        fun getInstance(): BannerCacheAdLoader = instance ?: synchronized(this) {
            instance ?: BannerCacheAdLoader().also { instance = it }
        }

        /** Whether the pool already holds banners, loaded or on their way, so no preload is needed. */
        @JvmStatic
        fun hasCachedBanners(context: Context): Boolean = instance?.cachedBanners?.isNotEmpty() == true

        fun Activity.shouldSkipAds(): Boolean {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
            val noInternet =
                caps == null || (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !caps.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ))
            // True only when there is no Wi-Fi or cellular transport (or no capabilities at all)
            // and AnalyticsConfig.isLoggingEnabled is also set.
            return noInternet && AnalyticsConfig.isLoggingEnabled
        }
    }

    fun showBanner(
        activity: Activity,
        actName: String,
        adType: String,
        layout: FrameLayout?,
        listener: AdFinishListener?
    ) {
        if (activity.shouldSkipAds()) {
            listener?.adFreeOrDisabled()
            return
        }
        if (!bannerEnabled) {
            layout?.visibility = View.GONE
            listener?.adFreeOrDisabled()
            return
        }
        // Any adType string matching neither resource falls back to an adaptive banner.
        val type = when {
            activity.resourceEquals(R.string.ADLIB_CONST_ADAPTIVE_BANNER, adType) -> AdType.ADAPTIVE_BANNER
            activity.resourceEquals(R.string.ADLIB_CONST_SQUARE_BANNER, adType) -> AdType.SQUARE_BANNER
            else -> AdType.ADAPTIVE_BANNER
        }

        layout?.let { container ->
            val adId = when (type) {
                AdType.ADAPTIVE_BANNER -> config?.adaptive_banner_config?.firstOrNull()?.adid
                AdType.SQUARE_BANNER -> config?.square_banner_config?.firstOrNull()?.adid
            }

            // Try to find cached banner with matching ID
            val cachedIndex = cachedBanners.indexOfFirst {
                it.adId == adId && it.bannerLoadingState == BannerLoadingState.LOADED
            }

            // If not found, try matching by ad type
            val finalCachedIndex = if (cachedIndex == -1) {
                cachedBanners.indexOfFirst {
                    it.adType == type && it.bannerLoadingState == BannerLoadingState.LOADED
                }
            } else {
                cachedIndex
            }

            val cached = if (finalCachedIndex != -1) {
                // Removing the entry here means the counts below see only the banners left in the
                // pool.
                cachedBanners.removeAt(finalCachedIndex)
            } else {
                null
            }

            val matchedAdId = cached?.adId
            val configs = when (type) {
                AdType.ADAPTIVE_BANNER -> config?.adaptive_banner_config
                AdType.SQUARE_BANNER -> config?.square_banner_config
            }

            // With no cached entry, matchedAdId is null, and the refill below is skipped because
            // it needs a cached view.
            val matchedConfig = configs?.find { it?.adid == matchedAdId }
            val volume = matchedConfig?.volume ?: 0

            val loadedCount =
                cachedBanners.count { it.adId == matchedAdId && it.bannerLoadingState == BannerLoadingState.LOADED }
            val loadingCount =
                cachedBanners.count { it.adId == matchedAdId && it.bannerLoadingState == BannerLoadingState.LOADING }

            cached?.adView?.let {
                // Example: volume 3 with one LOADED and no LOADING entries left after removal
                // gives missing 2, so two banners are requested with no callback; a negative
                // result makes repeat do nothing.
                val missing = volume - (loadedCount + loadingCount)
                repeat(missing) {
                    loadBanner(activity, actName, matchedAdId, type, null)
                }
            }

            if (cached != null && cached.adView != null) {
                val adView = cached.adView
                if (adView != null) {
                    (adView.parent as? ViewGroup)?.removeView(adView)
                }
                container.removeAllViews()
                container.addView(adView)
                container.fadeIn()
                listener?.adLoaded()
            } else {
                // Reached when nothing loaded was cached; the new request reports to this
                // callback, which owns the container and listener.
                val callback = BannerViewCallback(cached?.adView, container, listener)
                loadBanner(activity, actName, cached?.adId ?: adId, type, callback)
            }
        }
    }

    private fun loadBanner(
        activity: Activity,
        actName: String?,
        adId: String?,
        adType: AdType,
        callback: BannerAdCallback?
    ) {
        val adSize: AdSize = when (adType) {
            AdType.ADAPTIVE_BANNER -> {
                try {
                    val defaultDisplay = activity.windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    defaultDisplay.getMetrics(outMetrics)

                    val widthPixels = outMetrics.widthPixels.toFloat()
                    val density = outMetrics.density

                    // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp.
                    val adWidth = (widthPixels / density).toInt()

                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        activity,
                        adWidth
                    )
                } catch (e: Exception) {
                    // Any failure while measuring the display falls back to the standard fixed
                    // banner size.
                    AdSize.BANNER
                }
            }

            AdType.SQUARE_BANNER -> AdSize.MEDIUM_RECTANGLE
        }

        var actualAdId: String? = adId
        // With local ids on, a given id is kept and only a null or empty one is replaced; with
        // them off, every request uses the adMobBannerAdTestId resource whatever id was passed.
        if (useLocalAdIds) {
            if (actualAdId.isNullOrEmpty()) actualAdId =
                activity.getString(R.string.adid_banner_adaptive_local)
        } else {
            actualAdId = activity.getString(R.string.adMobBannerAdTestId)
        }

        val adView = AdView(activity).apply {
            setAdSize(adSize)
            setAdUnitId(actualAdId ?: "")
        }
        // The entry stores the resolved id, not the argument, so later matches by adId compare
        // against that resolved value.
        val cached = BannerCachingAdModel(
            adView = adView,
            adId = actualAdId ?: "",
            adType = adType,
            bannerLoadingState = BannerLoadingState.LOADING
        )
        // Added as LOADING before loadAd so the refill and preload counts include requests still
        // in flight and do not request again.
        cachedBanners.add(cached)

        // The listener receives this loader, the pool entry and the optional callback, so the load
        // result can be tied to this exact entry.
        adView.adListener = BannerAdListener(
            adType,
            actName,
            adView,
            this,
            cached,
            callback,
            activity
        )
        adView.loadAd(AdRequest.Builder().build())
        // A request event is logged for every banner load, after loadAd is called and whether or
        // not a callback is attached.
        AnalyticsConfig.eventFunction.invoke(
            EventNameBuilder.buildEventName("ads_", adType.name),
            "f_request",
            actName,
            adView.adUnitId,
            "",
            null,
            null
        )
    }

    fun preloadBanners(
        activity: Activity,
        actName: String?,
        adId: String?,
        adType: AdType,
        count: Int,
    ) {
        // Both loaded and in-flight entries for this id count toward the target, e.g. count 3 with
        // one LOADED and one LOADING gives need 1.
        val currentLoadedCount =
            cachedBanners.count { it.adId == adId && it.bannerLoadingState == BannerLoadingState.LOADED } + cachedBanners.count {
                it.adId == adId && it.bannerLoadingState == BannerLoadingState.LOADING
            }
        val need = count - currentLoadedCount
        // Checked after counting, so a disabled loader returns before any request whatever the
        // pool holds.
        if (!bannerEnabled) return
        if (need <= 0) {
            Log.d("BannerCacheAdLoader", "Adaptive banners cache already full")
            return
        }

        for (i in 0 until need) {
            loadBanner(activity, actName, adId, adType, null)
        }
    }
}
