/*
 * Plays a list of gallery videos full screen with an ExoPlayer and runs the controls, gestures,
 * ads and subscribe prompt laid over it. onCreate inflates the layout, binds the views into
 * PlayerLayoutBinding, and reads the start index, position, speed and track choices from the
 * intent. It wires clicks, seeks and gestures to helper objects that call back into this
 * activity's public members and fields. playVideo releases any earlier player and builds a new one
 * for mediaList[currentIndex]. Main-looper handlers post the DelayedTask and TaskRunnable
 * instances to hide controls, badges and panels later. onPause and onResume pause and resume only
 * a player that pausePlayback itself stopped, and onReleaseResources frees the player and the
 * settings observer.
 */
package com.zenlavex.presentation.videoplayer.view.activity

import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.media3.ui.PlayerView
import com.selvenor.model.GalleryModel
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.actions.ViewModelAction
import ad.display.AutoIntAds
import app.ads.NativeAds
import app.ads.splash.AdBaseActivity
import app.gallery.viewmodel.UiActionHandler as ActivityCallback
import com.google.common.collect.ImmutableList
import app.loader.MediaFileUtils
import androidx.core.content.ContextCompat as ColorCompat
import org.koin.core.context.loadKoinModules
import app.display.SystemUi
import app.gallery.event.GalleryAction
import app.gallery.event.RetryEvent
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import app.vault.album.ViewModelResolver as ViewModelInit
import app.player.gesture.PlayerGestureListener
import app.player.gesture.TrackOption
import app.helpers.ViewHelpers
import androidx.core.view.ViewCompat as InsetsCompat
import app.ads.launch.OverlayPermissionHandler as LaunchRequest
import app.player.layout.PlayerLayoutBinding
import app.listeners.InsetsListener
import androidx.media3.common.Tracks
import app.callbacks3.VolumeContentObserver
import app.callbacks.AdClickListener as OrientationTask
import app.player.listener.PlayerActionHandler as ActivityAction
import app.listener.VideoPlayerAction as ActivityFunction
import app.player.listener.TopBarLayoutListener
import app.player.listener.ActivityDelayedHideTask as DelayedTask
import app.player.listener.PlayerInitAction
import app.player.listener.PlayerAnimatorListener
import app.player.listener.VideoPlayerListener
import app.player.listener.VideoPlayerClickListener
import org.koin.core.module.Module
import app.speed.SpeedMenuBinding
import app.ui2.TaskRunnable as ActivityTask
import androidx.media3.ui.DefaultTrackNameProvider
import androidx.media3.ui.TrackNameProvider
import app.ui.VideoSeekListener
import app.gallery.task.GalleryUtils as AppUtils
import player.tracks.PlayerTrackState

class VideoPlayerActivity : AdBaseActivity(null) {

    /**
     * onCreate sets this from the stream volume: it is true when the volume reads 0, and the mute
     * icon and text follow it.
     */
    @JvmField
    var isMuted = false
    /**
     * Comes from the FROM intent extra and defaults to 0.
     */
    @JvmField
    var fromSource = 0
    /**
     * Assigned in onCreate before setContentView. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlayerLayoutBinding
    /**
     * onCreate obtains this and reads the current and maximum stream volume from it.
     */
    @JvmField
    var audioManager: AudioManager? = null
    /**
     * The builder of the current player. It is set to null every time that player is released.
     */
    @JvmField
    var playerBuilder: ExoPlayer.Builder? = null
    /**
     * onConfigurationChanged dismisses it if it is showing, so a popup placed for the old
     * orientation does not stay on screen.
     */
    @JvmField
    var popupWindow: PopupWindow? = null
    /**
     * Rebuilt from the current item's file path on every playVideo call.
     */
    @JvmField
    var videoUri: Uri? = null
    /**
     * Starts from the DURATION extra. playVideo(true) seeks to it and shows it on the seek bar and
     * start time.
     */
    @JvmField
    var resumePosition = 0L
    @JvmField
    var lastClickTime = 0L
    /**
     * onActivityResult resets it to null, whatever the result.
     */
    @JvmField
    var pendingLaunch: LaunchRequest? = null
    /**
     * Becomes the seek bar's maximum, as an Int, when playVideo restores a position.
     */
    @JvmField
    var durationMs = 0L
    /**
     * Copied into the gesture listener when the player is built. While it is true, onContentReady
     * skips the auto ad.
     */
    @JvmField
    var isLocked = false
    /**
     * Null between a release and the next playVideo, so every caller reaches it through safe
     * calls.
     */
    @JvmField
    var exoPlayer: ExoPlayer? = null
    /**
     * Only pausePlayback sets this, and only when the player was actually playing. resumePlayback
     * acts only when it is set, so a video the user paused before leaving stays paused on return.
     */
    @JvmField
    var pausedInBackground = false
    /**
     * Every handler is created on the main looper in onCreate and is null before that. This one
     * carries hideControlsTask, and every reschedule removes the pending post first, so one hide
     * is queued at most.
     */
    @JvmField
    var hideControlsHandler: Handler? = null
    /**
     * Runs progressUpdater. Starting playback posts it, and pausePlayback removes it.
     */
    @JvmField
    var progressHandler: Handler? = null
    @JvmField
    var seekHandler: Handler? = null
    @JvmField
    var gestureHandler: Handler? = null
    @JvmField
    var currentIndex = 0
    @JvmField
    var volumeHandler: Handler? = null
    /**
     * Carries hideToastTask. showSubscribeToast removes that task, and hideToast posts it.
     */
    @JvmField
    var toastHandler: Handler? = null
    @JvmField
    var brightnessHandler: Handler? = null
    @JvmField
    var selectedTrackIndex = 0
    /**
     * Follows the play state set by togglePlayPause, resumePlayback, pausePlayback and every
     * player release.
     */
    @JvmField
    var isPlaying = false
    @JvmField
    var lastDoubleTapTime = 0L
    @JvmField
    var brightnessLevel = 0
    /**
     * Read from preferences in onCreate. 0 shows no repeat, 1 shows repeat one and 2 shows loop.
     */
    @JvmField
    var repeatMode = 0
    /**
     * While it is true, showSubscribeToast leaves the toast hidden.
     */
    @JvmField
    var isAdVisible = false
    @JvmField
    var seekTargetPosition = 0L
    @JvmField
    var lastTouchTime = 0L
    /**
     * Replaced on every playVideo call, because the listener is built around that call's player
     * view and volume values.
     */
    @JvmField
    var gestureListener: PlayerGestureListener? = null
    /**
     * showNativeAd sets it before the load starts. While it stays true, further calls fall through
     * to hiding the ad area.
     */
    @JvmField
    var isNativeAdShown = false
    /**
     * buildTrackOptions creates a new instance on every call.
     */
    @JvmField
    var trackNameProvider: TrackNameProvider? = null
    @JvmField
    var seekStartPosition = 0L
    /**
     * The stream volume read in onCreate. It also seeds the volume bar.
     */
    @JvmField
    var currentVolume = 0
    /**
     * Taken from the SUB_INDEX extra when present. playVideo(false) empties it and audioIndex, and
     * playVideo(true) keeps both.
     */
    @JvmField
    var subtitleIndex = ""
    @JvmField
    var audioIndex = ""
    /** The root's height when the orientation last changed; the controls' container takes it. */
    @JvmField
    var topBarHeight = 0
    /** The time of the subtitle cue on screen (from onCues); 0 when none shows. */
    @JvmField
    var cueTimeMs = 0L
    /** Stored durations that each track change caps at the player's duration. */
    @JvmField
    var minDuration = 0L
    @JvmField
    var minDurationAlt = 0L
    /** The rotate button's choice (1 portrait, 2 landscape), restored on unlock. */
    @JvmField
    var orientationMode = 0

