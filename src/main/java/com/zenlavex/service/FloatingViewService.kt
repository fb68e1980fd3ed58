/*
 * Shows a video from the shared track list in a floating overlay window and plays it with an
 * ExoPlayer. onStartCommand reads the start index, start position, play state and speed from the
 * intent, inflates and checks the overlay layout, sizes the window from screenWidth, wires the
 * controls and starts playback. playVideo rebuilds the player for the current index, and
 * advancePlayback and applyNextItemLayout move to another item according to the repeat preference.
 * index, screenWidth, layoutParams, binding and player are shared by these methods.
 * removeFloatingView and onDestroy tear down the player and the window.
 */
package com.zenlavex.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R

import java.util.Arrays

import kotlin.math.roundToInt
import floating.databinding.ActivityAiToolBinding
import floating.controls.FloatingActionCallback
import app.gallery.task.GalleryUtils as ViewClickUtils
import floating.controls.FloatingControlsHideTask
import org.koin.core.context.loadKoinModules
import floating.controls.FloatingControlClickListener
import floating.controls.FloatingServiceStarter
import floating.controls.FloatingViewTouchListener
import floating.controls.FloatingPlayerHandler
import androidx.media3.ui.DefaultTrackNameProvider as TrackNameResolver
import com.google.common.collect.ImmutableList as TrackCollection
import androidx.media3.common.Tracks as TrackSet
import androidx.media3.common.Tracks.Group as MediaTrack
import org.koin.core.module.Module as ScopeModule
import kotlin.jvm.internal.Ref.IntRef as AlbumInfo
import kotlin.jvm.internal.Ref.FloatRef as AlbumSelectionCallback
import app.languageselection.ComponentDependencyResolver
import app.ui2.TaskRunnable
import app.player.gesture.TrackOption
import player.tracks.PlayerTrackState
import app.views.ViewFinder as AndroidUtils
import app.helpers.ViewHelpers

class FloatingViewService : Service() {
    /**
     * Both handlers are created in onCreate on the looper of the thread running it, which for a
     * Service is the main thread, so posted tasks run there too.
     */
    @JvmField
    var uiHandler: Handler? = null
    @JvmField
    var workerHandler: Handler? = null
    @JvmField
    var binding: ActivityAiToolBinding? = null
    @JvmField
    var windowManager: WindowManager? = null
    /**
     * Window parameters of the overlay; the width and height are rewritten by applyNextItemLayout
     * whenever the shown item changes.
     */
    @JvmField
    var layoutParams: WindowManager.LayoutParams? = null
    /**
     * viewWidth and viewHeight copy the window size after each layout so that other classes can
     * read it.
     */
    @JvmField
    var viewWidth = 0
    @JvmField
    var viewHeight = 0
    @JvmField
    var zoomScale = 0f
    /**
     * Reference width used for every window size; it comes from the preference store or the
     * display and is kept across start commands, so a nonzero value from an earlier start skips
     * the display fallback.
     */
    @JvmField
    var screenWidth = 0
    /**
     * Position in getViewModel().tracks of the item playing now; playVideo and applyNextItemLayout
     * index the list with it without a bounds check.
     */
    @JvmField
    var index = 0
    /**
     * Used as the start position for seekTo when playVideo is called with true, not as the item's
     * length.
     */
    @JvmField
    var duration: Long = 0
    /**
     * When false, the first playback after a start command is paused right after the seek.
     */
    @JvmField
    var autoPlay = true
    /**
     * Index into playbackSpeeds; the default 2 selects 1f, and any value outside 0..4 makes
     * playVideo throw.
     */
    @JvmField
    var speedIndex = 2
    /**
     * subtitleIndex and audioIndex are overwritten only when the intent carries the matching
     * extra, so they otherwise keep the previous values.
     */
    @JvmField
    var subtitleIndex = ""
    @JvmField
    var audioIndex = ""
    @JvmField
    val playbackSpeeds = floatArrayOf(0.25f, 0.5f, 1f, 1.5f, 2f)
    @JvmField
    var player: ExoPlayer? = null
    @JvmField
    var trackNameResolver: TrackNameResolver? = null

