/*
 * Runs a full-screen pager over gallery items. onCreate builds a FullMediaAdapter over the view
 * model's list, wires each button to a small numbered handler object that calls back into this
 * activity, and sets up the bottom ad and the system bars. viewModel.pendingCount is the shared
 * index of the current item. The more menu, delete, hide, edit and write-access steps each read
 * galleryData.mediaList at that index, so it must stay inside the list. setupFromIntent fixes
 * viewMode and isFullscreen from the launch intent, and those two flags then decide which panels,
 * menu entries and dialog texts appear. Results from launched screens come back through
 * MediaFullResultCallback, each with its own case number.
 */
package com.zenranix.presentation.mediafull.view.activity

import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Insets
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.Gravity
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity
import com.selrabex.common.utilities.ads.AdModuleController
import com.selvenor.model.GalleryModel
import com.selvenor.model.GalleryModel as Photo
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.PopmenuMediaMoreBinding
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ad.display.AdDisplayHelper
import ad.display.AutoIntAds
import ad.display.AdDisplayHelper as AdsHelper
import app.ads.splash.AdBaseActivity
import app.binding3.CardViews as ContentPanelsBinding
import app.binding3.MainViews
import app.camera.ViewModelProducer
import org.koin.core.module.Module as ObserverConfig
import app.config.RemoteConfigUtils
import app.constants.StoragePaths
import app.dialog.AlbumSelectDialog
import app.dialog.AppDialog
import app.dialog.TwoButtonDialog
import app.dispatch2.DeletePermissionCallback
import app.gallery.task.GalleryUtils as ScreenUtils
import app.editor.actions.ActionDispatcher
import app.editor.actions.ActivityCleanupTask
import app.editor.actions.FullScreenAction
import app.editor.actions.FullScreenActionHandler
import app.editor.actions.FullScreenActionHandler2
import app.editor.actions.CheckDisplayModeAction as Holder
import app.editor.actions.ActivityCleanupTask as Holder2
import app.editor.actions.ImmersiveModeRunnable
import app.editor.actions.MediaFullScreenRunnable
import app.editor.actions.MediaFullResultCallback
import app.editor.actions.MediaMenuClickListener
import app.editor.actions.MenuActionLambda
import app.editor.actions.PixelCopyCallback
import app.editor.actions.PostOnHandlerCoroutine
import app.editor.actions.ProgressAnimatorListener
import app.editor.actions.RecycleBitmapHolder
import app.editor.actions.SharedElementMapper
import app.feature.config.FeatureConfig
import app.gallery.task.GalleryUtils as UriUtils
import app.gallery.event.ItemsEvent
import app.gallery.event.GalleryAction
import app.gallery.event.HideViewsEvent
import app.gallery.event.PathEvent
import app.gallery.event.MediaPathUpdateEvent
import app.gallery.event.RefreshEvent
import app.gallery.task.GalleryUtils as BitmapLoader
import app.gallery.task.GalleryUtils
import app.gallery.task.RenameMediaFileCoroutine
import app.gallery.task.SdCardUtils
import app.gallery.task.SystemUiRunnable
import app.gallery.ui.FullMediaAdapter
import app.gallery.viewmodel.GalleryModuleInitializer as ViewModelBinder
import kotlin.jvm.internal.Ref
import app.listeners.InsetsListener
import app.loading.LoadingAnimatorListener
import app.gallery.task.GalleryUtils as FileMediaUtil
import app.views.ViewFinder
import app.editor.actions.MediaMenuClickListener as ActivityClickListener
import app.editor.actions.ProgressUpdateTask as ActivityMediaAction
import app.editor.actions.MediaFullResultCallback as ActivityResultHandler
import app.editor.actions.MediaFullScreenRunnable as ActivityRunnable
import app.editor.actions.MediaControlClickListener as BindingClickListener
import app.mediafull.MediaItemAction
import app.mediafull.MediaLoadTask
import app.editor.actions.PlayerSeekBarListener
import app.callback.MediaCallback
import app.pager.dispatch.FullScreenPageChangeCallback
import org.koin.core.context.loadKoinModules
import app.remoteconfig2.RemoteConfigProvider
import app.text.model.TextRecognizer
import app.tracking.GalleryLoader
import app.ui.dispatch.DebugLog
import app.util.isSupportedPathInPlayer
import app.gallery.task.GalleryUtils as AppUtils
import app.gallery.task.GalleryUtils as PermissionUtils
import app.gallery.task.GalleryUtils as AnalyticsLogger
import androidx.core.view.WindowCompat

/**
 * Full-screen pager for viewing media items: the state, the launchers registered at
 * construction, the screen set-up, the bars, the more menu and its actions (delete, rename, hide,
 * add to, edit, write access), and the native and banner ads.
 */
class MediaFullScreenActivity : AdBaseActivity(null) {

    @JvmField var playbackController: TextRecognizer? = null
    /**
     * View binding of the screen. Every step here reaches it through safe calls, so while it is
     * null each view update quietly does nothing.
     */
    @JvmField
    var binding: MainViews? = null
    /**
     * Pager adapter whose mediaList is indexed by viewModel.pendingCount throughout this class.
     * onReleaseResources releases it and sets it to null; after that, refreshControls and
     * updateCurrentItemInfo return without doing anything.
     */
    @JvmField
    var galleryData: FullMediaAdapter? = null
    /**
     * Popup from the latest showMoreMenu call; each call replaces it. showHideDialog dismisses it,
     * and onReleaseResources dismisses it if showing and then drops it.
     */
    @JvmField
    var moreMenuPopup: PopupWindow? = null
    @JvmField
    var deletePopup: PopupWindow? = null
    /**
     * Created on first access with no synchronisation (LazyThreadSafetyMode.NONE), so it must only
     * be touched from the main thread. Its pendingCount is the current pager index that the
     * position-based steps read.
     */
    val viewModel: GalleryLoader by lazy(LazyThreadSafetyMode.NONE) { ViewModelProducer(this, 28).invoke() as GalleryLoader }
    @JvmField
    var mediaMode = 0
    /**
     * Read from the IS_FAV extra in setupFromIntent. Each item's own isFavorite flag is separate
     * and is changed by the ItemsEvent branch.
     */
    @JvmField
    var isFavorite = false
    /**
     * Read from the IS_FROM_ALL_PHOTOS extra in setupFromIntent.
     */
    @JvmField
    var isActive = false

    /**
     * First read from the ISRECYCLE extra in onCreate, then overwritten by setupFromIntent for the
     * two album folders. When true, the rotate button and the shadow stay hidden, and in viewMode
     * 2 the hide dialog uses the restore wording.
     */
    @JvmField
    var isFullscreen = false
    @JvmField
    var displayMode = 2
    /**
     * Registered in onCreate with ActivityResultHandler case 0; replaced each time onCreate runs.
     */
    @JvmField var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Set just before the bottom-ad request in onCreate. When it is already true, that block skips
     * the request and only stops the shimmer and shows the banner views.
     */
    @JvmField
    var isAdRequested = false
    /**
     * Starts as the TYPE extra; setupFromIntent may then overwrite it from the opened file's
     * folder (2, HIDDEN_IMAGE or 0) or set EXTERNAL_IMAGE for a URI with no file path. It decides
     * the panels in refreshControls and setupFromIntent, the entries in showMoreMenu, and the
     * wording in showHideDialog.
     */
    @JvmField
    var viewMode = 0
    /**
     * Taken in onCreate from the first stored width entry, or 0 when the store holds none; the
     * same rule applies to screenHeight below.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Path of the item a storage request concerns. requestDelete, requestHidePermission and
     * requestMediaWriteAccess each set it just before starting their request.
     */
    @JvmField
    var currentFilePath = ""
    @JvmField
    var mediaName: String? = ""
    @JvmField
    var mediaPath: String? = ""
    private var currentMediaType: Int = -1
    /**
     * Set to OPTION_DELETE by requestDelete before it asks for SD-card access.
     */
    @JvmField
    var selectedOption: Int = 0
    /**
     * requestHidePermission sets it to OPTION_HIDE and requestMediaWriteAccess sets it to
     * OPTION_MOVE, so it records which of those two requests was started last.
     */
    @JvmField
    var hideOptionId: Int = 0


    @JvmField
    var sourceTag = ""
    private val cacheKey = ""
    @JvmField
    val cachePath = ""

    @JvmField
    var hideDelayMillis = 2000L
    /**
     * Main-thread handler that hideControlsTask runs on. onPause and onContentReady remove that
     * task from it when they stop a running slideshow.
     */
    @JvmField
    var uiHandler: Handler? = null
    /**
     * Lazy value built from ActionDispatcher.viewerModuleAction. onSetupComplete reads it so it is
     * built at that point.
     */
    private val viewerModule = lazy(ActionDispatcher.viewerModuleAction)

