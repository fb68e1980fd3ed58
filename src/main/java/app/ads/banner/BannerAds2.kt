/*
 * Requests inline adaptive banner ads for an activity, either shown in a host FrameLayout behind
 * an optional shimmer placeholder or loaded without being placed in any layout. Both entry points
 * apply the same gate: the app must not be ad-free, the active network must report Wi-Fi or
 * cellular transport, and the caller's isOkToShowKey must be true, otherwise the listener receives
 * adFreeOrDisabled. Past the gate, they pick first or back ids and event names by isForFirst, fire
 * a request event through AnalyticsConfig.eventFunction and size the AdView from getBannerWidth.
 * They then hand the rest of the ad lifecycle to a listener object built with the placement and
 * event names.
 */
package app.ads.banner

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ads.analytics.AnalyticsConfig
import app.utils.isContextResourceEquals
import androidx.core.content.ContextCompat
import androidx.window.layout.WindowMetricsCalculator
import app.views.hideView
import app.shimmer.ShimmerFrameLayout2
import kotlin.jvm.internal.Ref
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.syvitec.gallery.photoeditor.photo.album.R

object BannerAds2 {
    /**
     * Returns the current window width in density-independent pixels, truncated toward zero; for
     * example a 1080 px wide window at density 2.75 gives 392.7, returned as 392. Both loaders
     * pass this value as the banner width to AdSize.
     */
    @JvmStatic
    fun getBannerWidth(activity: Activity): Int {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
        val bounds = windowMetrics.bounds

        // The copy keeps the same four edges, so its width equals that of the computed window
        // bounds.
        val bound2 = Rect(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom
        )
        val boundsWidth = bound2.width()
        val density = activity.getResources().getDisplayMetrics().density
        val adWidth = (boundsWidth / density).toInt()
        return adWidth
    }

