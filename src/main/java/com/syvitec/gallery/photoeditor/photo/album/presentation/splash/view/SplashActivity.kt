/*
 * Runs the launch screen: onCreate reads splash ad counters, paywall counters and banner caching
 * settings from remote config or bundled defaults, sets up push notifications and the ad module,
 * preloads ads, then hands navigation to SplashIntentLauncher. That launcher starts a chain that
 * pollRunnable drives on mainHandler, and activityLauncher calls navigateAfterNotificationCheck
 * when the activity it started returns. navigateAfterNotificationCheck either opens a
 * notification's target screen, continues the default chain, or opens LanguageActivity. In the two
 * cases that start an intent here, this activity then finishes. The flag from
 * isLanguageScreenPending steers the open-count increment, which ads preload, the navigation delay
 * and the final destination.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.selvenor.model.SplashData
import com.selvenor.presentation.paywall.activity.PaywallActivity
import com.example.demoapp.caller.activity.CallEndActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.gson.Gson
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.model.AdType
import com.selrabex.common.utilities.ads.model.CachingBannerRcDataModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.application.GalleryApplication
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySplashBinding
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import ad.display.AdDisplayHelper
import shared.ads.AdFlags
import ad.display.AnalyticsEventLogger2
import ad.display.AnalyticsEventLogger3
import app.base.BaseApplication
import ad.display.PaidEventLogger
import miretix.util2.MiretixEncoderUtil
import shared.article.ArticleInfo
import app.ads.banner.BannerCacheAdLoader
import app.ads.splash.AdBaseActivity
import app.loader.MediaFileUtils
import shared.device.MemoryChecks
import app.gallery.event.GalleryAction
import shared.handler.NotificationTokenHolder
import app.ads.view.MiretixSdk as IzootoHelper
import shared.navigation.CursorUtil
import miretix.util.NotificationUtils
import miretix.util.handleNotificationClick
import app.notification3.NotificationHelper
import shared.push.IzootoBuilder
import app.remoteconfig2.RemoteConfigProvider
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.AnalyticsTracker
import app.gallery.task.GalleryUtils
import app.splash.SplashIntentLauncher
import app.splash.SplashNavigationAction
import app.ui2.TaskRunnable

class SplashActivity : AdBaseActivity(null) {

    /**
     * Filled from SplashData in onCreate and passed to SplashAdController to decide when the
     * splash interstitial applies.
     */
    private var splashStartCount: Int = 0
    private var splashRepeatCount: Int = 0
    @JvmField
    var visitCount: Int = 0
    /**
     * App-open counts on which the longer 5000 ms navigation delay is used, for example 1, 2, 4
     * and 8 when no SplashData is available.
     */
    private var appOpenSplCounters: List<Int> = emptyList()

    @JvmField
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        navigateAfterNotificationCheck()
    }

    @JvmField
    val jsonValues = ArrayList<String>()

    // The navigation chain of app/splash: navigationHandler is its first step, and pollRunnable
    // (TaskRunnable type 7) polls up to 100 times, pollDelayMs apart, before running it.
    @JvmField
    var navigationHandler: () -> Unit = {}
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var pollDelayMs = 50L
    @JvmField
    val pollRunnable: Runnable = TaskRunnable(this, 7)

    /**
     * Splash ignores gallery events and the content-ready callback.
     */
    override fun onEventReceived(event: GalleryAction) {
    }

    override fun onContentReady() {
    }

    private fun isLanguageScreenPending(): Boolean {
        val languageScreenNotShown = preferenceStore.isLanguageScreenNotShownFromSplash()
        // True only when the preference exists and reads false: a missing preference gives false,
        // stored false gives true, stored true gives false.
        return languageScreenNotShown != null && !languageScreenNotShown.getBoolean(true)
    }

    fun getAppOpenCount2(): Int {
        // Falls back to 1 when the app-open-count preference is absent.
        return preferenceStore.getAppOpenCount()?.read(1) ?: 1
    }

    /**
     * Final routing step. When isLanguageScreenPending is false, it copies the launch extras to
     * LanguageActivity and finishes. Otherwise, it looks for notification extras and either opens
     * their target or continues the default chain.
     */
    fun navigateAfterNotificationCheck() {
        if (isLanguageScreenPending()) {
            // Later runs go on through the chain's paywall step: the paywall on the listed open
            // counts, otherwise the splash interstitial and then Home.
            val openDefaultScreen = {
                SplashNavigationAction(this, 1).invoke()
            }
            // Stops pending polls so the chain cannot run again after the notification target is
            // started.
            val beforeNotificationLaunch = { mainHandler.removeCallbacks(pollRunnable) }
            val launchIntent = { target: Intent ->
                startActivity(target)
                finish()
            }
            val extras = intent.extras
            if (extras != null) {
                try {
                    val target = extras.getString(CursorUtil.EXTRA_TARGET)
                    val payload = extras.getString(CursorUtil.EXTRA_PAYLOAD)
                    val flag = extras.getString(CursorUtil.EXTRA_FLAG)
                    val title = extras.getString("title") ?: ""
                    val articleId = extras.getString("article_id") ?: ""
                    // Only the exact string "true" counts as set; a missing or other value gives
                    // false.
                    val isFlagSet = flag == "true"
                    // No target extra means an ordinary launch, so the default chain runs.
                    if (target != null) {
                        NotificationUtils.handleNotificationClick(this, 0, target)
                        // Opened from a notification: build the target screen's intent
                        val notificationIntent = CursorUtil.callbackForIntent(
                            this,
                            target,
                            payload ?: "",
                            isFlagSet,
                            ArticleInfo(title, articleId),
                            true
                        )
                        beforeNotificationLaunch()
                        launchIntent(notificationIntent)
                    } else {
                        openDefaultScreen()
                    }
                } catch (e: Exception) {
                    // Any failure while reading extras or building the intent falls back to the
                    // default chain rather than stopping on the splash.
                    println(e.message)
                    openDefaultScreen()
                }
            } else {
                openDefaultScreen()
            }
        } else {
            // Carries notification or launch extras over to LanguageActivity so they are not lost
            // on that path.
            val prepareIntent = { target: Intent -> intent.extras?.let { target.putExtras(it) } }
            val languageIntent = Intent(this, LanguageActivity::class.java)
            prepareIntent(languageIntent)
            startActivity(languageIntent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In-app messages are suppressed while the splash runs.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
        GalleryUtils.setupBeforeCreate(this)
        // GalleryUtils.setupBeforeCreate is called before super.onCreate, and the order is kept.
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        GalleryUtils.isSplashCompleted = false

        if (isLanguageScreenPending()) {
            // Counts this launch only when isLanguageScreenPending is true, so getAppOpenCount2
            // below already sees the new value; for example a stored 3 becomes 4.
            preferenceStore.getAppOpenCount()?.write(getAppOpenCount2().plus(1))
        }

        // Reads and logs the installer package off the main thread.
        GalleryUtils.ioScope.launch {
            val installer = packageManager.getInstallerPackageName(packageName)
            Log.d("SplashActivity", "installer: $installer")
        }

        AdDisplayHelper.configureAdModule(this)

        AdFlags.notification = false
        val splashAppData = MiretixEncoderUtil.getSplashData()

        // Defaults when no splash data exists: start count 3, repeat count 0, counters 1, 2, 4 and
        // 8.
        val SplashValue = splashAppData ?: SplashData(3, 0, listOf(1, 2, 4, 8))

        splashStartCount = SplashValue.splashIntStartCount
        splashRepeatCount = SplashValue.splashIntRepeatCount
        // A null counter list becomes empty, so contains checks later simply fail.
        appOpenSplCounters = SplashValue.appOpenSplCounter ?: arrayListOf()

        // A missing or unparsable config yields an empty array, so jsonValues stays empty.
        val jsonArray = try {
            val key = getString(R.string.paywall_visibility_counter)
            var fromRemote = RemoteConfigProvider.getRemoteConfig().getString(key)
            // Fall back to the bundled defaults when remote config has no value
            if (fromRemote.isEmpty()) {
                fromRemote = MediaFileUtils.remoteConfigDefaults?.get(key) as String? ?: ""
            }
            JSONArray(fromRemote)
        } catch (e: Exception) {
            JSONArray()
        }
        if (jsonArray.length() > 0) {
            for (i in 0 until jsonArray.length()) {
                // Each element is cast to an object and its "value" kept as text, e.g.
                // [{"value":"2"},{"value":"5"}] gives "2" and "5".
                jsonValues.add((jsonArray.get(i) as JSONObject).get("value").toString())
            }
        }

        (application as? GalleryApplication)?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val manager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Looks up the name of the process running this code by matching its pid; null
                // when the list is empty or has no match.
                val processName = if (!manager.runningAppProcesses.isNullOrEmpty()) {
                    manager.runningAppProcesses.firstOrNull { info ->
                        info.pid == android.os.Process.myPid()
                    }?.processName
                } else {
                    null
                }
                // On API 28+, a process other than the main one must use its own WebView data
                // directory, set before any WebView is created there.
                if (it.packageName != processName && processName != null) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            // mireTix is set up only when the control flag is on; the enable flag then decides
            // subscription.
            if (MediaFileUtils.getFirebaseBoolean(it.resources.getString(R.string.control_miretix))) {
                val MIRETIX_DATA = MediaFileUtils.getFirebaseBoolean(it.resources.getString(R.string.enable_miretix))
                // Sends "version_code" and the enable flag, under "send_notification", as user
                // properties.
                IzootoHelper.addUserProperties(
                    hashMapOf<String, Any>(
                        "version_code" to
                        "39"
                    ).apply {
                        this["send_notification"] = MIRETIX_DATA
                    }
                )

                IzootoBuilder(it).apply {
                    notificationHandler = NotificationTokenHolder(it)
                }.also { builder ->
                    try {
                        IzootoHelper.initialize(builder)
                        // Records whether initialize finished without throwing.
                        IzootoHelper.isInitialized = true
                    } catch (exp: Exception) {
                        IzootoHelper.isInitialized = false
                    }
                }
                // Writes the flag and calls setSubscription when the stored value, read with
                // default true, differs or the preference is missing; a repeat launch with the
                // same value skips both.
                if (it.pref.getEnableMireTix()
                        ?.getBoolean(true) != MIRETIX_DATA
                ) {
                    it.pref.getEnableMireTix()?.setBoolean(MIRETIX_DATA)
                    IzootoHelper.setSubscription(MIRETIX_DATA)
                }
            }

            if (MemoryChecks.hasRamAtLeast(it, 4) && MemoryChecks.isQPlus) {
                // Available memory in GB
                val avaliableMemory =
                    try {
                        val mi = ActivityManager.MemoryInfo()
                        ContextCompat.getSystemService(
                            it,
                            ActivityManager::class.java
                        )
                            ?.getMemoryInfo(mi)
                        // Bytes to whole gigabytes by integer division: 6,442,450,944 bytes gives
                        // 6144 MB, then 6.
                        mi.availMem / 1048576 / 1024
                    } catch (e: Exception) {
                        // If memory info fails, the rest of this block, the ad preload, is
                        // skipped.
                        return@let
                    }
                // Needs at least 3 whole GB free: 3 gives 4 > 3, while 2.9 GB rounds down to 2 and
                // fails.
                if (avaliableMemory + 1 > 3 && !GalleryUtils.isPremiumUser(it)) {
                    it.preloadAds(it, GalleryUtils.isPremiumUser(it)) { }
                }
            }
        }
        (application as? BaseApplication)?.let {
            it.isOpenAdShowing = false
        }

        // Activities on which the ad module must not show an open ad: this splash, CallEndActivity
        // and PaywallActivity.
        val ignoreList =
            arrayListOf<Class<*>>(SplashActivity::class.java, CallEndActivity::class.java).apply {
                add(PaywallActivity::class.java)
            }

        AdModuleController.with()
            .setIsAppAdFree(GalleryUtils.isPremiumUser(this))
            .setOpenAdPreventedActivity(ignoreList)
            .setEvents(AnalyticsEventLogger2(this)).setEventsBundle(
                PaidEventLogger(this)
            )
            .setOpenAdEventCallback(
                AnalyticsEventLogger3(this) { }
            )
            .setIsProductionMode(true)
        if (MemoryChecks.hasRamAtLeast(this, 5) && MemoryChecks.isQPlus) {
            // Below API 33 no runtime permission is needed to post notifications; from 33 it must
            // be granted, where 0 is PERMISSION_GRANTED.
            if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                ) == 0
            ) {
                NotificationHelper(this).start()
            }
        }

        // Clears the controller's splash open ad before the splash ads are preloaded below.
        AdModuleController.with().makeSplashOpenAdNull()

        SplashAdController.preloadSplashFullScreenAds(
            this,
            splashStartCount,
            splashRepeatCount,
            getAppOpenCount2(),
            appOpenSplCounters,
            isLanguageScreenPending()
        )

        // These native ads are preloaded only on the path that ends in LanguageActivity.
        if (!isLanguageScreenPending()) {
            if (MediaFileUtils.getFirebaseString(getString(R.string.language_ad)) == "native") {
                AdDisplayHelper.showNativeAdInSplash(
                    this,
                    getString(R.string.SPL_SCREEN_ACT_EVENT),
                    getString(R.string.APP_LANGUAGE),
                    MediaFileUtils.getFirebaseBoolean(getString(R.string.enable_native_language)),
                    { },
                    { },
                    16
                )
            }

            // Either "native" or "big_native" onboarding settings trigger the same native preload.
            if (MediaFileUtils.loadOnboardingAdManager()?.onboarding_ad == "native" || MediaFileUtils.loadOnboardingAdManager()?.onboarding_ad == "big_native") {
                AdModuleController.with().preLoadNative1(
                    this,
                    getString(R.string.SPL_SCREEN_ACT_EVENT),
                    getString(R.string.ONBOARD_KEY),
                    MediaFileUtils.loadOnboardingAdManager()?.enable_native_onboarding
                        ?: false,
                    true,
                    true,
                    null
                )
            }
        }

        // SplashIntentLauncher type 0 sets navigationHandler to the chain's first step (app-open
        // ad, then the permission check) and starts the poll over delayMs.
        val scheduleNavigation = { delayMs: Long ->
            SplashIntentLauncher(this, 0).invoke(delayMs)
        }
        // Wait longer when a splash ad may be shown
        if (GalleryUtils.isNetworkAvailable(this) && !GalleryUtils.isPremiumUser(this)) {
            if (!isLanguageScreenPending()) {
                scheduleNavigation(5000L)
            } else if (SplashAdController.isShowAdOnTap(
                    splashStartCount,
                    splashRepeatCount,
                    getAppOpenCount2()
                )
            ) {
                scheduleNavigation(5000L)
            } else if (appOpenSplCounters.contains(getAppOpenCount2())) {
                scheduleNavigation(5000L)
            } else {
                scheduleNavigation(200L)
            }
        } else {
            // Offline or premium users get the short delay, since no splash ad is expected.
            scheduleNavigation(200L)
        }

        // Banner caching settings come from remote config, then bundled defaults; an empty result
        // leaves the loader's current config untouched.
        var bannerCacheValue = RemoteConfigProvider.getRemoteConfig().getString("banner_caching_ad_manager")

        if (bannerCacheValue.isEmpty()) {
            bannerCacheValue = MediaFileUtils.remoteConfigDefaults?.get("banner_caching_ad_manager") as String? ?: ""
        }

        if (bannerCacheValue.isNotEmpty()) {
            BannerCacheAdLoader.getInstance().config = Gson().fromJson(bannerCacheValue, CachingBannerRcDataModel::class.java)
        }

        val bannerConfig = BannerCacheAdLoader.getInstance().config
        val bannerCache = BannerCacheAdLoader.getInstance()
        val bannerEnabled = GalleryUtils.isBannerEnabled(this)
        try {
            bannerCache.config = bannerConfig
            // Stores whether banners are enabled for this user on the shared loader; a failure is
            // only logged.
            bannerCache.bannerEnabled = bannerEnabled
        } catch (e: Exception) {
            Log.e("BannerCacheAdLoader", "Error initializing banner cache: ${e.message}")
        }

        val bannerCacheManager =
            BannerCacheAdLoader.getInstance()
        val bannerCacheActivityEvent = getString(R.string.SPL_SCREEN_ACT_EVENT)

        // Preloads only when nothing is cached. Each adaptive banner entry is loaded with its adid
        // and volume, and a missing volume becomes 0.
        if (!BannerCacheAdLoader.hasCachedBanners(this)) {
            bannerCacheManager.config?.adaptive_banner_config?.let { bannerList ->
                for (banner in bannerList) {
                    bannerCacheManager.preloadBanners(
                        this,
                        bannerCacheActivityEvent,
                        banner?.adid,
                        AdType.ADAPTIVE_BANNER,
                        banner?.volume ?: 0
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the result launcher registered at construction.
        activityLauncher.unregister()
        AdModuleController.with().destroySplashBannerAd()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
