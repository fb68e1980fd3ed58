/*
 * Routes the app's interstitial, full-screen, native, in-list native and banner ad requests to the
 * controller returned by AdModuleController.with(), filling in the app's default keys, layouts and
 * callbacks. configureAdModule registers ad unit ids on that controller in maps keyed by resource
 * strings, and the adFrom, bannerAdFrom and similar arguments of the other functions are those
 * same strings, passed on as the map key. The native and banner-or-native calls first turn an
 * integer layoutType into an inflated template view. Kotlin lambdas are wrapped into
 * AdActionListener, AdStateListener, AdLoadConfig, AdResultListener or BannerAdListener before
 * they reach the controller. Several overloads take nullable values plus a defaultsMask so that
 * Java callers can reach the Kotlin default arguments, and each rebuilds the arguments and calls
 * its Kotlin counterpart.
 */
package ad.display

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Pair
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ads.splash.AdBaseActivity
import app.binding.CleanupTemplateBinding
import app.binding.TemplateBinding
import app.binding2.GntLanguageMediumTemplateBinding
import app.binding2.GntTemplateBinding
import app.binding2.NativeAdTemplateBinding
import app.binding2.GntBigTemplateBinding
import app.binding2.TemplateViewBinding
import app.gallery.result.LoadingDialog
import app.ids.AppIdProvider
import app.panel.ActivityPanelHolder
import app.remoteconfig.fetchBooleanFromFirebase
import app.remoteconfig.fetchLongFromFirebase
import app.remoteconfig.getStringNormalized
import app.gallery.task.GalleryUtils.Companion.isAdFree2
import app.gallery.task.isNonDevelopmentBuild
import com.selvenor.model.AdInListDataModel
import com.selvenor.presentation.paywall.activity.PaywallActivity
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.syvitec.gallery.photoeditor.photo.album.R

