package com.zenranix.presentation.mediafull.view.activity

import android.content.res.Configuration
import android.graphics.Insets
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.PopupWindow
import com.syvitec.gallery.photoeditor.photo.album.R
import app.gallery.ui.FullMediaAdapter
import ad.display.AdDisplayHelper
import core.analytics.AnalyticsLogger
import app.ads.splash.AdBaseActivity
import app.remoteconfig2.RemoteConfigProvider
import core.content.ColorResolver
import app.binding3.MainViews
import app.dialog.AlbumSelectDialog
import app.dialog.TwoButtonDialog
import app.editor.actions.ActionDispatcher
import app.editor.actions.FullScreenAction
import app.editor.actions.FullScreenActionHandler
import app.editor.actions.ProgressAnimatorListener
import app.ui.dispatch.DebugLog
import core.result.ResultLauncher
import app.gallery.task.GalleryUtils
import app.gallery.task.SdCardUtils
import app.gallery.task.SystemUiRunnable
import app.tracking.GalleryLoader

/*
 * Full-screen media viewer: hide and add-to dialogs, the bar animation
 * and the native ad shown on pause.
 */
class MediaFullScreenActivity : AdBaseActivity() {

    var binding: MainViews? = null
    var galleryData: FullMediaAdapter? = null
    var moreMenuPopup: PopupWindow? = null
    var isHidden: Boolean = false
    var isSurfaceReady: Boolean = false
    var isFullscreen: Boolean = false
    var viewMode: Int = 0
    /**
     * NONE skips synchronization. GalleryLoader is created with the application on first access
     * through viewModel.
     */
    val lazyViewModel = lazy(LazyThreadSafetyMode.NONE) { GalleryLoader(application) }
    val viewModel by lazyViewModel
    var currentFilePath: String = ""
    val isFromShortVideo: Boolean = false
    var hideOptionId: Int = 0
    lateinit var deleteLauncher: ResultLauncher

    /**
     * Shows the confirmation dialog to hide, unhide or restore the current media item.
     */
    fun showHideDialog() {
        galleryData?.resumePlayback()
        // viewMode 2 picks restore texts in fullscreen and unhide texts otherwise. Every other
        // mode picks hide texts. The title, message and button choices must stay in step.
        val dialogTitle =
            if (viewMode == 2) {
                if (isFullscreen) resources.getString(R.string.restore_items) else resources.getString(R.string.unhide_media)
            } else {
                resources.getString(R.string.hide_media)
            }

        val dialogMessage =
            if (viewMode == 2) {
                if (isFullscreen) resources.getString(R.string.restore_item_permission) else resources.getString(R.string.are_you_sure_you_want_to_unhide_media)
            } else {
                resources.getString(R.string.hide_item_permission)
            }

        val dialogButtonText =
            if (viewMode == 2) {
                if (isFullscreen) resources.getString(R.string.restore) else resources.getString(R.string.unhide)
            } else {
                resources.getString(R.string.hide)
            }
        TwoButtonDialog(
            context = this,
            title = dialogTitle,
            description = dialogMessage,
            primaryButtonTitle = dialogButtonText,
            actionManager = FullScreenAction(this, 1),
            actionUtil = ActionDispatcher.hideDialogCallback,
        ).show()
        // The more-menu popup closes after the dialog is shown.
        moreMenuPopup?.dismiss()
    }