    /**
     * Main-thread handler created in onCreate. refreshControls removes and reposts hideRunnable
     * (1500 ms) and pendingRunnable on it, and hideToolbar removes hideRunnable.
     */
    @JvmField
    var handler: Handler? = null


    private var heightOfSpot = 0
    @JvmField
    var timerHandler: Handler? = null


    /**
     * Paused and rewound to 0 when a running slideshow is stopped in onPause or onContentReady.
     * Released and set to null in onReleaseResources.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /**
     * Here it only serves as a once-only guard for the pause native ad: showNativeAdIfNeeded sets
     * it true before loading, and later calls skip the request. Inside showBars, a parameter with
     * the same name shadows this field.
     */
    @JvmField
    var isSurfaceReady = false


    private var isFinishing = false
    /**
     * Set true by finishAfterTransition before it starts the closing coroutine.
     */
    private var isClosing = false
    @JvmField
    val isFromShortVideo = true



    /**
     * Created in onCreate as ActivityRunnable case 3. Callers remove it through a let, so a task
     * that is still null is simply skipped.
     */
    @JvmField
    var hideControlsTask: Runnable? = null
    /**
     * While true, onPause and onContentReady stop playback, bring the bars back, clear the page
     * transformer, cancel hideControlsTask and reset this flag. While false, onContentReady
     * requests the screen's auto interstitial instead.
     */
    @JvmField
    var isHidden = false


    /**
     * Keeps the isMuted argument of the latest requestDelete call, so it is still available after
     * the permission step.
     */
    @JvmField
    var isMuted = false

    // The slideshow control bar's auto-hide (MediaControlClickListener). The slideshow itself is
    // hideControlsTask on uiHandler every hideDelayMillis (displayMode seconds), isHidden while it runs.
    @JvmField
    var slideControlHandler: Handler? = null
    @JvmField
    var hideSlideControlRunnable: Runnable? = null

    /** Height the frame capture scales to, with mediaMode as the width. */
    @JvmField
    var pendingPosition = 0
    /** AI tool id handed to the AI edit screens. */
    @JvmField
    var aiType = ""


    /**
     * Built with the same arguments as hideRunnable but as a separate instance, so removing
     * hideRunnable from a handler leaves this one untouched.
     */
    @JvmField
    val backPressHandler = MediaFullScreenRunnable(this, 0)
    /** Posted 1500 ms after the controls are refreshed, and removed when the toolbar hides. */
    @JvmField
    val hideRunnable = MediaFullScreenRunnable(this, 0)