// The ad entry points, as one object with static members so that Java and Kotlin callers both
// reach them as AdDisplayHelper.x(...).
object AdDisplayHelper {

/**
 * Loads a native ad for a list slot. The controller reports back through two-argument callbacks,
 * and the adapters below keep only the second argument, the code, and hand it to the caller's Int
 * callbacks. The fourth controller argument is fixed at false, and a null mAdLoader sends a null
 * data model.
 */
@JvmStatic
fun loadNativeAdInList(
    activity: Activity,
    actName: String,
    showNativeAd: Boolean,
    mAdLoader: AdInListDataModel?,
    layoutType: Int,
    adFrom: String,
    nativeAdFailedCallBack: (Int) -> Unit,
    nativeAdLoadCallBack: (Int) -> Unit
) {
    // The failure code is cast with as Int, so the controller must deliver it as an Int. The
    // success code goes through a nullable cast, and a null code skips nativeAdLoadCallBack
    // entirely.
    val onNativeAdFailed: (Any?, Any?) -> Unit = { _, code -> nativeAdFailedCallBack(code as Int) }
    val onNativeAdLoaded: (Any?, Any?) -> Unit = { _, code -> (code as Int?)?.let(nativeAdLoadCallBack) }
    AdModuleController.with().loadNativeAdInList(
        activity,
        actName,
        showNativeAd,
        false,
        mAdLoader?.adDataModel,
        layoutType,
        adFrom,
        onNativeAdFailed,
        onNativeAdLoaded
    )
}

/**
 * Loads an interstitial unless isAdFree2 is true. In that case nothing is loaded and callBack is
 * never invoked, unlike showInterstitialAd2, which then runs its callback at once. isNormal
 * defaults from adFrom and is false only when adFrom equals the BACK string, so the default
 * ADLIB_CONST_APP source gives true. The controller takes showAlwaysOnInit, then isNormal, then
 * showTimer, which is a different order from these parameters.
 */
@JvmStatic
fun loadInterstitialAd2(
    activity: Activity, actName: String,
    adFrom: String = activity.getString(R.string.ADLIB_CONST_APP),
    showTimer: Boolean = true, showAlwaysOnInit: Boolean = false,
    isNormal: Boolean = adFrom != activity.getString(R.string.BACK),
    callBack: () -> Unit = {}
) {
    if (!isAdFree2(activity))
        AdModuleController.with().loadInterstitialAd(
            activity, actName, adFrom, showAlwaysOnInit, isNormal, showTimer,
            AdActionListener(callBack, 0)
        )
}


/**
 * The avatar processing screen's form: the remote switch that allows the ad is passed as
 * isAdEnabled, and nothing is loaded while it is off.
 */
@JvmStatic
fun loadInterstitialAd2(activity: Activity, actName: String, isAdEnabled: Boolean) {
    // Only activity and actName are given, so adFrom is ADLIB_CONST_APP, showTimer is true,
    // showAlwaysOnInit is false and isNormal is true. With isAdEnabled false the call returns
    // without loading.
    if (isAdEnabled) loadInterstitialAd2(activity, actName, callBack = {})
}

/**
 * The Java callers' form of loadInterstitialAd2: adFrom, showTimer, showAlwaysOnInit and callBack
 * in order and then the mask of the parameters left at their defaults (bit n = the n-th parameter
 * of loadInterstitialAd2: 2 adFrom, 3 showTimer, 4 showAlwaysOnInit, 6 callBack); isNormal always
 * takes its default, which follows adFrom.
 */
@JvmStatic
fun loadInterstitialAd2(
    context: Context,
    actName: String,
    adFrom: String?,
    showTimer: Boolean,
    showAlwaysOnInit: Boolean,
    callBack: (() -> Unit)?,
    defaultsMask: Int
) {
    // Tests one bit of defaultsMask. With defaultsMask 12 (binary 1100), bits 2 and 3 are set, so
    // adFrom falls back to ADLIB_CONST_APP and showTimer to true, while showAlwaysOnInit and
    // callBack keep the passed values.
    fun isDefault(bit: Int) = defaultsMask and (1 shl bit) != 0
    // context must be an Activity; anything else makes this cast throw ClassCastException before
    // any ad call.
    val activity = context as Activity
    // The source is resolved once and reused, so isNormal below is computed from the same value
    // the controller receives as adFrom. A Java caller passing the BACK string therefore gets
    // isNormal false.
    val source = if (isDefault(2) || adFrom == null) activity.getString(R.string.ADLIB_CONST_APP) else adFrom
    // All seven parameters of the Kotlin form are filled positionally, so that form's own defaults
    // are never consulted from here.
    loadInterstitialAd2(
        activity, actName, source,
        if (isDefault(3)) true else showTimer,
        if (isDefault(4)) false else showAlwaysOnInit,
        source != activity.getString(R.string.BACK),
        if (isDefault(6) || callBack == null) ({}) else callBack
    )
}

// Production builds take ad unit ids from remote config with a bundled fallback; other builds use the AdMob test ids.
@JvmStatic
fun configureAdModule(context: Context) = with(context) {
    // The timeout is read from remote config under the key held in reward_ad_timeout.
    // fetchLongFromFirebase yields text here, and text that toLongOrNull cannot parse, such as
    // "12s", gives 10000.
    val adTimeout = resources.getString(R.string.reward_ad_timeout).fetchLongFromFirebase().toLongOrNull() ?: 10000L

    // The chain is the expression body of configureAdModule, so the function returns whatever the
    // last setter, setOpenAdPreventedActivity with PaywallActivity, returns. Each AdIdModel pairs
    // a per-placement id with an AppIdProvider id. In production builds the first id is read
    // through getStringNormalized from a remote key and a local resource; in other builds it is a
    // fixed test id. Open and splash-open entries differ only in their production keys, and both
    // use adMobAppOpenTestId outside production.
    AdModuleController.with()
        .setBackIdRequired(resources.getString(R.string.app_back_id_required).fetchBooleanFromFirebase())
        .setOpenAdEnableInOnResume(resources.getString(R.string.enable_appopen_on_resume).fetchBooleanFromFirebase())
        .setOpenAdIdModel(
            AdIdModel(
                if (isNonDevelopmentBuild()) getStringNormalized(
                    R.string.adid_app_open,
                    R.string.adid_app_open_local
                ) else getString(
                    R.string.adMobAppOpenTestId
                ),
                AppIdProvider.getAppOpenId(this)
            )
        )

        .setSplashOpenAdIdModel(
            AdIdModel(
                if (isNonDevelopmentBuild()) getStringNormalized(
                    R.string.adid_splash_app_open,
                    R.string.adid_splash_app_open_local
                ) else getString(
                    R.string.adMobAppOpenTestId
                ), AppIdProvider.getAppOpenId(this)
            )
        )
        .setSplashBannerAdIdModel(
            AdIdModel(
                AppIdProvider.getSplashAppId(this),
                AppIdProvider.getBannerAppId(this)
            )
        )
        .setBannerAdIdModelMap(
            mapOf(

                resources.getString(R.string.SPL_SCREEN_ACT_EVENT) to
                    AdIdModel(
                        AppIdProvider.getSplashAppId(this),
                        AppIdProvider.getBannerAppId(this)
                    ),


                resources.getString(R.string.ADLIB_CONST_APP) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            // ADLIB_CONST_APP is the default bannerAdFrom of loadBannerAd and the
                            // fixed key of loadBannerAdWithObject, so those calls resolve to this
                            // entry.
                            getStringNormalized(R.string.adid_banner, R.string.adid_banner_local)
                        } else {
                            getString(R.string.adMobBannerAdTestId)
                        }
                        ,
                        AppIdProvider.getBannerAppId(this)
                    ),

                resources.getString(R.string.BANNER_HOME_ID) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_banner_home_screen, R.string.adid_banner_home_screen_local)
                        } else {
                            // The home, media-list and language banners use the collapsive test id
                            // outside production, while the other banner placements use the plain
                            // banner test id.
                            getString(R.string.adMobBannerAdCollapsiveTestId)
                        }
                        ,
                        AppIdProvider.getBannerAppId(this)
                    ),

                resources.getString(R.string.BANNER_IMAGE_EDIT_ID) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_banner_edit_screen, R.string.adid_banner_edit_screen_local)
                        } else {
                            getString(R.string.adMobBannerAdTestId)
                        }
                        ,
                        AppIdProvider.getBannerAppId(this)
                    ),

                resources.getString(R.string.BANNER_MEDIA_LIST_ID_EVENT) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_banner_media_list, R.string.adid_banner_media_list_screen_local)
                        } else {
                            getString(R.string.adMobBannerAdCollapsiveTestId)
                        }
                        ,
                        AppIdProvider.getBannerAppId(this)
                    ),

                resources.getString(R.string.BANNER_AI_ID_EVENT) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_banner_ai, R.string.adid_banner_ai_local)
                        } else {
                            getString(R.string.adMobBannerAdTestId)
                        }
                        ,
                        AppIdProvider.getBannerAppId(this)
                    ),


                resources.getString(R.string.APP_LANGUAGE) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_banner_language, R.string.adid_banner_language_local)
                        } else {
                            getString(R.string.adMobBannerAdCollapsiveTestId)
                        }
                        ,
                        AppIdProvider.getBannerAppId(this)
                    ),

                resources.getString(R.string.square_banner) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            // square_banner is the default bannerAdFrom of showBannerOrNativeAd,
                            // which reaches this entry when adType is not the big native type.
                            getStringNormalized(R.string.adid_rectangle_banner, R.string.adid_rectangle_banner_local)
                        } else {
                            getString(R.string.adMobBannerAdTestId)
                        }, AppIdProvider.getBannerAppId(this)
                    ),

                resources.getString(R.string.NEWS_KEY) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_news_banner, R.string.adid_news_bottom_banner)
                        } else {
                            getString(R.string.adMobBannerAdTestId)
                        }
                        , AppIdProvider.getBannerAppId(this)
                    ),

                resources.getString(R.string.FULL_SCREEN_KEY) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_banner_full_screen, R.string.adid_banner_full_screen_local)
                        } else {
                            getString(R.string.adMobBannerAdTestId)
                        }, AppIdProvider.getBannerAppId(this)
                    ),
                resources.getString(R.string.CALLER) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_banner_caller, R.string.adid_banner_caller_local)
                        } else {
                            getString(R.string.adMobBannerAdTestId)
                        }
                        ,
                        AppIdProvider.getBannerAppId(this)
                    )
            )
        )
        .setInterstitialAdIdModelMap(
            mapOf(
                resources.getString(R.string.ADLIB_CONST_APP) to
                    AdIdModel(
                        AppIdProvider.getDefaultAppId(this),
                        AppIdProvider.getInterstitialAppId(this)
                    ),


                resources.getString(R.string.AUTO_INT) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            // Unlike this entry, the ADLIB_CONST_APP interstitial takes both of
                            // its ids from AppIdProvider in every build, with no production or
                            // test switch.
                            getStringNormalized(R.string.adid_auto_interstitial, R.string.adid_auto_interstitial_local)
                        } else {
                            getString(R.string.adMobInterstitialAdTestId)
                        }
                        ,
                        AppIdProvider.getInterstitialAppId(this)
                    ),
                resources.getString(R.string.SPL_SCREEN_ACT_EVENT) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_interstitial_splash, R.string.adid_interstitial_splash_local)
                        } else {
                            getString(R.string.adMobInterstitialAdTestId)
                        }, AppIdProvider.getInterstitialAppId(this)
                    ),

                resources.getString(R.string.BACK) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            // BACK is the string that loadInterstitialAd2 and showInterstitialAd2
                            // compare adFrom against to set isNormal to false.
                            getStringNormalized(R.string.adid_interstitial_act_back, R.string.adid_interstitial_act_back_local)
                        } else {
                            getString(R.string.adMobInterstitialAdTestId)
                        },
                        ""
                    ),


                resources.getString(R.string.ADLIB_CONST_APP) to
                    AdIdModel(
                        AppIdProvider.getDefaultAppId(this),
                        AppIdProvider.getInterstitialAppId(this)
                    ),

                resources.getString(R.string.HOME_EXIT) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            // ADLIB_CONST_APP appears twice in this mapOf. mapOf keeps the later
                            // pair for a repeated key, and both pairs hold the same AppIdProvider
                            // ids, so the map ends up with one default interstitial entry, and a
                            // change to only the first pair would have no effect.
                            getStringNormalized(R.string.adid_interstitial_exit, R.string.adid_interstitial_exit_local)
                        } else {
                            getString(R.string.adMobInterstitialAdTestId)
                        }, AppIdProvider.getInterstitialAppId(this)
                    )
            )
        )
        .setNativeAdIdModelMap(
            mapOf(
                resources.getString(R.string.ADLIB_CONST_APP) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            // This native ADLIB_CONST_APP entry is the default adFrom of
                            // showNativeAd and the fixed source of loadNativeAdInListDefault.
                            getStringNormalized(R.string.adid_native, R.string.adid_native_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }, AppIdProvider.getNativeAppId(this)
                    ),

                resources.getString(R.string.NATIVE_FROM_STORY) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_story_native, R.string.adid_story_native_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }
                        ,
                        AppIdProvider.getNativeAppId(this)
                    ),


                resources.getString(R.string.NATIVE_FROM_SHORT_VIDEO) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_short_video_native, R.string.adid_short_video_native_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        },
                        AppIdProvider.getNativeAppId(this)
                    ),


                resources.getString(R.string.EXIT_DIALOG_KEY) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_native_exit, R.string.adid_native_exit_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }
                        ,
                        AppIdProvider.getNativeAppId(this)
                    ),
                resources.getString(R.string.APP_LANGUAGE) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            // APP_LANGUAGE, FULL_SCREEN_KEY, CALLER and BANNER_MEDIA_LIST_ID_EVENT
                            // are keys in both the banner and the native maps. The same key
                            // therefore resolves to a different id depending on which kind of ad
                            // is requested.
                            getStringNormalized(R.string.adid_native_language, R.string.adid_native_language_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }
                        ,
                        AppIdProvider.getNativeAppId(this)
                    ),
                resources.getString(R.string.none_mediaview) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_non_med_native, R.string.adid_non_med_native_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }
                        ,
                        AppIdProvider.getNativeAppId(this)
                    ),

                resources.getString(R.string.LANGUAGE_NEWS_KEY) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_news_lang_native, R.string.adid_news_language_native)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }, AppIdProvider.getNativeAppId(this)
                    ),

                resources.getString(R.string.REEL_NEWS_KEY) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_news_full_native, R.string.adid_news_fullscreen_native)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }, AppIdProvider.getNativeAppId(this)
                    ),


                resources.getString(R.string.FULL_SCREEN_KEY) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_native_full_screen, R.string.adid_native_fscr)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }
                        ,
                        AppIdProvider.getNativeAppId(this)
                    ),
                resources.getString(R.string.BANNER_MEDIA_LIST_ID_EVENT) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_native_medialist, R.string.adid_native_med_list)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }
                        , AppIdProvider.getNativeAppId(this)
                    ),
                resources.getString(R.string.CALLER) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_native_caller, R.string.adid_native_caller_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }
                        ,
                        AppIdProvider.getNativeAppId(this)
                    ),
                resources.getString(R.string.REMOVE_JUNK_ACT_EVENT) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_native_rm_junk, R.string.adid_native_rm_junk_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }
                        , ""
                    ),
                resources.getString(R.string.ONBOARD_KEY) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_native_onboarding, R.string.adid_native_onboarding_local)
                        } else {
                            getString(R.string.adMobNativeAdTestId)
                        }, AppIdProvider.getNativeAppId(this)
                    )

            )
        )
        .setRewardAdIdsMap(
            mapOf(
                resources.getString(R.string.ADLIB_CONST_APP) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_reward, R.string.adid_reward_local)
                        } else {
                            getString(R.string.adMobRewardTestId)
                        },
                        if (isNonDevelopmentBuild()) {
                            // The reward and reward-interstitial entries are the only ones whose
                            // second id is also switched between production and test resources.
                            // Outside production, both halves are the same test id.
                            getStringNormalized(R.string.back_adid_reward, R.string.back_adid_reward_local)
                        } else {
                            getString(R.string.adMobRewardTestId)
                        }
                    )
            )
        )
        .setRewardIntAdIdModelMap(
            mapOf(
                resources.getString(R.string.ADLIB_CONST_APP) to
                    AdIdModel(
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(R.string.adid_reward_interstitial, R.string.adid_reward_interstitial_local)
                        } else {
                            getString(R.string.adMobRewardInterstitialTestId)
                        },
                        if (isNonDevelopmentBuild()) {
                            getStringNormalized(
                                R.string.back_adid_reward_interstitial,
                                R.string.back_adid_reward_interstitial_local
                            )
                        } else {
                            getString(R.string.adMobRewardInterstitialTestId)
                        }
                    )
            )
        )
        .setFullScreenTimeOutDuration(adTimeout)

        .setOpenAdPreventedActivity(
            arrayListOf<Class<*>>(PaywallActivity::class.java)
        )


}

