/*
 * Sets up process-wide services when the app starts and turns navigation events from the event bus
 * into activity launches. onCreate registers with the bus first. It then initializes Firebase,
 * loads or seeds splash settings, starts Koin, and configures remote config, push tokens,
 * notifications, the loading screen, lifecycle observers, ads and an activity-key registry.
 * handleEvents starts the activity that matches each posted GalleryAction, adding NEW_TASK because
 * it launches from the application context. onDestroy releases the cached native splash ad.
 */
package com.syvitec.gallery.photoeditor.photo.album.application

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.webkit.WebView
import androidx.startup.AppInitializer
import ad.display.AdDisplayHelper
import app.analytics.AnalyticsTracker
import app.analytics.IgnoreStringAction
import app.base.BaseApplication
import miretix.util2.MiretixEncoderUtil
import app.gallery.event.GalleryAction
import app.gallery.event.GalleryEvent
import app.gallery.event.HideResultEvent
import app.gallery.event.MediaInfo
import app.gallery.event.ResetEvent
import app.concurrent.EventBus
import org.greenrobot.eventbus.Subscribe
import app.imaging.TypedHolder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.listener.RemoteConfigFailureListener
import app.factory.CallerViewState
import app.nativead.SplashAdManager
import miretix.util.NotificationUtils
import app.notification.NotificationConfig
import app.ads.launch.ActivityProvider
import app.component.ComponentRegistry
import app.remoteconfig2.RemoteConfigProvider
import app.startup.init.ActivityUrlOpener
import app.startup.init.ScreenshotObserver
import com.selvenor.model.SplashData
import com.selvenor.utility.PreferenceStore
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity
import com.belrito.presentation.vaultlock.view.VaultLockActivity
import net.danlew.android.joda.JodaTimeInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.di.NetworkModule
import app.di3.ModuleHolder
import app.gallery.dao.AppModules
import app.modules.dao.DaoModule

class GalleryApplication : BaseApplication() {
    /**
     * Assigned near the end of onCreate; as a lateinit, reading it before then throws.
     */
    lateinit var appComponent: TypedHolder
    /**
     * Assigned in onCreate after bus registration; handleEvents reads it only on the reset path.
     */
    lateinit var pref: PreferenceStore