    /**
     * Fades the bottom bar and toolbar in over 150 ms and sets the status bar color and icon
     * contrast. The isSurfaceReady parameter shadows the property of the same name. Does nothing
     * when binding is null.
     */
    fun showBars(isInitial: Boolean, isSurfaceReady: Boolean) {
        binding?.let {
            this.window.statusBarColor = ColorResolver.getColor(this, R.color.short_video_bottom_bg)

            it.touchOutside.visibility = View.GONE
            it.bottomAction.visibility = View.VISIBLE
            // The listener receives the parameters, not the isSurfaceReady property.
            it.bottomAction.animate()
                ?.translationY(0f)
                ?.alpha(1f)
                ?.setDuration(150)
                ?.setListener(ProgressAnimatorListener(isSurfaceReady, it, this, isInitial))

            // Below API 30, or while the root view is not yet attached, this evaluates to false
            // when it is read, so the toolbar gets the status-bar offset. The attach listener's
            // later assignment does not change the value already computed.
            val bottomNavConsumed: Boolean =
                (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        var bottomNavRect: Insets? = null
                        binding?.rootLayout?.let { rootView ->
                            if (rootView.isAttachedToWindow) {
                                rootView.rootWindowInsets
                                    ?.getInsets(WindowInsets.Type.systemGestures())
                                    .let { insets -> bottomNavRect = insets }
                            } else {
                                rootView.addOnAttachStateChangeListener(
                                    object : View.OnAttachStateChangeListener {
                                        override fun onViewAttachedToWindow(v: View) {
                                            rootView.removeOnAttachStateChangeListener(this)
                                            bottomNavRect =
                                                rootView.rootWindowInsets?.getInsets(
                                                    WindowInsets.Type.systemGestures(),
                                                )
                                        }

                                        override fun onViewDetachedFromWindow(v: View) {}
                                    },
                                )
                            }
                        }
                        bottomNavRect
                    } else {
                        null
                    }
                ) != null
            // With a status bar height of 24 px, the toolbar slides to -24f. When gesture insets
            // were read, it slides to 0f.
            val bottomNavOffset = if (bottomNavConsumed) 0f else -1f * AnalyticsLogger.getStatusBarHeight(this)
            it.toolbarLay.visibility = View.VISIBLE
            it.toolbarLay
                .animate()
                ?.translationY(bottomNavOffset)
                ?.alpha(1f)
                ?.setDuration(150L)
                ?.setListener(null)

            // Update system UI based on current theme
            this.window.decorView.let { rootView ->
                var flags = rootView.systemUiVisibility
                // Each matched mode replaces all existing flags rather than OR-ing into them. An
                // undefined night mode keeps the current systemUiVisibility.
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Dark theme
                        flags = 0
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        // Light theme
                        flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }

                // The flags are applied from the decor view's message queue, after showBars
                // returns, not immediately.
                rootView.post(
                    SystemUiRunnable(rootView, flags, 0),
                )
            }
        }
    }

    /**
     * Hides the overlay and, once, loads the pause native ad when remote config enables it,
     * internet is available and the user is not ad-free.
     */
    fun showNativeAdIfNeeded() {
        binding?.overlayContainer?.visibility = View.GONE

        // Load the ad only once
        if (isSurfaceReady.not()) {
            val configKey = resources.getString(R.string.enable_short_video_player_pause_native)
            val isEnabled =
                RemoteConfigProvider.getRemoteConfig().getBoolean(
                    configKey,
                )
            DebugLog.log("getFirebaseConfigBoolean: $configKey : $isEnabled")
            if (isEnabled && GalleryUtils.isInternetAvailable(this)) {
                // Only show if remote config allows native ad on pause
                if (GalleryUtils.isAdFree2(this).not()) {
                    // Set before the preload starts, so later calls never preload again, even if
                    // the ad fails. If remote config, connectivity or the ad-free check blocks the
                    // load, the flag stays false and the next call checks again.
                    isSurfaceReady = true
                    AdDisplayHelper.preloadNativeAd(
                        activity = this,
                        screenName = resources.getString(R.string.FSCR_SCREEN_ACT_EVENT),
                        placementName = resources.getString(R.string.NATIVE_FROM_SHORT_VIDEO),
                        shouldDestroy = true,
                        adView = FullScreenAction(this, 9),
                        failAdView = FullScreenAction(this, 10),
                        flag = 16,
                    )
                }
            }
        }
    }

    fun requestHidePermission() {
        hideOptionId = resources.getInteger(R.integer.OPTION_HIDE)
        galleryData?.let {
            // pendingCount is used as an index into mediaList. Out of range, nothing is requested,
            // but hideOptionId has already been set.
            if (viewModel.pendingCount >= 0 && viewModel.pendingCount < (galleryData?.mediaList?.size ?: 0)) {
                currentFilePath = galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath ?: ""
                val message: String = this.getString(R.string.permission_is_required_for_hide_text)
                SdCardUtils.requestSdCardAccess(
                    this,
                    currentFilePath,
                    message,
                    deleteLauncher,
                    FullScreenActionHandler(this, 3),
                )
            }
        }
    }

    fun showAddToDialog() {
        galleryData?.let {
            it.resumePlayback()
            // Reads the path at pendingCount without the range check that requestHidePermission
            // uses.
            AlbumSelectDialog(
                activity = this@MediaFullScreenActivity,
                title = resources.getString(R.string.add_to),
                fromFilePath = galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath ?: "",
                addAllImagesFolder = 1,
                showEmpty = false,
                actionManager = FullScreenActionHandler(this, 10),
                actionUtil = ActionDispatcher.addToDialogCallback,
            ).also { dialog ->
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }
    }
}