/**
 * Shows a full-screen ad under adFrom's key, with adControlType fixed to the literal
 * "ADLIB_CONST_INTERSTITIAL". A LoadingDialog is built on every call and handed over, while
 * showTimer goes in as rewardLoaderDialog. No isAdFree2 check is made here. AdStateListener
 * receives the callbacks in the order skipped, impression, completed, which differs from this
 * parameter list, so keep that order when editing either side.
 */
@JvmStatic
fun showFullScreenAd(
    activity: Activity,
    actName: String,
    adFrom: String,
    showTimer: Boolean = true,
    onAdImpression: () -> Unit = {},
    onAdCompleted: () -> Unit = {},
    onAdSkipped: () -> Unit = {}
) {
    AdModuleController.with().showFullScreenAd(
        activity = activity,
        actName = actName,
        keyForAdIDFromAdIdModelMap = adFrom,
        rewardLoaderDialog = showTimer,
        adControlType = "ADLIB_CONST_INTERSTITIAL",
        showRewardLoaderDialog = LoadingDialog(activity),
        adFinishListener = AdStateListener(
            onAdSkipped,
            onAdImpression,
            onAdCompleted,
            0
        )
    )
}

/**
 * Shows an interstitial. When isAdFree2 is true, it skips the controller and runs callBack
 * immediately, so callers can put their next step in callBack either way. showTimer defaults to
 * false here, not true as in loadInterstitialAd2. isNormal again follows adFrom and is false only
 * for BACK.
 */
