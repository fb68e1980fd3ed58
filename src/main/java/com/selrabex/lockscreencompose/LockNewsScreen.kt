/*
 * Shows a trending news card over the lock screen and routes the user onward once the keyguard is
 * dismissed. onCreate sets up the window and system bars, picks a language, asks the view model
 * for page 1 of trending news, and observes refreshState to either fill the card or hide it. It
 * also enqueues a unique 30-minute periodic worker and wires the card, settings icon and root view
 * to listeners. unlockAndOpen and openNextScreen decide whether to open the news feed, open the
 * settings screen or close the task. A main-thread handler holds one pending runnable, which is
 * posted in onCreate and onResume and removed in onPause and onDestroy.
 */
package com.selrabex.lockscreencompose

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.app.KeyguardManager
import android.app.KeyguardManager.KeyguardDismissCallback
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.content.edit
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.ads.splash.AdBaseActivity
import app.analytics.AnalyticsLogger
import app.common.Logger2
import app.image.WindowHelper
import app.gallery.event.GalleryAction
import app.gallery.task.GalleryUtils
import app.insets.InsetsHelper
import app.loader.MediaFileUtils
import app.lockscreen.LockNewsClickListener
import app.lockscreen.LockNewsTouchListener
import app.news.repository.NewsViewModel
import app.result.LoadingState
import app.result.SuccessState
import com.example.inshortnews.features.languageselection.alleria.models.NewsData
import app.prefs2.StringPref
import app.preload.ActivityPreloader
import app.prefs3.ServicePrefs
import app.sql.CursorUtil
import app.window.EdgeToEdgeHelper
import com.example.inshortnews.features.search.view.activity.MainNewsActivity
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.lockscreencompose.workmanager.ServiceWorkManager
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMainBinding
import java.util.concurrent.TimeUnit

