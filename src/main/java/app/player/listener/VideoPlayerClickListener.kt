/*
 * Handles taps on the video player screen's controls, dispatching on a fixed integer id chosen
 * when each listener is built. It keeps no state of its own: every branch reads and writes fields
 * on the shared VideoPlayerActivity, such as exoPlayer, repeatMode, currentIndex, isLocked,
 * orientationMode and the handler/runnable pairs that drive auto-hide and progress updates.
 * Branches that open a dialog, popup or screenshot pause playback first. When that ends, they
 * resume through showNativeAd if isAdReadyForPlayback is set, or else call exoPlayer.play and
 * repost progressUpdater. Any id without its own branch falls through to resumeFromMetadata, which
 * toggles between play and pause.
 */
package app.player.listener

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.analytics.AnalyticsLogger
import app.speed.SpeedMenuBinding
import app.dialog.MediaDialog
import app.editor.actions.PixelCopyCallback
import app.result.showPaywall
import app.listener.VideoPlayerAction
import com.selvenor.model.GalleryModel
import app.gallery.task.GalleryUtils
import app.gallery.ui.DismissDispatcher
import app.player.tracks.AudioTrackDialog
import app.player.tracks.SubtitleDialog
import com.syvitec.gallery.photoeditor.photo.album.R
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity

/**
 * One instance is attached per control, and buttonId never changes after construction, so one
 * listener always runs the same branch against the same activity.
 */