@JvmStatic
fun showInterstitialAd2(
    activity: Activity, actName: String,
    adFrom: String = activity.getString(R.string.ADLIB_CONST_APP),
    showTimer: Boolean = false,
    showActionButton: Boolean = true,
    isNormal: Boolean = adFrom != activity.getString(R.string.BACK),
    countDown: Boolean = true,
    callBack: () -> Unit

) {
    if (!isAdFree2(activity))
        AdModuleController.with()
            .showInterstitialAd(
                activity,
                actName,
                adFrom,
                showTimer,
                isNormal,
                showActionButton,
                countDown,
                AdActionListener(callBack, 1)
            )
    else
        callBack()
}

/**
 * The Java callers' form of showNativeAd: the values in declaration order and then the mask of the
 * parameters left at their defaults (bit n = the n-th parameter); a null adFrom or callback takes
 * its default too.
 */
@JvmStatic
fun showNativeAd(
    activity: Activity,
    actName: String,
    showNativeAd: Boolean,
    showAdPlaceHolder: Boolean,
    layoutType: Int,
    showDialogData: Pair<String, String>?,
    showOnlyCallerId: Boolean,
    adFrom: String?,
    nativeAdFrameLayout: FrameLayout,
    adFinishCallback: (() -> Unit)?,
    failShowFailCallback: () -> Unit,
    adImpression: (() -> Unit)?,
    defaultsMask: Int
) {
    // Positions count from activity as 0. For defaultsMask 0x284 (bits 2, 7 and 9), showNativeAd
    // becomes true, adFrom becomes ADLIB_CONST_APP and adFinishCallback becomes empty. Bits 0, 1,
    // 4, 6, 8 and 10, which belong to parameters without defaults, are never tested.
    fun isDefault(position: Int) = defaultsMask and (1 shl position) != 0
    showNativeAd(
        activity, actName,
        if (isDefault(2)) true else showNativeAd,
        if (isDefault(3)) true else showAdPlaceHolder,
        layoutType,
        if (isDefault(5)) null else showDialogData,
        showOnlyCallerId,
        if (isDefault(7) || adFrom == null) activity.getString(R.string.ADLIB_CONST_APP) else adFrom,
        nativeAdFrameLayout,
        if (isDefault(9) || adFinishCallback == null) ({}) else adFinishCallback,
        failShowFailCallback,
        if (isDefault(11) || adImpression == null) ({}) else adImpression
    )
}