    /**
     * Shows a banner inside bannerAdFrameLayout, optionally behind a shimmer placeholder, and
     * reports a missing id or a disabled state to adFinishListener. Once a request is sent, later
     * ad events are handled by BannerAdListener3, which receives the frame, the shimmer holder and
     * the AdView.
     */
    @JvmStatic
    fun showBannerAd(
        activity: Activity,
        isForFirst: Boolean,
        actName: String,
        adsNameKey: String,
        isOkToShowKey: Boolean,
        bannerAdFrameLayout: FrameLayout,
        maxHeight: Int?,
        showShimmer: Boolean,
        adFinishListener: AdFinishListener?,
    ) {
        // A mutable holder passed to BannerAdListener3, so the listener sees the same shimmer
        // instance; it stays null when showShimmer is false, which is why later reads use safe
        // casts.
        val shimmerHolder = Ref.ObjectRef<Any?>()
        if (showShimmer) {
            // Placeholder height in dp, 50 when no maxHeight is given; it is converted to pixels
            // below, so 50 dp at density 3.0 gives a 150 px tall block.
            val bHeight = maxHeight ?: 50
            shimmerHolder.element = ShimmerFrameLayout2(activity)
            val mParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            mParams.gravity = Gravity.CENTER_HORIZONTAL
            (shimmerHolder.element as ShimmerFrameLayout2).layoutParams = mParams
            val adView = View(activity)
            val adParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (bHeight * activity.resources.displayMetrics.density).toInt(),
            )
            adParams.gravity = Gravity.CENTER_HORIZONTAL
            adView.setBackgroundColor(ContextCompat.getColor(activity, R.color.ads_lib_shimmer_placeholder))
            adView.layoutParams = adParams

            (shimmerHolder.element as ShimmerFrameLayout2).addView(adView)

            // Clearing first makes the placeholder the frame's only child, replacing whatever an
            // earlier call left there.
            bannerAdFrameLayout.removeAllViews()
            bannerAdFrameLayout.addView(shimmerHolder.element as ShimmerFrameLayout2)
            // The shimmer animation is started here only if the view is already attached to a
            // window; otherwise this call does not start it.
            if ((shimmerHolder.element as ShimmerFrameLayout2).isAttachedToWindow) {
                (shimmerHolder.element as ShimmerFrameLayout2).shimmerDrawable.start()
            }
        }
        if (!AnalyticsConfig.isAppAdFree) {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null capabilities result, as with no active network, makes the status below false
            // and counts as offline.
            val nc = cm.getNetworkCapabilities(cm.activeNetwork)
            // Only Wi-Fi or cellular connections count as online
            val internetStatus = nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            if (internetStatus && isOkToShowKey) {

                // Keys matching either the ADLIB_CONST_NONE or the ADLIB_CONST_APP string resource
                // share the generic placement "ads_banner"; any other key is appended, so a key
                // "home" gives "ads_banner_home".
                val placementName =
                    if (activity.isContextResourceEquals(
                            R.string.ADLIB_CONST_NONE,
                            adsNameKey
                        ) || activity.isContextResourceEquals(
                            R.string.ADLIB_CONST_APP,
                            adsNameKey
                        )
                    ) "ads_banner" else "ads_banner_$adsNameKey"
                val defaultAdIds = emptyMap<String, AdIdModel>()
                // With no configured map, the empty fallback makes every lookup null, which sends
                // the call down the missing-id path below.
                val adMap = AnalyticsConfig.bannerAdIdModelMap ?: defaultAdIds

                // isForFirst selects the key model's firstId or backId together with the matching
                // f_ or b_ event names; the eight values are destructured in AdsLayouts' component
                // order, so reordering either side pairs the wrong names.
                val (adID, requestName, firebaseRequestName, loadName,
                    openName, closeName, impression,
                    clickName) = if (isForFirst) {
                    val adModel = adMap[adsNameKey]
                    AdsLayouts(
                        adModel?.firstId,
                        "f_request",
                        "f_ftl",
                        "f_load",
                        "f_open",
                        "f_close",
                        "f_impr",
                        "f_click"
                    )
                } else {
                    val adModel = adMap[adsNameKey]
                    AdsLayouts(
                        adModel?.backId,
                        "b_request",
                        "b_ftl",
                        "b_load",
                        "b_open",
                        "b_close",
                        "b_impr",
                        "b_click"
                    )
                }

                // A null or empty id logs only when debugging is on. It then hides the placeholder
                // if one was shown, or else empties and hides the frame, and finally reports
                // adFailed, returning before any request event is sent.
                if (adID.isNullOrEmpty()) {
                    var adError = "loadBannerAds: Ad id not found for $adsNameKey"
                    if (AnalyticsConfig.debugEnabled) Log.e("AdLibrary_error", adError)
                    if (showShimmer) {
                        (shimmerHolder.element as ShimmerFrameLayout2?)?.stopShimmer()
                        (shimmerHolder.element as ShimmerFrameLayout2?)?.hideView()
                    } else {
                        bannerAdFrameLayout.removeAllViews()
                        bannerAdFrameLayout.hideView()
                    }

                    adFinishListener?.adFailed()
                    return
                }

                // The request event is recorded before the AdView is built, with an empty string
                // and two nulls as the trailing arguments.
                AnalyticsConfig.eventFunction
                    .invoke(placementName, requestName, actName, adID, "", null, null)

                val adView = AdView(activity)
                val adSize: AdSize
                // A given maxHeight caps the banner height in dp at the computed width; without it
                // the size is chosen for the current orientation at that width.
                if (maxHeight != null) {
                    adSize = AdSize.getInlineAdaptiveBannerAdSize(
                        getBannerWidth(activity),
                        maxHeight
                    )
                } else {
                    adSize =
                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                            activity,
                            getBannerWidth(activity)
                        )
                }

                adView.setAdSize(adSize)
                adView.adUnitId = adID
                val adRequest = AdRequest.Builder().build()
                // Attached before loadAd is called, the listener gets the frame, the shimmer
                // holder and the remaining event names it needs to finish or undo the display.
                adView.adListener = BannerAdListener3(
                    bannerAdFrameLayout,
                    showShimmer,
                    shimmerHolder,
                    adView,
                    placementName,
                    loadName,
                    actName,
                    activity,
                    adFinishListener,
                    firebaseRequestName,
                    isForFirst,
                    adsNameKey,
                    isOkToShowKey,
                    maxHeight,
                    clickName,
                    impression,
                    closeName,
                    openName
                )


                adView.loadAd(adRequest)
                return
            }

        }
        // Reached when the app is ad-free, offline or isOkToShowKey is false: the placeholder is
        // stopped and hidden, the frame is emptied and hidden, and the listener hears
        // adFreeOrDisabled rather than adFailed.
        if (showShimmer) {
            (shimmerHolder.element as ShimmerFrameLayout2?)?.stopShimmer()
            (shimmerHolder.element as ShimmerFrameLayout2?)?.hideView()
        }
        bannerAdFrameLayout.removeAllViews()
        bannerAdFrameLayout.hideView()

        adFinishListener?.adFreeOrDisabled()
    }


    /**
     * Requests a banner without placing it in any layout or showing a placeholder; the AdView,
     * list, adNumber and both callbacks go to BannerAdListener2. Gating, placement naming, id
     * selection and sizing follow the same rules as showBannerAd.
     */
    @JvmStatic
    fun loadBannerAd(
        activity: Activity,
        isForFirst: Boolean,
        actName: String,
        adsNameKey: String,
        isOkToShowKey: Boolean,
        adFinishListener: AdFinishListener?,
        list: AdDataModel?,
        adNumber: Int,
        maxHeight: Int?,
        loadCallback: ((Any?, Any?) -> Unit)?,
        closeCallback: ((Any?, Any?) -> Unit)?
    ) {
        if (!AnalyticsConfig.isAppAdFree) {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nc = cm.getNetworkCapabilities(cm.activeNetwork)
            // Only Wi-Fi or cellular connections count as online
            val internetStatus = nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            if (internetStatus && isOkToShowKey) {

                val placementName =
                    if (activity.isContextResourceEquals(
                            R.string.ADLIB_CONST_NONE,
                            adsNameKey
                        ) || activity.isContextResourceEquals(
                            R.string.ADLIB_CONST_APP,
                            adsNameKey
                        )
                    ) "ads_banner" else "ads_banner_$adsNameKey"
                val defaultAdIds = emptyMap<String, AdIdModel>()
                val adMap = AnalyticsConfig.bannerAdIdModelMap ?: defaultAdIds

                val (adID, requestName, firebaseRequestName, loadName,
                    openName, closeName, impression,
                    clickName) = if (isForFirst) {
                    val adModel = adMap[adsNameKey]
                    AdsLayouts(
                        adModel?.firstId,
                        "f_request",
                        "f_ftl",
                        "f_load",
                        "f_open",
                        "f_close",
                        "f_impr",
                        "f_click"
                    )
                } else {
                    val adModel = adMap[adsNameKey]
                    AdsLayouts(
                        adModel?.backId,
                        "b_request",
                        "b_ftl",
                        "b_load",
                        "b_open",
                        "b_close",
                        "b_impr",
                        "b_click"
                    )
                }

                // No view is touched on this path; a missing id only logs when debugging is on and
                // then reports adFailed.
                if (adID.isNullOrEmpty()) {
                    val adError = "loadBannerAds: Ad id not found for $adsNameKey"
                    if (AnalyticsConfig.debugEnabled) Log.e("AdLibrary_error", adError)


                    adFinishListener?.adFailed()
                    return
                }

                AnalyticsConfig.eventFunction
                    .invoke(placementName, requestName, actName, adID, "", null, null)

                val adView = AdView(activity)
                val adSize: AdSize
                if (maxHeight != null) {
                    adSize = AdSize.getInlineAdaptiveBannerAdSize(
                        getBannerWidth(activity),
                        maxHeight
                    )
                } else {
                    adSize =
                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                            activity,
                            getBannerWidth(activity)
                        )
                }

                adView.setAdSize(adSize)
                adView.adUnitId = adID
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                // BannerAdListener2 receives the AdView, the caller's list, adNumber and both
                // callbacks alongside the event names.
                adView.adListener = BannerAdListener2(
                    adView,
                    placementName,
                    loadName,
                    actName,
                    activity,
                    loadCallback,
                    list,
                    adNumber,
                    adFinishListener,
                    firebaseRequestName,
                    isForFirst,
                    adsNameKey,
                    isOkToShowKey,
                    maxHeight,
                    closeCallback,
                    clickName,
                    impression,
                    closeName,
                    openName
                )
                return
            }

        }
        // Ad-free, offline or disallowed calls end here with adFreeOrDisabled, without sending any
        // request event.
        adFinishListener?.adFreeOrDisabled()
    }
}
