/*
 * Runs one video-player action, chosen by an integer fixed at construction, each time the object
 * is invoked as a () -> Unit callback on a VideoPlayerActivity. Every branch reads and changes
 * state held on that activity: the exoPlayer, the view binding, several handlers with their
 * delayed tasks, and flags such as isPlaying, isLocked and isNativeAdShown. The pause, seek and
 * control-toggle branches remove any pending copy of a task before posting it again, so repeated
 * taps restart its timer instead of stacking it. The fallback branch passes two more instances,
 * with ids 10 and 11, to the banner loader, so the class also acts as its own ad-visibility
 * callback.
 */
package app.player.listener

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity
import ad.display.AdDisplayHelper
import app.ads.splash.AdBaseActivity
import app.analytics.AnalyticsLogger
import app.concurrent.EventBus
import app.gallery.event.ResetEvent
import app.loader.MediaFileUtils
import com.selvenor.model.GalleryModel
import com.zenlavex.presentation.videoplayer.view.activity.OverlayState

/**
 * actionId picks the branch in invoke; 0 to 11 have their own branches, and any other value falls
 * through to the banner-loading else branch.
 */
class PlayerActionHandler(val activity: VideoPlayerActivity, val actionId: Int) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                activity.subtitleIndex = ""
                // The new parameters are built from the current ones, so every selection setting
                // except the text-related ones carries over.
                val trackSelectionParameters = activity.exoPlayer!!.trackSelectionParameters
                // clear the text track overrides and selection flags
                activity.exoPlayer?.trackSelectionParameters =
                    trackSelectionParameters.buildUpon().apply {
                        clearOverridesOfType(3)
                        setIgnoredTextSelectionFlags(-3)
                    }.build()
            }

            // While the overlay is showing, this action does nothing.
            1 -> if (!OverlayState.getInstance().isShowing()) {
                activity.resumePlayback()
            }

            // Saves the playback position as the start of a seek, or 0 when there is no player.
            2 -> activity.seekStartPosition = if (activity.exoPlayer != null) activity.exoPlayer!!.currentPosition else 0L
            // Hides the gesture views after 500 ms; earlier postings are not cancelled here.
            3 -> activity.gestureHandler?.postDelayed(activity.hideGestureViewsTask, 500)

            // Whether to pause or play depends on the player's own isPlaying, not on
            // activity.isPlaying. With a null player the play branch runs: play() is skipped by
            // the safe call, but the progress updater is still posted.
            4 -> {
                val player = activity.exoPlayer
                val progressUpdater: Runnable = activity.progressUpdater
                if (player != null && player.isPlaying) {
                    val msg = activity.getResources().getString(R.string.VIDEO_PL_PAUSE_EVENT)
                    AnalyticsLogger.logEvent(null, msg)
                    activity.exoPlayer?.pause()
                    activity.binding!!.shareButton!!.setImageResource(R.drawable.ic_video_play)
                    activity.binding!!.doubleTapPauseView!!.visibility = View.VISIBLE
                    activity.gestureHandler?.removeCallbacks(activity.resumeTask)
                    activity.gestureHandler?.postDelayed(activity.resumeTask, 1000)
                    // Progress updates stop while paused, and the play branch posts the updater
                    // again.
                    activity.progressHandler?.removeCallbacks(progressUpdater)
                    activity.showNativeAd()
                    activity.isPlaying = false
                } else {
                    val msg = activity.getResources().getString(R.string.VIDEO_PL_PLAY_EVENT)
                    AnalyticsLogger.logEvent(null, msg)
                    activity.exoPlayer?.play()
                    activity.progressHandler?.post(progressUpdater)
                    activity.binding!!.shareButton!!.setImageResource(R.drawable.ic_video_pause)
                    activity.hideToast()
                    activity.isPlaying = true
                }
            }

            5 -> {
                activity.seekHandler?.removeCallbacks(activity.hideSubscribeTask)
                val msg = activity.getResources().getString(R.string.VIDEO_PL_FORWARD_EVENT)
                AnalyticsLogger.logEvent(null, msg)
                // The position is read back after the seek, so the label and seek bar show where
                // the player ended up. For example, 5000 ms becomes 15000 ms.
                activity.exoPlayer?.seekTo(activity.exoPlayer!!.currentPosition + 10000L)
                val position = if (activity.exoPlayer != null) activity.exoPlayer!!.currentPosition else 0L
                VideoPlayerActivity.setTimeText(activity.binding!!.titleLabel!!, position)
                activity.binding!!.seekBar!!.progress = position.toInt()
                activity.binding!!.foreWardPlayLayout!!.setVisibility(View.VISIBLE)
                // The forward indicator is hidden by hideSubscribeTask 600 ms after the last tap,
                // because the removal above restarts the timer.
                activity.seekHandler?.postDelayed(activity.hideSubscribeTask, 600)
            }

            6 -> {
                activity.brightnessHandler?.removeCallbacks(activity.hideAdTask)
                val msg = activity.getResources().getString(R.string.VIDEO_PL_BACKWARD_EVENT)
                AnalyticsLogger.logEvent(null, msg)
                // Mirrors the forward branch on brightnessHandler and hideAdTask. For example,
                // 25000 ms becomes 15000 ms.
                activity.exoPlayer?.seekTo(activity.exoPlayer!!.currentPosition - 10000L)
                val position = if (activity.exoPlayer != null) activity.exoPlayer!!.currentPosition else 0L
                VideoPlayerActivity.setTimeText(activity.binding!!.titleLabel!!, position)
                activity.binding!!.seekBar!!.progress = position.toInt()
                activity.binding!!.backWardPlayLayout!!.visibility = View.VISIBLE
                activity.brightnessHandler?.postDelayed(activity.hideAdTask, 600)
            }

            // When unlocked, a tap toggles the controls: showing them arms a 3000 ms auto-hide,
            // and hiding them cancels it. When locked, only the unlock button toggles, with the
            // same 3000 ms timer.
            7 -> if (!activity.isLocked) {
                if (activity.binding!!.bottomControl!!.visibility == View.VISIBLE) {
                    activity.hideControls()
                    activity.hideControlsHandler?.removeCallbacks(activity.hideControlsTask)
                } else {
                    activity.hideControlsHandler?.removeCallbacks(activity.hideControlsTask)
                    activity.hideControlsHandler?.postDelayed(activity.hideControlsTask, 3000)
                    activity.showControls()
                }
            } else if (activity.binding!!.videoUnLockBtn!!.visibility == View.VISIBLE) {
                activity.binding!!.videoUnLockBtn!!.visibility = View.GONE
                activity.hideControlsHandler?.removeCallbacks(activity.hideControlsTask)
            } else {
                activity.binding!!.videoUnLockBtn!!.visibility = View.VISIBLE
                activity.hideControlsHandler?.removeCallbacks(activity.hideControlsTask)
                activity.hideControlsHandler?.postDelayed(activity.hideControlsTask, 3000)
            }

            8 -> {
                // the player is the only activity in its task: reset and finish
                val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val recentAppTasks = activityManager.getAppTasks()
                // getAppTasks is queried again for each check, and only the first task is
                // inspected.
                if (!recentAppTasks.isEmpty() && activityManager.getAppTasks().get(0).getTaskInfo().numActivities == 1) {
                    val topActivity = activityManager.getAppTasks().get(0).getTaskInfo().topActivity
                    if (topActivity?.getClassName() == VideoPlayerActivity::class.java.getName()) {
                        // The reset event goes out before finishing, and the return skips setting
                        // a result.
                        EventBus.getDefault().post(ResetEvent())
                        AdBaseActivity.finishActivity(activity)
                        return
                    }
                }
                val mediaList = activity.mediaList
                // Guards currentIndex against the list size. The result carries the current item's
                // file path under the VIDEOID key, and the cast fails if that item is not a
                // GalleryModel.
                if (mediaList.isNotEmpty() && mediaList.size > activity.currentIndex) {
                    val intent = Intent()
                    intent.putExtra(
                        activity.getResources().getString(R.string.VIDEOID),
                        (mediaList[activity.currentIndex] as GalleryModel).filePath
                    )
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // Reached whether or not a result was set.
                AdBaseActivity.finishActivity(activity)
            }

            // Shows the ad container and clears isNativeAdShown, unlike id 11, which leaves the
            // flag alone.
            9 -> {
                activity.binding!!.relAdView!!.visibility = View.VISIBLE
                activity.refreshAdLayout()
                activity.isNativeAdShown = false
            }

            // Id 10 is handed to the banner loader below as its first callback.
            10 -> activity.binding!!.relAdView!!.visibility = View.GONE
            11 -> {
                activity.binding!!.relAdView!!.visibility = View.VISIBLE
                activity.refreshAdLayout()
            }

            else -> {
                // The fallback clears isNativeAdShown, then either loads a banner or hides the
                // container, depending on the boolean read through
                // MediaFileUtils.getFirebaseBoolean.
                activity.isNativeAdShown = false
                //load banner ad
                if (MediaFileUtils.getFirebaseBoolean(activity.getResources().getString(R.string.enable_banner_when_native_fail))) {
                    // AdModuleController's getExtraBannerAdView result decides between a full
                    // banner load and loadPreBanner.
                    if (AdModuleController.with().getExtraBannerAdView()) {
                        // The last two arguments are new handlers with ids 10 and 11, so the
                        // loader can hide or reveal relAdView through this same class.
                        AdDisplayHelper.loadBannerAd(
                            activity,
                            activity.getResources().getString(R.string.VIDEO_PL_SCREEN_ACT_EVENT),
                            activity.getResources().getString(R.string.ADS_CON_SQUARE_BANNER),
                            false,
                            MediaFileUtils.getFirebaseBoolean(activity.getResources().getString(R.string.enable_video_player_pause_native)),
                            activity.binding!!.flAdNative,
                            false,
                            activity.getString(R.string.ADLIB_CONST_APP),
                            false,
                            true,
                            PlayerActionHandler(activity, 10), PlayerActionHandler(activity, 11)
                        )
                    } else {
                        AdModuleController.with().loadPreBanner(activity, activity.binding!!.flAdNative)
                        // The layout is refreshed right after loadPreBanner, with no callback.
                        activity.refreshAdLayout()
                    }
                } else {
                    // With the flag off, no banner is tried and the container stays hidden.
                    activity.binding!!.relAdView!!.visibility = View.GONE
                }
            }
        }
    }
}