/**
 * The Java callers' form of showInterstitialAd2: adFrom, showTimer, showActionButton and callBack,
 * then the default-argument mask of their calls. showActionButton is the placement's remote on/off
 * switch (off: no ad, the callback runs at once); isNormal and countDown take their defaults, and a
 * null adFrom or callBack takes its default too, so the mask needs no further reading.
 */
@JvmStatic
fun showInterstitialAd2(
    context: Context,
    actName: String,
    adFrom: String?,
    showTimer: Boolean,
    showActionButton: Boolean,
    callBack: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int
) {
    // The cast runs before the showActionButton check, so a non-Activity context throws even when
    // no ad would be shown.
    val activity = context as Activity
    if (!showActionButton) {
        // callBack is typed Function0<*> so that any Java lambda fits; a null callBack makes this
        // early exit do nothing.
        callBack?.invoke()
        return
    }
    val source = adFrom ?: activity.getString(R.string.ADLIB_CONST_APP)
    // showActionButton is passed as true, isNormal is taken from the resolved source, and
    // countDown is true. The wrapping lambda lets a null callBack still give the Kotlin form a
    // non-null callback.
    showInterstitialAd2(
        activity, actName, source, showTimer, true,
        source != activity.getString(R.string.BACK), true,
        { callBack?.invoke() }
    )
}

/**
 * Inflates the template chosen by layoutType and asks the controller to show a native ad in it
 * inside nativeAdFrameLayout. Each code from 0 to 12 maps to a template; any other code, such as
 * -1 or 13, gives an empty LinearLayout. AdStateListener takes the finish, impression and fail
 * callbacks in that order.
 */
@JvmStatic
fun showNativeAd(
    activity: Activity,
    actName: String,
    showNativeAd: Boolean = true,
    showAdPlaceHolder: Boolean = true,
    layoutType: Int,
    showDialogData: Pair<String, String>? = null,
    showOnlyCallerId: Boolean,
    adFrom: String = activity.getString(R.string.ADLIB_CONST_APP),
    nativeAdFrameLayout: FrameLayout,
    adFinishCallback: () -> Unit = {},
    failShowFailCallback: () -> Unit,
    adImpression: () -> Unit = {}
) {

    // A given code picks the same template here, in showNativeAdInList and in
    // showBannerOrNativeAd. Only this function handles 9 to 12, so a new code must be added to
    // each of the three where it should work.
    val nativeAdBinding = when (layoutType) {

        // Templates here use the activity's own inflater and so take the activity theme, unlike
        // showBannerOrNativeAd, which wraps the activity in Theme_NewGallery.
        12 -> NativeAdTemplateBinding.inflateExitNative(activity.layoutInflater).root


        8 -> NativeAdTemplateBinding.inflateCallerMedium(activity.layoutInflater).root
        5 -> NativeAdTemplateBinding.inflateNewsLanguage(activity.layoutInflater).root


        3 -> TemplateViewBinding.inflateNewsReelsTemplate(activity.layoutInflater).root

        6 ->
            TemplateViewBinding.inflateVideoTemplate(activity.layoutInflater).root

        // rootView of a view with no parent is the view itself, so this gives the binding's top
        // view, as root does in the other branches.
        1 -> GntBigTemplateBinding.inflate(activity.layoutInflater).rootView

        4 -> GntLanguageMediumTemplateBinding.inflate(activity.layoutInflater).root

        0 -> GntTemplateBinding.inflateList(activity.layoutInflater).root

        7 -> GntTemplateBinding.inflateFullScreenBottom(activity.layoutInflater).root


        10 -> CleanupTemplateBinding.inflateClearedTemplate(activity.layoutInflater).root

        11 -> CleanupTemplateBinding.inflateRemoveJunkTemplate(activity.layoutInflater).root
        2 -> ActivityPanelHolder.inflate(activity.layoutInflater).root
        9 -> TemplateBinding.inflate(activity.layoutInflater).root
        else -> LinearLayout(activity)
    }
    // The arguments are positional: showNativeAd, then false, showOnlyCallerId, showAdPlaceHolder
    // and false. showDialogData may be null, and adFrom goes last as the id map key.
    AdModuleController.with()
        .showNative(
            activity,
            actName,
            showNativeAd,
            false,
            showOnlyCallerId,
            showAdPlaceHolder,
            false,
            nativeAdBinding,
            showDialogData,
            nativeAdFrameLayout,
            AdStateListener(
                adFinishCallback,
                adImpression,
                failShowFailCallback,
                1
            ),
            adFrom
        )
}


/**
 * Shows an already loaded list native ad in adConstrainsLayout. Only layout codes 0 to 8 have
 * templates here; 9 to 12, which showNativeAd knows, fall to an empty LinearLayout. The controller
 * receives true before showNativeAd, and callBack is wrapped in AdActionListener.
 */
@JvmStatic
fun showNativeAdInList(
    activity: Activity,
    actName: String,
    mAdLoader: AdInListDataModel?,
    showNativeAd: Boolean = true,
    layoutType: Int,
    adConstrainsLayout: FrameLayout,
    callBack: () -> Unit = {}
) {
    val nativeAdBinding = when (layoutType) {
        5 -> NativeAdTemplateBinding.inflateNewsLanguage(activity.layoutInflater).root
        8 -> NativeAdTemplateBinding.inflateCallerMedium(activity.layoutInflater).root
        0 -> GntTemplateBinding.inflateList(activity.layoutInflater).root
        3 -> TemplateViewBinding.inflateNewsReelsTemplate(activity.layoutInflater).root
        1 -> GntBigTemplateBinding.inflate(activity.layoutInflater).rootView
        6 -> TemplateViewBinding.inflateVideoTemplate(activity.layoutInflater).root
        4 -> GntLanguageMediumTemplateBinding.inflate(activity.layoutInflater).root

        2 -> ActivityPanelHolder.inflate(activity.layoutInflater).root

        7 -> GntTemplateBinding.inflateFullScreenBottom(activity.layoutInflater).root

        else -> LinearLayout(activity)
    }

    AdModuleController.with()
        .showNativeAdInList(
            activity,
            actName,
            mAdLoader?.adDataModel,
            true,
            showNativeAd,
            nativeAdFrameLayout = adConstrainsLayout,
            customViewGroup = nativeAdBinding,
            adFinishCallback = AdActionListener(callBack, 3)
        )
}