    /**
     * With sticky = false, only events posted after registration in onCreate are delivered, and
     * greenrobot's default thread mode runs this handler on the posting thread.
     */
    @Subscribe(sticky = false)
    fun handleEvents(event: GalleryAction) {
        // An event that matches none of these four subtypes is silently ignored.
        when (event) {
            is ResetEvent -> if (event.reset) {
                // Any exception on this path, including one from the task queries, is only
                // printed.
                try {
                    val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                    val taskList = am.appTasks
                    if (taskList.isNotEmpty()) {
                        // Every app task is checked, and Home is started once for each task whose
                        // top activity is not Splash, Language or Home. A null top activity
                        // compares unequal to all three names, so such a task also triggers a
                        // restart.
                        for (x in taskList.indices) {
                            if (taskList[x].taskInfo.topActivity?.className != SplashActivity::class.java.name &&
                                    taskList[x].taskInfo.topActivity?.className != LanguageActivity::class.java.name &&
                                    taskList[x].taskInfo.topActivity?.className != HomeActivity::class.java.name) {
                                // Resets the stored position before returning to Home; if
                                // lastPosition is null the write is skipped.
                                pref.lastPosition?.write(0)
                                val i = Intent(this, HomeActivity::class.java)
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // Together with NEW_TASK, CLEAR_TASK wipes the existing task so
                                // Home becomes its only activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(i)
                            }
                        }
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            } else {
                // Without reset, Home is restarted unconditionally, whatever activity is on
                // top.
                val i = Intent(this, HomeActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(i)
            }
            is MediaInfo -> {
                // Extra keys are read from string resources, so the receiving activity must look
                // them up with the same resource strings.
                startActivity(
                        Intent(this, MediaListActivity::class.java).putExtra(resources.getString(R.string.TITLE), event.name)
                                .putExtra(resources.getString(R.string.ISFROM), event.index)
                                .putExtra(resources.getString(R.string.DATAFROM), event.path)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            is HideResultEvent -> {
                // Launched through the event's own result launcher so the caller receives
                // VaultLock's result; the options argument is null.
                event.privateHideResultLauncher.launch(
                        Intent(this, VaultLockActivity::class.java).putExtra(resources.getString(R.string.TYPE), 0)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        null
                )
            }
            is GalleryEvent -> {
                startActivity(
                        Intent(this, MapActivity::class.java).putExtra(resources.getString(R.string.GALLERYS), event.gallery)
                                .putExtra(resources.getString(R.string.FROM), event.position)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    override fun onCreate() {
        // Registration happens before super.onCreate and before pref is assigned.
        EventBus.getDefault().register(this)
        super.onCreate()
        // Initializes the default Firebase app only when none exists yet.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)

        pref = ActivityProvider.providePreferences(this)
        MiretixEncoderUtil.setPreferenceStore(pref)
        val splashData = pref.keySplashData?.value
        val gson: Gson
        var data: SplashData
        // orEmpty turns a missing preference into an empty string, so null also takes the default
        // branch. Stored JSON is parsed without a catch here.
        if (splashData.orEmpty().isNotEmpty()) {
            gson = Gson()
            data = gson.fromJson(splashData, SplashData::class.java)
        } else {
            gson = Gson()
            // Seeds a start count of 100, a repeat count of 200 and an empty counter list. The
            // result is written back so later launches parse the stored copy.
            data = gson.fromJson("{\"splash_int_start_count\":100, \"splash_int_repeat_count\":200,\"app_open_spl_counter\" : []}", SplashData::class.java)
            pref.keySplashData?.value = gson.toJson(data)
        }
        MiretixEncoderUtil.setSplashData(data)
        // On API 28 and above, the WebView data-directory suffix must be set before any WebView is
        // used in the process; the package name is the suffix here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = applicationContext.packageName
            WebView.setDataDirectorySuffix(processName)
        }
        // Koin can be started only once per process; a second startKoin throws.
        startKoin {
            androidContext(this@GalleryApplication)
            modules(
                AppModules.appModule, DaoModule.module, NetworkModule.module,
                app.news.di.AppModules.modules, app.playback.AppBootstrap.receiver,
                ModuleHolder.module
            )
        }

        val onRemoteConfigReady: () -> Unit = {
            RemoteConfigProvider.getRemoteConfig().fetchAndActivate()
        }
        // Configure remote config unless it is already initialized
        if (!RemoteConfigProvider.remoteConfigLazy.isInitialized()) {
            // A 1-second minimum interval lets almost every fetch reach the server instead of the
            // cache.
            val settings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(1L).build()
            RemoteConfigProvider.getRemoteConfig().setConfigSettingsAsync(settings)
            // The complete listener fires on both success and failure, so the fetch runs even if
            // setting defaults failed. The failure listener is notified in addition.
            RemoteConfigProvider.getRemoteConfig().setDefaultsAsync(R.xml.default_remote_config)
                    .addOnCompleteListener { onRemoteConfigReady() }
                    .addOnFailureListener(RemoteConfigFailureListener(this))
        } else {
            onRemoteConfigReady()
        }

        val client = AnalyticsTracker.instance
        // The token is stored only when splash data is present. The cast fails for a non-null
        // value that is not a String.
        client.fetchPushToken(this) {
            MiretixEncoderUtil.getSplashData()?.pushToken = it as String?
        }

        val g = IgnoreStringAction.instance
        // The installation ID is requested only while a network connection is reported.
        if (NotificationUtils.isNetworkConnected(this)) {
            try {
                FirebaseInstallations.getInstance().id.addOnCompleteListener { task: Task<String> ->
                    if (task.isSuccessful) {
                        // Only a successful task updates the field; a null result becomes an empty
                        // string.
                        g.fFcMytoken = task.result.orEmpty()
                    }
                }
            } catch (x: Exception) {
                println(x.message)
            }
        }

        val appTitle = resources.getString(R.string.app_name_local)
        val urlOpener = ActivityUrlOpener.INSTANCE
        val channelId = NotificationConfig.channelId
        val channelName = NotificationConfig.channelName
        val channelDescription = NotificationConfig.channelDescription
        NotificationConfig.appIcon = R.drawable.app_icon_notification
        NotificationConfig.appTitle = appTitle
        // The channel ID, name and description are read and written back unchanged. Only the icon,
        // title and URL opener receive new values.
        NotificationConfig.channelId = channelId
        NotificationConfig.channelName = channelName
        NotificationConfig.channelDescription = channelDescription
        NotificationConfig.urlOpener = urlOpener

        // The messaging service hands a refreshed token to AnalyticsTracker.pendingCallback.
        AnalyticsTracker.pendingCallback = { token: Any? ->
            MiretixEncoderUtil.getSplashData()?.pushToken = token as String?
        }
        appComponent = TypedHolder(this)
        val loadingConfig = CallerViewState.Companion.with()
        // JodaTime is initialized explicitly through App Startup rather than relying on the
        // manifest provider.
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer::class.java)
        loadingConfig.resId = R.drawable.app_icon_splash

        // Set app title for loading screen from local resources
        loadingConfig.label = resources.getString(R.string.app_name_gallery)

        // Register observer on the process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(ScreenshotObserver(this))

        AdDisplayHelper.configureAdModule(this)

        // Map activity keys to their classes unless already registered
        if (ComponentRegistry.instance == null) {
            val newRegistry = ComponentRegistry()
            newRegistry.elements = HashMap<Any, Any>()
            ComponentRegistry.instance = newRegistry
        }
        val registry = ComponentRegistry.instance!!
        val homeKey = NotificationUtils.getStringResource(this, R.string.ACTIVITY_HOME)
        val homeActivities = registry.elements
        // A mapping is added only when the key is absent or mapped to null, so an existing class
        // for the key is left unchanged.
        if (!homeActivities.containsKey(homeKey) || homeActivities[homeKey] == null) {
            homeActivities[homeKey] = HomeActivity::class.java
        }
        val splashKey = NotificationUtils.getStringResource(this, R.string.ACTIVITY_SPLASH)
        val splashActivities = registry.elements
        if (!splashActivities.containsKey(splashKey) || splashActivities[splashKey] == null) {
            splashActivities[splashKey] = SplashActivity::class.java
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Destroys the cached native ad and clears the cache so the destroyed ad cannot be shown
        // again.
        val ad: NativeAd? = SplashAdManager.getCachedNativeAd()
        ad?.destroy()
        SplashAdManager.setCachedNativeAd(null)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
