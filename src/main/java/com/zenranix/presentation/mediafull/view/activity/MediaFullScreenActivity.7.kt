package com.zenranix.presentation.mediafull.view.activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.adapter.MediaPagerAdapter
import app.ads.AdsHelper
import app.ads.splash.AdBaseActivity
import app.callback.MediaCallback
import app.config.RemoteConfigUtils
import app.databinding.ActivityMediaFullScreenBinding
import app.display.ScreenUtils
import app.feature.FeatureConfig
import app.insets.InsetsListener
import app.lifecycle.ObserverAdapter
import app.mediafull.ActivityAction
import app.mediafull.ActivityCallback
import app.mediafull.ActivityClickListener
import app.mediafull.ActivityMediaAction
import app.mediafull.ActivityResultHandler
import app.mediafull.ActivityRunnable
import app.mediafull.BindingClickAction
import app.mediafull.BindingClickListener
import app.mediafull.MediaItemAction
import app.mediafull.MediaLoadTask
import app.mediafull.MediaSharedElementCallback
import app.mediafull.VideoSeekListener
import app.pager.PageChangeCallback
import app.utils.AppUtils
import app.utils.PermissionUtils
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch
import oOOO0O0O.OyIbF7L6XB.BsUTWEAMAI

/**
 * Full-screen pager for viewing media items.
 */
class MediaFullScreenActivity : AdBaseActivity() {

    /**
     * Null until inflated, so every later access goes through a null check or through binding!!
     * right after a check.
     */
    private var binding: ActivityMediaFullScreenBinding? = null
    private lateinit var handler: Handler
    private var galleryData: MediaPagerAdapter? = null
    var isAdRequested: Boolean = false
    private var viewMode: Int = 0
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private val callback = MediaSharedElementCallback(this)
    private var isFullscreen: Boolean = false
    var mediaName: String? = null

    private var launcher: ActivityResultLauncher<Intent>? = null
    private var timerHandler: Handler? = null

    var mediaPlayer: MediaPlayer? = null
    var isSurfaceReady = false

    private var uiHandler: Handler? = null
    private var hideRunnable: Runnable? = null
    private var isHidden = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupOrientation(this)
        binding = ActivityMediaFullScreenBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Only the first stored value is used. A missing preference gives 0 for both width and
        // height.
        screenWidth = appPreferences().screenWidth?.get(0) ?: 0
        screenHeight = appPreferences().screenHeight?.get(0) ?: 0

        // Any failure while setting up the transition is printed and ignored. The screen then
        // opens without the shared-element animation instead of crashing.
        try {
            val transition: Transition = TransitionInflater.from(this).inflateTransition(R.transition.image_shared_element_transition)
            window?.sharedElementEnterTransition = transition
            oOOO0O0O.o000O0oo.Wja3o2vx62.Wja3o2vx62(this)
            ActivityCompat.setEnterSharedElementCallback(this, callback)
            oOOO0O0O.o000O0oo.Wja3o2vx62.Wja3o2vx62(this)
        } catch (e: Exception) { println(e.message) }

        // onCreate runs on the main thread, which always has a Looper, so myLooper() is non-null
        // here.
        handler = Handler(Looper.myLooper()!!)
        // registerForActivityResult must be called before the activity reaches STARTED, so it
        // cannot move into a click handler.
        launcher = registerForActivityResult(BsUTWEAMAI(), ActivityResultHandler(this, 0))

        // A missing extra counts as false, which means the rotate button is shown and
        // MediaLoadTask runs below.
        intent?.let { intent ->
            isFullscreen = intent.getBooleanExtra(resources.getString(R.string.ISRECYCLE), false)
        }

        timerHandler = Handler(Looper.myLooper()!!)
        uiHandler = Handler(Looper.myLooper()!!)
        // onPause cancels any pending run of this runnable when the UI is hidden.
        hideRunnable = ActivityRunnable(this, 3)
        if (binding != null) {
            // The adapter starts with an empty list if the view model has no value yet; the
            // observer registered below delivers later updates.
            val mediaArrayList = viewModel.mediaList?.value ?: ArrayList()
            galleryData = MediaPagerAdapter(
                this, mediaArrayList, binding!!.galleryPager, isFullscreen,
                ActivityAction(this, 2),
                ActivityCallback(this, 6),
                ActivityCallback(this, 7),
                ActivityCallback(this, 8),
                ActivityMediaAction(this, 0),
                ActivityCallback(this, 9),
                ActivityAction(this, 3),
                ActivityAction(this, 4),
                ActivityAction(this, 6),
                MediaCallback(this, 3),
                MediaItemAction(this),
                ActivityCallback(this, 4),
                ActivityCallback(this, 5)
            )
            binding?.galleryPager?.apply {
                // The pager does not save or restore its own state; the adapter is rebuilt from
                // the view model on every create.
                isSaveEnabled = false
                adapter = galleryData
            }
        }