/**
 * The Java callers' form of showNativeAdInList: the values in declaration order and then the mask
 * of the parameters left at their defaults, as a Kotlin default-argument call passes it (bit n =
 * the n-th parameter); a set bit takes that parameter's default instead of the value passed.
 */
@JvmStatic
fun showNativeAdInList(
    activity: Activity,
    actName: String,
    mAdLoader: AdInListDataModel?,
    showNativeAd: Boolean,
    layoutType: Int,
    adConstrainsLayout: FrameLayout,
    callBack: (() -> Unit)?,
    defaultsMask: Int
) {
    // Positions count from activity as 0, so bit 3 is showNativeAd and bit 6 is callBack.
    // defaultsMask 72 (64 + 8) forces showNativeAd to true and gives an empty callBack; layoutType
    // and adConstrainsLayout are always taken as passed.
    fun isDefault(bit: Int) = defaultsMask and (1 shl bit) != 0
    showNativeAdInList(
        activity, actName, mAdLoader,
        if (isDefault(3)) true else showNativeAd,
        layoutType, adConstrainsLayout,
        if (isDefault(6) || callBack == null) ({}) else callBack
    )
}

/**
 * Places the banner from mAdLoader's data model into bannerAdPlaceholderView, and the activity
 * must be an AdBaseActivity. The flag is fixed at true and the last argument at null; a null
 * mAdLoader sends a null data model.
 */
@JvmStatic
fun showBannerAd(
    activity: AdBaseActivity,
    actName: String,
    mAdLoader: AdInListDataModel?,
    bannerAdPlaceholderView: FrameLayout
) {
    AdModuleController.with()
        .showBannerAdWithObjects(
            activity,
            actName,
            mAdLoader?.adDataModel,
            true,
            bannerAdPlaceholderView,
            null
        )
}

/**
 * listener receives the failure code and listener2 the loaded code. Their names do not show this,
 * so match them by position. showNativeAd is true and the source is ADLIB_CONST_APP.
 */
@JvmStatic
fun loadNativeAdInListDefault(
    activity: Activity,
    actName: String,
    mAdLoader: AdInListDataModel?,
    layoutType: Int,
    listener: (Int) -> Unit,
    listener2: (Int) -> Unit
) {
    loadNativeAdInList(
        activity = activity,
        actName = actName,
        showNativeAd = true,
        mAdLoader = mAdLoader,
        layoutType = layoutType,
        adFrom = activity.getString(R.string.ADLIB_CONST_APP),
        nativeAdFailedCallBack = listener,
        nativeAdLoadCallBack = listener2
    )
}

/**
 * Preloads a native ad under adId, needing only a Context. The controller's
 * setNativeAdObjectAsNullObject is called first on every call, before preLoadNative.
 * AdResultListener takes nativeAdImpression and then adFailed, and the fixed false sits between
 * showAdPlaceHolder and the listener.
 */
@JvmStatic
fun preloadNativeAd(
    context: Context,
    actName: String,
    adId: String,
    showAdPlaceHolder: Boolean,
    nativeAdImpression: () -> Unit,
    adFailed: () -> Unit = {}
) {
    AdModuleController.with().setNativeAdObjectAsNullObject()
    AdModuleController.with()
        .preLoadNative(
            context,
            actName,
            adId,
            showAdPlaceHolder,
            false,
            AdResultListener(
                nativeAdImpression,
                adFailed,
                0
            )
        )
}



/**
 * The splash preloads the next screen's (language) native ad under adId while it shows, so that
 * screen can show it at once. defaultsMask is the splash call's record of which callbacks it left
 * at their defaults (bit 4: nativeAdImpression, bit 5: adFailed); the empty callbacks it passes
 * are those defaults.
 */
@JvmStatic
fun showNativeAdInSplash(
    activity: Activity,
    actName: String,
    adId: String,
    showAdPlaceHolder: Boolean,
    nativeAdImpression: () -> Unit = {},
    adFailed: () -> Unit = {},
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
) {
    // defaultsMask is not read; the callbacks passed in are used as they are.
    preloadNativeAd(activity, actName, adId, showAdPlaceHolder, nativeAdImpression, adFailed)
}

/**
 * Loads a banner into bannerAdFrameLayout. The parameter names do not match the controller's:
 * showWide goes in as isNetworkCheck, showAlways as forceNetworkCheck, collapsedLoading as
 * catchResponse and autoReload as isBannerHeightRequired. bannerAdFrom is the key into the banner
 * id map. AdLoadConfig receives adFinishListener, failDropLoading and adFailedListener in that
 * order.
 */