    /**
     * Property initialisers and init blocks run in source order during construction, so the seven
     * result callbacks (cases 1 to 7) are registered before onCreate, as the result API requires.
     * AndroidX keys each registration with a running counter, so this order must stay fixed for
     * results to find their callbacks after the activity is recreated.
     */
    init {
        ArrayList<Any>()
        // Registered without keeping the launcher
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaFullResultCallback(this, 1))
    }

    /**
     * Result goes to case 2. The same launcher object is also exposed as shareHideLauncher.
     */
    @JvmField val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaFullResultCallback(this, 2))
    /**
     * Intent-sender launcher whose result goes to case 3 of MediaFullResultCallback.
     */
    @JvmField
    val pickFileLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MediaFullResultCallback(this, 3))

    init {
        // Registered without keeping the launcher
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaFullResultCallback(this, 4))
    }

    /**
     * openEditor launches PhotoEditActivity through this launcher, and the result comes back as
     * case 5. The same object is also exposed as createFileLauncher.
     */
    @JvmField val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaFullResultCallback(this, 5))
    /**
     * Passed to SdCardUtils.requestSdCardAccess by both requestDelete and requestHidePermission,
     * so both requests return through case 6. Each caller sets its own option field first
     * (selectedOption or hideOptionId).
     */
    @JvmField val deleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaFullResultCallback(this, 6))

    /**
     * Shared-element callback installed in onCreate for the postponed enter transition.
     */
    private val callback = SharedElementMapper(this, 0)
    private val pendingRunnable = MediaFullScreenRunnable(this, 1)

    /**
     * Launches the MediaStore write request built by handleScopedStorageAccess; the answer comes
     * back as case 7.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MediaFullResultCallback(this, 7))

    // The handlers' names for the launchers above: the vault's lock screen before a hide (an OK
    // result opens the hide dialog), and the SD-card tree request of a copy or move (its result
    // stores the tree).
    @JvmField val shareHideLauncher: ActivityResultLauncher<Intent> = shareLauncher
    @JvmField val createFileLauncher: ActivityResultLauncher<Intent> = pickImageLauncher

    /** The fragment host the menu's sheets are shown on. */
    class FragmentHost(private val activity: MediaFullScreenActivity) {
        /**
         * Reads supportFragmentManager on every call instead of keeping a reference to it.
         */
        fun getFragmentManager(): androidx.fragment.app.FragmentManager = activity.supportFragmentManager
    }

    @JvmField val fragmentHost = FragmentHost(this)

    // The helpers' names for this screen's steps.
    fun setProgressVisible(visible: Boolean) {
        // containerFrame is the overlay that openEditor makes visible before it launches the
        // editor. Hiding uses GONE, so the overlay also gives up its layout space.
        binding?.containerFrame?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hideToast() = setProgressVisible(false)

    /** The bars hide when shown, and show when hidden. */
    fun toggleFullscreen() {
        if (binding?.navBar?.visibility == View.VISIBLE) hideToolbar() else showBars(true, true)
    }

    fun applyViewModeLayout() = refreshControls()

    fun deleteCurrentMedia(isMuted: Boolean) = requestDelete(isMuted)

    /**
     * finishIfEmpty, refreshEmptyState and showEmptyState all lead to refreshContent: an empty
     * list closes the screen, otherwise the current item's info is shown again.
     */
    fun finishIfEmpty() = refreshContent()

    fun refreshEmptyState() = refreshContent()

    fun showEmptyState() = refreshContent()

    fun finishScreen() = finish()

    fun refreshAdView() = showNativeAdIfNeeded()

    /** Moves the current item into the folder (the add-to menu's move). */
    fun moveMedia(path: String) {
        // getOrNull makes this return without doing anything when the adapter is gone or
        // pendingCount is outside mediaList.
        val model = galleryData?.mediaList?.getOrNull(viewModel.pendingCount) ?: return
        // The rename action runs in a coroutine launched on GalleryUtils.ioScope, so moveMedia
        // returns before the move has finished.
        GalleryUtils.ioScope.launch { app.editor.actions.RenameMediaAction(path, this@MediaFullScreenActivity, model).invoke(this) }
    }

    /** Requests the delete interstitial ad as configured remotely and shows the delete confirmation dialog. */
    private fun showDeleteConfirmDialog() {
        val fScrIntersitialEventType = getString(R.string.FSCR_SCREEN_ACT_EVENT)

        val fScrIntersitialKey = getString(R.string.enable_fscrn_media_delete_interstitial)
        // Remote flag. When it is false, no interstitial is requested, but the confirmation dialog
        // still opens.
        val fScrIsIntersitial = RemoteConfigProvider.getRemoteConfig().getBoolean(fScrIntersitialKey)
        DebugLog.logValue(
            "getFirebaseConfigBoolean: ",
            fScrIntersitialKey,
            " : ",
            fScrIsIntersitial,
            "message"
        )
        if (fScrIsIntersitial) AdDisplayHelper.loadInterstitialAd2(
            this@MediaFullScreenActivity, fScrIntersitialEventType
        )

        // galleryData.resumePlayback is called before this dialog, the more menu, the hide dialog
        // and the add-to dialog each open.
        galleryData?.resumePlayback()
        val message = getString(R.string.deleted_item_permission)
        // Confirming goes to FullScreenActionHandler case 2; cancelling goes to the shared
        // deletePermissionCancelAction.
        AppDialog(this, message, FullScreenActionHandler(this, 2), ActionDispatcher.deletePermissionCancelAction).show()
    }


    /** Shows the more-options popup for the current media item. */
    fun showMoreMenu(btnMore: AppCompatImageView) {
        // Each call inflates a new menu layout and a new popup; any earlier popup object is simply
        // replaced in moreMenuPopup.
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
        // Because the popup is focusable and touchable outside, a tap outside it or the back key
        // dismisses it.
        moreMenuPopup?.isOutsideTouchable = true

        // Show popup at the top end, just below the activity's top bar
        val loc = IntArray(2)

        btnMore.getLocationOnScreen(loc)
        this.binding?.let {
            // With TOP|END gravity and an x offset of 0, the popup sits against the window's
            // top-end corner. The y offset is toolbarLay.bottom, which places it just under the
            // top bar.
            moreMenuPopup?.showAtLocation(
                btnMore, Gravity.TOP or Gravity.END, 0, it.toolbarLay.bottom
            )
        }

        // This block sets the entries for each viewMode. The per-item checks further down only
        // ever hide entries, so when both apply, the hide wins.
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

            // In mode 3, add-to and rename are hidden, and the map entry shows only for an item
            // with a non-empty place.
            3 -> {
                binding.addToBtn.visibility = View.GONE
                binding.renameBtn.visibility = View.GONE
                // viewModel.pendingCount is the index of the current item in mediaList.
                binding.showOnMapBtn.visibility =
                    if (galleryData?.mediaList?.get(viewModel.pendingCount)?.place.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            }

            else -> {
                // pendingCount must be a valid index into mediaList here, because the list is
                // indexed directly; with an index out of range this throws.
                binding.addToBtn.visibility = View.VISIBLE
                galleryData?.let {
                    binding.showOnMapBtn.visibility =
                        if (it.mediaList[viewModel.pendingCount].place.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        galleryData?.let { adapter ->
            // Resolve and store the animation type for media types 4 and 64 when it is not set yet
            if (adapter.mediaList[viewModel.pendingCount].animatedType == 0 &&
                (galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 4 ||
                        galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 64)
            ) {
                // The type is stored on the item. Later checks that test animatedType == 0, here
                // and in openEditor, then skip the lookup.
                val type = GalleryUtils.getImageAnimationType(
                    galleryData!!.mediaList[viewModel.pendingCount].mediaType,
                    galleryData!!.mediaList[viewModel.pendingCount].filePath
                )
                galleryData!!.mediaList[viewModel.pendingCount].animatedType = type
            }

            // Type 2 items and paths the player supports lose map, add-to, set-as and print.
            // Animated items (animatedType 1) keep add-to but lose the other three.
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

        // Each entry gets a MediaMenuClickListener with its own case number, 3 to 9. The slideshow
        // and properties entries are never hidden above, so they always show.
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
        // On success, mediaAll is cleared and refilled with exactly the items the success callback
        // receives. The error and progress callbacks do nothing.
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
        // toSeconds drops the leftover milliseconds, so 1999 ms shows as 00:01.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        // Example: 3725000 ms is 3725 s, which splits into 1 h, 2 min and 5 s and prints as
        // 01:02:05. 125000 ms has no hours and prints as 02:05. Hours are not capped, so 100 h
        // prints as 100:00:00.
        val timeText = if (hours > 0) {
            "%02d:%02d:%02d".format(Locale.getDefault(), hours, minutes, secs)
        } else {
            "%02d:%02d".format(Locale.getDefault(), minutes, secs)
        }
        view.text = timeText
    }


    /**
     * The order of steps matters. The binding exists before the adapter is built, the adapter is
     * attached before checkPermissions may run setupFromIntent and post a list, and the listeners
     * and ad set-up come after both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupOrientation(this)
        binding = MainViews.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        screenWidth = preferenceStore.screenWidth?.get(0) ?: 0
        screenHeight = preferenceStore.screenHeight?.get(0) ?: 0

        // postponeEnterTransition holds back the enter animation until
        // startPostponedEnterTransition is called for this activity. If inflating or installing
        // the transition throws, the error is printed and the screen opens without it.
        try {
            val transition: Transition = TransitionInflater.from(this).inflateTransition(R.transition.image_shared_element_transition)
            window?.sharedElementEnterTransition = transition
            ActivityCompat.postponeEnterTransition(this)
            ActivityCompat.setEnterSharedElementCallback(this, callback)
            ActivityCompat.postponeEnterTransition(this)
        } catch (e: Exception) { println(e.message) }

        // onCreate runs on the main thread, so myLooper here returns the main looper. On a thread
        // without a looper the !! would throw.
        handler = Handler(Looper.myLooper()!!)
        // Registering in onCreate is still before the activity starts, which is the latest point
        // at which the result API accepts a registration.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

        intent?.let { intent ->
            isFullscreen = intent.getBooleanExtra(resources.getString(R.string.ISRECYCLE), false)
        }

        timerHandler = Handler(Looper.myLooper()!!)
        uiHandler = Handler(Looper.myLooper()!!)
        // The slideshow task must exist before any slideshow starts, because onPause and
        // onContentReady remove this instance from uiHandler.
        hideControlsTask = ActivityRunnable(this, 3)
        if (binding != null) {
            // The adapter starts with the view model's current list, or with an empty one when
            // there is none yet; the observer below handles later lists.
            val mediaArrayList = viewModel.disposable?.value ?: ArrayList()
            galleryData = FullMediaAdapter(
                this, mediaArrayList, binding!!.contentPager, isFullscreen,
                FullScreenAction(this, 2),
                FullScreenActionHandler(this, 6),
                FullScreenActionHandler(this, 7),
                FullScreenActionHandler(this, 8),
                ActivityMediaAction(this, 0),
                FullScreenActionHandler(this, 9),
                FullScreenAction(this, 3),
                FullScreenAction(this, 4),
                FullScreenAction(this, 6),
                MediaCallback(this, 3),
                MediaItemAction(this),
                FullScreenActionHandler(this, 4),
                FullScreenActionHandler(this, 5)
            )
            binding?.contentPager?.apply {
                // With isSaveEnabled false, the pager does not save or restore its own page. The
                // position comes from the POS extra through pendingCount instead.
                isSaveEnabled = false
                adapter = galleryData
            }
        }

        // Each new list value goes to FullScreenActionHandler case 22. The observer is tied to
        // this activity's lifecycle, so it stops when the activity is destroyed.
        viewModel.disposable?.observe(this) { FullScreenActionHandler(this, 22).invoke(it) }

        checkPermissions()

        // Targets wired through AppUtils.setSafeClickListener go through that helper; the rest get
        // a plain setOnClickListener. Each listener object is built with this activity (and
        // sometimes the binding) plus a case number.
        binding?.let { views ->
            val bottomLay = views.itemBottomLay
            bottomLay.aiEditBtn?.setOnClickListener(ActivityClickListener(this, 0))
            views.captureBtn?.setOnClickListener(ActivityClickListener(this, 1))
            views.rotateBtn?.let { AppUtils.setSafeClickListener(it, FullScreenActionHandler2(this, views, 2)) }
            bottomLay.shortMuteBtn?.setOnClickListener(BindingClickListener(this, views, 1))
            bottomLay.shortPlayBtn?.setOnClickListener(BindingClickListener(this, views, 2))
            bottomLay.shortSpeedBtn?.setOnClickListener(ActivityClickListener(this, 2))
            bottomLay.unHideBtn?.let { AppUtils.setSafeClickListener(it, FullScreenActionHandler(this, 21)) }
            views.contentPager?.registerOnPageChangeCallback(FullScreenPageChangeCallback(this))
            views.videoSeek.setOnSeekBarChangeListener(PlayerSeekBarListener(this, views))
            AppUtils.setSafeClickListener(views.backBtn, FullScreenActionHandler(this, 11))
            bottomLay.editBtn?.let { AppUtils.setSafeClickListener(it, FullScreenActionHandler(this, 12)) }
            views.touchOutside.setOnClickListener(BindingClickListener(this, views, 3))
            views.videoAdCloseBtn.setOnClickListener(BindingClickListener(this, views, 4))
            views.slideShowClose.setOnClickListener(BindingClickListener(this, views, 5))
            views.slideShowVolume.setOnClickListener(BindingClickListener(this, views, 6))
            AppUtils.setSafeClickListener(bottomLay.shareBtn, FullScreenActionHandler(this, 13))
            AppUtils.setSafeClickListener(bottomLay.hiddenShareBtn, FullScreenActionHandler(this, 14))
            AppUtils.setSafeClickListener(bottomLay.hiddenDeleteBtn, FullScreenActionHandler(this, 15))
            AppUtils.setSafeClickListener(views.hideBtn, FullScreenActionHandler(this, 16))
            AppUtils.setSafeClickListener(bottomLay.deleteBtn, FullScreenActionHandler(this, 17))
            bottomLay.favBtn.setOnClickListener(BindingClickListener(this, views, 7))
            AppUtils.setSafeClickListener(bottomLay.addBtn, FullScreenActionHandler(this, 18))
            AppUtils.setSafeClickListener(bottomLay.recycleRestoreBtn, FullScreenActionHandler(this, 19))
            AppUtils.setSafeClickListener(bottomLay.recycleDeleteBtn, FullScreenActionHandler(this, 20))
            AppUtils.setSafeClickListener(views.optionBtn, FullScreenActionHandler2(this, views, 0))
            views.slideControl.setOnClickListener(BindingClickListener(this, views, 0))
        }

        // The shimmer animation starts only if the container is already attached. The container is
        // made visible either way and acts as the placeholder until the ad arrives.
        binding?.itemBottomLay?.shimmerViewContainer?.let { shimmer ->
            if (shimmer.isAttachedToWindow) shimmer.shimmerDrawable.startAnimation()
        }
        binding?.itemBottomLay?.shimmerViewContainer?.visibility = View.VISIBLE
        binding?.itemBottomLay?.rlBannerAd?.visibility = View.GONE
        binding?.itemBottomLay?.bannerView?.visibility = View.GONE

        // Premium or offline users get no bottom ad: the shimmer stops, and the banner frame and
        // banner view are hidden.
        if (binding != null) {
            if (!AppUtils.isPremium(this) && AppUtils.isOnline(this)) {
                // The bottom ad is requested only once per screen
                if (!isAdRequested) {
                    isAdRequested = true
                    // The same FULL_SCREEN_KEY string fills three of the key arguments of
                    // showBannerOrNativeAd.
                    val bulonsChinchaLambori = resources.getString(R.string.FULL_SCREEN_KEY)
                    val isBannerEnabled = RemoteConfigUtils.getBoolean(resources.getString(R.string.enable_fullscreen_media_banner))
                    val adType = RemoteConfigUtils.getString(resources.getString(R.string.full_screen_bottom_ad_type))


                    val bannerFailLevelDialog: FrameLayout = binding!!.itemBottomLay.rlBannerAd
                    val relNativeAdv = resources.getString(R.string.FULL_SCREEN_KEY)
                    val lvlBrkImgChincha = resources.getString(R.string.FULL_SCREEN_KEY)

                    // True only when the remote ad-type string is exactly
                    // ADLIB_CONST_SMALL_NATIVE.
                    val smallLeafAndServeHtml = RemoteConfigUtils.getString(resources.getString(R.string.full_screen_bottom_ad_type)) ==
                        resources.getString(R.string.ADLIB_CONST_SMALL_NATIVE)
                    val LevelShopBulons: String = resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER)


                    // The two outcomes of the ad request come back through FullScreenAction cases
                    // 7 and 8.
                    AdsHelper.showBannerOrNativeAd(
                        this, bulonsChinchaLambori, adType, false, isBannerEnabled, false, 7, false, bannerFailLevelDialog,
                        lvlBrkImgChincha, relNativeAdv, smallLeafAndServeHtml, LevelShopBulons,
                        FullScreenAction(this, 7),
                        FullScreenAction(this, 8)
                    )
                } else {
                    binding?.itemBottomLay?.shimmerViewContainer?.stopShimmer()
                    binding?.itemBottomLay?.shimmerViewContainer?.visibility = View.GONE
                    binding?.itemBottomLay?.rlBannerAd?.visibility = View.VISIBLE
                    binding?.itemBottomLay?.bannerView?.visibility = View.VISIBLE
                }
            } else {
                binding?.itemBottomLay?.rlBannerAd?.visibility = View.GONE
                binding?.itemBottomLay?.shimmerViewContainer?.stopShimmer()
                binding?.itemBottomLay?.shimmerViewContainer?.visibility = View.GONE
                binding?.itemBottomLay?.bannerView?.visibility = View.GONE
            }
        }

        binding?.let {
            // Keep the top bar below the status bar
            val topBar = it.toolbarLay
            // The window draws behind the system bars (LAYOUT_FULLSCREEN or
            // setDecorFitsSystemWindows false below). The top margin is therefore set to the
            // status-bar height so the toolbar starts below the bar.
            val marginLayoutParams = topBar.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, ScreenUtils.getStatusBarHeight(this), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
            topBar.layoutParams = marginLayoutParams
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.bottomAction, InsetsListener(24))
        }

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@MediaFullScreenActivity, R.color.short_video_bottom_bg)
            navigationBarColor = ContextCompat.getColor(this@MediaFullScreenActivity, R.color.onlyBlack)
            // Before Android 11 (API 30), the legacy systemUiVisibility flags lay the content out
            // behind the status bar and ask for dark status icons. From Android 11 on,
            // setDecorFitsSystemWindows(false) gives the edge-to-edge layout.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        // viewMode is set only by setupFromIntent, which ran above only if storage access was
        // already granted; otherwise this still sees the default 0. In mode 2, the button keeps
        // its layout visibility.
        if (viewMode != 2) binding?.optionBtn?.visibility = View.VISIBLE
        // In fullscreen the rotate button is hidden. Otherwise it shows, and MediaLoadTask is
        // launched on AppUtils.appScope.
        if (isFullscreen) binding?.rotateBtn?.visibility = View.GONE
        else {
            binding?.rotateBtn?.visibility = View.VISIBLE
            AppUtils.appScope.launch(block = MediaLoadTask(this))
        }
        // The animated AI badge needs feature 5 enabled and FeatureConfig loaded; otherwise the
        // animation is cancelled and the static image shows. INVISIBLE rather than GONE keeps the
        // space of both views reserved, so swapping them does not shift the layout.
        if (FeatureConfig.isEnabled(this@MediaFullScreenActivity, 5) && FeatureConfig.isLoaded) {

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
            binding?.itemBottomLay?.aiLottie?.playAnimation()

        } else {
            binding?.itemBottomLay?.aiLottie?.cancelAnimation()
            binding?.itemBottomLay?.aiImage?.visibility = View.VISIBLE
            binding?.itemBottomLay?.aiLottie?.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground calls resumePlayback; onPause calls pausePlayback.
        galleryData?.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        // A running slideshow is stopped when the screen leaves the foreground: video rewound,
        // bars restored, page transformer cleared, next slide cancelled, and the flag reset.
        if (isHidden) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                // The rewind happens only if the player was playing; a player that is already
                // paused keeps its position.
                mediaPlayer!!.seekTo(0)
            }
            showBars(true, true)
            binding?.contentPager?.setPageTransformer(null)
            hideControlsTask?.let { uiHandler?.removeCallbacks(it) }
            isHidden = false
        }

        galleryData?.pausePlayback()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (!AppUtils.isPremium(this) && AppUtils.isOnline(this)) AdModuleController.with().setControlOnPreventOpenAdForSystemDialogAndShare(true)
        // A result with request code 100 and the permission now granted runs checkPermissions
        // again, which then reads the launch intent.
        if (requestCode == 100 && PermissionUtils.isPermissionGranted(this)) checkPermissions()
    }

    override fun onEventReceived(event: GalleryAction) {
        when (event) {
            is RefreshEvent -> {
                // RefreshEvent starts CheckDisplayModeAction (imported as Holder) on eventScope.
                // The cast only gives it the block type that launch expects.
                GalleryUtils.eventScope.launch(block = Holder(this, null) as suspend CoroutineScope.() -> Unit)
            }

            is HideViewsEvent -> {
                if (GalleryUtils.isActivityAlive(this)) {
                    (binding?.boundContent as ContentPanelsBinding?)?.containerFrame?.visibility = View.GONE
                    binding?.overlayContainer?.visibility = View.GONE
                }
            }

            is PathEvent -> {
                viewModel.loadModel(event.path, FullScreenActionHandler(this, 23))
            }

            is MediaPathUpdateEvent -> {
                // Unlike PathEvent, an empty path here is ignored.
                if (event.path.isNotEmpty()) {
                    viewModel.loadModel(event.path, FullScreenActionHandler(this, 24))
                }
            }

            is ItemsEvent -> {
                // Only the current item is compared. The loop stops at the first event item whose
                // id matches it, and the item's favourite flag changes only if it differs from
                // event.selected. Example: selected true, the current id in the list, and the item
                // not yet a favourite sets isFavorite true; updateCurrentItemInfo then swaps in
                // the ic_fav_fill icon.
                if (galleryData != null && viewModel.pendingCount < galleryData!!.mediaList.size) {
                    val iterator = event.items.iterator()
                    while (true) {
                        if (!iterator.hasNext()) break
                        val id = (iterator.next() as GalleryModel).id
                        if (id == (galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).id) {
                            val isFavorite = (galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).isFavorite
                            val isSelected = event.selected
                            if (isFavorite != isSelected) {
                                (galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).isFavorite = isSelected
                                updateCurrentItemInfo()
                            }
                            break
                        }
                    }

                }
            }
        }
    }

    override fun onCleanup() {
        val viewModel = viewModel
        // Builds a Koin module holding the view model through GalleryModuleInitializer. The module
        // is not created at start, and it is then loaded into the global Koin context.
        val binder = ViewModelBinder(viewModel, 0)
        val config = ObserverConfig(false)
        binder.invoke(config)
        loadKoinModules(config)
    }

    override fun onContentReady() {
        // Uses the same stop steps as onPause when a slideshow is running. Only when none is
        // running does it call subscribeScreenEvent, so the auto interstitial is not requested
        // during a slideshow.
        if (isHidden) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                mediaPlayer!!.seekTo(0)
            }

            showBars(true, true)
            binding?.contentPager?.setPageTransformer(null)
            hideControlsTask?.let { uiHandler?.removeCallbacks(it) }
            isHidden = false
        } else {
            subscribeScreenEvent()
        }
    }

    override fun onSetupComplete() {
        // Forces the lazy value to be created
        viewerModule.value
    }

    /**
     * Steps in order: launch the cleanup task, release the adapter and detach it from the pager,
     * release the player, restore the bars, close the popup. Any exception stops the remaining
     * steps and is only printed.
     */
    override fun onReleaseResources() {
        try {
            GalleryUtils.backgroundScope.launch(block = Holder2(this, null) as suspend CoroutineScope.() -> Unit)

            galleryData?.release()
            galleryData = null

            // Clearing the pager's adapter drops the pager's reference to the adapter just
            // released.
            binding?.contentPager?.adapter = null

            mediaPlayer?.let {
                it.release()
                mediaPlayer = null
            }

            showBars(true, true)
            moreMenuPopup?.let {
                if (it.isShowing) it.dismiss()
                moreMenuPopup = null
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * If the refresh throws, the screen closes rather than staying on an item it could not show.
     */
    fun refreshSafely() {
        try {
            refreshContent()
        } catch (e: Exception) {
            println(e.message)
            AdBaseActivity.finishActivity(this)
        }
    }

    fun requestDelete(isMuted: Boolean) {
        selectedOption = resources.getInteger(R.integer.OPTION_DELETE)
        this.isMuted = isMuted
        // With no adapter, or a pendingCount outside mediaList, nothing is deleted. If the list is
        // also empty, the adapter is notified and refreshSafely closes the screen. Example:
        // pendingCount 3 with a 3-item list returns here and leaves the screen open.
        if (galleryData == null ||
            viewModel.pendingCount < 0 ||
            viewModel.pendingCount >= (galleryData?.mediaList?.size ?: 0)
        ) {
            if (galleryData?.mediaList.isNullOrEmpty()) {
                galleryData?.notifyDataSetChanged()
                refreshSafely()
            }
            return
        }
        val pos = viewModel.pendingCount
        val path = (galleryData?.mediaList?.get(pos) as GalleryModel?)?.filePath.orEmpty()
        currentFilePath = path
        val message = getString(R.string.permission_is_required_for_delete_text)
        val callback = DeletePermissionCallback(this, isMuted, 2)
        // requestSdCardAccess receives the delete message, deleteLauncher for a tree request, and
        // DeletePermissionCallback case 2, which carries isMuted.
        SdCardUtils.requestSdCardAccess(this, path, message, deleteLauncher, callback)
    }

    // The edit button's name for openEditor (after any ad on screen).
    fun showAdThenOpen(openType: Int, isFromSuggestion: Boolean) = openEditor(openType, isFromSuggestion)

    // The name HideBottomActionTask gives openEditor once the ad gate has cleared.
    fun updatePosition(openType: Int, isFromSuggestion: Boolean) = openEditor(openType, isFromSuggestion)

    /**
     * The checks run in a fixed order, and each failure shows a toast and returns: position,
     * animated image, HEIF support or decode, plain decode (with out-of-memory handled
     * separately), empty file, unsupported format, and finally storage access. Only when all pass
     * does it write the edit preferences, show containerFrame and launch PhotoEditActivity.
     */
    fun openEditor(openType: Int, isFromSuggestion: Boolean) {

        // galleryData must be non-null here. A pendingCount of -1 means there is no current item.
        if (viewModel.pendingCount == -1 || viewModel.pendingCount >= galleryData!!.mediaList.size) {
            val string = resources.getString(R.string.toast_corrupted_image)
            GalleryUtils.showToast(this, string)
            return
        }
        if (galleryData != null) {
            // Types 4 and 64 may be animated. animatedType 0 means not yet checked, so it is
            // detected and stored; a result of 1 refuses editing.
            if ((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).mediaType == 4 || (galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).mediaType == 64) {
                if ((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).animatedType == 0) {
                    val animatedType = GalleryUtils.detectAnimatedType((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).mediaType, (galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath)
                    (galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).animatedType = animatedType
                    if (animatedType == 1) {
                        val string = resources.getString(R.string.toast_animated_image)
                        GalleryUtils.showToast(this, string)
                        return
                    }
                } else if ((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).animatedType == 1) {
                    val string = resources.getString(R.string.toast_animated_image)
                    GalleryUtils.showToast(this, string)
                    return
                }
            }
        }
        if (galleryData != null) {
            // For a HEIF still (type 1), a checkHeifSupport result of 0 refuses, and so does a
            // null decode. An exception in these checks is only printed, and the later checks
            // still run.
            if ((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).mediaType == 1 && ViewFinder.isHeifFile((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath)) {
                try {
                    if (GalleryUtils.checkHeifSupport((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath) == 0) {
                        val string = resources.getString(R.string.heif_image_toast)
                        GalleryUtils.showToast(this, string)
                        return
                    }
                    if (BitmapLoader.loadBitmap(this, (galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath) == null) {
                        val string = resources.getString(R.string.heif_corrupted_image_toast)
                        GalleryUtils.showToast(this, string)
                        return
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            } else {
                // Ref.ObjectRef holds the decoded bitmap, so the recycle coroutine launched from
                // the catch blocks can reach whatever was decoded.
                val bitmapHolder = Ref.ObjectRef<Bitmap?>()
                try {
                    bitmapHolder.element = BitmapLoader.loadBitmap(this, (galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath)
                    if (bitmapHolder.element == null) {
                        val string = resources.getString(R.string.toast_corrupted_image)
                        GalleryUtils.showToast(this, string)
                        return
                    }
                } catch (e: OutOfMemoryError) {
                    println(e.message)
                    val string = resources.getString(R.string.outofmemory_msg)
                    GalleryUtils.showToast(this, string)
                    GalleryUtils.backgroundScope.launch(block = RecycleBitmapHolder(bitmapHolder, null) as suspend CoroutineScope.() -> Unit)
                    return
                } catch (e: Exception) {
                    println(e.message)
                    val string2 = resources.getString(R.string.toast_corrupted_image)
                    GalleryUtils.showToast(this, string2)
                    GalleryUtils.backgroundScope.launch(block = RecycleBitmapHolder(bitmapHolder, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
            }
        }
        // File.length() is 0 for a missing file too, so a path that no longer exists also stops
        // here.
        if (galleryData != null && File((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath).length() <= 0) {
            val string3 = resources.getString(R.string.toast_corrupted_image)
            GalleryUtils.showToast(this, string3)
            return
        }
        if (galleryData != null && ViewFinder.isUnsupportedFormat((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath, resources)) {
            val string = resources.getString(R.string.this_image_format_not_support)

            GalleryUtils.showToast(this, string)
            return
        }
        // Without storage access, only the request is made. Its result path (code 100) runs
        // checkPermissions again, not this method.
        if (SdCardUtils.hasStorageAccess(this)) {
            if (galleryData != null) {
                if (File((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath).exists() && File((galleryData!!.mediaList[viewModel.pendingCount] as GalleryModel).filePath).length() > 0) {

                    preferenceStore.isFreshEdit?.setBoolean(true)
                    preferenceStore.editOpenType?.write(openType)
                    binding?.containerFrame?.visibility = View.VISIBLE
                    // The whole item goes as a Serializable extra, together with viewMode,
                    // openType and isFromSuggestion. The editor's result comes back as case 5 of
                    // pickImageLauncher.
                    pickImageLauncher.launch(
                        Intent(this, PhotoEditActivity::class.java)
                            .putExtra(resources.getString(R.string.DATA), galleryData!!.mediaList[viewModel.pendingCount] as Serializable)
                            .putExtra(resources.getString(R.string.TYPE), viewMode)
                            .putExtra(resources.getString(R.string.OPEN_TYPE), openType)
                            .putExtra("isFromSuggestion", isFromSuggestion),
                        null
                    )
                } else {
                    val string4 = getString(R.string.this_image_is_corrupted)
                    GalleryUtils.showToast(this, string4)
                }
            }
        } else {
            SdCardUtils.requestStoragePermissions(this)
        }
    }


    /**
     * Shows the confirmation dialog to hide, unhide or restore the current media item.
     */
    fun showHideDialog() {
        galleryData?.resumePlayback()
        // The wording follows two flags. viewMode 2 with isFullscreen gives restore, viewMode 2
        // without it gives unhide, and any other mode gives hide; the title, message and button
        // text all follow the same rule.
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
        // Confirming goes to FullScreenAction case 1. Any open more menu is dismissed after the
        // dialog is shown.
        TwoButtonDialog(
            activity = this,
            title = dialogTitle,
            message = dialogMessage,
            buttonText = dialogButtonText,
            onConfirm = FullScreenAction(this, 1),
            onCancel = ActionDispatcher.hideCancelAction,
        ).show()
        moreMenuPopup?.dismiss()
    }

    /**
     * Slides the bottom bar and the toolbar back in over 150 ms. Both parameters are only passed
     * on to ProgressAnimatorListener, which receives the bottom animation's events.
     */
    fun showBars(isInitial: Boolean, isSurfaceReady: Boolean) {
        binding?.let {
            this.window.statusBarColor = ContextCompat.getColor(this, R.color.short_video_bottom_bg)

            // touchOutside stays hidden while the bars are showing.
            it.touchOutside.visibility = View.GONE
            it.bottomAction.visibility = View.VISIBLE
            it.bottomAction.animate()
                ?.translationY(0f)
                ?.alpha(1f)
                ?.setDuration(150)
                ?.setListener(ProgressAnimatorListener(isSurfaceReady, it, this, isInitial))

            // True when system-gesture insets are read from the attached root on Android 11 or
            // later; on older versions it is always false.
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
            // When false, the toolbar's target translation is minus the status-bar height; for
            // example, a 24 px bar gives -24f. When true, the toolbar slides to 0.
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
                // In night mode all flags are cleared (light status icons); in day mode only
                // LIGHT_STATUS_BAR is set (dark icons). Any other flags are dropped in both cases,
                // and an undefined mode keeps the current flags.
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

                // The flags are applied through a post on the decor view, so they take effect on a
                // later pass of the main message loop.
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
            // The remote flag is read again on each call until the request has been made once.
            val configKey = resources.getString(R.string.enable_short_video_player_pause_native)
            val isEnabled =
                RemoteConfigProvider.getRemoteConfig().getBoolean(
                    configKey,
                )
            DebugLog.logValue("getFirebaseConfigBoolean: ", configKey, " : ", isEnabled, "message")
            if (isEnabled && GalleryUtils.isInternetAvailable(this)) {
                // Only show if remote config allows native ad on pause
                if (GalleryUtils.isAdFree2(this).not()) {
                    // Set before the load, so even a failed load is not tried again by later
                    // calls. The load's outcomes come back through FullScreenAction cases 9 and
                    // 10.
                    isSurfaceReady = true
                    AdDisplayHelper.preloadNativeAd(
                        this,
                        resources.getString(R.string.FSCR_SCREEN_ACT_EVENT),
                        resources.getString(R.string.NATIVE_FROM_SHORT_VIDEO),
                        true,
                        FullScreenAction(this, 9),
                        FullScreenAction(this, 10)
                    )
                }
            }
        }
    }

    fun requestHidePermission() {
        hideOptionId = resources.getInteger(R.integer.OPTION_HIDE)
        galleryData?.let {
            // With the position out of range nothing is requested, but hideOptionId has already
            // been set.
            if (viewModel.pendingCount >= 0 && viewModel.pendingCount < (galleryData?.mediaList?.size ?: 0)) {
                currentFilePath = galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath ?: ""
                val message: String = this.getString(R.string.permission_is_required_for_hide_text)
                // Shares deleteLauncher with requestDelete; the follow-up for this request is
                // FullScreenActionHandler case 3.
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
            // Built with the item's path (empty if there is none), 1 and false.
            // FullScreenActionHandler case 10 is both the constructor's confirm action and the
            // target of onResult.
            AlbumSelectDialog(
                this@MediaFullScreenActivity,
                resources.getString(R.string.add_to),
                galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath ?: "",
                1,
                false,
                FullScreenActionHandler(this, 10),
                ActionDispatcher.albumSelectCancelAction,
            ).also { dialog ->
                // The sheet hands on the picked album's title; the copy and move take its folder.
                dialog.onResult = { title: Any? -> FullScreenActionHandler(this, 10).invoke(dialog.albums
                    .filterIsInstance<com.selvenor.model.AlbumModel>().firstOrNull { it.title == title }?.path ?: title) }
                // Shown on the support fragment manager under the dialog's own tag.
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }
    }

    // Shows or hides the shadow, panels and footer for the current media item
    // and schedules the hide step.
    fun refreshControls() {
        if (galleryData == null) return
        // The shadow shows only outside fullscreen, for items not of type 2, 4, 16 or 64 and not a
        // GIF file. For example, a type-1 JPEG shows it and a type-4 item hides it.
        if (isFullscreen.not() && viewModel.pendingCount < (galleryData?.mediaList?.size ?: 0)) {
            this.binding?.shadowView?.visibility =
                if (galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 2 || galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 4 || galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 16 || galleryData?.mediaList?.get(viewModel.pendingCount)?.mediaType == 64
                    || galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath
                        ?.let { FileMediaUtil.isGifAFile(it) } == true
                ) View.GONE else View.VISIBLE
        } else {
            this.binding?.shadowView?.visibility = View.GONE
        }

        // The pending auto-hide is cancelled first, so each refresh restarts the 1500 ms countdown
        // instead of stacking a second post.
        this.handler?.removeCallbacks(this.hideRunnable)
        try {
            // Animated items (animatedType 1) get neither the auto-hide nor the text scan.
            if (galleryData!!.mediaList!![viewModel.pendingCount].animatedType != 1) {
                val filePath = galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath
                // The auto-hide is skipped for unsupported files and in viewMode 2 and
                // HIDDEN_IMAGE, so the bars stay up there.
                if (!(filePath != null && FileMediaUtil.fileNotSupported(filePath, resources))
                    && viewMode != 2 && viewMode != resources.getInteger(R.integer.HIDDEN_IMAGE)
                ) {
                    this.handler?.postDelayed(this.hideRunnable, 1500)
                }
                // The shown photo's text is scanned for the copy-text overlay (pendingRunnable).
                this.handler?.removeCallbacks(this.pendingRunnable)
                // Removing the runnable before posting it keeps at most one scan queued.
                this.handler?.post(this.pendingRunnable)
            }
        } catch (e3: IOException) {
            System.out.println(e3.message)
        }
        // Type 2 items take this first set of panels and return early. In this set, the content
        // root shows only for durations up to 60000 ms: 60000 shows it, 61000 hides it. In both
        // sets, viewMode 4 and HIDDEN_IMAGE change only pricePanel, so the other panels keep their
        // previous state.
        if (galleryData!!.mediaList!![viewModel.pendingCount].mediaType == 2) {
            if (viewMode == 2) {
                (this.binding?.boundContent as ContentPanelsBinding?)?.leftPanel?.visibility = View.GONE
                (this.binding?.boundContent as ContentPanelsBinding?)?.headerPanel?.visibility = View.VISIBLE
                this.binding?.footerView?.visibility = View.GONE
                (this.binding?.boundContent as ContentPanelsBinding?)?.pricePanel?.visibility = View.GONE

            } else if (viewMode == 3) {

                (this.binding?.boundContent as ContentPanelsBinding?)?.leftPanel?.visibility = View.GONE
                (this.binding?.boundContent as ContentPanelsBinding?)?.headerPanel?.visibility = View.GONE
                (this.binding?.boundContent as ContentPanelsBinding?)?.pricePanel?.visibility = View.VISIBLE
            } else if (viewMode == 4 || viewMode == resources.getInteger(R.integer.HIDDEN_IMAGE)) {
                (this.binding?.boundContent as ContentPanelsBinding?)?.pricePanel?.visibility = View.GONE
            } else {
                (this.binding?.boundContent as ContentPanelsBinding?)?.leftPanel?.visibility = View.VISIBLE
                (this.binding?.boundContent as ContentPanelsBinding?)?.headerPanel?.visibility = View.GONE
                this.binding?.footerView?.visibility = View.VISIBLE
                (this.binding?.boundContent as ContentPanelsBinding?)?.pricePanel?.visibility = View.VISIBLE
            }
            (this.binding?.boundContent as ContentPanelsBinding?)?.rootLayout?.visibility =
                if (galleryData!!.mediaList!![viewModel.pendingCount].videoDuration > 60000) View.GONE else View.VISIBLE
            this.binding?.sidePanel?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.tagPanel?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.rightPanel?.visibility = View.GONE
            return
        }
        (this.binding?.boundContent as ContentPanelsBinding?)?.rootLayout?.visibility = View.GONE
        // For items that are not type 2, the content root has just been hidden. The branches below
        // set the remaining panels by viewMode.
        if (viewMode == 2) {
            (this.binding?.boundContent as ContentPanelsBinding?)?.leftPanel?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.headerPanel?.visibility = View.VISIBLE
            (this.binding?.boundContent as ContentPanelsBinding?)?.tagPanel?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.rightPanel?.visibility = View.GONE
            this.binding?.footerView?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.pricePanel?.visibility = View.GONE

        } else if (viewMode == 3) {
            (this.binding?.boundContent as ContentPanelsBinding?)?.leftPanel?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.headerPanel?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.tagPanel?.visibility = View.VISIBLE
            (this.binding?.boundContent as ContentPanelsBinding?)?.rightPanel?.visibility = View.VISIBLE
            (this.binding?.boundContent as ContentPanelsBinding?)?.pricePanel?.visibility = View.VISIBLE

        } else if (viewMode == 4 || viewMode == resources.getInteger(R.integer.HIDDEN_IMAGE)) {
            (this.binding?.boundContent as ContentPanelsBinding?)?.pricePanel?.visibility = View.GONE
        } else {
            (this.binding?.boundContent as ContentPanelsBinding?)?.leftPanel?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.headerPanel?.visibility = View.GONE
            (this.binding?.boundContent as ContentPanelsBinding?)?.pricePanel?.visibility = View.VISIBLE
            (this.binding?.boundContent as ContentPanelsBinding?)?.tagPanel?.visibility = View.VISIBLE
            (this.binding?.boundContent as ContentPanelsBinding?)?.rightPanel?.visibility = View.VISIBLE
            this.binding?.footerView?.visibility = View.VISIBLE
        }
    }



    // Reads the launch intent and shows the panels that fit the resulting view mode.
    fun setupFromIntent() {
        intent.run {
            // POS falls back to the current pendingCount when the extra is missing.
            viewModel.pendingCount =
                getIntExtra(resources.getString(R.string.POS), viewModel.pendingCount)
            isActive =
                getBooleanExtra(resources.getString(R.string.IS_FROM_ALL_PHOTOS), false)
            isFavorite = getBooleanExtra(resources.getString(R.string.IS_FAV), false)
            viewMode = getIntExtra(resources.getString(R.string.TYPE), 0)
            // intent.data overrides TYPE. A URI that resolves to a file path picks the mode from
            // the parent folder; a URI with no path is loaded directly as EXTERNAL_IMAGE.
            data?.run {
                try {
                    val path =
                        UriUtils.getPathFromUri(this@MediaFullScreenActivity, this)
                    if (path != null) {
                        viewModel.openImage(this@MediaFullScreenActivity, path)
                        File(path).parentFile?.run {
                            // The folder rules apply in order: the exact album folder gives mode 2
                            // without fullscreen, the fullscreen album folder gives mode 2 with
                            // fullscreen, a folder whose own name starts with a dot gives
                            // HIDDEN_IMAGE, and anything else gives 0. Only the direct parent
                            // counts, so /a/.x/b/p.jpg gives 0.
                            when {
                                this.path == StoragePaths.ALBUM_FOLDER -> {
                                    isFullscreen = false
                                    viewMode = 2
                                }

                                this.path == StoragePaths.FULLSCREEN_ALBUM_FOLDER -> {
                                    isFullscreen = true
                                    viewMode = 2
                                }

                                name.startsWith(".") -> {
                                    isFullscreen = false
                                    viewMode = resources.getInteger(R.integer.HIDDEN_IMAGE)
                                }

                                else -> {
                                    viewMode = 0
                                }
                            }
                        } ?: run {
                            viewMode = 0
                        }
                    } else {
                        // Without storage access the URI is not loaded, and viewMode keeps the
                        // TYPE value.
                        if (SdCardUtils.hasStorageAccess(this@MediaFullScreenActivity)) {
                            viewModel.loadFromUri(
                                this@MediaFullScreenActivity,
                                this,
                                type?.startsWith("video/") == true
                            )
                            viewMode = resources.getInteger(R.integer.EXTERNAL_IMAGE)
                        } else {
                            SdCardUtils.requestStoragePermissions(this@MediaFullScreenActivity)
                        }
                    }
                } catch (e: FileNotFoundException) {
                    println(e.message)
                }
            }
        }
        viewModel.run {
            listener.run {
                try {
                    // When the list LiveData is still empty, the listener's items are moved into
                    // it. Only Photo items are copied, the source is cleared, and postValue
                    // delivers the list later on the main thread.
                    if (disposable?.value.isNullOrEmpty()) {
                        val newList = arrayListOf<Photo>()
                        newList.addAll(items.filterIsInstance<Photo>())
                        items.clear()
                        disposable?.postValue(newList)
                    }
                } catch (ee: Exception) {
                    println(ee.message)
                }
            }
        }
        // The when checks 1 to 4 first, so HIDDEN_IMAGE and EXTERNAL_IMAGE match only if their
        // resource values differ from those. The button panel shows for every mode except
        // fullscreen 2, HIDDEN_IMAGE and EXTERNAL_IMAGE. The status panel shows only for
        // fullscreen 2, and the title panel only for HIDDEN_IMAGE.
        when (viewMode) {
            1 -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.VISIBLE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }

            2 -> {
                if (isFullscreen) {
                    (binding?.boundContent as ContentPanelsBinding?)?.run {
                        statusPanel.visibility = View.VISIBLE
                        buttonPanel.visibility = View.GONE
                        titlePanel.visibility = View.GONE

                    }
                } else {
                    (binding?.boundContent as ContentPanelsBinding?)?.run {
                        buttonPanel.visibility = View.VISIBLE
                        statusPanel.visibility = View.GONE
                        titlePanel.visibility = View.GONE
                    }
                }
            }

            3 -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.VISIBLE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }

            4 -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.VISIBLE
                    statusPanel.visibility = View.GONE
                    pricePanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }

            resources.getInteger(R.integer.HIDDEN_IMAGE) -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.GONE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.VISIBLE
                    pricePanel.visibility = View.GONE
                }
                (binding?.footerView as AppCompatImageView?)?.visibility = View.GONE
            }

            resources.getInteger(R.integer.EXTERNAL_IMAGE) -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    footerPanel.visibility = View.GONE
                }
                (binding?.indicatorView as AppCompatImageView?)?.visibility = View.GONE
                (binding?.shadowView as AppCompatImageView?)?.visibility = View.GONE
                (binding?.hintText)?.visibility = View.GONE
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.GONE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }

            else -> {
                (binding?.boundContent as ContentPanelsBinding?)?.run {
                    buttonPanel.visibility = View.VISIBLE
                    statusPanel.visibility = View.GONE
                    titlePanel.visibility = View.GONE
                }
            }
        }
    }

    fun requestMediaWriteAccess(mediaUri: String) {
        val moveOption = resources.getInteger(R.integer.OPTION_MOVE)
        hideOptionId = moveOption

        // Under scoped storage, a current path that contains
        // "Download" or "Android" goes through a MediaStore write request. Any other path goes
        // through the document tree picker.
        if (SdCardUtils.isScopedStorageActive() && ((galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath ?: "").contains("Download", false) ||
                    (galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath ?: "").contains("Android", false))
        ) {
            // Both contains tests are case-sensitive, so a path with "download" in lower case
            // takes the tree picker route. The scoped route does not use mediaUri; only the tree
            // picker passes it on, to MenuActionLambda case 2.
            handleScopedStorageAccess()
        } else {
            currentFilePath = galleryData?.mediaList?.get(viewModel.pendingCount)?.filePath ?: ""
            SdCardUtils.openDocumentTreePicker(
                this,
                MenuActionLambda(
                    this,
                    mediaUri,
                    2
                )
            )
        }
    }

    // Looks up the MediaStore image and video ids of the current file and asks for write access to them.
    private fun handleScopedStorageAccess() {
        // Holds at most the current item. With none, no query runs and uris stays empty, so
        // nothing is requested.
        val mediaFiles = listOfNotNull(galleryData?.mediaList?.get(viewModel.pendingCount))

        val resolver = contentResolver
        val uris = ArrayList<Uri>()

        mediaFiles.forEach { mediaFile ->
            val file = File(mediaFile.filePath)

            // The MediaStore rows are matched on the DATA column, the file's absolute path.
            val selectionArgs = arrayOf(file.absolutePath)
            val projection = arrayOf(MediaStore.MediaColumns._ID)

            // Images and videos are queried separately, so a file can add at most one URI from
            // each table; only the first row of each cursor is used.
            val imageUris = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "${MediaStore.MediaColumns.DATA} = ?",
                selectionArgs,
                null
            )
            imageUris?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val id = cursor.getLong(idColumnIndex)
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    uris.add(uri)
                }
            }

            val videoUris = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                "${MediaStore.MediaColumns.DATA} = ?",
                selectionArgs,
                null
            )
            videoUris?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val id = cursor.getLong(idColumnIndex)
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    uris.add(uri)
                }
            }
        }

        if (uris.isNotEmpty()) {
            try {
                val intentSender: IntentSender? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MediaStore.createWriteRequest(resolver, uris).intentSender
                    } else {
                        null
                    }
                intentSender?.let {
                    val request: IntentSenderRequest =
                        IntentSenderRequest.Builder(it).build()
                    // The user's answer comes back through intentSenderLauncher as case 7. Any
                    // exception while building the request is only printed.
                    intentSenderLauncher.launch(request)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun subscribeScreenEvent() {
        try {
            val screenEvent = resources.getString(R.string.FSCR_SCREEN_ACT_EVENT)
            // The follow-up goes to FullScreenAction case 11. Only IndexOutOfBoundsException is
            // caught here; other exceptions propagate.
            AutoIntAds.showAutoInt(this, screenEvent, true, FullScreenAction(this, 11))
        } catch (ex: IndexOutOfBoundsException) {
            val message = ex.message
            println(message)
        }
    }

    fun hideToolbar() {
        val binding = binding ?: return
        // Does nothing when the toolbar is already hidden, so repeated calls do not restart the
        // animation.
        if (binding.toolbarLay.isVisible) {
            binding.bannerContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.fullImageBackColor))

            // The toolbar slides up by its own height and fades out over 150 ms.
            // ImmersiveModeRunnable case 0 runs when that animation ends.
            binding.toolbarLay.animate().translationY(-binding.toolbarLay.height.toFloat()).setDuration(150).alpha(0f).withEndAction(ImmersiveModeRunnable(this, binding, 0))

            binding.progressLay.visibility = View.GONE

            // The bars are leaving now, so the pending auto-hide is cancelled.
            handler?.removeCallbacks(hideRunnable)
            // overlayView slides down by its own height and fades out; LoadingAnimatorListener
            // case 1 receives its events.
            binding.overlayView.animate()?.translationY(binding.overlayView.height.toFloat())?.alpha(0f)?.setDuration(150)
                ?.setListener(LoadingAnimatorListener(binding, 1))
        }
    }

    fun updateCurrentItemInfo() {
        if (galleryData != null) {
            // Past the last page: move the position back to the last item.
            val pager = binding?.contentPager
            // A pager page equal to the list size is one past the end, and pendingCount is pulled
            // back to size - 1. Example: 5 items with currentItem 5 give pendingCount 4.
            if (pager != null && pager.currentItem == galleryData!!.mediaList.size) {
                viewModel.pendingCount = galleryData!!.mediaList.size - 1
            }

            // A position still out of range, such as -1 after the list emptied, closes the screen
            // through handleInvalidPosition.
            if (viewModel.pendingCount >= 0 && viewModel.pendingCount <= galleryData!!.mediaList.size - 1) {
                refreshControls()
                // A lastDate of 0 counts as unknown, so the file name is shown as the title
                // instead of a date.
                if (galleryData!!.mediaList[viewModel.pendingCount].lastDate != 0L) {
                    val titleText = binding?.titleText
                    if (titleText != null) {
                        val locale = Locale.ENGLISH
                        val format: DateFormat = SimpleDateFormat(resources.getString(R.string.DD_MMM_YYYY), locale)
                        val date = Date()
                        date.time = galleryData!!.mediaList[viewModel.pendingCount].lastDate
                        val formattedDate = format.format(date)
                        val currentYear = SimpleDateFormat(resources.getString(R.string.YYYY), locale).format(Date())
                        // The current year is left out of the shown date.
                        titleText.text = formattedDate.replace(currentYear, "")
                    }
                } else {
                    binding?.titleText?.text = galleryData!!.mediaList[viewModel.pendingCount].fileName
                }

                val timeText = binding?.timeText
                if (timeText != null) {
                    val format: DateFormat = SimpleDateFormat(resources.getString(R.string.HH_MM), Locale.ENGLISH)
                    val date = Date()
                    date.time = galleryData!!.mediaList[viewModel.pendingCount].lastDate
                    timeText.text = format.format(date)
                }

                // The icon follows the item's own isFavorite flag, which the ItemsEvent branch
                // updates.
                if (galleryData!!.mediaList[viewModel.pendingCount].isFavorite) {
                    binding?.itemBottomLay?.favoriteIcon?.setImageResource(R.drawable.ic_fav_fill)
                } else {
                    binding?.itemBottomLay?.favoriteIcon?.setImageResource(R.drawable.ic_favorite)
                }
            } else {
                handleInvalidPosition()
            }
        }
    }

    /**
     * Reads the launch intent once the app may read the shared storage; without that access it asks
     * for it (request 100, which calls this again when granted).
     */
    fun checkPermissions() {
        if (SdCardUtils.hasStorageAccess(this)) setupFromIntent() else SdCardUtils.requestStoragePermissions(this)
    }

    /** After the list changed: shows the current item again, or closes the screen when none is left. */
    fun refreshContent() {
        if (galleryData?.mediaList.isNullOrEmpty()) handleInvalidPosition() else updateCurrentItemInfo()
    }

    /** No item stands at the current position (the list is empty): the screen closes. */
    fun handleInvalidPosition() {
        AdBaseActivity.finishActivity(this)
    }

    override fun finishAfterTransition() {
        try {
            // isClosing is set before the work is handed to PostOnHandlerCoroutine, which is
            // launched on ioScope with a main-thread handler.
            isClosing = true
            val handler = Handler(Looper.getMainLooper())
            GalleryUtils.ioScope.launch(block = PostOnHandlerCoroutine(this@MediaFullScreenActivity, handler, null) as suspend CoroutineScope.() -> Unit)
        } catch (ex: Exception) {
            val exception: String = ex.message.toString()
            println(exception)
            // If starting that coroutine throws, the result is set to CANCELED and the screen
            // closes at once.
            setResult(Activity.RESULT_CANCELED)
            AdBaseActivity.finishActivity(this)
        }
    }
    


    companion object {
        const val DEFAULT_INDEX = 0

        // The helpers' call forms of the members below (the activity first).
        @JvmStatic
        fun showDeleteConfirmDialog(activity: MediaFullScreenActivity) = activity.showDeleteConfirmDialog()

        @JvmStatic
        fun showMoreMenu(activity: MediaFullScreenActivity, btnMore: AppCompatImageView) = activity.showMoreMenu(btnMore)

        @JvmStatic
        fun showElapsedTime(activity: MediaFullScreenActivity, view: AppCompatTextView, time: Long) =
            activity.showElapsedTime(view, time)

        /**
         * A null newPath becomes an empty string before the call.
         */
        suspend fun loadMediaDetails(receiver: MediaFullScreenActivity, activity: MediaFullScreenActivity,
            mediaModel: GalleryModel, file: File, newPath: String?) =
            receiver.loadMediaDetails(activity, mediaModel, file, newPath.orEmpty())

        /**
         * Captures a frame from a [SurfaceView] into a [Bitmap] with [PixelCopy] and hands it
         * to [callback], or null if the copy request is rejected.
         */
        @JvmStatic
        fun captureSurfaceFrame(surfaceView: SurfaceView, callback: FullScreenActionHandler2) {
            // The bitmap has the view's current size. Bitmap.createBitmap throws for a width or
            // height of 0, so the view must already be laid out; this call sits outside the try.
            val bitmap =
                Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)

            // A dedicated thread receives the PixelCopy result. PixelCopyCallback is given the
            // bitmap and this thread along with the callback.
            val handlerThread = HandlerThread("PixelCopier").apply { start() }
            try {
                PixelCopy.request(
                    surfaceView,
                    bitmap,
                    PixelCopyCallback(callback, bitmap, handlerThread, 0),
                    Handler(handlerThread.looper)
                )
            } catch (e: IllegalArgumentException) {
                // When the request is rejected, the thread is stopped here and the callback
                // receives null at once.
                println(e.message)
                handlerThread.quitSafely()
                callback(null)
            }
        }

    }

}