    /**
     * Read once in onCreate so its value is created before any start command runs.
     */
    @JvmField
    val preloadLazy = lazy(FloatingServiceStarter.INSTANCE)

    /**
     * Holds the track state whose tracks list and trackSelector items drive the index;
     * getViewModel casts its value on each access.
     */
    @JvmField
    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentDependencyResolver(this, 12))

    @JvmField
    val preferenceLazy = lazy { PreferenceStore.getInstance(this) }

    /**
     * Removed from uiHandler when playback stops at the last item, so a pending run is dropped.
     */
    @JvmField
    val autoHideTask = FloatingControlsHideTask(this)

    override fun onCreate() {
        super.onCreate()
        // Accessing value forces the lazy initialiser to run now rather than on first use.
        preloadLazy.value
        // Looper.myLooper() is non-null here because onCreate runs on the main thread, so the
        // non-null assertions hold.
        val looper = Looper.myLooper()
        workerHandler = Handler(looper!!)
        val mainLooper = Looper.myLooper()
        uiHandler = Handler(mainLooper!!)
    }

    /**
     * Returns 1 once the overlay is set up, or after stopping itself when the index is out of
     * range, and throws if any required view is missing from the layout.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val playerTrackState = getViewModel()
        val videoList = playerTrackState.tracks
        // The list is refilled from trackSelector on every start command, so index always refers to
        // this fresh snapshot.
        videoList.clear()
        videoList.addAll((playerTrackState.trackSelector.items))
        if (intent != null) {
            // A missing intent leaves index, duration, autoPlay and speedIndex as they were from
            // the previous start or their defaults.
            index = intent.getIntExtra(resources.getString(R.string.INDEX), 0)
            duration = intent.getLongExtra(resources.getString(R.string.DURATION), 0)
            autoPlay = intent.getBooleanExtra(resources.getString(R.string.ISPLAY), true)
            speedIndex = intent.getIntExtra(resources.getString(R.string.SPEED), 2)
            if (intent.hasExtra(resources.getString(R.string.SUB_INDEX))) {
                subtitleIndex =
                    intent.getStringExtra(resources.getString(R.string.SUB_INDEX)) ?: ""
            }
            if (intent.hasExtra(resources.getString(R.string.AUD_INDEX))) {
                audioIndex = intent.getStringExtra(resources.getString(R.string.AUD_INDEX)) ?: ""
            }
        }
        windowManager = this.getSystemService(WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.let { windowManager ->
            windowManager?.defaultDisplay?.getMetrics(metrics)
        }
        // Stored screen sizes are used only when the stored height is nonzero; the stored width
        // then replaces screenWidth, defaulting to its current value.
        val store = PreferenceStore.getInstance(this)
        val info = AlbumInfo()
        store.screenHeight.let { screenHeight ->
            if (screenHeight != null && screenHeight.getOrDefault(0) != 0) {
                store.screenWidth.let { screenWidth ->
                    this.screenWidth = (screenWidth?.getOrDefault(this.screenWidth) ?: 0)
                }
                store.screenHeight.let { screenHeight ->
                    info.element = (screenHeight?.getOrDefault(info.element) ?: 0)
                }
            }
        }
        // With orientation value 2 the width comes from heightPixels and the height from
        // widthPixels, so both describe the same axes in either orientation; for example, a
        // 2400x1080 display in that orientation gives screenWidth 1080 and height 2400.
        if (screenWidth == 0) {
            screenWidth = if (resources.configuration.orientation == 2) {
                metrics.heightPixels
            } else {
                metrics.widthPixels
            }
        }
        // info holds the screen height and is handed to the touch listener below as a shared
        // reference.
        if (info.element == 0) {
            info.element = if (resources.configuration.orientation == 2) {
                metrics.widthPixels
            } else {
                metrics.heightPixels
            }
        }

        // Create a new binding for the floating video player
        val moveToBottomLottie =
            LayoutInflater.from(this).inflate(R.layout.floating_view_layout, null, false)
        // missingId follows each lookup in turn, so the exception at the end names the first view
        // the layout lacks.
        var missingId = R.id.closeBtn
        val closeBtn =
            AndroidUtils.findChildViewById(R.id.closeBtn, moveToBottomLottie) as AppCompatImageView?
        if (closeBtn != null) {
            missingId = R.id.controllerView
            val controllerView =
                AndroidUtils.findChildViewById(R.id.controllerView, moveToBottomLottie) as RelativeLayout?
            if (controllerView != null) {
                missingId = R.id.playerView
                val playerView =
                    AndroidUtils.findChildViewById(R.id.playerView, moveToBottomLottie) as PlayerView?
                if (playerView != null) {
                    missingId = R.id.progress
                    val progress =
                        AndroidUtils.findChildViewById(R.id.progress, moveToBottomLottie) as ProgressBar?
                    if (progress != null) {
                        missingId = R.id.resizeBtn
                        val resizeBtn =
                            AndroidUtils.findChildViewById(R.id.resizeBtn, moveToBottomLottie) as AppCompatImageView?
                        if (resizeBtn != null) {
                            missingId = R.id.videoNextBtn
                            val videoNextBtn =
                                AndroidUtils.findChildViewById(R.id.videoNextBtn, moveToBottomLottie) as AppCompatImageView?
                            if (videoNextBtn != null) {
                                missingId = R.id.videoPlayBtn
                                val videoPlayBtn =
                                    AndroidUtils.findChildViewById(R.id.videoPlayBtn, moveToBottomLottie) as AppCompatImageView?
                                if (videoPlayBtn != null) {
                                    missingId = R.id.videoPreviousBtn
                                    val videoPreviousBtn =
                                        AndroidUtils.findChildViewById(R.id.videoPreviousBtn, moveToBottomLottie) as AppCompatImageView?
                                    if (videoPreviousBtn != null) {
                                        // Releases the previous player and detaches the previous
                                        // overlay, while binding still points to the old views,
                                        // before it is replaced.
                                        removeFloatingView()
                                        binding = ActivityAiToolBinding(
                                            moveToBottomLottie as RelativeLayout,
                                            closeBtn,
                                            controllerView,
                                            playerView,
                                            progress,
                                            resizeBtn,
                                            videoNextBtn,
                                            videoPlayBtn,
                                            videoPreviousBtn,
                                            17
                                        )

                                        // Check if video list is not empty and the index is in range
                                        if (getViewModel().tracks.isNotEmpty() && index < getViewModel().tracks.size) {
                                            // Portrait items get width screenWidth/2.2 and height
                                            // screenWidth/1.3, others screenWidth/1.3 by
                                            // screenWidth/2.3; with screenWidth 1080 that is
                                            // 491x831 or 831x470 after rounding.
                                            val layoutParam = WindowManager.LayoutParams(
                                                (
                                                    if ((getViewModel().tracks[index] as GalleryModel).isPortrait) screenWidth / 2.2 else screenWidth / 1.3
                                                ).roundToInt(), (
                                                    if ((getViewModel().tracks[index] as GalleryModel).isPortrait) screenWidth / 1.3 else screenWidth / 2.3
                                                ).roundToInt(), 2038, 8, -3
                                            )
                                            layoutParams = layoutParam
                                            viewWidth = layoutParam.width
                                            viewHeight = layoutParams!!.height

                                            // The click listeners share one class and differ by
                                            // the number passed, 0 to 4, for the player, resize,
                                            // play, previous and next views; close uses a
                                            // single-click guard instead.
                                            binding?.let { binding ->
                                                binding.playerView?.setOnClickListener(
                                                    FloatingControlClickListener(this, 0)
                                                )
                                            }

                                            binding?.closeBtn?.let { view ->
                                                ViewClickUtils.setOnSingleClickListener(view, FloatingActionCallback(this, 1))
                                            }

                                            binding?.resizeBtn?.setOnClickListener(
                                                FloatingControlClickListener(this, 1)
                                            )

                                            binding?.videoPlayBtn?.setOnClickListener(
                                                FloatingControlClickListener(this, 2)
                                            )

                                            binding?.videoPreviousBtn?.setOnClickListener(
                                                FloatingControlClickListener(this, 3)
                                            )

                                            binding?.videoNextBtn?.setOnClickListener(
                                                FloatingControlClickListener(this, 4)
                                            )
                                            // Post the delayed controls task after 3 seconds
                                            workerHandler?.postDelayed(hideControlsTask, 3000)

                                            // Play the video
                                            playVideo(true)

                                            // State shared with the touch listener of the player view
                                            val initTouch = AlbumInfo()
                                            // initTouch, initPosition, initWidth and initHeight
                                            // are mutable references the touch listener reads and
                                            // writes across the events of one gesture.
                                            val initPosition = AlbumInfo()
                                            val initWidth = AlbumSelectionCallback()
                                            val initHeight = AlbumSelectionCallback()

                                            binding?.playerView?.setOnTouchListener(
                                                FloatingViewTouchListener(
                                                    this,
                                                    initTouch,
                                                    initPosition,
                                                    initWidth,
                                                    initHeight,
                                                    info
                                                )
                                            )
                                            // Adding a view that is already attached is skipped,
                                            // and any error from the window manager is printed
                                            // rather than thrown.
                                            try {
                                                // Add the floating view to the window manager if it is not already attached
                                                if (windowManager != null && binding != null && !binding!!.getRoot().isAttachedToWindow) {
                                                    windowManager?.addView(
                                                        binding!!.getRoot(), layoutParams
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                println(e.message)
                                            }
                                        } else {
                                            // An empty list or an index past the end stops the
                                            // service and runs onDestroy directly, so the overlay
                                            // is not shown.
                                            stopSelf()
                                            onDestroy()
                                        }
                                        return 1
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message names that view's resource.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                moveToBottomLottie.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    /**
     * Casts the lazily created value on each call; every method here reads the shared tracks list
     * through this.
     */
    fun getViewModel() = viewModelLazy.value as PlayerTrackState

    /**
     * Applies the size rules from onStartCommand to the item at the new index, pushes them to the
     * attached window, and starts that item from the beginning; index must already be in range.
     */
    private fun applyNextItemLayout() {
        layoutParams?.let { layoutParams ->
            layoutParams.width = if ((getViewModel().tracks[index] as GalleryModel).isPortrait) {
                (screenWidth / 2.2).roundToInt()
            } else {
                (screenWidth / 1.3).roundToInt()
            }
        }
        layoutParams?.let { layoutParams ->
            layoutParams.height = if ((getViewModel().tracks[index] as GalleryModel).isPortrait) {
                (screenWidth / 1.3).roundToInt()
            } else {
                (screenWidth / 2.3).roundToInt()
            }
        }
        windowManager?.let { windowManager ->
            binding?.let { binding ->
                windowManager.updateViewLayout(binding.getRoot(), layoutParams)
            }
        }
        // Keeps viewWidth and viewHeight in step with the new layout, falling back to 0 if no
        // layout exists yet.
        viewWidth = layoutParams?.width ?: 0
        viewHeight = layoutParams?.height ?: 0
        playVideo(false)
    }

    /**
     * Releases the player and detaches the overlay; any error, such as removing a view that is not
     * attached, is printed and not thrown.
     */
    fun removeFloatingView() {
        try {
            // Release the player's resources
            player?.let { player ->
                player.release()
                // Clearing the field and the view's player stops later calls from using the
                // released instance.
                this@FloatingViewService.player = null
                binding?.playerView?.setPlayer(null)
            }

            // Remove the floating view from the window manager
            windowManager?.let { windowManager ->
                binding?.let { binding ->
                    windowManager.removeView(binding.getRoot())
                }
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * Swiping the app's task away removes the overlay and releases playback before the default
     * handling.
     */
    override fun onTaskRemoved(intent: Intent?) {
        removeFloatingView()
        super.onTaskRemoved(intent)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Also called directly from onStartCommand and advancePlayback after stopSelf, so it can run
     * more than once.
     */
    override fun onDestroy() {
        // Pending tasks on both handlers are dropped first so none of them runs against the
        // released player or removed views.
        workerHandler?.removeCallbacksAndMessages(null)
        uiHandler?.removeCallbacksAndMessages(null)
        try {
            // The shared track state is reset before the overlay goes away; errors from any step
            // here are printed and do not stop super.onDestroy.
            getViewModel().reset()
            removeFloatingView()
            getViewModel().let { viewModel ->
                // Build a module for the view model and hand it to the dispatcher
                val moduleCallback = FloatingActionCallback(viewModel, 0)
                // An empty module is filled by the callback built on the track state and then
                // registered with Koin.
                val module = ScopeModule(false)
                moduleCallback.invoke(module)
                loadKoinModules(module)
            }
        } catch (e: Exception) {
            println(e.message)
        }
        super.onDestroy()
    }

    /**
     * Posted on workerHandler three seconds after the overlay starts.
     */
    @JvmField
    val hideControlsTask = TaskRunnable(this, 9)

    /**
     * Builds a new player for tracks[index], so any previous player is released first; z is true
     * only for the first playback after a start command.
     */
    fun playVideo(z: Boolean) {
        player?.let { player ->
            player.release()
            this.player = null
            binding?.playerView?.setPlayer(null)
        }
        // The path of the current item is turned into a Uri, and a null result throws here.
        val mediaUri: Uri = ViewHelpers.uriFromPath(
            this,
            (getViewModel().tracks[index] as GalleryModel).filePath
        )!!
        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(mediaUri)
        val mediaItem: MediaItem = mediaItemBuilder.build()
        val adapterMediaItems = arrayListOf<MediaItem>()
        adapterMediaItems.add(mediaItem)
        // Decoder fallback lets playback try another decoder when the first one fails to start.
        val audioRendererAdapter =
            DefaultRenderersFactory(this).apply {
                setExtensionRendererMode(0)
                setEnableDecoderFallback(true)
            }
        val rendererTrackSelector =
            ExoPlayer.Builder(
                this,
                audioRendererAdapter
            )
        // With lazy preparation off, media sources are prepared as soon as prepare is called.
        rendererTrackSelector.setUseLazyPreparation(false)
        val player =
            rendererTrackSelector.build()
        this.player = player
        // Passing true lets the player handle audio focus for these attributes.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        binding?.playerView?.setPlayer(this.player)
        this.player?.setPlayWhenReady(true)
        this.player?.setMediaItems(adapterMediaItems)
        // A new listener is added to each new player and gets the same z flag.
        this.player?.addListener(
            FloatingPlayerHandler(this, z)
        )
        // Keeps the current pitch and other parameters and changes only the speed, e.g. speedIndex
        // 3 gives 1.5f.
        this.player!!.setPlaybackParameters(
            this.player!!.getPlaybackParameters()
                .withSpeed(playbackSpeeds[speedIndex])
        )
        // Only the first playback resumes at the handed-in position; items reached later start at
        // 0.
        if (z) {
            this.player?.seekTo(duration)
            if (!autoPlay) {
                this.player?.pause()
            }
        }
        this.player?.setVolume(1.0f)
        // Playback begins once prepared, because playWhenReady was set to true above unless
        // paused.
        this.player?.prepare()
    }

    /**
     * Chooses the next item from the no-repeat preference: 0 advances and stops at the end, 1
     * replays the current item, 2 advances and wraps to the first; any other value does nothing.
     */
    fun advancePlayback(z: Boolean) {
        when ((preferenceLazy.value as PreferenceStore).isNoRepeat()
            ?.getOrDefault(0) ?: 0) {

            // Advance through the list, stopping at the last video
            0 -> {
                // At the last item with z true the index stays, so applyNextItemLayout replays the
                // last item from the start.
                if (index < (getViewModel().tracks.lastIndex)) {
                    index++
                } else if (!z) {
                    // Last item reached: pause, reset the play icon and seek to the start
                    player?.pause()
                    uiHandler?.removeCallbacks(autoHideTask)
                    binding?.videoPlayBtn?.setImageResource(R.drawable.ic_video_play)
                    player?.seekTo(0L)
                    return
                }
                // The bounds check stops the service instead of indexing an empty list, for
                // example when lastIndex is -1 and index is 0.
                val currentIndex = index
                if (currentIndex >= 0 && currentIndex < getViewModel().tracks.size) {
                    applyNextItemLayout()
                } else {
                    stopSelf()
                    onDestroy()
                }
            }

            // Repeat current video
            1 -> {
                // Replays without resizing the window, since the item does not change.
                playVideo(false)
            }
            // Play next video, wrapping to the first one
            2 -> {
                // With three tracks and index 2 the index wraps to 0; with one track it stays 0
                // and the same item replays.
                if (index < (getViewModel().tracks.lastIndex)) {
                    index++
                } else {
                    index = 0
                }
                val currentIndex = index
                if (currentIndex >= 0 && currentIndex < getViewModel().tracks.size) {
                    applyNextItemLayout()
                } else {
                    stopSelf()
                    onDestroy()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val initState = 0

        /**
         * Lists the supported tracks of trackType, naming each one, and skips tracks whose final
         * name is empty.
         */
        @JvmStatic
        fun buildTrackOptions(
            floatingViewService: FloatingViewService,
            tracks: TrackSet,
            trackType: Int
        ): TrackCollection<TrackOption> {
            // A new name resolver is made on each call and stored on the service.
            floatingViewService.trackNameResolver = TrackNameResolver(floatingViewService.resources)
            // A growable array that starts at four slots; optionCount counts the filled slots.
            var options = arrayOfNulls<Any>(4)
            var optionCount = 0
            for (groupIndex in tracks.groups.indices) {
                val group: MediaTrack = tracks.groups[groupIndex] as MediaTrack
                if (group.mediaTrackGroup.type == trackType) {
                    for (trackIndex in 0 until group.length) {
                        if (group.isTrackSupported(trackIndex)) {
                            val displayName = group.getTrackFormat(trackIndex)
                            val nameParts = floatingViewService.trackNameResolver
                                ?.let { adapter ->
                                    val nameString = adapter.getTrackName(displayName)
                                    nameString?.let { name ->
                                        name.split(
                                            *arrayOf(",")
                                        )
                                    }
                                }
                            // Only the text before the first comma of the resolver's name is kept,
                            // so "A, B" becomes "A".
                            val resolvedName = if (nameParts?.isNotEmpty() == true) {
                                nameParts.first() as String?
                            } else {
                                floatingViewService.trackNameResolver?.getTrackName(displayName)
                            }
                            val trackLabel = displayName.label
                            // For trackType 3 the format label alone is preferred; for other types
                            // a label is joined as "label - name", e.g. "L - A".
                            val finalTrackName = if (trackType == 3) {
                                trackLabel ?: (resolvedName ?: "")
                            } else {
                                if (trackLabel != null) {
                                    java.lang.String.join("",
                                        trackLabel,
                                        " - ",
                                        (resolvedName ?: "")
                                    )
                                } else {
                                    resolvedName ?: ""
                                }
                            }

                            if (finalTrackName.length != 0) {
                                val trackOption = TrackOption(
                                    tracks,
                                    groupIndex,
                                    trackIndex,
                                    finalTrackName
                                )
                                // When full the array grows to size + size/2 + 1, so 4 slots
                                // become 7 on the fifth option and 11 on the eighth.
                                val newIndex = optionCount + 1
                                if (options.size < newIndex) {
                                    options = Arrays.copyOf(
                                        options,
                                        maxOf(options.size + (options.size shr 1) + 1, newIndex)
                                    )
                                }
                                options[optionCount] = trackOption
                                optionCount = newIndex
                            }
                        }
                    }
                }
            }
            // Trailing unused slots are dropped before the immutable copy is made.
            return TrackCollection.copyOf(options.copyOf(optionCount).map { it as TrackOption })
        }

        /**
         * Needs at least two pointers in the event, since it reads pointer indices 0 and 1.
         */
        @JvmStatic
        fun pointerSpacing(floating: FloatingViewService, motionEvent: MotionEvent): Float {
            val x1 = motionEvent.getX(0)
            val y1 = motionEvent.getY(0)
            val x2 = motionEvent.getX(1)
            val y2 = motionEvent.getY(1)
            val deltaX = x2 - x1
            val deltaY = y2 - y1
            // Straight-line distance between the two pointers; points (0,0) and (3,4) give 5.
            return Math.sqrt((deltaY * deltaY + deltaX * deltaX).toDouble()).toFloat()
        }
    }
}