@JvmStatic
fun loadBannerAd(
    activity: Activity,
    actName: String,
    bannerAdControl: String = activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
    showWide: Boolean = false,
    showAlways: Boolean = true,
    bannerAdFrameLayout: FrameLayout,
    autoReload: Boolean = false,
    bannerAdFrom: String = activity.getString(R.string.ADLIB_CONST_APP),
    failDropLoading: Boolean = false,
    collapsedLoading: Boolean = false,
    adFailedListener: () -> Unit = {},
    adFinishListener: () -> Unit = {}
) {
    AdModuleController.with()
        .loadBanner(
            activity,
            actName,
            bannerAdControl = bannerAdControl,
            isNetworkCheck = showWide,
            forceNetworkCheck = showAlways,
            catchResponse = collapsedLoading,
            bannerAdFrameLayout = bannerAdFrameLayout,
            keyForAdIDFromBannerAdIdModelMap = bannerAdFrom,
            isBannerHeightRequired = autoReload,
            adFinishCallback = AdLoadConfig(
                adFinishListener,
                failDropLoading,
                adFailedListener,
                0
            )
        )
}

/**
 * The Java callers' form of loadBannerAd: the values in declaration order and then the mask of the
 * parameters left at their defaults (bit n = the n-th parameter), as a Kotlin default-argument call
 * passes it; a set bit takes that parameter's default instead of the value passed.
 */
@JvmStatic
fun loadBannerAd(
    activity: Activity,
    actName: String,
    bannerAdControl: String?,
    showWide: Boolean,
    showAlways: Boolean,
    bannerAdFrameLayout: FrameLayout,
    autoReload: Boolean,
    bannerAdFrom: String?,
    failDropLoading: Boolean,
    collapsedLoading: Boolean,
    adFailedListener: (() -> Unit)?,
    adFinishListener: (() -> Unit)?,
    defaultsMask: Int
) {
    // Positions count from activity as 0, and bits 0, 1 and 5 (the frame layout) are never tested.
    // For example, defaultsMask 0xC80 sets bits 7, 10 and 11, so bannerAdFrom becomes
    // ADLIB_CONST_APP and both listeners become empty, while everything else stays as passed.
    fun isDefault(bit: Int) = defaultsMask and (1 shl bit) != 0
    loadBannerAd(
        activity, actName,
        if (isDefault(2) || bannerAdControl == null) activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER) else bannerAdControl,
        if (isDefault(3)) false else showWide,
        if (isDefault(4)) true else showAlways,
        bannerAdFrameLayout,
        if (isDefault(6)) false else autoReload,
        if (isDefault(7) || bannerAdFrom == null) activity.getString(R.string.ADLIB_CONST_APP) else bannerAdFrom,
        if (isDefault(8)) false else failDropLoading,
        if (isDefault(9)) false else collapsedLoading,
        if (isDefault(10) || adFailedListener == null) ({}) else adFailedListener,
        if (isDefault(11) || adFinishListener == null) ({}) else adFinishListener
    )
}

/**
 * The news reel's search page banner: an adaptive banner with [adKey]'s ad id into [container],
 * logged under [screenKey], when the remote flag [isEnabled] is on; with it off no banner loads.
 */
@JvmStatic
fun loadAdaptiveBannerAd(
    activity: Activity,
    adKey: String,
    isEnabled: Boolean,
    container: FrameLayout,
    screenKey: String,
    onAdLoaded: () -> Unit,
    onAdFailed: () -> Unit
) {
    if (isEnabled) {
        // screenKey goes in as actName and adKey as bannerAdFrom. Every other loadBannerAd setting
        // keeps its default, so bannerAdControl is the adaptive banner string and showAlways is
        // true.
        loadBannerAd(activity, screenKey, bannerAdFrameLayout = container, bannerAdFrom = adKey,
            adFailedListener = onAdFailed, adFinishListener = onAdLoaded)
    }
}

/**
 * Fills bannerAdFrameLayout with a banner or a native ad, with the choice left to the controller
 * given adType and the flags. The controller's names differ: showAlways is isCacheAd, showLoading
 * is isNetworkCheck, showNative is needShimmer, showBanner is isLoadAnyAd and bannerWide is
 * isBannerHeightRequired. BannerAdListener is handed the layout code, keys, callbacks and all five
 * flags, with true before them.
 */
@JvmStatic
fun showBannerOrNativeAd(
    activity: Activity,
    actName: String,
    adType: String,
    showAlways: Boolean = false,
    showLoading: Boolean,
    showNative: Boolean,
    layoutType: Int,
    showBanner: Boolean = true,
    bannerAdFrameLayout: FrameLayout,
    nativeAdFrom: String = activity.getString(R.string.ADLIB_CONST_APP),
    bannerAdFrom: String = activity.getString(R.string.square_banner),
    bannerWide: Boolean = true,
    bannerAdType: String = activity.getString(R.string.ADLIB_CONST_SQUARE_BANNER),
    adLoadedCallback: () -> Unit,
    failedCallback: () -> Unit = {},
    adImpression: () -> Unit = {}
) {
    // A finishing or destroyed activity returns here before any inflation, and none of the
    // callbacks runs.
    if (activity.isFinishing || activity.isDestroyed) {
        Log.e("ActivityCheck", "Activity is invalid (null, finishing, or destroyed).")
        return
    }

    // Inflating through Theme_NewGallery makes theme attributes in the templates resolve from that
    // theme, whatever theme the activity has. The empty fallback layout uses the same context.
    val themedContext = ContextThemeWrapper(activity, R.style.Theme_NewGallery)
    val inflater = LayoutInflater.from(themedContext)
    val nativeAdBinding = when (layoutType) {
        5 -> NativeAdTemplateBinding.inflateNewsLanguage(inflater).root
        8 -> NativeAdTemplateBinding.inflateCallerMedium(inflater).root
        0 -> GntTemplateBinding.inflateList(inflater).root
        3 -> TemplateViewBinding.inflateNewsReelsTemplate(inflater).root
        6 -> TemplateViewBinding.inflateVideoTemplate(inflater).root
        1 -> GntBigTemplateBinding.inflate(inflater).rootView
        4 -> GntLanguageMediumTemplateBinding.inflate(inflater).root

        2 -> ActivityPanelHolder.inflate(inflater).root

        7 -> GntTemplateBinding.inflateFullScreenBottom(inflater).root

        else -> LinearLayout(themedContext)
    }

    AdModuleController.with()
        .showBannerOrNativeAd(
            activity = activity,
            actName = actName,
            adType = adType,
            isCacheAd = showAlways,
            isNetworkCheck = showLoading,
            needShimmer = showNative,
            isLoadAnyAd = showBanner,
            bannerAdFrameLayout = bannerAdFrameLayout,
            customAdViewGroup = nativeAdBinding,
            // A big native placement reports the native source, anything else the banner source
            keyForAdIDFromBannerAndNativeAdIdModelMap = if (activity.getString(R.string.ADLIB_CONST_BIG_NATIVE) == adType)
                nativeAdFrom else
                bannerAdFrom,
            isBannerHeightRequired = bannerWide,
            adFinishCallback = BannerAdListener(
                layoutType,
                activity,
                bannerAdFrameLayout,
                adType,
                bannerAdType,
                actName,
                nativeAdFrom,
                bannerAdFrom,
                adLoadedCallback,
                adImpression,
                failedCallback,
                true,
                bannerWide,
                showAlways,
                showLoading,
                showNative,
                showBanner
            )
        )
}


