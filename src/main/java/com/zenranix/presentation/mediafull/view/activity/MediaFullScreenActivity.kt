package com.zenranix.presentation.mediafull.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.Gravity
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.PopmenuMediaMoreBinding
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.ads.splash.AdBaseActivity
import app.binding3.MainViews
import app.camera.ViewModelProducer
import app.dialog.AppDialog
import app.editor.actions.ActionDispatcher
import app.editor.actions.FullScreenAction
import app.editor.actions.FullScreenActionHandler
import app.editor.actions.FullScreenActionHandler2
import app.editor.actions.MediaFullScreenRunnable
import app.editor.actions.MediaMenuClickListener
import app.editor.actions.PixelCopyCallback
import app.editor.actions.SharedElementMapper
import app.gallery.task.GalleryUtils
import app.gallery.task.RenameMediaFileCoroutine
import app.gallery.ui.FullMediaAdapter
import app.remoteconfig2.RemoteConfigProvider
import app.text.model.TextRecognizer
import app.ui.dispatch.DebugLog
import app.util.isSupportedPathInPlayer
import app.tracking.GalleryLoader
import ad.display.AdDisplayHelper

// Excerpt: the opening section of the activity class. It holds the state fields,
// the launcher setup done at construction, and the helpers for deleting,
// showing elapsed time, the more-menu and frame capture.
class MediaFullScreenActivity : AdBaseActivity(null) {

    private var playbackController: TextRecognizer? = null
    var binding: MainViews? = null
    private var galleryData: FullMediaAdapter? = null
    private var moreMenuPopup: PopupWindow? = null
    private var deletePopup: PopupWindow? = null
    /**
     * With LazyThreadSafetyMode.NONE the first access must not race between threads, so read this
     * only from the main thread.
     */
    val viewModel: GalleryLoader by lazy(LazyThreadSafetyMode.NONE, ViewModelProducer(this, 28))
    private var mediaMode = 0
    private var isFavorite = false

    private var isFullscreen = false
    private var displayMode = 2
    private var launcher: oOOO0O0O.SJowARcXwM.Wja3o2vx62? = null
    private var isAdRequested = false
    private var viewMode = 0

    private var currentFilePath = ""
    private var mediaName: String? = ""
    private var mediaPath: String? = ""
    private var currentMediaType: Int = -1


    private var sourceTag = ""
    private val cacheKey = ""
    private val cachePath = ""

    /**
     * This is the delay in milliseconds before the controls hide.
     */
    private var hideDelayMillis = 2000L
    private var uiHandler: Handler? = null
    private val lazyTimeFormat = lazy(ActionDispatcher.action9)

    private var handler: Handler? = null


    private var heightOfSpot = 0
    private var timerHandler: Handler? = null


    private var isActive = false
    private var mediaPlayer: MediaPlayer? = null

    private var isSurfaceReady = false


    private var isFinishing = false
    private val isFromShortVideo = true



    private var hideControlsTask: Runnable? = null
    private var isHidden = false


    private var isMuted = false


    private val backPressHandler = MediaFullScreenRunnable(this, 0)