        viewModel.mediaList?.observe(this, ObserverAdapter(14, ActivityCallback(this, 22)))

        // This is called again from onRequestPermissionsResult once request 100 is granted.
        checkPermissions()

        binding?.let { views ->
            val bottomLay = views.itemBottomLay
            bottomLay.aiEditBtn?.setOnClickListener(ActivityClickListener(this, 0))
            views.captureBtn?.setOnClickListener(ActivityClickListener(this, 1))
            views.rotateBtn?.let { AppUtils.setSafeClickListener(it, BindingClickAction(this, views, 2)) }
            bottomLay.shortMuteBtn?.setOnClickListener(BindingClickListener(this, views, 1))
            bottomLay.shortPlayBtn?.setOnClickListener(BindingClickListener(this, views, 2))
            bottomLay.shortSpeedBtn?.setOnClickListener(ActivityClickListener(this, 2))
            bottomLay.unHideBtn?.let { AppUtils.setSafeClickListener(it, ActivityCallback(this, 21)) }
            views.galleryPager?.registerOnPageChangeCallback(PageChangeCallback(this, 7))
            views.videoSeek.setOnSeekBarChangeListener(VideoSeekListener(this, views))
            AppUtils.setSafeClickListener(views.backBtn, ActivityCallback(this, 11))
            bottomLay.editBtn?.let { AppUtils.setSafeClickListener(it, ActivityCallback(this, 12)) }
            views.touchOutside.setOnClickListener(BindingClickListener(this, views, 3))
            views.videoAdCloseBtn.setOnClickListener(BindingClickListener(this, views, 4))
            views.slideShowClose.setOnClickListener(BindingClickListener(this, views, 5))
            views.slideShowVolume.setOnClickListener(BindingClickListener(this, views, 6))
            AppUtils.setSafeClickListener(bottomLay.shareBtn, ActivityCallback(this, 13))
            AppUtils.setSafeClickListener(bottomLay.hiddenShareBtn, ActivityCallback(this, 14))
            AppUtils.setSafeClickListener(bottomLay.hiddenDeleteBtn, ActivityCallback(this, 15))
            AppUtils.setSafeClickListener(views.hideBtn, ActivityCallback(this, 16))
            AppUtils.setSafeClickListener(bottomLay.deleteBtn, ActivityCallback(this, 17))
            bottomLay.favBtn.setOnClickListener(BindingClickListener(this, views, 7))
            AppUtils.setSafeClickListener(bottomLay.addBtn, ActivityCallback(this, 18))
            AppUtils.setSafeClickListener(bottomLay.recycleRestoreBtn, ActivityCallback(this, 19))
            AppUtils.setSafeClickListener(bottomLay.recycleDeleteBtn, ActivityCallback(this, 20))
            AppUtils.setSafeClickListener(views.optionBtn, BindingClickAction(this, views, 0))
            views.slideControl.setOnClickListener(BindingClickListener(this, views, 0))
        }

        // The shimmer animation starts only if the view is attached. The container is made visible
        // either way.
        binding?.itemBottomLay?.shimmerViewContainer?.let { shimmer ->
            if (shimmer.isAttachedToWindow) shimmer.shimmerDrawable.startShimmer()
        }
        binding?.itemBottomLay?.shimmerViewContainer?.visibility = View.VISIBLE
        binding?.itemBottomLay?.rlBannerAd?.visibility = View.GONE
        binding?.itemBottomLay?.bannerView?.visibility = View.GONE

