/*
 * Gives screens one entry point for banner, native, interstitial, rewarded and app open ads, and
 * hands each request to a loader object for its ad type. Most show methods turn a type string into
 * an integer with getAdType and compare it with integer resources to pick that loader. Settings
 * are not kept on the controller: most setters write into the global AnalyticsConfig or
 * AppOpenAdConfig and return this so calls can chain, and the loaders and the checks here read
 * those values back. The one field here, splashAppOpenManager, must be filled by loadSplashOpenAd
 * before isSplashOpenAdAvailable or showSplashOpenAd can find an ad, and makeSplashOpenAdNull
 * empties it. Callers normally reach the shared instance through with(), so that field lives as
 * long as the instance does.
 */
package com.selrabex.common.utilities.ads

import kotlin.jvm.functions.Function1
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.NativeAdView
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.constants.NativeAdListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.syvitec.gallery.photoeditor.photo.album.R

import java.util.Date

import app.ads.appopen.AppOpenAdManager as AppOpenAdLoader
import app.ads.appopen.AppOpenContentCallback
import app.ads.appopen2.AppOpenAdConfig
import app.ads.banner.AdViewHolder
import app.ads.banner.BannerAds
import app.ads.banner.BannerAds2
import app.ads.banner.BannerCacheAdLoader
import app.ads.banner.ClearCacheAction
import app.ads.banner.SafeBannerAds
import adlib.callbacks.NativeAdShowCallback
import app.ads.analytics.AnalyticsConfig
import app.base.BaseApplication
import app.ads.core.AdWaitTimer
import adlib.dialog.DialogTextStyle
import adlib.extensions.getAdType
import app.views.hideView as hideLayout
import app.views.showView as showLayout
import ads.interstitial.finish.InterstitialFinishHandler
import ads.interstitial.callback.InterstitialAdHelper
import app.ads.nativead.LoadNativeAdTask
import adlib.nativead.NativeAdLoadTask
import app.ads.nativead.NativeAdLoader
import app.ads.nativead.NativeAdLoader3
import app.ads.nativead.NativeAdPopulator
import app.ads.nativead.NativeAdRecyclerLoader
import adlib.nativead.NativeAdReloadTask
import app.gallery.util.MediaUtilsKt.adData
import app.gallery.util.MediaUtilsKt.deviceTag
import ads.reward.RewardAdManager
import ads.rewardinterstitial.RewardedInterstitialManager
import app.shimmer.ShimmerFrameLayout2
import miretix.util.NotificationUtils.setPaidEventListener
import app.callbacks.NativeAdContainer
import app.image.ActionCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A centralized utility class to handle various ad-related functionalities
 * in the application, including banner, interstitial, native, and app open ads.
 */
@Keep
class AdModuleController {

    /**
     * Only loadSplashOpenAd sets this; isSplashOpenAdAvailable and showSplashOpenAd read it, and
     * makeSplashOpenAdNull clears it. Each new splash load replaces the previous manager.
     */
    private var splashAppOpenManager: AppOpenAdLoader? = null