class LockNewsScreen : AdBaseActivity("LockNewsScreen") {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where the Toast and
     * views may be touched.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Holds the runnable last handed to the handler so onPause and onDestroy can remove that exact
     * instance; null when nothing is pending.
     */
    private var pendingCallback: Runnable? = null
    /**
     * Built on first access with no locking (NONE), so it must only be read from the main thread.
     */
    private val viewModel: NewsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory.createNewsViewModel(this)
    }

    private val items: MutableList<Any> = ArrayList()

    lateinit var binding: ActivityMainBinding
    /**
     * Empty until a successful load stores the first article's id; it is sent as an extra when the
     * feed opens.
     */
    var articleId: String = ""
    /**
     * Assigned in onCreate; calling unlockAndOpen before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyguardManager: KeyguardManager

    /**
     * Dismisses the keyguard without opening another screen, which ends in finishAffinity.
     */
    override fun onContentReady() {
        unlockAndOpen(openNext = false, openSettings = false)
    }

    override fun onEventReceived(event: GalleryAction) {}

    /**
     * The two flags pick the outcome. openNext=false closes the whole task, either right away when
     * unlocked or after a successful dismiss. openNext=true calls openNextScreen(openSettings)
     * whether the dismiss succeeds, errors or is cancelled.
     */
    fun unlockAndOpen(openNext: Boolean, openSettings: Boolean) {
        if (keyguardManager.isKeyguardLocked) {
            keyguardManager.requestDismissKeyguard(this, object : KeyguardDismissCallback() {
                override fun onDismissSucceeded() {
                    if (openNext) {
                        openNextScreen(openSettings)
                    } else {
                        finishAffinity()
                    }
                }

                // With openNext=false, an error or cancel does nothing, so this screen stays up
                // over the lock screen.
                override fun onDismissError() {
                    if (openNext) {
                        openNextScreen(openSettings)
                    }
                }

                override fun onDismissCancelled() {
                    if (openNext) {
                        openNextScreen(openSettings)
                    }
                }
            })
        } else {
            if (openNext) {
                openNextScreen(openSettings)
            } else {
                finishAffinity()
            }
        }
    }

    /**
     * Both branches finish this activity after starting the next one. Only the feed path clears
     * the task and carries the trending tab and articleId.
     */
    fun openNextScreen(openSettings: Boolean) {
        if (!openSettings) {
            val intent = Intent(this, MainNewsActivity::class.java).apply {
                putExtra(resources.getString(R.string.NEWS_SELECTED_TAB), "trending")
                putExtra(getString(R.string.NEWS_ARTICLE_ID), articleId)
                // NEW_TASK together with CLEAR_TASK makes the feed replace every activity in the
                // existing task rather than stacking on it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // This global flag is raised only on the feed path, before the activity is started;
            // the settings path leaves it untouched.
            Logger2.isLockNavigation = true
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, locksettingScreen::class.java)
            startActivity(intent)
            finish()
        }
    }
    /**
     * Filled in onCreate and passed as the country argument of refreshNews.
     */
    var deviceCountry: String = ""

    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From O_MR1 the edge-to-edge helpers are used; below it, window flags dismiss the
        // keyguard, show over it and wake the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            EdgeToEdgeHelper.enableEdgeToEdge(this)
            EdgeToEdgeHelper.applyWindowInsets(this)
        } else {
            // Fallback for older versions
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        val prefs = ServicePrefs(this)
        // The edit block writes with apply and sets this key to true each time the screen is
        // created.
        prefs.prefs.edit {
            putBoolean("callNewsOneTime", true)
        }

        var isAdFree = GalleryUtils.isAdFree2(this)

        // The open ad is turned off for this screen only when the user is not ad-free and is
        // online; otherwise its setting is left unchanged.
        if (!isAdFree && GalleryUtils.isInternetAvailable(this))
        {
            AdModuleController.with().setCanShowOpenAd(false)
        }

        // The binding must be inflated before any binding.* access further down.
        binding = ActivityMainBinding.inflate(layoutInflater)
        val root= binding.root

        setContentView(root)
        val firstEvent = resources.getString(R.string.SCREEN_VISIT_LOCK_NEWS)
        AnalyticsLogger.logScreenView(null, firstEvent)



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                WindowHelper.setLightSystemBars(it)
            }
        } else {
            // OR-ing into the current visibility keeps any flags already set and only adds the
            // light status bar.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }


        // Only R and newer hide the navigation bar; older versions keep it visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowHelper.disableFitsSystemWindows(window)
            window.insetsController?.let {
                it.hide(WindowInsets.Type.navigationBars())
                InsetsHelper.configureBehavior(it)
            }
        }

        deviceCountry = CursorUtil.getCountryCode(this, resources.getInteger(R.integer.DEVICE_COUNTRY))

        ActivityPreloader.preload(this)


        // KeyguardManager instance
        keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // Requests the first page with 10 items.
        viewModel.pageSize = 10
        viewModel.page = 1

        val modifiedPrefs: StringPref? = preferenceStore.newLanguageCode
        val prefsLanguage = modifiedPrefs?.getOrDefault("") ?: ""
        val languagePrefs: StringPref? = preferenceStore.languageCode
        val languageIticode = languagePrefs?.getOrDefault("en") ?: ""
        // A non-empty new code that differs from the stored one wins. Example: new "hi", stored
        // "en" gives "hi"; new "" or new "en" gives the stored "en". lang is never null here, so
        // an empty stored code reaches refreshNews as "".
        val lang: String? = if (!prefsLanguage.isNullOrEmpty() && prefsLanguage != languageIticode) {
            prefsLanguage
        } else {
            languageIticode
        }

        viewModel.refreshNews(
            "trending",
            lang ?: "en",
            null,
            deviceCountry
        )

        // Lifecycle-bound to this activity. Loading is ignored. Any other state without at least
        // one article, such as an error or a success with an empty list, takes the empty branch.
        viewModel.refreshState.observe(this@LockNewsScreen) { states ->
            // The first trending article, when the request brought any.
            val first = ((states as? SuccessState)?.data as? NewsData)?.data?.firstOrNull()
            when {
                states is LoadingState -> {}
                first == null -> {
                    // Shows screen height and width in dp. Example: 2400 px high at density 2.75
                    // gives 872.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        val metrics = resources.displayMetrics
                        Toast.makeText(
                            this,
                            "No Data Empty ${(metrics.heightPixels / metrics.density).toInt()}   ${(metrics.widthPixels / metrics.density).toInt()}",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Comparing with true treats a null preference as false, which hides the swipe
                    // hint.
                    if (preferenceStore.isAppFirstOpen1.get() == true) {
                        binding.arrowup.visibility = View.VISIBLE
                        binding.swipeUpText.visibility = View.VISIBLE
                    } else {
                        binding.arrowup.visibility = View.GONE
                        binding.swipeUpText.visibility = View.GONE
                    }

                    // Both the card and the swipe container are hidden whenever no article is
                    // available.
                    binding.laycard.visibility = View.GONE
                    binding.swipeUpContainer.visibility = View.GONE


                }

                else -> {
                    // The card shows the article; its tap opens it in the feed.
                    articleId = first._id ?: ""
                    binding.tvNewsTitle.text = first.title
                    binding.description.text = first.content
                    binding.laycard.visibility = View.VISIBLE
                }
            }
        }

        // Worker chain setup
        val interval = 30L
        val unit = TimeUnit.MINUTES

        // The 30-minute period is above WorkManager's 15-minute minimum for periodic work.
        val newsBuilder = PeriodicWorkRequestBuilder<ServiceWorkManager>(interval, unit)

        val workManager = WorkManager.getInstance(this)
        // KEEP leaves an already enqueued job with this unique name untouched, so re-creating the
        // screen does not restart its schedule.
        workManager.enqueueUniquePeriodicWork("ServiceWorkManager", ExistingPeriodicWorkPolicy.KEEP, newsBuilder.build())

        // Arrow animation
        ObjectAnimator.ofFloat(binding.arrowup, "translationY", 0f, -20f, 0f).apply {
            // One cycle lifts the arrow 20 px and brings it back within 1000 ms, repeating forever
            // at constant speed.
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

        // Same dp-size toast as in the empty branch; it is posted on the handler further down,
        // after the views are set up.
        pendingCallback = Runnable {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val metrics = resources.displayMetrics
                Toast.makeText(
                    this,
                    "Posted ${(metrics.heightPixels / metrics.density).toInt()}   ${(metrics.widthPixels / metrics.density).toInt()}",
                    Toast.LENGTH_LONG
                ).show()
            }

        }

        GalleryUtils.playLottieAnimation(binding.anim, this, "arrowup", true)
        if (null != binding.anim) {
            binding.anim.playAnimation()
        }

        // The card and the settings icon share one listener type, told apart by the index 0 or 1.
        binding.laycard.setOnClickListener(
            LockNewsClickListener(
                this,
                0
            )
        )
        binding.setting.setOnClickListener(
            LockNewsClickListener(
                this,
                1
            )
        )
        // The root receives only touches that its children do not consume.
        binding.root.setOnTouchListener(LockNewsTouchListener(this))



        // Posting defers the toast until the current message, this onCreate, has finished.
        pendingCallback?.let { handler.post(it) }

        // The colours are fixed and do not depend on the current theme.
        binding.lottieAnimationView.setBackgroundColor(getColor(R.color.onlyBlack))
        binding.dateText.setTextColor(getColor(R.color.onlyWhite))
        binding.timeText.setTextColor(getColor(R.color.onlyWhite))
        binding.tvNewsTitle.setTextColor(getColor(R.color.onlyWhite))
        binding.description.setTextColor(getColor(R.color.gray_scale))
        binding.swipeUpText.setTextColor(getColor(R.color.onlyWhite))
        binding.arrowup.setImageResource(R.drawable.arrow_uplight)
        binding.setting.setImageResource(R.drawable.ic_settings_light)
        binding.laycard.setCardBackgroundColor(getColor(R.color.permissionBlack))

        val adManager = MediaFileUtils.loadLockNewsScreenAdManager()

        // The settings icon is shown only when the ad config loads and enables it; a null config
        // hides it.
        if ( adManager != null){
            if (adManager.enable_lockscreen_setting){
                binding.setting.setVisibility(View.VISIBLE)
            } else
            {
                binding.setting.visibility = View.GONE
            }
        } else
        {
            binding.setting.visibility = View.GONE
        }
    }




    override fun onDestroy() {
        super.onDestroy()

        // Removing the callback stops the toast from running after the activity is gone; nulling
        // it avoids a second removal.
        pendingCallback?.let { handler.removeCallbacks(it) }
        pendingCallback = null
    }

    override fun onPause() {
        super.onPause()

        // A toast that has not yet run is dropped on pause; onResume posts a fresh one.
        pendingCallback?.let { handler.removeCallbacks(it) }
        pendingCallback = null
    }

    override fun onResume() {
        super.onResume()

        // A new runnable is created on every resume, replacing the reference without removing what
        // was posted before.
        pendingCallback = Runnable {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val metrics = resources.displayMetrics
                Toast.makeText(
                    this,
                    "Posted ${(metrics.heightPixels / metrics.density).toInt()}   ${(metrics.widthPixels / metrics.density).toInt()}",
                    Toast.LENGTH_LONG
                ).show()
            }

        }


        pendingCallback?.let { handler.post(it) }
    }

    companion object {
        const val DEFAULT_USED_IN_CONSTRUCTOR = 0
        @JvmField
        val defaultValue = 0
    }

}