        if (binding != null) {
            if (!AppUtils.isPremium(this) && AppUtils.isOnline(this)) {
                // The bottom ad is requested only once per screen
                if (!isAdRequested) {
                    isAdRequested = true
                    val bulonsChinchaLambori = resources.getString(R.string.FULL_SCREEN_KEY)
                    val isBannerEnabled = RemoteConfigUtils.getBoolean(resources.getString(R.string.enable_fullscreen_media_banner))
                    val adType = RemoteConfigUtils.getString(resources.getString(R.string.full_screen_bottom_ad_type))


                    val bannerFailLevelDialog: FrameLayout = binding!!.itemBottomLay.rlBannerAd
                    val relNativeAdv = resources.getString(R.string.FULL_SCREEN_KEY)
                    val lvlBrkImgChincha = resources.getString(R.string.FULL_SCREEN_KEY)

                    // This is true when the remote-config ad type equals the small-native
                    // constant. It is the same lookup that produced adType.
                    val smallLeafAndServeHtml = RemoteConfigUtils.getString(resources.getString(R.string.full_screen_bottom_ad_type)) ==
                        resources.getString(R.string.ADLIB_CONST_SMALL_NATIVE)
                    val LevelShopBulons: String = resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER)


                    AdsHelper.loadBottomAd(
                        this, bulonsChinchaLambori, adType, false, isBannerEnabled, false, 7, false, bannerFailLevelDialog,
                        lvlBrkImgChincha, relNativeAdv, smallLeafAndServeHtml, LevelShopBulons,
                        ActivityAction(this, 7),
                        ActivityAction(this, 8)
                    )
                } else {
                    // Because an ad was already requested, the loading shimmer is replaced by the
                    // ad containers.
                    binding?.itemBottomLay?.shimmerViewContainer?.stopShimmer()
                    binding?.itemBottomLay?.shimmerViewContainer?.visibility = View.GONE
                    binding?.itemBottomLay?.rlBannerAd?.visibility = View.VISIBLE
                    binding?.itemBottomLay?.bannerView?.visibility = View.VISIBLE
                }
            } else {
                // For premium users or when offline, every ad view and the shimmer are hidden.
                binding?.itemBottomLay?.rlBannerAd?.visibility = View.GONE
                binding?.itemBottomLay?.shimmerViewContainer?.stopShimmer()
                binding?.itemBottomLay?.shimmerViewContainer?.visibility = View.GONE
                binding?.itemBottomLay?.bannerView?.visibility = View.GONE
            }
        }

        binding?.let {
            // Keep the top bar below the status bar
            val topBar = it.toolbarLay
            // This cast needs the toolbar's parent to supply MarginLayoutParams; any other type
            // throws ClassCastException.
            val marginLayoutParams = topBar.layoutParams as ViewGroup.MarginLayoutParams
            // Only the top margin changes, to the status bar height. The left, right and bottom
            // margins are kept.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, ScreenUtils.getStatusBarHeight(this), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
            topBar.layoutParams = marginLayoutParams
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.bottomAction, InsetsListener(24))
        }

        window.apply {
            // This flag is required for statusBarColor and navigationBarColor to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@MediaFullScreenActivity, R.color.short_video_bottom_bg)
            navigationBarColor = ContextCompat.getColor(this@MediaFullScreenActivity, R.color.onlyBlack)
            // Below API 30 the deprecated systemUiVisibility flags draw the layout behind the
            // status bar with dark status icons. Translucent status must be cleared or the color
            // is ignored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) oOOO0O0O.o000Oo.Wja3o2vx62.Oooo000(this, false)
        }

        // The option button is shown for every view mode except 2.
        if (viewMode != 2) binding?.optionBtn?.visibility = View.VISIBLE
        if (isFullscreen) binding?.rotateBtn?.visibility = View.GONE
        else {
            binding?.rotateBtn?.visibility = View.VISIBLE
            AppUtils.appScope.launch(block = MediaLoadTask(this))
        }
        // The animated AI icon is used only when feature 5 and AI are both enabled; otherwise the
        // static image is shown. The unused one is INVISIBLE rather than GONE, so swapping them
        // keeps the layout in place.
        if (FeatureConfig.isFeatureEnabled(this@MediaFullScreenActivity, 5) && FeatureConfig.isAiEnabled) {

            binding?.itemBottomLay?.aiLottie?.visibility = View.VISIBLE
            binding?.itemBottomLay?.aiImage?.visibility = View.INVISIBLE
            binding?.itemBottomLay?.aiLottie?.let { aiLottie ->
                AppUtils.loadLottieAnimation(
                    aiLottie,
                    this,
                    "ai_full_edit",
                    true
                )
            }
            binding?.itemBottomLay?.aiLottie?.R7N8DF4OVS()

        } else {
            binding?.itemBottomLay?.aiLottie?.HISPj7KHQ7()
            binding?.itemBottomLay?.aiImage?.visibility = View.VISIBLE
            binding?.itemBottomLay?.aiLottie?.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        galleryData?.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        // When the UI was hidden, playback is stopped, the controls come back, the page
        // transformer is removed and the pending hide is cancelled. Returning to the screen
        // therefore starts with the UI visible.
        if (isHidden) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
                mediaPlayer!!.seekTo(0)
            }
            showUI(true, true)
            binding?.galleryPager?.setPageTransformer(null)
            hideRunnable?.let { uiHandler?.removeCallbacks(it) }
            isHidden = false
        }

        galleryData?.pausePlayback()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For non-premium online users, the ad controller is told about the system permission
        // dialog before handling the result.
        if (!AppUtils.isPremium(this) && AppUtils.isOnline(this)) AdModuleController.with().setControlOnPreventOpenAdForSystemDialogAndShare(true)
        // Only request code 100 is handled here, and only when permission was granted; a denial
        // leaves the screen as it is.
        if (requestCode == 100 && PermissionUtils.isPermissionGranted(this)) checkPermissions()
    }
}