    /**
     * Launcher keys are handed out in registration order, so keep this order stable or results
     * returned after the activity is recreated can reach a different callback. This launcher is
     * registered at construction, before the activity starts, and no reference to it is kept.
     */
    init {
        ArrayList<Any>()
        // Registered without keeping the launcher
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FullScreenAction(this, 1))
    }

    private val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FullScreenAction(this, 2))
    private val pickFileLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), FullScreenAction(this, 3))

    /**
     * This one is also registered at construction and not stored. It takes its place in the same
     * registration order as the properties around it.
     */
    init {
        // Registered without keeping the launcher
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FullScreenAction(this, 4))
    }

    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FullScreenAction(this, 5))
    private val deleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FullScreenAction(this, 6))

    private val callback = SharedElementMapper(this, 0)
    private val pendingRunnable = MediaFullScreenRunnable(this, 1)

    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), FullScreenAction(this, 7))


    /** Requests the delete interstitial ad as configured remotely and shows the delete confirmation dialog. */
    private fun showDeleteConfirmDialog() {
        val fScrIntersitialEventType = getString(R.string.FSCR_SCREEN_ACT_EVENT)

        val fScrIntersitialKey = getString(R.string.enable_fscrn_media_delete_interstitial)
        // Remote Config returns false for a key with no value, so the interstitial is then not
        // required.
        val fScrIsIntersitial = RemoteConfigProvider.remoteConfig.getBoolean(fScrIntersitialKey)
        DebugLog.logValue(
            "getFirebaseConfigBoolean: ",
            fScrIntersitialKey,
            " : ",
            fScrIsIntersitial,
            "message"
        )
        // The ad request does not block or gate the dialog. The confirmation is shown right after
        // it either way.
        AdDisplayHelper.loadInterstitialAd2(
            this@MediaFullScreenActivity, fScrIntersitialEventType, isAdLoadRequired = fScrIsIntersitial
        )

        galleryData?.resumePlayback()
        val message = getString(R.string.deleted_item_permission)
        AppDialog(this, message, FullScreenActionHandler(this, 2), ActionDispatcher.defaultAction).show()
    }


    /** Shows the more-options popup for the current media item. */
    private fun showMoreMenu(btnMore: AppCompatImageView) {
        galleryData?.resumePlayback()

        // Inflate the layout with ViewBinding
        val binding = PopmenuMediaMoreBinding.inflate(layoutInflater, null, false)

        // Create the PopupWindow with ViewBinding root
        moreMenuPopup = PopupWindow(
            binding.root, // <-- root layout from the ViewBinding
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            animationStyle = R.style.popup_window_animation
        }

        // Make popup dismiss on outside touch
        moreMenuPopup?.isFocusable = true
        moreMenuPopup?.isOutsideTouchable = true

        // Show popup at the top end, just below the activity's top bar
        val loc = IntArray(2)

        btnMore.getLocationOnScreen(loc)
        this.binding?.let {
            // The popup is anchored to the screen's top end and pushed down to the top bar's
            // bottom edge, so it opens just below the bar. Nothing is shown if the activity
            // binding is null.
            moreMenuPopup?.showAtLocation(
                btnMore, Gravity.TOP or Gravity.END, 0, it.topBar.bottom
            )
        }

        // Mode 1 hides add-to, map and rename. Mode 2 hides add-to and map. Mode 3 hides add-to
        // and rename and shows the map button only when the item has a place. Any other mode shows
        // add-to and a place-dependent map button.
        when (viewMode) {
            1 -> {
                binding.addToBtn.visibility = View.GONE
                binding.showOnMapBtn.visibility = View.GONE
                binding.renameBtn.visibility = View.GONE
            }

            2 -> {
                binding.addToBtn.visibility = View.GONE
                binding.showOnMapBtn.visibility = View.GONE
            }

            3 -> {
                binding.addToBtn.visibility = View.GONE
                binding.renameBtn.visibility = View.GONE
                // viewModel.pendingCount is used as the index of the current item in
                // mediaList.
                binding.showOnMapBtn.visibility =
                    if (galleryData?.mediaList?.get(viewModel.pendingCount)?.place.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            }

            else -> {
                binding.addToBtn.visibility = View.VISIBLE
                galleryData?.let {
                    binding.showOnMapBtn.visibility =
                        if (it.mediaList[viewModel.pendingCount].place.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        // The animation type is computed once and written back into the list item. Later menu
        // opens for the same item then skip the lookup.
        galleryData?.let { adapter ->
            // Resolve and store the animation type for media types 4 and 64 when it is not set yet
            if (adapter.mediaList[viewModel.pendingCount].animatedType == 0 &&
                (galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 4 ||
                        galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 64)
            ) {
                val type = GalleryUtils.getImageAnimationType(
                    galleryData!!.mediaList[viewModel.pendingCount].mediaType,
                    galleryData!!.mediaList[viewModel.pendingCount].filePath
                )
                galleryData!!.mediaList[viewModel.pendingCount].animatedType = type
            }

            // This block runs after the viewMode switch, so it overrides any visibility set there.
            // For example, a mode-3 item with a place still loses its map button here if it is
            // type 2 or playable.
            if (galleryData!!.mediaList[viewModel.pendingCount].mediaType == 2 ||
                galleryData!!.mediaList[viewModel.pendingCount].filePath.isSupportedPathInPlayer(this.resources)
            ) {
                binding.showOnMapBtn.visibility = View.GONE
                binding.addToBtn.visibility = View.GONE
                binding.setAsBtn.visibility = View.GONE
                binding.printBtn.visibility = View.GONE
            } else if (galleryData!!.mediaList[viewModel.pendingCount].animatedType == 1) {
                binding.showOnMapBtn.visibility = View.GONE
                binding.setAsBtn.visibility = View.GONE
                binding.printBtn.visibility = View.GONE
            }
        }

        // Handle clicks
        binding.addToBtn.setOnClickListener(MediaMenuClickListener(this, 3))

        binding.renameBtn.setOnClickListener(MediaMenuClickListener(this, 4))

        binding.slideShowBtn.setOnClickListener(MediaMenuClickListener(this, 5))

        binding.setAsBtn.setOnClickListener(MediaMenuClickListener(this, 6))

        binding.printBtn.setOnClickListener(MediaMenuClickListener(this, 7))

        binding.showOnMapBtn.setOnClickListener(MediaMenuClickListener(this, 8))

        binding.propertyBtn.setOnClickListener(MediaMenuClickListener(this, 9))
    }

    suspend fun loadMediaDetails(
        activity: MediaFullScreenActivity,
        mediaModel: GalleryModel,
        file: File,
        newPath: String
    ) {
        // mediaAll is replaced as a whole, and only on success. Errors and progress updates are
        // ignored here.
        RenameMediaFileCoroutine(
            activity,
            mediaModel,
            file,
            newPath,
            onSuccess = {
                // Update list on success
                viewModel.mediaAll.clear()
                viewModel.mediaAll.addAll(it)
            },
            onError = { _, _ ->
            },
            onProgressUpdate = { _ ->
            }
        )
    }

    /**
     * Formats and displays the elapsed video playback time as HH:mm:ss or mm:ss.
     */
    private fun showElapsedTime(view: AppCompatTextView, time: Long) {
        // Example: 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05".
        // 125,000 ms gives "02:05". Any sub-second remainder is truncated.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        // The hours field appears only from one hour up. Below that, minutes run from 0 to 59.
        val timeText = if (hours > 0) {
            "%02d:%02d:%02d".format(Locale.getDefault(), hours, minutes, secs)
        } else {
            "%02d:%02d".format(Locale.getDefault(), minutes, secs)
        }
        view.text = timeText
    }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Captures a frame from a [SurfaceView] into a [Bitmap] with [PixelCopy] and hands it
         * to [callback], or null if the copy request is rejected.
         */
        fun captureSurfaceFrame(surfaceView: SurfaceView, callback: FullScreenActionHandler2) {
            // The view must already be laid out, because createBitmap rejects a zero width or
            // height.
            val bitmap =
                Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)

            try {
                val handlerThread = HandlerThread("PixelCopier").apply { start() }
                // The result callback runs on the "PixelCopier" thread, not the main thread. The
                // bitmap and thread go to PixelCopyCallback along with the callback.
                PixelCopy.request(
                    surfaceView,
                    bitmap,
                    PixelCopyCallback(callback, bitmap, handlerThread, 0),
                    Handler(handlerThread.looper)
                )
            } catch (e: IllegalArgumentException) {
                // PixelCopy rejects a surface that is not valid. The caller then gets null instead
                // of a bitmap.
                println(e.message)
                callback(null)
            }
        }

    }

}