    /**
     * True when a paused player should show the pause native ad rather than play on: an unpaid
     * user, online, with the remote switch on.
     */
    val isAdReadyForPlayback: Boolean
        get() = !AppUtils.isSubscribed(this) && AppUtils.isNetworkAvailable(this) &&
            MediaFileUtils.getFirebaseBoolean(resources.getString(R.string.enable_video_player_pause_native))

    /** A horizontal drag seeks: the controls stay up while it lasts. */
    fun prepareSeek() {
        hideControlsHandler?.removeCallbacks(hideControlsTask)
        if (binding.bottomControl.visibility != View.VISIBLE) showControls()
    }

    /** A native ad has filled the ad area: its close button shows beside it. */
    fun refreshAdLayout() {
        binding.videoAdCloseBtn.visibility = View.VISIBLE
    }
    /**
     * onSetupComplete forces it. Lazy's default synchronized mode runs PlayerInitAction.instance
     * once, on the first read.
     */
    @JvmField
    val setupLazy = lazy(PlayerInitAction.instance)
    /**
     * LazyThreadSafetyMode.NONE does no locking, so it must only be read from one thread. Every
     * read here casts it to PlayerTrackState.
     */
    @JvmField
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInit(this, 6))
    /**
     * Comes from the ISPLAY extra. When it is false, playVideo(true) pauses right after seeking to
     * resumePosition.
     */
    @JvmField
    var autoPlay = true
    /**
     * An index into playbackSpeeds, where the default 2 selects 1.0. playVideo and togglePlayPause
     * index the array directly, so it must stay in 0..4.
     */
    @JvmField
    var speedIndex = 2
    @JvmField
    val playbackSpeeds = floatArrayOf(0.25F, 0.5F, 1.0F, 1.5F, 2.0F)
    /**
     * Holds GalleryModel entries, which are cast on use, and currentIndex points into it. onCreate
     * does not fill it.
     */
    @JvmField
    val mediaList = ArrayList<Any>()
    // The delayed tasks' work, by mode (ActivityDelayedHideTask): 0 hides the forward-skip badge,
    // 1 the backward-skip badge, 2 the subscribe toast, 3 the double-tap pause badge, 4 the
    // controls (or the unlock button while locked), 5 the volume and brightness panels.
    @JvmField
    val hideSubscribeTask = DelayedTask(this, 0)
    @JvmField
    val hideAdTask = DelayedTask(this, 1)
    @JvmField
    val hideToastTask = DelayedTask(this, 2)
    @JvmField
    val resumeTask = DelayedTask(this, 3)
    /**
     * Registered in onCreate for changes under Settings.System and its descendants.
     * onReleaseResources unregisters it.
     */
    @JvmField
    val settingsObserver = VolumeContentObserver(this, Handler(), 4)
    /**
     * Posted on progressHandler whenever playback starts, and removed when pausePlayback pauses.
     */
    @JvmField
    val progressUpdater = ActivityTask(this, 8)
    @JvmField
    val hideControlsTask = DelayedTask(this, 4)
    @JvmField
    val hideGestureViewsTask = DelayedTask(this, 5)

    /**
     * Once the user is subscribed, a RetryEvent hides the subscribe toast and the ad area. Every
     * other event is ignored.
     */
    override fun onEventReceived(event: GalleryAction) {
        if (event is RetryEvent && AppUtils.isSubscribed(this)) {
            binding.toastSubscribeLayout.visibility = View.GONE
            binding.relAdView.visibility = View.GONE
        }
    }

    /**
     * Fills a new Koin module through ViewModelAction, built from the track-state view model, and
     * loads it into Koin.
     */
    override fun onCleanup() {
        val viewModel = viewModelLazy.value as PlayerTrackState
        val action = ViewModelAction(viewModel, 0)
        val request = Module(false)
        action.invoke(request)
        loadKoinModules(request)
    }

    /**
     * Shows the auto ad for the player-screen event only when the screen is not locked.
     * ActivityAction mode 8 is passed as its callback.
     */
    override fun onContentReady() {
        if (!isLocked) {
            val event = resources.getString(R.string.VIDEO_PL_SCREEN_ACT_EVENT)
            AutoIntAds.showAutoInt(this, event, true, ActivityAction(this, 8))
        }
    }

    /**
     * Reading the value runs the lazy initializer on the first call only. Later calls do nothing
     * more.
     */
    override fun onSetupComplete() {
        setupLazy.value
    }

    /**
     * Releases the player before dropping the references and detaches it from the view. Then it
     * clears a window flag, clears the banner's extra variable and unregisters settingsObserver.
     * An exception at any step is printed, and the steps after it are skipped.
     */
    override fun onReleaseResources() {
        try {
            exoPlayer?.release()
            playerBuilder = null
            exoPlayer = null
            isPlaying = false
            binding.playerView.setPlayer(null)

            window.clearFlags(128)
            AdModuleController.with().setBannerAdExtraVariableAsNull()
            contentResolver.unregisterContentObserver(settingsObserver)
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * Each call adds another global layout listener to bottomControl. onConfigurationChanged
     * passes true for portrait and false for landscape.
     */
    fun observeLayoutChanges(b: Boolean) {
        val viewTreeObserver = binding.bottomControl.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(TopBarLayoutListener(binding, this, b))
    }

    // Shows only the marker of the selected playback speed.
    fun updateSpeedViews(menu: SpeedMenuBinding) {
        val selected = speedIndex
        val speedViews = listOf(menu.speed1, menu.speed2, menu.speed3, menu.speed4, menu.speed5)
        // A speedIndex outside 0..4 leaves the markers as they are. For example, speedIndex 2
        // shows only speed3 and hides the other four markers.
        if (selected in 0..4) {
            speedViews.forEachIndexed { index, view ->
                view.visibility = if (index == selected) View.VISIBLE else View.GONE
            }
        }
    }

    // Collects the selectable tracks of the given type with a display name for each.
    fun buildTrackOptions(tracks: Tracks, trackType: Int): ImmutableList<TrackOption> {
        // Created again on every call, so it always uses the current resources.
        trackNameProvider = DefaultTrackNameProvider(resources)
        val items = ImmutableList.builder<TrackOption>()
        val groups = tracks.groups
        for (groupIndex in 0 until groups.size) {
            val group = groups[groupIndex]
            // Only the groups whose media type equals trackType are scanned. Unsupported tracks
            // inside them are skipped.
            if (group.mediaTrackGroup.type == trackType) {
                for (trackIndex in 0 until group.length) {
                    if (group.isTrackSupported(trackIndex)) {
                        val format = group.mediaTrackGroup.getFormat(trackIndex)
                        var name: String? = null
                        // Only the text before the first comma of the provider's name is kept. For
                        // example, "English, Stereo" becomes "English".
                        val parts = trackNameProvider?.getTrackName(format)?.split(",")
                        if (parts != null && parts.isNotEmpty()) {
                            name = parts.first()
                        } else {
                            name = trackNameProvider?.getTrackName(format)
                        }
                        val label = format.label
                        // For trackType 3, the format label replaces the name when there is one.
                        // For other types, a label is put in front, so label "Director" with name
                        // "English" gives "Director - English".
                        if (trackType == 3) {
                            name = label ?: (name ?: "")
                        } else if (label != null) {
                            name = "$label - ${name ?: ""}"
                        } else if (name == null) {
                            name = ""
                        }
                        // Tracks that end up with an empty name are left out, so a track with no
                        // label and an empty name never appears.
                        if (name.length != 0) {
                            // Each option keeps the Tracks object together with the group and
                            // track indices next to its display name.
                            val option = TrackOption(tracks, groupIndex, trackIndex, name)
                            items.add(option)
                        }
                    }
                }
            }
        }
        // The result is immutable, and it is empty when no supported track of the type has a name.
        return items.build()
    }

    /**
     * Undoes hideControls' slide-out by bringing every bar back to zero offset and full alpha.
     * Setting the listener to null replaces the PlayerAnimatorListener that hideControls attached,
     * so that listener does not run when this animation ends.
     */
    fun showControls() {
        binding.bottomControl.visibility = View.VISIBLE
        binding.videoControlLay.visibility = View.VISIBLE
        binding.bottomControl.animate()?.translationY(0.0f)?.alpha(1.0f)?.setListener(null)?.setListener(null)
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.animate()?.translationY(0.0f)?.alpha(1.0f)?.setListener(null)
        binding.videoControlLay.animate()?.translationX(0.0f)?.alpha(1.0f)?.setListener(null)
        // System bars return only in portrait. In landscape, onConfigurationChanged keeps them
        // hidden.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) SystemUi.showSystemBars(
            this
        )
    }

    /**
     * Always hides the ad area. The subscribe toast is hidden 5 s later only if it is showing now.
     */
    fun hideToast() {
        binding.relAdView.visibility = View.GONE
        if (binding.toastSubscribeLayout.visibility == View.VISIBLE) {
            toastHandler?.postDelayed(hideToastTask, 5000L)
        }
    }

    fun hideSubtitle() {
        binding.subtitleView.visibility = View.GONE
    }

    /**
     * Resumes only after pausePlayback paused a playing video. It restarts the progress updates,
     * swaps in the pause icon and schedules the controls to hide in 3 s. Any exception is printed.
     */
    fun resumePlayback() {
        try {
            if (!pausedInBackground) return
            exoPlayer?.play()
            pausedInBackground = false
            progressHandler?.post(progressUpdater)
            binding.videoPlayBtn.setImageResource(R.drawable.ic_video_pause)
            hideControlsHandler?.removeCallbacks(hideControlsTask)
            // The pending hide is removed first, so the 3 s count starts from now and not from an
            // earlier post.
            hideControlsHandler?.postDelayed(hideControlsTask, 3000L)
            isPlaying = true
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * Passing true rebuilds the player for the same item: it keeps subtitleIndex and audioIndex
     * and restores resumePosition and autoPlay. Passing false starts the item fresh. An index
     * outside mediaList does nothing.
     */
    fun playVideo(b: Boolean) {
        if (currentIndex >= 0 && mediaList.size > currentIndex) {
            // The old player is released and detached before a new one is built, so only one
            // player exists at a time.
            exoPlayer?.let { player ->
                player.release()
                playerBuilder = null
                exoPlayer = null
                isPlaying = false
                binding.playerView.setPlayer(null)
            }

            if (!b) {
                subtitleIndex = ""
                audioIndex = ""
            }

            // The entry must be a GalleryModel, or the cast throws. The !! below throws if
            // uriFromPath returns null.
            videoUri = ViewHelpers.uriFromPath(this, (mediaList[currentIndex] as GalleryModel).filePath)
            binding.title.text = (mediaList[currentIndex] as GalleryModel).fileName
            val uri = videoUri!!
            val itemBuilder = MediaItem.Builder()
            itemBuilder.setUri(uri)
            val mediaItem = itemBuilder.build()
            val mediaItems = arrayListOf(mediaItem)

            // Decoder fallback lets ExoPlayer try another decoder when the first one fails to
            // initialise.
            val renderersFactory = DefaultRenderersFactory(this)
            renderersFactory.setExtensionRendererMode(1)
            renderersFactory.setEnableDecoderFallback(true)
            val builder = ExoPlayer.Builder(this, renderersFactory)
            playerBuilder = builder
            builder.setUsePlatformDiagnostics(false)

            val player = playerBuilder?.build()
            exoPlayer = player
            // Passing true with the attributes makes the player manage audio focus itself.
            player?.setAudioAttributes(AudioAttributes.DEFAULT, true)

            binding.playerView.setPlayer(exoPlayer)

            // playWhenReady is set before prepare, so playback starts once the player is ready
            // unless the restore step below pauses it.
            exoPlayer?.setPlayWhenReady(true)

            exoPlayer?.setMediaItems(mediaItems)

            val locked = isLocked
            val volume = binding.volumeProgress.progress
            val maxVolume = binding.volumeProgress.max

            // The lock state and volume values are snapshots taken now. A later change reaches the
            // gesture listener only when playVideo runs again. Each callback wraps this activity
            // with a mode number.
            val listener = PlayerGestureListener(
                this, locked, binding.playerView, volume, maxVolume,
                ActivityFunction(this, 5),
                ActivityFunction(this, 6),
                ActivityAction(this, 2),
                ActivityCallback(this, 27),
                ActivityAction(this, 3),
                ActivityAction(this, 4),
                ActivityAction(this, 5),
                ActivityAction(this, 6),
                ActivityAction(this, 7)
            )
            gestureListener = listener
            binding.playerView.setOnTouchListener(listener)

            // In landscape, the player view's own subtitle view is hidden. In portrait, it is
            // shown and the separate subtitleView text is hidden.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.playerView.subtitleView?.visibility = View.GONE
            } else {
                binding.playerView.subtitleView?.visibility = View.VISIBLE
                hideSubtitle()
            }

            // The listener receives b, so it can tell a restore from a fresh start.
            exoPlayer?.addListener(VideoPlayerListener(this, b))

            exoPlayer?.let {
                // The new player starts at the selected speed. With speedIndex 2, that is 1.0.
                it.setPlaybackParameters(it.getPlaybackParameters().withSpeed(playbackSpeeds[speedIndex]))
            }

            // Restores the previous position and play state
            if (b) {
                // For example, resumePosition 90000 sets the seek bar to 90000 and shows "01:30".
                binding.videoSeek.max = durationMs.toInt()
                val position = try {
                    resumePosition.toInt()
                } catch (e: Exception) {
                    println(e.message)
                    0
                }
                binding.videoSeek.progress = position
                setTimeText(binding.startTime, resumePosition)
                exoPlayer?.seekTo(resumePosition)
                if (!autoPlay) exoPlayer?.pause()
            }
            exoPlayer?.setVolume(1.0F)
            // Prepare runs last, after the media, listeners, speed and seek are all set.
            exoPlayer?.prepare()
        }
    }

    /**
     * Loads the pause native ad into flAdNative only for an unsubscribed, online user with the
     * remote switch on, and only once while isNativeAdShown holds. In every other case, the ad
     * area is hidden.
     */
    fun showNativeAd() {
        if (!AppUtils.isSubscribed(this) && !isNativeAdShown && AppUtils.isNetworkAvailable(this)) {
            val enablePause = resources.getString(R.string.enable_video_player_pause_native)
            if (MediaFileUtils.getFirebaseBoolean(enablePause)) {
                isNativeAdShown = true

                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

                val spacing = 10

                // In landscape, the close button sits right of the ad, centred vertically, with a
                // 10 px start gap. In portrait, it sits below the ad, centred horizontally, with a
                // 10 px top gap.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, binding.relNativeAd.id)
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    layoutParams.setMargins(spacing, 0, 0, 0)
                } else {
                    layoutParams.addRule(RelativeLayout.BELOW, binding.relNativeAd.id)
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams.setMargins(0, spacing, 0, 0)
                }

                binding.videoAdCloseBtn.layoutParams = layoutParams

                val event = resources.getString(R.string.VIDEO_PL_SCREEN_ACT_EVENT)
                val isNativeEnabled =
                    MediaFileUtils.getFirebaseBoolean(resources.getString(R.string.enable_video_player_pause_native))
                val max = Pair(resources.getDimensionPixelSize(R.dimen._245sdp), -1)
                val frameLayout = binding.flAdNative

                // ActivityAction modes 9 and 12 are passed as the load and failure callbacks.
                NativeAds.loadNativeAd(
                    this, event, isNativeEnabled, true, 3, max, false,
                    adContainer = frameLayout,
                    onLoaded = ActivityAction(this, 9),
                    onFailed = ActivityAction(this, 12)
                )
                // Returning skips the hide below, so the ad area is left alone while the load
                // runs.
                return
            }
        }
        binding.relAdView.visibility = View.GONE
    }

    /**
     * Maps a margin size to its dimension resource and returns it in pixels. Any value not listed
     * falls back to _15sdp, so getMargin(7) gives the same as getMargin(15).
     */
    private fun getMargin(n: Int): Int {
        val resourceToBeUsed = when (n) {
            30 -> R.dimen._30sdp
            12 -> R.dimen._12sdp
            22 -> R.dimen._22sdp
            15 -> R.dimen._15sdp
            5 -> R.dimen._5sdp
            10 -> R.dimen._10sdp
            else -> R.dimen._15sdp
        }
        return resources.getDimensionPixelSize(resourceToBeUsed)
    }

    /**
     * Sets the landscape button margins. videoScale is set only here, and applyPortraitMargins
     * leaves it unchanged.
     */
    fun applyLandscapeMargins() {
        setMargins(binding.videoLockBtn, 30, true)
        setMargins(binding.videoScale, 12, false)
        setMargins(binding.videoFloatingBtn, 30, false)
        setMargins(binding.videoPreviousBtn, 22, false)
        setMargins(binding.videoNextBtn, 22, true)
        setMargins(binding.propertyBtn, 15, false)
    }

    /**
     * Acts only on a player that is playing. It records pausedInBackground so that resumePlayback
     * knows this pause came from here.
     */
    fun pausePlayback() {
        if (exoPlayer?.isPlaying() == true) {
            exoPlayer?.pause()
            pausedInBackground = true
            isPlaying = false
            binding.videoPlayBtn.setImageResource(R.drawable.ic_video_play)
            progressHandler?.removeCallbacks(progressUpdater)
        }
    }

    fun applyPortraitMargins() {
        setMargins(binding.videoLockBtn, 10, true)
        setMargins(binding.videoFloatingBtn, 10, false)
        setMargins(binding.videoPreviousBtn, 10, false)
        setMargins(binding.videoNextBtn, 10, true)
        setMargins(binding.propertyBtn, 5, false)
    }

    /**
     * When b is true, only marginStart is set; when it is false, only marginEnd is set. Assigning
     * the layout params back requests a new layout so the change shows.
     */
    private fun setMargins(view: View?, n: Int, b: Boolean) {
        val layoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            val margin = getMargin(n)
            if (b) {
                it.marginStart = margin
            } else {
                it.marginEnd = margin
            }
        }
        view?.layoutParams = layoutParams
    }

    /**
     * Nothing hides while videoSpeedBtn's tag is true. The bars slide out only when the toolbar is
     * visible, so repeated calls do not restart the animation.
     */
    fun hideControls() {
        if (binding.videoSpeedBtn.tag is Boolean && binding.videoSpeedBtn.tag == true) return
        if (binding.toolbar.visibility == View.VISIBLE) {
            // The toolbar slides up by its own height, the bottom bar slides down by its height,
            // and the side layout slides left by its width, each fading to 0.
            // PlayerAnimatorListener modes 0 to 2 run when each animation ends.
            binding.toolbar.animate()
                ?.translationY((-binding.toolbar.height).toFloat())
                ?.alpha(0.0F)
                ?.setListener(PlayerAnimatorListener(this, 0))
            // The tag is set to true before the bottom bar starts animating.
            binding.bottomControl.tag = true
            binding.bottomControl.animate()
                ?.translationY(binding.bottomControl.height.toFloat())
                ?.alpha(0.0F)
                ?.setListener(PlayerAnimatorListener(this, 1))
            binding.videoControlLay.animate()
                ?.translationX((-binding.videoControlLay.width).toFloat())
                ?.alpha(0.0F)
                ?.setListener(PlayerAnimatorListener(this, 2))
        }
    }

    /**
     * Always starts playback, never pauses. The selected speed is applied first. With no player,
     * it shows the something_went_wrong toast and changes nothing.
     */
    fun togglePlayPause() {
        val player = exoPlayer
        if (player != null) {
            // Applies the selected playback speed before starting
            player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(playbackSpeeds[speedIndex]))
            player.play()

            progressHandler?.post(progressUpdater)
            binding.videoPlayBtn.setImageResource(R.drawable.ic_video_pause)
            isPlaying = true
        } else {
            AppUtils.showToast(
                this,
                resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // XOR flips the light-status-bar flag from whatever state the decor view had.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Keeps the screen on while this activity shows. onReleaseResources clears a window flag
        // when it finishes.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val root = layoutInflater.inflate(R.layout.activity_video_player, null, false)

        // Throws a NullPointerException with the resource name when a view is missing. The lookups
        // below that discard their result still fail fast when that view is absent.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredView(id: Int): T =
            ViewHelpers.findChildViewById(id, root) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val audioTrack: AppCompatImageView = findRequiredView(R.id.audioTrack)
        val backBtn: AppCompatImageView = findRequiredView(R.id.backBtn)
        findRequiredView<AppCompatImageView>(R.id.backWardPlayBtn)
        val backWardPlayLayout: LinearLayoutCompat = findRequiredView(R.id.backWardPlayLayout)
        val bottomControl: LinearLayoutCompat = findRequiredView(R.id.bottomControl)
        findRequiredView<LinearLayoutCompat>(R.id.bottomControlParentView)
        val brightnessLay: LinearLayoutCompat = findRequiredView(R.id.brightnessLay)
        val brightnessProgress: ProgressBar = findRequiredView(R.id.brightnessProgress)
        findRequiredView<RelativeLayout>(R.id.controllerView)
        val doubleTapPauseView: LinearLayoutCompat = findRequiredView(R.id.doubleTapPauseView)
        val endTime: AppCompatTextView = findRequiredView(R.id.endTime)
        val flAdNative: FrameLayout = findRequiredView(R.id.fl_ad_native)
        findRequiredView<AppCompatImageView>(R.id.foreWardPlayBtn)
        val foreWardPlayLayout: LinearLayoutCompat = findRequiredView(R.id.foreWardPlayLayout)
        val playerView: PlayerView = findRequiredView(R.id.playerView)
        val progress: FrameLayout = findRequiredView(R.id.progress)
        findRequiredView<LinearLayoutCompat>(R.id.progressLay)
        val propertyBtn: AppCompatImageView = findRequiredView(R.id.propertyBtn)
        val relAdView: RelativeLayout = findRequiredView(R.id.relAdView)
        val relNativeAd: RelativeLayout = findRequiredView(R.id.relNativeAd)
        // The inflated root must be a RelativeLayout, or this cast throws.
        val rootLayout = root as RelativeLayout
        val startTime: AppCompatTextView = findRequiredView(R.id.startTime)
        val subBtn: AppCompatImageView = findRequiredView(R.id.subBtn)
        val subtitleView: AppCompatTextView = findRequiredView(R.id.subtitleView)
        val titleView: AppCompatTextView = findRequiredView(R.id.title)
        val toastCloseView: AppCompatImageView = findRequiredView(R.id.toastCloseView)
        val toastSubscribeLayout: LinearLayoutCompat = findRequiredView(R.id.toastSubscribeLayout)
        findRequiredView<AppCompatTextView>(R.id.toastTextView)
        val toolbar: LinearLayoutCompat = findRequiredView(R.id.toolbar)
        val videoAdCloseBtn: AppCompatImageView = findRequiredView(R.id.videoAdCloseBtn)
        val videoControlLay: LinearLayoutCompat = findRequiredView(R.id.videoControlLay)
        val videoFloatingBtn: AppCompatImageView = findRequiredView(R.id.videoFloatingBtn)
        val videoLockBtn: AppCompatImageView = findRequiredView(R.id.videoLockBtn)
        val videoMuteBtn: LinearLayoutCompat = findRequiredView(R.id.videoMuteBtn)
        val videoMuteImg: AppCompatImageView = findRequiredView(R.id.videoMuteImg)
        val videoMuteTxt: AppCompatTextView = findRequiredView(R.id.videoMuteTxt)
        val videoNext10BtnLand: AppCompatImageView = findRequiredView(R.id.videoNext10BtnLand)
        val videoNextBtn: AppCompatImageView = findRequiredView(R.id.videoNextBtn)
        val videoPlayBtn: AppCompatImageView = findRequiredView(R.id.videoPlayBtn)
        val videoPrevious10BtnLand: AppCompatImageView = findRequiredView(R.id.videoPrevious10BtnLand)
        val videoPreviousBtn: AppCompatImageView = findRequiredView(R.id.videoPreviousBtn)
        val videoRepeatBtn: LinearLayoutCompat = findRequiredView(R.id.videoRepeatBtn)
        val videoRepeatImg: AppCompatImageView = findRequiredView(R.id.videoRepeatImg)
        val videoRepeatImgLand: AppCompatImageView = findRequiredView(R.id.videoRepeatImgLand)
        val videoRepeatTxt: AppCompatTextView = findRequiredView(R.id.videoRepeatTxt)
        val videoScale: AppCompatImageView = findRequiredView(R.id.videoScale)
        val videoSeek: AppCompatSeekBar = findRequiredView(R.id.videoSeek)
        val videoSpeedBtn: LinearLayoutCompat = findRequiredView(R.id.videoSpeedBtn)
        val videoSsBtn: LinearLayoutCompat = findRequiredView(R.id.videoSsBtn)
        val videoUnLockBtn: AppCompatImageView = findRequiredView(R.id.videoUnLockBtn)
        val volumeIcon: AppCompatImageView = findRequiredView(R.id.volumeIcon)
        val volumeLay: LinearLayoutCompat = findRequiredView(R.id.volumeLay)
        val volumeProgress: ProgressBar = findRequiredView(R.id.volumeProgress)

        binding = PlayerLayoutBinding(
            rootLayout,
            audioTrack, backBtn, backWardPlayLayout, bottomControl, brightnessLay,
            brightnessProgress, doubleTapPauseView, endTime, flAdNative, foreWardPlayLayout,
            playerView, progress, propertyBtn, relAdView, relNativeAd,
            startTime, subBtn, subtitleView, titleView, toastCloseView,
            toastSubscribeLayout, toolbar, videoAdCloseBtn, videoControlLay,
            videoFloatingBtn, videoLockBtn, videoMuteBtn, videoMuteImg, videoMuteTxt,
            videoNext10BtnLand, videoNextBtn, videoPlayBtn, videoPrevious10BtnLand, videoPreviousBtn,
            videoRepeatBtn, videoRepeatImg, videoRepeatImgLand, videoRepeatTxt, videoScale,
            videoSeek, videoSpeedBtn, videoSsBtn, videoUnLockBtn,
            volumeIcon, volumeLay, volumeProgress
        )
        setContentView(rootLayout)
        // notifyForDescendants is true, so a change to any setting under Settings.System reaches
        // settingsObserver.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver)
        // The controls are laid out for the current orientation. onConfigurationChanged repeats
        // this on each rotation.
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.videoRepeatImgLand.visibility = View.GONE
            binding.videoPrevious10BtnLand.visibility = View.GONE
            binding.videoNext10BtnLand.visibility = View.GONE
            binding.videoRepeatBtn.visibility = View.VISIBLE
            binding.playerView.subtitleView?.visibility = View.VISIBLE
            hideSubtitle()
            applyPortraitMargins()
            SystemUi.showSystemBars(this)
        } else {
            binding.videoRepeatImgLand.visibility = View.VISIBLE
            binding.videoPrevious10BtnLand.visibility = View.VISIBLE
            binding.videoNext10BtnLand.visibility = View.VISIBLE
            binding.videoRepeatBtn.visibility = View.GONE
            binding.playerView.subtitleView?.visibility = View.GONE
            applyLandscapeMargins()
        }
        // When the store or its value is null, repeatMode is 0. A value other than 0, 1 or 2
        // leaves the repeat icons as the layout set them.
        repeatMode = preferenceStore.isNoRepeat()?.read(0) ?: 0
        when (repeatMode) {
            0 -> {
                binding.videoRepeatImg.setImageResource(R.drawable.ic_video_no_repeat)
                binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_no_repeat)
                binding.videoRepeatTxt.text = resources.getString(R.string.no_repeat)
            }

            1 -> {
                binding.videoRepeatImg.setImageResource(R.drawable.ic_video_repeat)
                binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_repeat)
                binding.videoRepeatTxt.text = resources.getString(R.string.repeat_one)
            }

            2 -> {
                binding.videoRepeatImg.setImageResource(R.drawable.ic_video_loop)
                binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_loop)
                binding.videoRepeatTxt.text = resources.getString(R.string.loop)
            }
        }
        // Every handler uses the main looper. They must exist before any task is posted, because
        // the posts go through safe calls that silently skip a null handler.
        progressHandler = Handler(Looper.getMainLooper())
        seekHandler = Handler(Looper.getMainLooper())
        gestureHandler = Handler(Looper.getMainLooper())
        hideControlsHandler = Handler(Looper.getMainLooper())
        volumeHandler = Handler(Looper.getMainLooper())
        toastHandler = Handler(Looper.getMainLooper())
        brightnessHandler = Handler(Looper.getMainLooper())
        // If the floating player service is running, it is stopped through its class name before
        // playback starts here.
        if (AppUtils.isServiceRunning(
                this,
                FLOATING_SERVICE
            )
        ) stopService(Intent().setClassName(this, FLOATING_SERVICE))
        // Every list the view model's holder emits is passed to ActivityFunction mode 4.
        val data = (viewModelLazy.value as PlayerTrackState).stateHolder
        if (data != null) {
            data.observe(this) { ActivityFunction(this, 4).invoke(it) }
        }
        binding.progress.visibility = View.VISIBLE

        val viewModel = viewModelLazy.value as PlayerTrackState
        val store = viewModel.trackSelector
        val live = viewModel.stateHolder
        try {
            val current = live?.value
            // When the holder is empty, the items kept in trackSelector are moved into a new list,
            // the store is emptied, and the list is posted. postValue delivers it later on the
            // main thread. Any exception here, a null holder included, is printed and startup goes
            // on.
            if (live == null || current == null || current.isEmpty()) {
                val fullList = ArrayList<GalleryModel>()
                fullList.addAll(store.items as Collection<GalleryModel>)
                store.items.clear()
                live!!.postValue(fullList)
            }
        } catch (ex: Exception) {
            println(ex.message)
        }

        val intent = intent
        // Missing extras default to index 0, position 0, autoplay on, speed index 2 and source 0.
        currentIndex = intent.getIntExtra(resources.getString(R.string.INDEX), 0)
        resumePosition = intent.getLongExtra(resources.getString(R.string.DURATION), 0L)
        autoPlay = intent.getBooleanExtra(resources.getString(R.string.ISPLAY), true)
        speedIndex = intent.getIntExtra(resources.getString(R.string.SPEED), 2)
        fromSource = intent.getIntExtra(resources.getString(R.string.FROM), 0)
        if (intent.hasExtra(resources.getString(R.string.SUB_INDEX))) {
            subtitleIndex = intent.getStringExtra(resources.getString(R.string.SUB_INDEX)) ?: ""
        }
        if (intent.hasExtra(resources.getString(R.string.AUD_INDEX))) {
            audioIndex = intent.getStringExtra(resources.getString(R.string.AUD_INDEX)) ?: ""
        }
        // Each VideoPlayerClickListener gets its view's mode number. The floating button goes
        // through setSafeClickListener instead.
        binding.toastSubscribeLayout.setOnClickListener(VideoPlayerClickListener(this, 0))
        binding.toastCloseView.setOnClickListener(VideoPlayerClickListener(this, 11))
        AppUtils.setSafeClickListener(binding.videoFloatingBtn) { ActivityFunction(this, 3).invoke(it) }
        binding.videoPrevious10BtnLand.setOnClickListener(VideoPlayerClickListener(this, 12))
        binding.videoNext10BtnLand.setOnClickListener(VideoPlayerClickListener(this, 13))
        binding.videoNextBtn.setOnClickListener(VideoPlayerClickListener(this, 14))
        binding.videoPreviousBtn.setOnClickListener(VideoPlayerClickListener(this, 15))
        binding.videoMuteBtn.setOnClickListener(VideoPlayerClickListener(this, 16))
        binding.videoUnLockBtn.setOnClickListener(VideoPlayerClickListener(this, 17))
        binding.videoAdCloseBtn.setOnClickListener(VideoPlayerClickListener(this, 18))
        binding.videoPlayBtn.setOnClickListener(VideoPlayerClickListener(this, 19))
        binding.videoLockBtn.setOnClickListener(VideoPlayerClickListener(this, 1))
        binding.backBtn.setOnClickListener(VideoPlayerClickListener(this, 2))
        binding.videoSeek.setOnSeekBarChangeListener(VideoSeekListener(this))
        binding.subBtn.setOnClickListener(VideoPlayerClickListener(this, 3))
        binding.audioTrack.setOnClickListener(VideoPlayerClickListener(this, 4))
        binding.videoSpeedBtn.setOnClickListener(VideoPlayerClickListener(this, 5))
        binding.videoScale.setOnClickListener(VideoPlayerClickListener(this, 6))
        binding.videoRepeatBtn.setOnClickListener(VideoPlayerClickListener(this, 7))
        binding.videoRepeatImgLand.setOnClickListener(VideoPlayerClickListener(this, 8))
        binding.propertyBtn.setOnClickListener(VideoPlayerClickListener(this, 9))
        binding.videoSsBtn.setOnClickListener(VideoPlayerClickListener(this, 10))
        val window2 = window
        window2.addFlags(Int.MIN_VALUE)
        // Both the status bar and the navigation bar take videoPlayerColor.
        val color = ColorCompat.getColor(this, R.color.videoPlayerColor)
        window2.statusBarColor = color
        window2.addFlags(134217728)
        val color2 = ColorCompat.getColor(this, R.color.videoPlayerColor)
        window2.navigationBarColor = color2
        // View.post runs OrientationTask after the view is attached and the current message
        // finishes, so it sees the laid-out views.
        binding.bottomControl.post(
            OrientationTask(
                orientation,
                13,
                this
            )
        )
        // The ad area starts hidden. showNativeAd and the events decide later whether it stays
        // that way.
        binding.relAdView.visibility = View.GONE
        InsetsCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(13))
        val manager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager = manager
        // The volume bar starts at the current stream volume. Its maximum falls back to 15 when
        // audioManager is null.
        currentVolume = manager.getStreamVolume(3)
        val streamMaxVolume = audioManager?.getStreamMaxVolume(3)
        binding.volumeProgress.progress = currentVolume
        binding.volumeProgress.max = streamMaxVolume ?: 15
        // screenBrightness runs from 0 to 1, so 0.5 becomes 50. The default value of -1 gives
        // -100, which ProgressBar clamps to its minimum.
        val brightness = window.attributes.screenBrightness * 100
        binding.brightnessProgress.progress = brightness.toInt()
        if (currentVolume == 0) {
            isMuted = true
            binding.volumeIcon.setImageResource(R.drawable.ic_video_stripe_mute)
            binding.videoMuteImg.setImageResource(R.drawable.ic_video_mute)
            binding.videoMuteTxt.text = resources.getString(R.string.mute)
        } else {
            isMuted = false
            binding.volumeIcon.setImageResource(R.drawable.ic_video_stripe_unmute)
            binding.videoMuteImg.setImageResource(R.drawable.ic_video_unmute)
            binding.videoMuteTxt.text = resources.getString(R.string.unmute)
        }
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        pendingLaunch = null
    }

    /**
     * Dismisses any open popup, then relays out the controls, system bars, subtitles and ad close
     * button for the new orientation. Finally it restarts the 3 s hide of the controls.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this.popupWindow != null && popupWindow?.isShowing ?: false) popupWindow?.dismiss()
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.videoRepeatImgLand.visibility = View.VISIBLE
            binding.videoRepeatBtn.visibility = View.GONE
            applyLandscapeMargins()
            SystemUi.hideSystemBars(this)
            observeLayoutChanges(false)
            binding.playerView.subtitleView?.visibility = View.GONE
            // In multi-window landscape, the 10-second skip buttons stay hidden.
            if (isInMultiWindowMode) {
                binding.videoPrevious10BtnLand.visibility = View.GONE
                binding.videoNext10BtnLand.visibility = View.GONE
            } else {
                binding.videoPrevious10BtnLand.visibility = View.VISIBLE
                binding.videoNext10BtnLand.visibility = View.VISIBLE
            }
        } else {
            binding.videoRepeatImgLand.visibility = View.GONE
            binding.videoPrevious10BtnLand.visibility = View.GONE
            binding.videoNext10BtnLand.visibility = View.GONE
            binding.videoRepeatBtn.visibility = View.VISIBLE
            applyPortraitMargins()
            observeLayoutChanges(true)
            // In portrait, system bars return only while the controls are shown.
            if (binding.bottomControl.visibility == View.VISIBLE) SystemUi.showSystemBars(this)
            binding.playerView.subtitleView?.visibility = View.VISIBLE
            hideSubtitle()
        }
        // The close button is placed again only while it is visible, because showNativeAd placed
        // it for the orientation that held at that time.
        if (binding.videoAdCloseBtn.visibility == View.VISIBLE) {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.addRule(1, binding.relNativeAd.id)
                layoutParams.addRule(15)
                layoutParams.setMargins(10, 0, 0, 0)
            } else {
                layoutParams.addRule(3, binding.relNativeAd.id)
                layoutParams.addRule(14)
                layoutParams.setMargins(0, 10, 0, 0)
            }
            binding.videoAdCloseBtn.layoutParams = layoutParams
        }
        hideControlsHandler?.removeCallbacks(hideControlsTask)
        hideControlsHandler?.postDelayed(hideControlsTask, 3000L)
    }

    /**
     * Uses pausePlayback so that onResume can tell whether it should play again.
     */
    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        try {
            // While OverlayState reports showing, the resume is skipped and pausedInBackground
            // stays set for a later onResume.
            if (!OverlayState.getInstance().isShowing()) {
                resumePlayback()
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    companion object {

        /** Read by the helpers before they touch the screen (a class-initialisation read). */
        @JvmField
        var initialIndex = 0

        /** The floating player (FloatingViewService), by its class name. */
        const val FLOATING_SERVICE = "com.zenlavex.service.FloatingViewService"

        /**
         * Shows the toast only to an unsubscribed user while no ad is visible. The pending hide is
         * removed, so the toast stays until hideToast schedules a new one.
         */
        @JvmStatic
        fun showSubscribeToast(activity: VideoPlayerActivity) {
            if (!AppUtils.isSubscribed(activity) && !activity.isAdVisible) {
                activity.binding.toastSubscribeLayout.visibility = View.VISIBLE
                activity.toastHandler?.removeCallbacks(activity.hideToastTask)
            }
        }

        /**
         * Formats milliseconds as HH:MM:SS once an hour is reached, and as MM:SS below that. For
         * example, 3725000 ms gives "01:02:05", 90000 gives "01:30", and anything under one second
         * gives "00:00".
         */
        @JvmStatic
        fun setTimeText(textView: AppCompatTextView?, value: Long) {
            try {
                val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(value)
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                val formattedTime = if (hours > 0) {
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                } else {
                    if (minutes > 0 || seconds > 0) String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        minutes,
                        seconds
                    ) else String.format(Locale.getDefault(), "%02d:%02d", 0, 0)
                }
                textView?.text = formattedTime
            } catch (e: Exception) {
                println(e.message)
                textView?.text = String.format(Locale.getDefault(), "%02d:%02d", 0, 0)
            }
        }
    }
}