class VideoPlayerClickListener(val videoPlayerActivity: VideoPlayerActivity, val buttonId: Int) : View.OnClickListener
{
    // Only the speed branch (id 5) uses view, as the anchor for its popup. Every other branch
    // ignores it, so a null view matters only there.
    override fun onClick(view: View?) {
        when (buttonId) {
            // Lock: the flag is set on both the activity and its gestureListener so the two agree.
            // The unlock button is then the only visible control.
            1 -> {
                videoPlayerActivity.apply {
                    AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_LOCK_EVENT))
                    isLocked = true
                    gestureListener?.isLocked = true
                    hideControls()
                    binding.videoUnLockBtn.visibility = View.VISIBLE
                    // Removing pending posts of hideControlsTask before reposting means repeated
                    // taps restart the 3000 ms countdown rather than stacking timers.
                    hideControlsHandler?.removeCallbacks(hideControlsTask)
                    hideControlsHandler?.postDelayed(hideControlsTask, 3000)
                    // Pins the current orientation so that rotating the device while locked does
                    // not flip the layout. Portrait stays portrait; any other orientation becomes
                    // sensor landscape, which still allows either landscape direction.
                    requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

            // Goes through the dispatcher rather than finishing directly, so any registered back
            // callbacks run first.
            2 -> {
                videoPlayerActivity.onBackPressedDispatcher.onBackPressed()
            }

            3 -> {
                videoPlayerActivity.apply {
                    // 3: text tracks
                    val tracks = exoPlayer?.currentTracks?.let { source ->
                        buildTrackOptions(source, 3)
                    }

                    // tracks is null when there is no player and empty when the media has no text
                    // tracks; both cases show the not-available toast instead of a dialog.
                    if (tracks != null && tracks.isNotEmpty()) {
                        pausePlayback()

                        // The first lambda handles a chosen track and the second a dialog that
                        // closes without a choice. Both resume playback directly.
                        SubtitleDialog(videoPlayerActivity, tracks,
                            { selectedTrack ->
                                VideoPlayerAction(this, 0).selectTrack(selectedTrack)
                                exoPlayer?.play()
                            },
                            {
                                exoPlayer?.play()
                            }).apply {
                            show()
                            // The dismiss listener is attached after show(). On dismiss it either
                            // shows the native ad or resumes playback.
                            setOnDismissListener { dialog ->
                                dialog?.dismiss()
                                if (isAdReadyForPlayback) {
                                    showNativeAd()
                                } else {
                                    exoPlayer?.play()
                                }
                            }
                        }
                    } else {
                        GalleryUtils.showToast(videoPlayerActivity, videoPlayerActivity.resources.getString(R.string.subtitle_not_available))
                    }
                }
            }

            4 -> {
                videoPlayerActivity.apply {
                    // 1: audio tracks
                    val tracks = exoPlayer?.currentTracks?.let { source ->
                        buildTrackOptions(source, 1)
                    }

                    // Same null-or-empty rule as the subtitle branch, applied to audio tracks.
                    if (tracks != null && tracks.isNotEmpty()) {
                        pausePlayback()

                        // The ad-or-play choice sits in the selection callback here, while
                        // dismissal always plays. This is the reverse of the subtitle branch.
                        AudioTrackDialog(videoPlayerActivity, tracks) { selectedTrack ->
                            VideoPlayerAction(this, 1).selectTrack(selectedTrack)
                            if (isAdReadyForPlayback) {
                                showNativeAd()
                            } else {
                                exoPlayer?.play()
                            }
                        }.apply {
                            show()
                            setOnDismissListener { dialog ->
                                dialog?.dismiss()
                                exoPlayer?.play()
                            }
                        }
                    } else {
                        GalleryUtils.showToast(videoPlayerActivity, videoPlayerActivity.resources.getString(R.string.audio_not_available))
                    }
                }
            }

            5 -> {
                // The speed button's tag is set to true further down when the popup opens. While
                // it stays true, further taps return here, so a second popup cannot stack on the
                // first.
                if (videoPlayerActivity.binding.videoSpeedBtn.getTag() is Boolean && videoPlayerActivity.binding.videoSpeedBtn.tag == true) return
                AnalyticsLogger.logEvent(null, videoPlayerActivity.resources.getString(R.string.VIDEO_PL_SPEED_EVENT))

                videoPlayerActivity.apply {
                    // Pauses only if the player is running, and clears the progress callbacks so
                    // the seek bar stops updating while the menu is open. pausedInBackground is
                    // set as in the info branch.
                    if (exoPlayer?.isPlaying == true) {
                        exoPlayer?.pause()
                        pausedInBackground = true
                        isPlaying = false
                        binding.shareButton.setImageResource(R.drawable.ic_video_play)
                        progressHandler?.removeCallbacks(progressUpdater)
                    }

                    // Cancels auto-hide and shows the controls, so the anchor button stays on
                    // screen under the popup.
                    hideControlsHandler?.removeCallbacks(hideControlsTask)
                    showControls()

                    binding.videoSpeedBtn.setTag(true)
                    // Throws IllegalStateException when view is null, because showAsDropDown below
                    // needs a real anchor view.
                    checkNotNull(view)

                    val inflater = videoPlayerActivity.layoutInflater
                    // Inflates with no parent and attachToRoot false, because the PopupWindow owns
                    // the root view rather than any layout in the activity.
                    val popupView = inflater.inflate(R.layout.popmenu_video_speed, null, false)

                    val popupBinding = SpeedMenuBinding.bind(popupView)

                    // The window is focusable and outside-touchable, so a tap outside the popup
                    // dismisses it and triggers the DismissDispatcher set below.
                    popupWindow = PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                        isFocusable = true
                    }
                    popupWindow?.isOutsideTouchable = true
                    // All five rows share the same popupBinding and pass indexes 0 to 4, so each
                    // SpeedOptionListener can act on the whole menu.
                    popupBinding.speed1Lay.setOnClickListener(SpeedOptionListener(this, popupBinding, 0))
                    popupBinding.speed2Lay.setOnClickListener(SpeedOptionListener(this, popupBinding, 1))
                    popupBinding.speed3Lay.setOnClickListener(SpeedOptionListener(this, popupBinding, 2))
                    popupBinding.speed4Lay.setOnClickListener(SpeedOptionListener(this, popupBinding, 3))
                    popupBinding.speed5Lay.setOnClickListener(SpeedOptionListener(this, popupBinding, 4))

                    // Runs on the fresh binding before the popup is shown.
                    updateSpeedViews(popupBinding)
                    // Zero x and y offsets place the popup directly below the tapped view.
                    popupWindow?.showAsDropDown(view, 0, 0)

                    // Registered after showing. DismissDispatcher receives the activity and id 3.
                    popupWindow?.setOnDismissListener(DismissDispatcher(this, 3))
                }
            }

            6 -> {
                videoPlayerActivity.apply {
                    // Cancels the pending auto-hide without reposting it, so the controls stay up
                    // after a rotation.
                    hideControlsHandler?.removeCallbacks(hideControlsTask)

                    // The decision uses the live configuration, not requestedOrientation. A device
                    // held in landscape under a sensor setting therefore switches to portrait.
                    val currentOrientation = resources.configuration.orientation
                    if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        AnalyticsLogger.logEvent(null, videoPlayerActivity.resources.getString(R.string.VIDEO_PL_ROTATE_LANDSCAPE_EVENT))
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        // orientationMode records the manual choice, 2 for landscape and 1 for
                        // portrait. The unlock branch (id 17) reads it back to restore the same
                        // orientation.
                        orientationMode = 2
                        // or sets the three flags. If they are already on, they stay on, so
                        // repeated portrait-to-landscape switches keep the immersive
                        // system UI.
                        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN))
                        AnalyticsLogger.logLandscapeRotation(videoPlayerActivity)
                    } else {
                        AnalyticsLogger.logEvent(null, videoPlayerActivity.resources.getString(R.string.VIDEO_PL_ROTATE_PORTRAIT_EVENT))
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        orientationMode = 1
                        AnalyticsLogger.logPortraitRotation(videoPlayerActivity)
                    }
                }
            }

            // Each tap advances the cycle one step, updates both the landscape and portrait icons
            // and the label, and persists the new value. For example, repeatMode 2 becomes 0 and
            // shows the no-repeat icon.
            7 -> {
                videoPlayerActivity.apply {
                    // 0: no repeat, 1: repeat one, 2: loop all
                    when (repeatMode) {
                        0 -> {
                            AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_REPEAT_ONE_EVENT))
                            binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_repeat)
                            binding.videoRepeatImg.setImageResource(R.drawable.ic_video_repeat)
                            binding.videoRepeatTxt.text = resources.getString(R.string.repeat_one)
                            repeatMode = 1
                            // Uses a safe call, so when isNoRepeat() returns null the mode changes
                            // only for this session and is not stored.
                            preferenceStore.isNoRepeat()?.write(repeatMode)
                        }
                        1 -> {
                            AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_REPEAT_LOOP_EVENT))
                            binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_loop)
                            binding.videoRepeatImg.setImageResource(R.drawable.ic_video_loop)
                            binding.videoRepeatTxt.text = resources.getString(R.string.loop)
                            repeatMode = 2
                            preferenceStore.isNoRepeat()?.write(repeatMode)
                        }
                        2 -> {
                            AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_REPEAT_NO_EVENT))
                            binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_no_repeat)
                            binding.videoRepeatImg.setImageResource(R.drawable.ic_video_no_repeat)
                            binding.videoRepeatTxt.text = resources.getString(R.string.no_repeat)
                            repeatMode = 0
                            preferenceStore.isNoRepeat()?.write(repeatMode)
                        }
                    }
                }
            }

            // Identical to id 7, so either control advances the same repeatMode cycle and keeps
            // both icon sets in sync.
            8 -> {
                videoPlayerActivity.apply {
                    when (repeatMode) {
                        0 -> {
                            AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_REPEAT_ONE_EVENT))
                            binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_repeat)
                            binding.videoRepeatImg.setImageResource(R.drawable.ic_video_repeat)
                            binding.videoRepeatTxt.text = resources.getString(R.string.repeat_one)
                            repeatMode = 1
                            preferenceStore.isNoRepeat()?.write(repeatMode)
                        }
                        1 -> {
                            AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_REPEAT_LOOP_EVENT))
                            binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_loop)
                            binding.videoRepeatImg.setImageResource(R.drawable.ic_video_loop)
                            binding.videoRepeatTxt.text = resources.getString(R.string.loop)
                            repeatMode = 2
                            preferenceStore.isNoRepeat()?.write(repeatMode)
                        }
                        2 -> {
                            AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_REPEAT_NO_EVENT))
                            binding.videoRepeatImgLand.setImageResource(R.drawable.ic_video_no_repeat)
                            binding.videoRepeatImg.setImageResource(R.drawable.ic_video_no_repeat)
                            binding.videoRepeatTxt.text = resources.getString(R.string.no_repeat)
                            repeatMode = 0
                            preferenceStore.isNoRepeat()?.write(repeatMode)
                        }
                    }
                }
            }

            9 -> {
                videoPlayerActivity.apply {
                    AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_TOP_INFO_EVENT))
                    // Pauses in the same way as the speed branch before the info dialog opens.
                    if (exoPlayer?.isPlaying == true) {
                        exoPlayer?.pause()
                        pausedInBackground = true
                        isPlaying = false
                        binding.shareButton.setImageResource(R.drawable.ic_video_play)
                        progressHandler?.removeCallbacks(progressUpdater)
                    }

                    // Shows the dialog only when currentIndex is below the list size; otherwise
                    // the tap does nothing beyond the pause.
                    if (mediaList.size > currentIndex) {
                        val currentItem = mediaList[currentIndex]
                        // The item is cast to GalleryModel, so any other element type throws
                        // ClassCastException here. The trailing lambda resumes through the
                        // ad-or-play path.
                        MediaDialog(videoPlayerActivity, currentItem as GalleryModel) {
                            if (isAdReadyForPlayback) {
                                showNativeAd()
                            } else {
                                exoPlayer?.play()
                                progressHandler?.post(progressUpdater)
                            }
                        }.show()
                    }
                }
            }

            18 -> {
                // Hides the toast and does nothing else.
                videoPlayerActivity.hideToast()
            }

            10 -> {
                videoPlayerActivity.apply {
                    AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_CAPTURE_SS_EVENT))
                    // Assumes the player view renders into a SurfaceView; any other surface type
                    // throws ClassCastException on this cast.
                    val surfaceView = binding.playerView.videoSurfaceView as SurfaceView

                    // The ad container stays visible for the whole capture. onCaptured hides it
                    // again whether or not a bitmap arrives.
                    binding.adContainer.visibility = View.VISIBLE

                    pausePlayback()
                    // PixelCopy reports on the HandlerThread's looper, so runOnUiThread is needed
                    // before touching views or the player.
                    val onCaptured: (Bitmap?) -> Unit = {
                        runOnUiThread {
                            binding.adContainer.visibility = View.GONE
                            if (isAdReadyForPlayback) {
                                showNativeAd()
                            } else {
                                exoPlayer?.play()
                                progressHandler?.post(progressUpdater)
                            }
                        }
                    }
                    // The bitmap matches the surface's current pixel size in ARGB_8888, because
                    // PixelCopy fills the destination bitmap at its own size.
                    val bitmap = Bitmap.createBitmap(
                        surfaceView.width,
                        surfaceView.height,
                        Bitmap.Config.ARGB_8888
                    )
                    // A dedicated looper thread receives the copy result, so the main thread is
                    // not tied up while waiting. The thread is passed into PixelCopyCallback along
                    // with the bitmap.
                    val thread = HandlerThread("PixelCopier")
                    try {
                        thread.start()
                        PixelCopy.request(surfaceView, bitmap, PixelCopyCallback(onCaptured, bitmap, thread, 1), Handler(thread.looper))
                    } catch (e: IllegalArgumentException) {
                        thread.quitSafely()
                        println(e.message)
                        onCaptured(null)
                    }
                }
            }

            11 -> {
                videoPlayerActivity.apply {
                    // Closes the subscribe toast immediately and cancels its scheduled
                    // hideToastTask, so the task cannot run later on a layout that is already
                    // hidden.
                    binding.toastSubscribeLayout.visibility = View.GONE
                    toastHandler?.removeCallbacks(hideToastTask)
                    isAdVisible = true
                }
            }

            0 -> {
                // Logs the subscribe event, then opens the paywall with the screen event string as
                // its first argument and the remaining arguments passed as fixed literals.
                AnalyticsLogger.logEvent(null, videoPlayerActivity.resources.getString(R.string.VIDEO_PL_SUBSCRIBE_EVENT))
                videoPlayerActivity.showPaywall(videoPlayerActivity.resources.getString(R.string.VIDEO_PL_SCREEN_ACT_EVENT), 0, null, false, null, false, null, null, false, false, null, null, 4062)
            }

            17 -> {
                videoPlayerActivity.apply {
                    // Unlock undoes id 1. It clears both lock flags, hides the unlock button,
                    // shows the controls and restarts the 3000 ms auto-hide timer.
                    AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_UNLOCK_EVENT))
                    isLocked = false
                    gestureListener?.isLocked = false
                    binding.videoUnLockBtn.visibility = View.GONE
                    hideControlsHandler?.removeCallbacks(hideControlsTask)
                    hideControlsHandler?.postDelayed(hideControlsTask, 3000)
                    showControls()
                    // Restores the orientation last chosen with the rotate button. For example,
                    // orientationMode 2 gives sensor landscape. Any other value, as when rotate
                    // was never pressed, hands orientation back to the sensor.
                    requestedOrientation = when (orientationMode) {
                        1 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        2 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                }
            }

            16 -> {
                videoPlayerActivity.apply {
                    // Mute saves the music-stream volume into currentVolume before setting it to
                    // 0, and unmute writes that saved value back. The flag 0 asks AudioManager to
                    // show no volume UI.
                    if (isMuted) {
                        AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_UNMUTE_EVENT))
                        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)
                        isMuted = false
                        binding.menuButton.setImageResource(R.drawable.ic_video_stripe_mute)
                        binding.lockButton.setImageResource(R.drawable.ic_video_unmute)
                        binding.subtitleLabel.text = resources.getString(R.string.unmute)
                    } else {
                        AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_MUTE_EVENT))
                        // With no audioManager the saved volume falls back to 0, so a later unmute
                        // restores silence.
                        currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
                        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                        isMuted = true
                        binding.menuButton.setImageResource(R.drawable.ic_video_stripe_unmute)
                        binding.lockButton.setImageResource(R.drawable.ic_video_mute)
                        binding.subtitleLabel.text = resources.getString(R.string.mute)
                    }
                }
            }

            15 -> {
                videoPlayerActivity.apply {
                    // Repeat modes 0 and 1 stop at the first video and show a toast. Only mode 2
                    // wraps around. speedIndex is reset to 2 on every track change.
                    when (repeatMode) {
                        0, 1 -> {
                            if (currentIndex > 0) {
                                currentIndex--
                                speedIndex = 2
                                // In these modes the event is logged only when a move actually
                                // happens, whereas mode 2 logs every tap.
                                AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_PREVIOUS_EVENT))
                                hideToast()
                                playVideo(false)
                            } else {
                                GalleryUtils.showToast(this, getString(R.string.no_previous_video))
                            }
                        }
                        2 -> {
                            AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_PREVIOUS_EVENT))
                            hideToast()
                            // Any index that fails this check also takes the wrap path. For
                            // example, with 5 videos at index 0, the tap moves to index 4.
                            if (currentIndex > 0 && mediaList.isNotEmpty() && currentIndex < mediaList.size) {
                                currentIndex--
                                speedIndex = 2
                                playVideo(false)
                            } else {
                                // wrap around to the last video
                                currentIndex = mediaList.size - 1
                                speedIndex = 2
                                playVideo(false)
                            }
                        }
                    }
                }
            }

            14 -> {
                videoPlayerActivity.apply {
                    when (repeatMode) {
                        0, 1 -> {
                            // At the last index in modes 0 and 1, the tap only shows the no-next
                            // toast and playback stays on the current video.
                            if (currentIndex < mediaList.size - 1) {
                                currentIndex++
                                speedIndex = 2
                                AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_NEXT_EVENT))
                                hideToast()
                                playVideo(false)
                            } else {
                                GalleryUtils.showToast(this, getString(R.string.no_next_video))
                            }
                        }
                        2 -> {
                            AnalyticsLogger.logEvent(null, resources.getString(R.string.VIDEO_PL_NEXT_EVENT))
                            hideToast()
                            // Fails at the last index or an out-of-range index, which both restart
                            // from 0. For example, with 5 videos at index 4, the tap moves to
                            // index 0.
                            if (currentIndex >= 0 && mediaList.isNotEmpty() && currentIndex < mediaList.size - 1) {
                                currentIndex++
                                speedIndex = 2
                                playVideo(false)
                            } else {
                                // wrap around to the first video
                                currentIndex = 0
                                speedIndex = 2
                                playVideo(false)
                            }
                        }
                    }
                }
            }

            12 -> {
                AnalyticsLogger.logEvent(null, videoPlayerActivity.resources.getString(R.string.VIDEO_PL_BACKWARD_EVENT))
                videoPlayerActivity.apply {
                    // Seeks 10,000 ms back from the player's current position. With no player
                    // nothing seeks, and the label and bar below are set to 0.
                    exoPlayer?.let { player -> player.seekTo(player.currentPosition - (10 * 1000)) }

                    // Reads the position after the seek so the time label and seek bar follow it.
                    // For example, a seek from 25,000 ms sets both to 15,000. The bar's progress
                    // is in milliseconds.
                    val currentPosition = exoPlayer?.currentPosition ?: 0L
                    VideoPlayerActivity.setTimeText(binding.titleLabel, currentPosition)
                    binding.seekBar.progress = currentPosition.toInt()
                }
            }

            13 -> {
                AnalyticsLogger.logEvent(null, videoPlayerActivity.resources.getString(R.string.VIDEO_PL_FORWARD_EVENT))
                videoPlayerActivity.apply {
                    // Seeks 10,000 ms forward, then refreshes the label and bar in the same way as
                    // the backward branch.
                    exoPlayer?.let { player -> player.seekTo(player.currentPosition + (10 * 1000)) }
                    val currentPosition = exoPlayer?.currentPosition ?: 0L
                    VideoPlayerActivity.setTimeText(binding.titleLabel, currentPosition)
                    binding.seekBar.progress = currentPosition.toInt()
                }
            }

            else -> {
                // Every id not matched above lands here, so the play/pause control relies on not
                // sharing an id with another branch.
                resumeFromMetadata()
            }
        }
    }

    // Toggles on the player's live isPlaying state rather than the activity's flag, and updates
    // the flag last. Pausing stops progress updates and calls showNativeAd. Playing reposts
    // progressUpdater and hides the toast.
    private fun resumeFromMetadata() {
        if (videoPlayerActivity.exoPlayer?.isPlaying == true) {
            AnalyticsLogger.logEvent(null, videoPlayerActivity.resources.getString(R.string.VIDEO_PL_PAUSE_EVENT))
            videoPlayerActivity.exoPlayer?.pause()
            videoPlayerActivity.binding.shareButton.setImageResource(R.drawable.ic_video_play)
            videoPlayerActivity.progressHandler?.removeCallbacks(videoPlayerActivity.progressUpdater)
            videoPlayerActivity.showNativeAd()
            // Unlike the pauses in ids 5 and 9, this path leaves pausedInBackground unchanged.
            videoPlayerActivity.isPlaying = false
        } else {
            AnalyticsLogger.logEvent(null, videoPlayerActivity.resources.getString(R.string.VIDEO_PL_PLAY_EVENT))
            videoPlayerActivity.exoPlayer?.play()
            videoPlayerActivity.progressHandler?.post(videoPlayerActivity.progressUpdater)
            videoPlayerActivity.binding.shareButton.setImageResource(R.drawable.ic_video_pause)
            videoPlayerActivity.hideToast()
            videoPlayerActivity.isPlaying = true
        }
    }
}