/**
 * The Java callers' form of showBannerOrNativeAd: the values in the order their calls pass them (the
 * three callbacks as loaded, impression, failed) and then the default-argument mask of those calls,
 * in which bit 7 is a parameter these calls do not pass, so showBanner and the later parameters sit
 * one bit higher than their position; a set bit takes that parameter's default.
 */
@JvmStatic
fun showBannerOrNativeAd(
    activity: Activity,
    actName: String,
    adType: String,
    showAlways: Boolean,
    showLoading: Boolean,
    showNative: Boolean,
    layoutType: Int,
    showBanner: Boolean,
    bannerAdFrameLayout: FrameLayout,
    nativeAdFrom: String?,
    bannerAdFrom: String?,
    bannerWide: Boolean,
    bannerAdType: String?,
    adLoadedCallback: () -> Unit,
    adImpression: (() -> Unit)?,
    failedCallback: (() -> Unit)?,
    defaultsMask: Int
) {
    // Java calls keep bit 7 for a parameter that is not present here, so positions from 7 up read
    // one bit higher: showBanner (position 7) is bit 8 and failedCallback (15) is bit 16.
    // defaultsMask 0x10100 therefore gives showBanner true and an empty failedCallback.
    // showLoading, showNative and layoutType pass through untested.
    fun isDefault(position: Int) = defaultsMask and (1 shl (if (position < 7) position else position + 1)) != 0
    showBannerOrNativeAd(
        activity = activity,
        actName = actName,
        adType = adType,
        showAlways = if (isDefault(3)) false else showAlways,
        showLoading = showLoading,
        showNative = showNative,
        layoutType = layoutType,
        showBanner = if (isDefault(7)) true else showBanner,
        bannerAdFrameLayout = bannerAdFrameLayout,
        nativeAdFrom = if (isDefault(9) || nativeAdFrom == null) activity.getString(R.string.ADLIB_CONST_APP) else nativeAdFrom,
        bannerAdFrom = if (isDefault(10) || bannerAdFrom == null) activity.getString(R.string.square_banner) else bannerAdFrom,
        bannerWide = if (isDefault(11)) true else bannerWide,
        bannerAdType = if (isDefault(12) || bannerAdType == null) activity.getString(R.string.ADLIB_CONST_SQUARE_BANNER) else bannerAdType,
        adLoadedCallback = adLoadedCallback,
        failedCallback = if (isDefault(15) || failedCallback == null) ({}) else failedCallback,
        adImpression = if (isDefault(14) || adImpression == null) ({}) else adImpression
    )
}

/**
 * Loads a banner for a list slot with the key fixed to ADLIB_CONST_APP, isNetworkCheck false,
 * forceNetworkCheck true, catchResponse false and isBannerHeightRequired true. AdLoadConfig
 * receives true where loadBannerAd passes failDropLoading, and bannerAdControl is used as the
 * caller gives it.
 */
@JvmStatic
fun loadBannerAdWithObject(
    activity: AdBaseActivity,
    actName: String,
    bannerAdControl: String,
    bannerAdPlaceholderView: FrameLayout,
    adFailedListener: () -> Unit,
    adFinishListener: () -> Unit,
    mAdLoader: AdInListDataModel?,
    autoLoadListener: (Int) -> Unit,
    adInListListener: (Int) -> Unit
) {
    val string = activity.resources.getString(R.string.ADLIB_CONST_APP)
    // Both adapters drop the first argument and cast the second with as Int, so the controller
    // must supply Ints. autoLoadListener is passed as willTakeAction and adInListListener as
    // hasAdVisibility.
    val onAutoLoad: (Any?, Any?) -> Unit = { _, slot -> autoLoadListener(slot as Int) }
    val listener: (Any?, Any?) -> Unit = { _, slot -> adInListListener(slot as Int) }
    AdModuleController.with()
        .loadBannerAdWithObject(
            activity = activity,
            actName = actName,
            bannerAdControl = bannerAdControl,
            isNetworkCheck = false,
            forceNetworkCheck = true,
            catchResponse = false,
            bannerAdFrameLayout = bannerAdPlaceholderView,
            keyForAdIDFromBannerAdIdModelMap = string,
            isBannerHeightRequired = true,
            adFinishCallback =
                AdLoadConfig(
                    adFinishListener,
                    true,
                    adFailedListener,
                    1
                ),
            adDataModel = mAdLoader?.adDataModel,
            hasAdVisibility = listener,
            willTakeAction = onAutoLoad,
        )
}
}