    /**
     * Resolves adType to an integer and compares it with four banner and three native resource
     * values. The banner group goes to the cached banner loader, or hides the frame and reports
     * adFreeOrDisabled. The native group goes to NativeAdLoader3. Any other value does nothing and
     * calls no callback.
     */
    fun showBannerOrNativeAd(
        activity: Activity,
        actName: String,
        adType: String,
        isCacheAd: Boolean = false,
        isNetworkCheck: Boolean = true,
        needShimmer: Boolean = false,
        isLoadAnyAd: Boolean = true,
        getExtraAd: Boolean = true,
        loadFresh: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        customAdViewGroup: ViewGroup,
        extraLayoutConstraint: Pair<Int, Int>? = null,
        keyForAdIDFromBannerAndNativeAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isBannerHeightRequired: Boolean = false,
        adFinishCallback: AdFinishListener? = null
    ) {
        // The banner frame is passed to NativeAdLoader3 as its frame argument, so a native ad is
        // also shown in bannerAdFrameLayout.
        val bannerAdv1 = bannerAdFrameLayout
        // These integers are read from resources on every call and are the values getAdType
        // results are compared against.
        val bannerAdv = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BANNER)
        val adptBanner = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER)
        val lgeBanner = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_LARGE_BANNER)
        val squrBanner = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SQUARE_BANNER)

        val bigNatv = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BIG_NATIVE)
        val middlNatv = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_MEDIUM_NATIVE)
        val smallNatv = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SMALL_NATIVE)

        // Every branch below depends on this integer, so an adType string that maps to none of the
        // seven values leaves the frame untouched.
        val adTypePos = activity.getAdType(adType)

        // All four banner sizes share one path, and the size itself is chosen inside
        // BannerCacheAdLoader from adType.
        if (adTypePos == bannerAdv || adTypePos == adptBanner || adTypePos == lgeBanner || adTypePos == squrBanner) {

            //region check network
            if (isNetworkCheck) {
                // isNetworkAvailable counts only Wi-Fi or cellular transports. isAppAdFree is the
                // global flag set by setIsAppAdFree.
                if (isNetworkAvailable(activity) && !AnalyticsConfig.isAppAdFree) {
                    // The return keeps the hide and adFreeOrDisabled steps below from running once
                    // a banner request has been handed off.
                    BannerCacheAdLoader.getInstance().showBanner(activity, actName, adType, bannerAdFrameLayout, adFinishCallback)
                    return
                }
            }
            //endregion

            bannerAdFrameLayout.visibility = View.GONE

            // This also runs when isNetworkCheck is false, even on a working connection. For
            // example, isNetworkCheck=false with Wi-Fi on gives a GONE frame and adFreeOrDisabled.
            adFinishCallback?.adFreeOrDisabled()
        } else if (adTypePos == bigNatv || adTypePos == middlNatv || adTypePos == smallNatv) {
            // These arguments are positional and mostly Boolean, so their order decides their
            // meaning. Here the slots get isNetworkCheck, getExtraAd, isBannerHeightRequired,
            // isLoadAnyAd and loadFresh, the same slots that showNative fills with whether1 to
            // whether5.
            NativeAdLoader3.loadNativeAd(
                activity,
                actName,
                isNetworkCheck,
                getExtraAd,
                isBannerHeightRequired,
                isLoadAnyAd,
                loadFresh,
                customAdViewGroup,
                extraLayoutConstraint,
                bannerAdv1,
                adFinishCallback,
                keyForAdIDFromBannerAndNativeAdIdModelMap
            )
        }
    }

    /**
     * The banner path matches showBannerOrNativeAd but uses forceNetworkCheck. For the native path
     * it builds the ad container itself and then either shows a cached model, reloads an expired
     * one, or starts a fresh load.
     */
    fun showBannerOrNativeAd1(
        activity: Activity,
        actName: String,
        adType: String,
        forceNetworkCheck: Boolean = true,
        isCacheAd: Boolean = true,
        catchResponse: Boolean = true,
        isShowAd: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        customAdditionalAdView: ViewGroup,
        extraLayoutConstraint: kotlin.Pair<Int, Int>? = null,
        keyForAdIDFromBannerAndNativeAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        containerOption: Boolean = false,
        adFinishCallback: AdFinishListener? = null,
        adNativeListener: NativeAdListener? = null
    ) {
        Log.e("AdModuleController", "JANE: showBannerOrNativeAd1: 1")
        val adTypePos = activity.getAdType(adType)

        // Resource integers are read inline for each comparison instead of being cached in locals.
        if (adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BANNER)
            || adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER)
            || adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_LARGE_BANNER)
            || adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SQUARE_BANNER)
        ) {
            Log.e("AdModuleController", "JANE: showBannerOrNativeAd1: 2")

            //region check network
            if (forceNetworkCheck) {
                if (isNetworkAvailable(activity) && !AnalyticsConfig.isAppAdFree) {
                    BannerCacheAdLoader.getInstance().showBanner(activity, actName, adType, bannerAdFrameLayout, adFinishCallback)
                    return
                }
            }
            //endregion

            bannerAdFrameLayout.visibility = View.GONE

            adFinishCallback?.adFreeOrDisabled()
        } else if (adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BIG_NATIVE)
            || adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_MEDIUM_NATIVE)
            || adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SMALL_NATIVE)
        ) {
            Log.e("AdModuleController", "JANE: showBannerOrNativeAd1: 3")
            // containerOption goes to NativeAdContainer as its third argument, the same slot
            // showNativeAdInList fills with whether2.
            val nativeAdAdapter = NativeAdContainer(activity, customAdditionalAdView, containerOption)
            // The frame is made visible and emptied before the container view is added, so an
            // earlier ad or placeholder in it is replaced rather than stacked.
            bannerAdFrameLayout.showLayout()
            bannerAdFrameLayout.removeAllViews()
            // showLoading runs before any load starts, so the slot shows its loading state while
            // the ad is fetched or taken from cache.
            bannerAdFrameLayout.addView(nativeAdAdapter.nativeAdView as NativeAdView)
            nativeAdAdapter.showLoading()
            Log.e(NativeAdLoader::class.java.simpleName, "JANE: loadAndShowNativeAd: 1")

            // Both ways of getting an ad end in this callback: it is invoked directly with a
            // cached model below, or passed into loadTask, which receives it when its load
            // finishes.
            val showCallback = NativeAdShowCallback(
                nativeAdAdapter,
                adNativeListener,
                bannerAdFrameLayout,
                activity,
                extraLayoutConstraint
            )
            // The reload task is used only on the isCacheAd path, when the cached entry is older
            // than the age limit.
            val reloadTask = NativeAdReloadTask(
                activity,
                actName,
                keyForAdIDFromBannerAndNativeAdIdModelMap,
                forceNetworkCheck,
                catchResponse,
                isShowAd,
                adNativeListener
            )
            // An ObjectRef lets this method and loadTask share one mutable slot. Because loadTask
            // holds modelRef rather than the model, resetting element below before
            // loadTask.invoke() changes the model the task works on.
            val modelRef = Ref.ObjectRef<AdDataModel?>()
            // This is the same adModelCache map that NativeAdLoader fills. preLoadNative1
            // delegates to that loader.
            val nativeAdMap = NativeAdLoader.adModelCache
            // If the key is absent, a new empty AdDataModel is used. If the key is present, its
            // stored value, which may be null, is used.
            val adDataModel = if (nativeAdMap.containsKey(keyForAdIDFromBannerAndNativeAdIdModelMap))
                nativeAdMap[keyForAdIDFromBannerAndNativeAdIdModelMap]
            else
                AdDataModel()
            modelRef.element = adDataModel
            val loadTask = NativeAdLoadTask(
                activity,
                actName,
                forceNetworkCheck,
                catchResponse,
                modelRef,
                keyForAdIDFromBannerAndNativeAdIdModelMap,
                showCallback,
                adNativeListener
            )

            // Worked example with the one-hour limit (3,600,000 ms): an entry loaded 30 minutes
            // ago has age 1,800,000 and is shown from cache. One loaded 70 minutes ago has age
            // 4,200,000, so it is removed and reloaded.
            if (isCacheAd) {
                if (nativeAdMap[keyForAdIDFromBannerAndNativeAdIdModelMap] != null) {
                    val cachedModel = nativeAdMap[keyForAdIDFromBannerAndNativeAdIdModelMap]
                    // If there is no cached model, the fallback of 0 makes the age equal to the
                    // whole epoch time, so the entry counts as expired.
                    val loadedTime = cachedModel?.loadedTime ?: 0L
                    // cached native ads are reused for up to one hour
                    if (Date().time - loadedTime < 3600000L) {
                        showCallback.invoke(nativeAdMap[keyForAdIDFromBannerAndNativeAdIdModelMap])
                    } else {
                        nativeAdMap.remove(keyForAdIDFromBannerAndNativeAdIdModelMap)
                        reloadTask.invoke()
                    }
                } else {
                    loadTask.invoke()
                }
            } else if (adDataModel?.mNativeAd != null) {
                // element still holds adDataModel here, and the condition just above checked that
                // it is not null.
                val loadedTime = modelRef.element!!.loadedTime
                if (Date().time - loadedTime < 3600000L) {
                    showCallback.invoke(modelRef.element)
                } else {
                    // The expired entry is removed and the shared ref is reset to an empty model,
                    // so loadTask starts from a clean model rather than the stale one.
                    nativeAdMap.remove(keyForAdIDFromBannerAndNativeAdIdModelMap)
                    modelRef.element = AdDataModel()
                    loadTask.invoke()
                }
            } else {
                loadTask.invoke()
            }
        } else {
            // An unmatched type is only logged; the frame keeps whatever state it had and no
            // listener is told.
            Log.e("AdModuleController", "JANE: showBannerOrNativeAd1: 4")
        }
    }

    /**
     * The request goes to BannerCacheAdLoader only when forceNetworkCheck is true, the transport
     * is Wi-Fi or cellular, and the app is not ad-free. Otherwise the frame is hidden and
     * adFreeOrDisabled is reported. bannerAdControl is passed on as the banner type string.
     */
    fun loadBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isNetworkCheck:Boolean = false,
        forceNetworkCheck:Boolean = true,
        catchResponse:Boolean = false,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isBannerHeightRequired: Boolean = false,
        adFinishCallback: AdFinishListener? = null
    )
    {
        //region check network
        if (forceNetworkCheck) {
            if (isNetworkAvailable(activity) && !AnalyticsConfig.isAppAdFree) {
                BannerCacheAdLoader.getInstance().showBanner(activity, actName, bannerAdControl, bannerAdFrameLayout, adFinishCallback)
                return
            }
        }
        //endregion

        bannerAdFrameLayout.visibility = View.GONE

        adFinishCallback?.adFreeOrDisabled()

    }

    /**
     * Takes the same decision as loadBanner and hands bannerAdControl to BannerCacheAdLoader as
     * the ad type.
     */
    fun loadBannerAdWithObject(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isNetworkCheck:Boolean = false,
        forceNetworkCheck:Boolean = true,
        catchResponse:Boolean = false,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        isBannerHeightRequired: Boolean = false,
        adFinishCallback: AdFinishListener? = null,
        adDataModel:AdDataModel? = null,
        y:Int = -1,
        willTakeAction:((Any?, Any?)->Unit)? = null,
        hasAdVisibility:((Any?, Any?)->Unit)? = null
    )
    {
        //region check network
        if (forceNetworkCheck) {
            if (isNetworkAvailable(activity) && !AnalyticsConfig.isAppAdFree) {
                BannerCacheAdLoader.getInstance().showBanner(activity, actName, bannerAdControl, bannerAdFrameLayout, adFinishCallback)
                return
            }
        }
        //endregion

        bannerAdFrameLayout.visibility = View.GONE

        adFinishCallback?.adFreeOrDisabled()

    }

    /**
     * Only three resolved types are handled: interstitial, reward and rewarded interstitial. For
     * any other type nothing is loaded or shown and adFinishListener is never called.
     */
    fun showFullScreenAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        adControlType: String,
        forceNetworkCheck: Boolean = true,
        setBtnVisible: Boolean = true,
        rewardLoaderDialog: Boolean = false,
        showRewardLoaderDialog: Dialog? = null,
        adFinishListener: AdFinishListener
    ) {


        val adTypePos = activity.getAdType(adControlType)
        // An interstitial already loaded under this key is shown at once. Otherwise loading
        // starts, and the show settings and listener are wrapped in an InterstitialFinishHandler
        // that is passed as the load callback, so the caller's listener is reached through that
        // handler.
        if (adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL)) {
            //region Interstitial

            if (InterstitialAdHelper.isInterstitialLoaded(keyForAdIDFromAdIdModelMap)) {
                //region for load and show

                InterstitialAdHelper.showInterstitialAd(
                    activity,
                    actName,
                    keyForAdIDFromAdIdModelMap,
                    false,
                    setBtnVisible,
                    forceNetworkCheck,
                    rewardLoaderDialog,
                    adFinishListener
                )
                //endregion
            } else {
                //region load and show
                InterstitialAdHelper.loadFirstInterstitialAd(
                    activity,
                    actName,
                    keyForAdIDFromAdIdModelMap,
                    false,
                    setBtnVisible,
                    InterstitialFinishHandler(
                        activity,
                        actName,
                        keyForAdIDFromAdIdModelMap,
                        forceNetworkCheck,
                        rewardLoaderDialog,
                        adFinishListener
                    )
                )
                //endregion
            }
            //endregion
        } else if (adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD)) {
            //region Reward
            RewardAdManager.loadRewardedAdWithDialog(
                activity,
                actName,
                keyForAdIDFromAdIdModelMap,
                forceNetworkCheck,
                setBtnVisible,
                showRewardLoaderDialog,
                adFinishListener,
                true
            )
            //endregion
        } else if (adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL)) {
            //region Reward Interstitial
            RewardedInterstitialManager.loadAdWithDialog(
                activity,
                actName,
                keyForAdIDFromAdIdModelMap,
                forceNetworkCheck,
                setBtnVisible,
                showRewardLoaderDialog,
                adFinishListener,
                true
            )
            //endregion
        }
    }

    /**
     * Starts loading without showing, using the same type dispatch as showFullScreenAd. Unmatched
     * types are ignored and adFinishCallback is not called.
     */
    fun preLoadFullScreenAd(
        activity: Activity,
        actName: String,
        preloadAdType: String,
        keyForAdIDFromAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        forceNetworkCheck: Boolean = true,
        adFinishCallback: AdFinishListener? = null
    ) {

        val adTypePos = activity.getAdType(preloadAdType)
        if (adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL)) {
            //region Interstitial
            InterstitialAdHelper.loadFirstInterstitialAd(
                activity,
                actName,
                keyForAdIDFromAdIdModelMap,
                false,
                forceNetworkCheck,
                adFinishCallback
            )
            //endregion
        } else if (adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD)) {
            //region Reward
            RewardAdManager.loadRewardedAd(activity, actName, keyForAdIDFromAdIdModelMap, true, adFinishCallback)
            //endregion
        } else if (adTypePos == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL)) {
            //region Reward Interstitial
            RewardedInterstitialManager.preloadAd(
                activity,
                actName,
                keyForAdIDFromAdIdModelMap,
                true,
                adFinishCallback
            )
            //endregion
        }
    }

    /**
     * Passes everything through to NativeAdRecyclerLoader for ads placed inside lists. The default
     * callbacks are no-op lambdas, so callers may leave either one out.
     */
    fun loadNativeAdInList(
        context: Context,
        actName: String,
        isCacheAd: Boolean = true,
        forceNetworkCheck: Boolean = true,
        adDataModel: AdDataModel?,
        i:Int,
        keyForAdIDFromNativeAdIdModelMap: String = context.getString(R.string.ADLIB_CONST_APP),
        nativeAdFailedCallBack: (Any?, Any?)->Unit = { _, _ -> },
        nativeAdLoadCallBack: (Any?, Any?)->Unit = { _, _ -> },
        adFinishCallback: AdFinishListener? = null
    ) {

        NativeAdRecyclerLoader.loadNativeAdRecyclerview(
            context,
            actName,
            isCacheAd,
            forceNetworkCheck,
            adDataModel,
            i,
            keyForAdIDFromNativeAdIdModelMap,
            nativeAdFailedCallBack,
            nativeAdLoadCallBack,
            adFinishCallback,
            true
        )
    }

    /**
     * Delegates to the same NativeAdLoader object whose adModelCache showBannerOrNativeAd1 reads
     * by key.
     */
    fun preLoadNative1(
        context: Context,
        actName: String,
        keyForAdIDFromNativeAdIdModelMap: String = context.getString(R.string.ADLIB_CONST_APP),
        forceNetworkCheck: Boolean = true,
        catchResponse: Boolean = true,
        isShowAd: Boolean = true,
        adNativeListener: NativeAdListener? = null
    ) {
        NativeAdLoader.loadNativeAdWithKey(context, actName, keyForAdIDFromNativeAdIdModelMap, forceNetworkCheck, catchResponse, isShowAd, adNativeListener)
    }


    /**
     * The load runs as a coroutine on the IO dispatcher, so this call returns right away. The
     * scope is created per call and not stored, so nothing in this class can cancel that job.
     */
    fun preLoadNative(
        context: Context,
        actName: String,
        keyForAdIDFromNativeAdIdModelMap: String = context.getString(R.string.ADLIB_CONST_APP),
        forceNetworkCheck: Boolean = true,
        catchResponse: Boolean = true,
        adFinishCallback: AdFinishListener? = null
    ) {

        // LoadNativeAdTask is passed as the coroutine block, so it is the code that runs inside
        // launch.
        val mScope = CoroutineScope(Dispatchers.IO)
        mScope.launch(
            block = LoadNativeAdTask(
                context,
                actName,
                forceNetworkCheck,
                catchResponse,
                keyForAdIDFromNativeAdIdModelMap,
                adFinishCallback
            )
        )

    }

    /**
     * Moves the shared banner view held by AdViewHolder into flAd. A View can have only one
     * parent, so it is first detached from any previous container; Android's addView throws for a
     * view that still has a parent.
     */
    fun loadPreBanner(
        activity: Activity, flAd: FrameLayout
    ) {
        // Clearing flAd first keeps only the moved banner in it.
        flAd.removeAllViews()
        val adView = AdViewHolder.adView

        adView?.parent?.let { parent ->
            (parent as? ViewGroup)?.removeView(adView)
        }

        flAd.addView(adView)

        // The paid-event listener is set in a posted message, after the current layout work.
        // Because AdViewHolder.adView is read again there, a holder cleared in between leaves the
        // listener unset.
        flAd.post {
            AdViewHolder.adView?.let { holderAdView ->
                setPaidEventListener(activity, "", holderAdView, ActionCallback { ClearCacheAction.resetA.invoke() })
            }
        }
    }

    /**
     * The view is not detached from an old parent first. Any exception from addView is swallowed,
     * and because removeAllViews has already run, flAd is then left empty.
     */
    fun loadPreBannerWithoutRemove(
         flAd: FrameLayout
    ) {
        try {
            flAd.removeAllViews()
            flAd.addView(AdViewHolder.adView)
        }catch (exception:Exception){
        }
    }

    /**
     * Each ID setter replaces the whole map in AnalyticsConfig instead of merging, so keys left
     * out of a later call are gone.
     */
    fun setNativeAdIdModelMap(adIdModel: Map<String, AdIdModel>): AdModuleController {
        AnalyticsConfig.nativeAdIdModelMap = adIdModel
        return this
    }

    fun setInterstitialAdIdModelMap(adIdModelMap: Map<String, AdIdModel>): AdModuleController {
        AnalyticsConfig.interstitialAdIdModelMap = adIdModelMap
        return this
    }

    fun setRewardIntAdIdModelMap(map: Map<String, AdIdModel>): AdModuleController {
        AnalyticsConfig.rewardIntAdIdModelMap = map
        return this
    }

    fun setRewardAdIdsMap(map: Map<String, AdIdModel>): AdModuleController {
        AnalyticsConfig.rewardAdIdsMap = map
        return this
    }

    fun setBannerAdIdModelMap(map: Map<String, AdIdModel>): AdModuleController {
        AnalyticsConfig.bannerAdIdModelMap = map
        return this
    }
    /**
     * Like the map setters, the single-model setters overwrite one global field and return this
     * for chaining.
     */
    fun setOtherBannerAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AnalyticsConfig.adIdBanner = adIdModel
        return this
    }
    fun setOpenAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AnalyticsConfig.openAdIdModel = adIdModel
        return this
    }

    fun setSplashBannerAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AnalyticsConfig.splashBannerAdIdModel = adIdModel
        return this
    }

    /**
     * Despite its name, this stores the value in AnalyticsConfig.isLoggingEnabled.
     */
    fun setBackIdRequired(value:Boolean):AdModuleController{
        AnalyticsConfig.isLoggingEnabled = value
        return this
    }

    /**
     * The value goes into AnalyticsConfig.debugEnabled. That flag also gates the open-ad Log.i
     * calls in setOpenAdEnableInOnResume, setWantToShowLogOfOpenAd and setShowOpenAdAnyTime.
     */
    fun setIsProductionMode(value:Boolean,):AdModuleController{
        AnalyticsConfig.debugEnabled = value
        return this
    }

    /**
     * Function7 takes seven arguments plus a return type, hence eight type parameters. It is
     * stored as the global eventFunction.
     */
    fun setEvents(
        eventCallback: Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>

    ):AdModuleController{
        AnalyticsConfig.eventFunction = eventCallback
        return this
    }

    /**
     * Stored as AnalyticsConfig.eventSink. It is separate from the open-ad sink that
     * setOpenAdEventCallback writes into AppOpenAdConfig.
     */
    fun setEventsBundle(
        eventCallback: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
    ):AdModuleController{
        AnalyticsConfig.eventSink = eventCallback
        return this
    }

    /**
     * loadAdOpenInspector does nothing while this list is empty, so it must be set before the
     * inspector is requested.
     */
    fun setDeviceTestAdIds(
        testDeviceAdIDList: ArrayList<String>
    ):AdModuleController{
        AnalyticsConfig.testDeviceAdIds = testDeviceAdIDList
        return this
    }

    /**
     * Builds a five-entry map from resource string keys to the optional dialog styling values.
     */
    fun setFullScreenAdDialogData(
        activity: Activity,
        rootBackgroundColor: Int? = null,
        textStyle: DialogTextStyle? = null,
        progressBarColor: Int? = null,
        videoCircleColor: Int? = null,
        videoPlayDrawable: Int? = null,
    ):AdModuleController{
        val map = arrayOf(
            activity.getString(R.string.ADLIB_CONST_DIALOG_TEXT_STYLE) to textStyle,
            activity.getString(R.string.ADLIB_CONST_DIALOG_ROOT_COLOR) to rootBackgroundColor,
            activity.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO) to videoPlayDrawable,
            activity.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO_COLOR) to videoCircleColor,
            activity.getString(R.string.ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR) to progressBarColor
        )
        // mapOf keeps null values, so arguments left out are stored as present keys with null.
        // Each call replaces the previous map, so a later call with fewer arguments clears values
        // set earlier.
        AnalyticsConfig.fullScreenAdDialogData = mapOf(*map)

        return this

    }
    fun setFullScreenTimeOutDuration(timeout:Long):AdModuleController{
        AnalyticsConfig.timeoutMillis = timeout
        return this

    }

    /**
     * Many branches read this flag: the banner handoffs, the splash flow, showSplashOpenAd, inline
     * banners and native list ads.
     */
    fun setIsAppAdFree(value: Boolean): AdModuleController {
        AnalyticsConfig.isAppAdFree = value
        return this
    }

    /**
     * adData is a top-level property, not a controller field. getNativeAdExtraObject returns it,
     * and showNativeAdInList sets it back to null.
     */
    fun setNativeAdExtraObject(value: AdDataModel?) {
        adData = value
    }

    fun loadInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        forceAdCheck: Boolean = false,
        forceNetworkCheck: Boolean = true,
        catchResponse: Boolean = true,
        adFinishCallback: AdFinishListener? = null
    ) {
        // With catchResponse false nothing is loaded and adFinishCallback is not called.
        if (catchResponse) {
            InterstitialAdHelper.loadFirstInterstitialAd(
                activity,
                actName,
                keyForAdIDFromInterstitialAdIdModelMap,
                forceAdCheck,
                forceNetworkCheck,
                adFinishCallback
            )
        }
    }

    /**
     * Unlike showFullScreenAd, this does not check whether an interstitial is loaded before asking
     * the helper to show it.
     */
    fun showInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        forceAdCheck: Boolean = false,
        forceNetworkCheck: Boolean = true,
        setBtnVisible: Boolean = true,
        rewardLoaderDialog: Boolean = false,
        adFinishListener: AdFinishListener
    ) {
        InterstitialAdHelper.showInterstitialAd(
            activity,
            actName,
            keyForAdIDFromInterstitialAdIdModelMap,
            forceAdCheck,
            forceNetworkCheck,
            setBtnVisible,
            rewardLoaderDialog,
            adFinishListener
        )
    }

    /**
     * Loads a banner, interstitial or app open ad at the splash screen depending on the configuration
     * and starts a countdown timer that decides what to show when it finishes.
     *
     * @param activity The activity in which the ad will be displayed.
     * @param actName The name of the activity, used for tracking or analytics.
     * @param timeInMilliSecond The duration passed to the countdown timer.
     * @param splashAdType The control value for determining which ad type to load.
     * @param checkInternet Passed on to the banner loading as its network check flag. Defaults to `true`.
     * @param bannerAdV The layout for displaying the banner ad.
     * @param splashDelay The delay before the finish listener is notified when no ad can be loaded.
     */
    fun showInterstitialOrOpenAtSplash(
        activity: Activity,
        actName: String,
        timeInMilliSecond: Long,
        splashAdType: String,
        checkInternet: Boolean = true,
        keyForAdIDFromInterstitialAdIdModelMap: String,
        keyForAdIDForBannerAdIdModelMap: String,
        bannerAdV: FrameLayout?,
        splashDelay: Long = 2000L,
        adFinishCallback: AdFinishListener? = null,
        adFinishCallback2: AdFinishListener? = null,
        adShowInterstitialOrOpenFinishListener: AdFinishListener
    ) {
        // Repeats the rule of isNetworkAvailable inline: only Wi-Fi or cellular counts as
        // internet.
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        var hasInternet = false

        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                hasInternet = true
            }
        }

        // Offline or ad-free takes the else branch, which reports adFreeOrDisabled after
        // splashDelay without loading any ad. The default delay is 2000 ms.
        if (hasInternet && !AnalyticsConfig.isAppAdFree) {
            val adPos = activity.getAdType(splashAdType)

            val interstitial = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL)
            val openAd = activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN)

            // A splash banner is requested for every type except app open, and only when a frame
            // is given. checkInternet fills loadBanner's forceNetworkCheck slot, so
            // checkInternet=false hides the frame and sends adFreeOrDisabled to adFinishCallback2.
            if (adPos != openAd && bannerAdV != null) loadBanner(
                activity,
                actName,
                activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
                false,
                checkInternet,
                false,
                bannerAdV,
                keyForAdIDForBannerAdIdModelMap,
                false,
                adFinishCallback2
            )

            // The interstitial is loaded with forceAdCheck, forceNetworkCheck and catchResponse
            // all true. catchResponse must be true, or loadInterstitialAd would skip the load.
            if (adPos == interstitial) {
                loadInterstitialAd(
                    activity,
                    actName,
                    keyForAdIDFromInterstitialAdIdModelMap,
                    true,
                    true,
                    true,
                    adFinishCallback
                )
            } else if (adPos == openAd) {
                // checkInternet=true makes loadSplashOpenAd always create a fresh manager. The
                // banner frame is hidden because no banner was requested for this type.
                loadSplashOpenAd(activity, actName, true, adFinishCallback)
                bannerAdV?.hideLayout()
            }

            // The timer starts for every resolved type, not only interstitial and app open. It
            // gets adPos and this controller, and what is shown when it ends is decided inside
            // AdWaitTimer.
            val countDownTimer =
                AdWaitTimer(
                    timeInMilliSecond,
                    adPos,
                    activity,
                    keyForAdIDFromInterstitialAdIdModelMap,
                    this,
                    actName,
                    adShowInterstitialOrOpenFinishListener
                )
            countDownTimer.start()
        } else {
            // Looper.myLooper() is null on a thread without a looper, so the !! requires this to
            // be called from a looper thread such as the main thread.
            Handler(Looper.myLooper()!!).postDelayed(
                { adShowInterstitialOrOpenFinishListener.adFreeOrDisabled() },
                splashDelay
            )
        }
    }

    /**
     * Returns the stored isAdStatus for the key, or -1 when the key is missing or its value is
     * null.
     */
    fun isAdFailedToLoad(keyForAdIDFromInterstitialAdIdModelMap: String): Int {
        return InterstitialAdHelper.adModelMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdStatus ?: -1
    }

    fun isInterstitialAdLoaded(keyForAdIDFromInterstitialAdIdModelMap: String): Boolean {
        return InterstitialAdHelper.isInterstitialLoaded(keyForAdIDFromInterstitialAdIdModelMap)
    }
    /**
     * Casts the helper's map to MutableMap and writes null, which keeps the key present.
     * setInterstitialAdNullAndRemoveKey deletes the key instead. isAdFailedToLoad returns -1 in
     * both cases.
     */
    fun setInterstitialAdNull(
        keyForAdIDFromInterstitialAdIdModelMap: String
    ) {
        (InterstitialAdHelper.adModelMap as MutableMap<String, Any?>)[keyForAdIDFromInterstitialAdIdModelMap] = null
    }

    fun setInterstitialAdNullAndRemoveKey(
        keyForAdIDFromInterstitialAdIdModelMap: String
    ) {
        InterstitialAdHelper.adModelMap.remove(keyForAdIDFromInterstitialAdIdModelMap)
    }

    /**
     * With checkInternet false no manager is created, any previous splashAppOpenManager stays, and
     * the callback is never called.
     */
    fun loadSplashOpenAd(
        activity: Activity,
        actName: String,
        checkInternet: Boolean = true,
        adFinishCallback: AdFinishListener? = null
    ) {
        if (checkInternet) {
            // The manager is stored before loading starts, so isSplashOpenAdAvailable can ask it
            // while the load is still running.
            val adLoader = AppOpenAdLoader()
            splashAppOpenManager = adLoader
            // A null callback is replaced with an empty AdFinishListener object, so the loader
            // always gets a listener.
            adLoader.loadAd(activity, actName, true, adFinishCallback ?: object : AdFinishListener() {})
        }
    }

    /**
     * Creates a new app open ad manager on the application when [isNetworkAvailable] is false
     * and [isAdEnabled] is true.
     *
     * @param activity The activity that provides the application context.
     */
    fun loadOpenAdData(activity: Activity, isNetworkAvailable: Boolean, isAdEnabled: Boolean) {
        // Does nothing unless the application is an BaseApplication.
        val application = activity.application as? BaseApplication ?: return
        // Worked cases: isNetworkAvailable=false with isAdEnabled=true creates a manager; any
        // other pair returns early and keeps the existing one.
        val needsAdManager = !isNetworkAvailable && isAdEnabled

        if (!needsAdManager) return

        // OutOfMemoryError and other exceptions are swallowed, and the application keeps whatever
        // appOpenAdManager it had before.
        try {
            application.appOpenAdManager = AppOpenAdManager()
        } catch (ignored: OutOfMemoryError) {
        } catch (e: Exception) {
        }
    }

    /**
     * Loads the open ad for the given activity.
     *
     * @param activity The activity for which the ad is being loaded.
     */
    fun loadOpenAd(activity: Activity) {
        // Does nothing unless the application is a BaseApplication.
        val application = activity.application as? BaseApplication
        application?.loadOpenAd(activity)
    }

    /**
     * Checks if the open ad is available for the given application.
     *
     * @param application The application instance.
     * @return True if the open ad is available, false otherwise.
     */
    fun isOpenAdLoaded(application: Application): Boolean {
        // Non-BaseApplication instances and a missing manager both give false.
        return (application as? BaseApplication)?.appOpenAdManager?.isAdAvailable()
            ?: false
    }

    /**
     * Checks if the open ad is currently visible for the given activity.
     *
     * @param activity The activity associated with the ad.
     * @return True if the ad is showing, false otherwise.
     */
    fun isOpenAdVisible(activity: Activity): Boolean {
        // Reports false when there is no BaseApplication or no manager, not only when no ad is on
        // screen.
        return (activity.application as? BaseApplication)?.appOpenAdManager?.isShowingAd()
            ?: false
    }

    /**
     * Sets the open ad finished listener for the given activity.
     *
     * @param activity          The activity associated with the ad.
     * @param finishListener    The listener to be set.
     */
    fun setOpenAdFinishedListener(activity: Activity, finishListener: AdFinishListener?) {
        (activity.application as? BaseApplication)?.openAdFinishedListener = finishListener
    }

    /**
     * Sets the wantMakeAppOpenAdManagerNull flag for the given activity.
     *
     * @param activity The activity with which the flag is associated.
     * @param isWantNull The value to store in the flag.
     */
    fun setWantMakeAppOpenAdManagerNull(activity: Activity, isWantNull: Boolean) {
        (activity.application as? BaseApplication)?.wantMakeAppOpenAdManagerNull = isWantNull
    }

    /**
     * Unlike setWantMakeAppOpenAdManagerNull, this also drops the application's manager. The flag
     * is set to true first.
     */
    fun makeAppOpenManagerNull(activity: Activity) {
        (activity.application as? BaseApplication)?.let {
            it.wantMakeAppOpenAdManagerNull = true
            it.appOpenAdManager = null
        }
    }

    /**
     * Returns a boolean indicating whether the splash open ad is available.
     *
     * @return True if a splash open ad manager exists and its ad is available.
     */
    fun isSplashOpenAdAvailable(): Boolean {
        // A local copy is needed because Kotlin will not smart-cast a mutable property; it also
        // makes the null check and the call use the same manager.
        val adManager = splashAppOpenManager
        return adManager != null && adManager.isAvailable()
    }

    fun showSplashOpenAd(
        activity: Activity,
        whetherToShowAd: Boolean = true,
        actName: String,
        openAdFinishCallback: AdFinishListener
    ) {
        // The checks run in order: no-show request, then a missing manager, both ending in
        // adFinished. Worked example: show requested and a manager present but with no ad ready
        // ends in adFreeOrDisabled.
        when {
            !whetherToShowAd -> openAdFinishCallback.adFinished()

            splashAppOpenManager == null -> openAdFinishCallback.adFinished()

            !AnalyticsConfig.isAppAdFree && splashAppOpenManager!!.isAvailable() -> {
                splashAppOpenManager!!.apply {
                    // The content callback is set before show so dismissal and failure events
                    // reach openAdFinishCallback through AppOpenContentCallback, which also gets
                    // the manager.
                    appOpenAd?.fullScreenContentCallback = AppOpenContentCallback(
                        this,
                        actName,
                        openAdFinishCallback
                    )
                    appOpenAd?.show(activity)
                }
            }

            else -> {
                openAdFinishCallback.adFreeOrDisabled()
            }
        }
        return
    }

    /**
     * Clears the splash open ad and drops the splash open ad manager.
     */
    fun makeSplashOpenAdNull() {
        // Clearing the ad on the manager first means any object still holding that manager, such
        // as an AppOpenContentCallback, sees no ad afterwards.
        splashAppOpenManager?.appOpenAd = null
        splashAppOpenManager = null
    }

    /**
     * An item counts as loaded only when its native ad object is not null.
     */
    fun getNativeADItemIsLoaded(item: AdDataModel):Boolean{
        return item.mNativeAd != null
    }

    /**
     * Loads through SafeBannerAds, whose bannerView is the one that pauseSplashBannerAd,
     * resumeSplashBannerAd and destroySplashBannerAd act on.
     */
    fun loadSplashBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        catchResponse:Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        adFinishCallback: AdFinishListener? = null
    ) {
        SafeBannerAds.loadBannerSafely(activity,true,actName,keyForAdIDFromBannerAdIdModelMap,bannerAdControl,catchResponse,bannerAdFrameLayout,adFinishCallback)

    }

    /**
     * Loads through BannerAds, whose bannerView is the one that the pause, resume and destroy
     * methods for other banners act on.
     */
    fun loadOtherBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        catchResponse:Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
        adFinishCallback: AdFinishListener? = null
    ) {
        BannerAds.loadBanner(activity,true,actName,keyForAdIDFromBannerAdIdModelMap,bannerAdControl,catchResponse,bannerAdFrameLayout,adFinishCallback)

    }

    /**
     * shimmerH defaults to 50 and is passed on to BannerAds2 with the other values.
     */
    fun loadInlineBannerAds(activity: Activity,actName:String,
                            keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
                            isShowShimmerView: Boolean = true,
                            bannerAdFrameLayout: FrameLayout,
                            shimmerH: Int? = 50,
                            loadInlineSelector:Boolean = false,
                            listener: AdFinishListener? = null){
       BannerAds2.showBannerAd(activity,true,actName,keyForAdIDFromBannerAdIdModelMap,isShowShimmerView,bannerAdFrameLayout,shimmerH,loadInlineSelector, listener)
    }
    /**
     * Loads a banner meant for a list row through BannerAds2.loadBannerAd.
     * showInlineBannerAdsInList later shows the banner from the model it fills.
     */
    fun loadInlineBannerAdsInList(activity: Activity,actName:String,
                            keyForAdIDFromBannerAdIdModelMap: String = activity.getString(R.string.ADLIB_CONST_APP),
                            isShowShimmerView: Boolean = true,
                            listener: AdFinishListener? = null,
                                  adDataModel: AdDataModel? = null,
                                  y:Int = -1,
                            shimmerH: Int?,
                                  f:((Any?, Any?)->Unit)? = null,
                                  showVisibilityY:((Any?, Any?)->Unit)? = null,
                            ){
        BannerAds2.loadBannerAd(activity,true,actName,keyForAdIDFromBannerAdIdModelMap,isShowShimmerView, listener,adDataModel,y,shimmerH,f,showVisibilityY)
    }

    fun showInlineBannerAdsInList(
                                  activity: Activity,
                                  adDataModel: AdDataModel?,
                                  isShowShimmerView: Boolean = true,
                                  bannerAdFrameLayout: FrameLayout,
                                  loadInlineSelector: Boolean = true,
                                  shimmerH: Int?,
                                  listener: AdFinishListener? = null,
                                  ){
        // The placeholder is built only when loadInlineSelector is true. Otherwise the frame's
        // existing children are kept.
        var shimmerLayout: ShimmerFrameLayout2? = null
        if (loadInlineSelector) {
            // Worked example: a null shimmerH becomes 50 dp, and on a screen with density 2.75
            // that is 137.5 pixels, truncated by toInt to 137.
            val placeholderHeight = shimmerH ?: 50
            shimmerLayout = ShimmerFrameLayout2(activity)
            val shimmerParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            shimmerParams.gravity = Gravity.CENTER_HORIZONTAL
            shimmerLayout.layoutParams = shimmerParams
            // placeholder sized in dp from shimmerH
            val placeholder = View(activity)
            val placeholderParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (placeholderHeight * activity.resources.displayMetrics.density).toInt()
            )
            placeholderParams.gravity = Gravity.CENTER_HORIZONTAL
            placeholder.setBackgroundColor(ContextCompat.getColor(activity, R.color.ads_lib_shimmer_placeholder))
            placeholder.layoutParams = placeholderParams
            shimmerLayout.addView(placeholder)
            // The frame is emptied before the shimmer is added, and the ad view is later added on
            // top of it in the same FrameLayout.
            bannerAdFrameLayout.removeAllViews()
            bannerAdFrameLayout.addView(shimmerLayout)
            // A child added to a frame that is already in a window is attached at once. So the
            // shimmer starts only when bannerAdFrameLayout is already on screen.
            if (shimmerLayout.isAttachedToWindow) {
                shimmerLayout.shimmerDrawable.startShimmer()
            }
        }
        // The ad view is added only when the app is not ad-free, isShowShimmerView is true and the
        // model holds a banner view.
        if (!AnalyticsConfig.isAppAdFree && isShowShimmerView && adDataModel != null && adDataModel.mAdView != null) {
            val mAdView = adDataModel.mAdView
            // List rows can hand the same model to several frames, so the view is detached from
            // its previous parent before it is added here.
            if (mAdView?.parent != null) {
                (mAdView.parent as ViewGroup).removeView(mAdView)
            }
            bannerAdFrameLayout.addView(mAdView)
            // The shimmer is stopped and hidden only after the banner is in place, so the slot
            // never shows as empty.
            if (loadInlineSelector) {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.hideLayout()
            }
        }
        // adLoaded is reported on every path, including when no banner view was added.
        listener?.adLoaded()
    }

    /**
     * The timeout timer is cancelled and cleared only inside this check, so it is left alone when
     * there is no cached native ad.
     */
    fun setNativeAdObjectAsNullObject(){
        if(NativeAdLoader3.cachedNativeAd!=null){
            NativeAdLoader3.cachedNativeAd = null
            NativeAdLoader3.timeoutTimer?.cancel()
            NativeAdLoader3.timeoutTimer = null
        }
    }

    fun getNativeAdExtraObject():AdDataModel?{
        return adData
    }

    /**
     * whether1 to whether5 fill the same positional slots that showBannerOrNativeAd fills with
     * isNetworkCheck, getExtraAd, isBannerHeightRequired, isLoadAnyAd and loadFresh.
     */
    fun showNative(
        context: Context,
        actName:String,
        whether1:Boolean = true,
        whether2:Boolean = true,
        whether3:Boolean = true,
        whether4:Boolean = true,
        whether5:Boolean = true,
        customAdViewGroup: ViewGroup,
        extraLayoutConstraint: Pair<*, *>? = null,
        nativeAdFrameLayout: FrameLayout,
        adFinishCallback: AdFinishListener? = null,
        keyForAdIDFromNativeAdIdModelMap: String = context.getString(R.string.ADLIB_CONST_APP)
    ){
        NativeAdLoader3.loadNativeAd(
            context,
            actName,
            whether1,
            whether2,
            whether3,
            whether4,
            whether5,
            customAdViewGroup,
            extraLayoutConstraint,
            nativeAdFrameLayout,
            adFinishCallback,
            keyForAdIDFromNativeAdIdModelMap
        )
    }

    /**
     * whether1 decides whether the slot is used at all. whether2 goes to NativeAdContainer as its
     * container option.
     */
    fun showNativeAdInList(
        context: Context,
        actName:String,
        adDataModel: AdDataModel?,
        whether1:Boolean = true,
        whether2:Boolean = true,
        nativeAdFrameLayout: FrameLayout,
        customViewGroup: ViewGroup,
        extraLayoutConstraint: Pair<Int?, Int?>? = null,
        adFinishCallback: AdFinishListener? = null,
    ){
        if(!AnalyticsConfig.isAppAdFree && whether1){
                nativeAdFrameLayout.showLayout()
                // A ready-made crackleView in the model is reused as-is, and the container,
                // callback and adData cleanup below are skipped.
                if(adDataModel?.crackleView!=null){
                    nativeAdFrameLayout.removeAllViews()
                    nativeAdFrameLayout.addView(adDataModel.crackleView)
                }else{
                    nativeAdFrameLayout.removeAllViews()
                    val nativeAdAdapter =  NativeAdContainer(context, customViewGroup, whether2)
                    nativeAdFrameLayout.addView(nativeAdAdapter.nativeAdView as NativeAdView)
                    nativeAdAdapter.showLoading()
                    // Without a native ad the container stays in its loading state. With one,
                    // content is shown and filled by NativeAdPopulator.
                    if(adDataModel?.mNativeAd == null){
                        nativeAdAdapter.showLoading()
                    }else{
                        nativeAdAdapter.showContent()
                        NativeAdPopulator.populateNativeAdView( context, adDataModel.mNativeAd!!, nativeAdAdapter, extraLayoutConstraint)
                    }
                    // adLoaded fires even when only the loading state was added.
                    adFinishCallback?.adLoaded()
                    // When the global extra model belongs to this screen name, it and deviceTag
                    // are cleared, so getNativeAdExtraObject returns null afterwards.
                    if(adData?.oldActName == actName){
                        adData = null
                        deviceTag = null
                    }
                }

        }else{
            nativeAdFrameLayout.hideLayout()
            adFinishCallback?.adFreeOrDisabled()
        }
    }

    /**
     * True only when the model holds a banner view. A null model gives false.
     */
    fun bannerAvailable(activity: Activity, adDataModel: AdDataModel?):Boolean{
        return !(adDataModel?.mAdView == null)
    }

    /**
     * adLoaded is reported even when the condition skips adding a view. An exception from addView,
     * such as when the view still has another parent, ends in adFailed instead.
     */
    fun showBannerAdWithObjects( activity: Activity,actName:String,adDataModel: AdDataModel?,whether:Boolean,bannerAdFrameLayout:FrameLayout,adFinishCallback: AdFinishListener?){
        try{
            if(!AnalyticsConfig.isAppAdFree && whether && adDataModel!=null){
                bannerAdFrameLayout.addView(adDataModel.mAdView)
            }
            adFinishCallback?.adLoaded()
        }catch(exception:Exception){
            adFinishCallback?.adFailed()
        }
    }

    fun setBannerAdExtraVariableAsNull(){
        AdViewHolder.adView = null
    }

    /**
     * Returns true when AdViewHolder holds no banner view.
     */
    fun getExtraBannerAdView():Boolean{
        return AdViewHolder.adView == null
    }

    /**
     * The Log.i here runs only when both the open-ad debug flag and AnalyticsConfig.debugEnabled
     * are true.
     */
    fun setOpenAdEnableInOnResume(value:Boolean):AdModuleController{
        AppOpenAdConfig.isEnabled = value
        if(AppOpenAdConfig.debugEnabled && AnalyticsConfig.debugEnabled) Log.i("firebaseEvents","appopen setOpenAdEnableInOnResume: $value")
        return this
    }
    /**
     * Stored as AppOpenAdConfig.debugEnabled, which is the first condition for the open-ad logs.
     */
    fun setWantToShowLogOfOpenAd(value:Boolean):AdModuleController{
        AppOpenAdConfig.debugEnabled = value
        if(value && AnalyticsConfig.debugEnabled) Log.i("firebaseEvents","appopen setWantToShowLogOfOpenAd: $value")
        return this
    }
    fun getOpenAdEnableInOnResume():Boolean{
        return AppOpenAdConfig.isEnabled
    }

    fun setControlOnPreventOpenAdForSystemDialogAndShare(value:Boolean):AdModuleController{
        AppOpenAdConfig.preventOpenAdForSystemDialogAndShare = value
        return this
    }

    /**
     * The class list is stored as AppOpenAdConfig.pendingEvents.
     */
    fun setOpenAdPreventedActivity(activityList:ArrayList<Class<*>>):AdModuleController{
        AppOpenAdConfig.pendingEvents = activityList
        return this
    }
    /**
     * Writes preventOpenAdForDialog, which getShowOpenAdAnyTime reads back. It returns Unit, so it
     * cannot be chained.
     */
    fun setShowOpenAdAnyTime(value:Boolean){
        AppOpenAdConfig.preventOpenAdForDialog = value
        if(AppOpenAdConfig.debugEnabled && AnalyticsConfig.debugEnabled) Log.i("firebaseEvents","appopen setShowOpenAdAnyTime: $value")
    }

    fun setCanShowOpenAd(value:Boolean):AdModuleController{
        AppOpenAdConfig.canShowOpenAd = value
        return this
    }
    fun getCanShowOpenAd():Boolean{
        return AppOpenAdConfig.canShowOpenAd
    }

    /**
     * Stored separately from the AnalyticsConfig sink set by setEventsBundle.
     */
    fun setOpenAdEventCallback(
        eventCallback: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
    ):AdModuleController{
        AppOpenAdConfig.eventSink = eventCallback
        return this
    }

    fun getPreventOpenAdForSystemDialogAndShare():Boolean{
        return AppOpenAdConfig.preventOpenAdForSystemDialogAndShare
    }
    fun getShowOpenAdAnyTime():Boolean{
        return AppOpenAdConfig.preventOpenAdForDialog
    }
    /**
     * Nothing happens while the test-device list is empty. Otherwise the request configuration is
     * rebuilt from the current one with those IDs, and the inspector opens only in test mode.
     */
    fun loadAdOpenInspector(activity:Activity,isTestMode:Boolean,callback:((String?,Int?)->Unit)? = null):AdModuleController{
        if(AnalyticsConfig.testDeviceAdIds.isNotEmpty()){
            MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setTestDeviceIds(AnalyticsConfig.testDeviceAdIds).build())

            if(isTestMode){
                // The callback gets the error's message and code. A null error gives null for
                // both.
                MobileAds.openAdInspector(activity) { error: AdInspectorError? ->
                    callback?.invoke(error?.message, error?.code)
                }
            }
        }

        return this
    }
    /**
     * Does nothing unless the application is an BaseApplication; initializationCompleteCallback is
     * passed through unchanged.
     */
    fun initializeMobileAds(activity:Activity, enabled: Boolean, initializationCompleteCallback: ((InitializationStatus) -> Unit)? = null){
        (activity.application as? BaseApplication)?.let {
            // Only a BaseApplication can initialize; any other application type makes this call do
            // nothing.
            it.initializeMobileAds(activity,enabled,initializationCompleteCallback)
        }
    }
    /**
     * Despite the name, the model is stored in AnalyticsConfig.adIdInterstitial.
     */
    fun setSplashOpenAdIdModel(adIdModel: AdIdModel): AdModuleController {
        AnalyticsConfig.adIdInterstitial = adIdModel
        return this
    }


    /**
     * The safe calls make pause, resume and destroy no-ops when the loader holds no banner view.
     */
    fun pauseSplashBannerAd(){
        SafeBannerAds.bannerView?.pause()
    }
    fun resumeSplashBannerAd(){
        SafeBannerAds.bannerView?.resume()
    }

    /**
     * Destroys the BannerAds view but does not clear the bannerView reference itself.
     */
    fun destroyOtherBannerAd(){
        BannerAds.bannerView?.destroy()
    }
    fun pauseOtherBannerAd(){
        BannerAds.bannerView?.pause()
    }
    fun resumeOtherBannerAd(){
        BannerAds.bannerView?.resume()
    }
    fun destroySplashBannerAd(){
        SafeBannerAds.bannerView?.destroy()
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so every thread gets the same instance, created
         * on first use of with().
         */
        private val instance: AdModuleController by lazy {
            AdModuleController()
        }

        fun with() : AdModuleController{
            return instance
        }

        /** The splash's no-ad ending (offline or ad-free) as AdFinishRunnable kind 0 runs it. */
        @JvmStatic
        fun finishAd(listener: AdFinishListener) = listener.adFreeOrDisabled()

    }

    // true when the active network is Wi-Fi or cellular
    private fun isNetworkAvailable(context: Context): Boolean {
        // When there is no active network, getNetworkCapabilities returns null and the result is
        // false. A connection that is neither Wi-Fi nor cellular, such as Ethernet only, also
        // gives false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null &&
            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }
}
