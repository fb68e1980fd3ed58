package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.callbacks4.AudioFocusOwner
import app.camera.CameraController
import app.camera.SurfaceConfig
import app.ads.view.AdMediationData
import app.ads.view.ChatMessageList
import app.ads.view.ChatSession
import app.codec.PendingInput
import app.events.EventNameBuilder
import app.logging.Logger
import app.image.MainReelFragment
import app.image.SearchFragment
import app.playback.PlaybackController
import app.ratio.RatioUtils
import app.rotation.RotationUtils
import app.screen.ScreenOrientationUtils
import app.gallery.task.SdCardUtils
import app.stream.ProUserViewModel
import app.stream.StreamSession
import com.applovin.impl.adview.a
import com.applovin.impl.sdk.h
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.selvenor.presentation.activity.GuideActivity
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity

/**
 * Runs one of several unrelated actions picked by taskType, and the meaning of argument depends on
 * that choice. target is cast to the type that branch expects, so a mismatched target throws
 * ClassCastException only when run() executes.
 */
class AdClickListener2(
    val argument: Int,
    val taskType: Int,
    val target: Any
) : Runnable {

    /**
     * Fixes taskType at 10, so argument is read as the tab index for NewsActivity.
     */
    constructor(argument: Int, activity: NewsActivity) :
            this(argument, 10, activity)

    override fun run() {
        var view: View? = null
        when (taskType) {
            0 -> (target as CameraController).release(argument)
            1 -> {
                val sessions = target as LinkedHashSet<CaptureTask>
                val constant = CaptureConstants.VALUE
                sessions.forEach { task ->
                    val session = task as CaptureSession
                    // Only argument 5 releases surfaces. The open check and the release happen
                    // under session.lock, so no other holder of that lock can change them in
                    // between.
                    if (argument == 5) {
                        synchronized(session.lock) {
                            if (session.isOpen() && session.deferrableSurfaces != null) {
                                session.log("Close DeferrableSurfaces for CameraDevice error.")
                                session.deferrableSurfaces!!.forEach { it.release() }
                            }
                        }
                    }
                }
            }
            2 -> {
                val codec = target as PendingInput
                // Input that arrives after a reset is logged and dropped instead of queued.
                if (codec.isEos) {
                    Logger.logWarning(codec.session.codecId, "Receives input frame after codec is reset.")
                    return
                }
                val session = codec.session
                val state = AlbumsBuilder.getState(session.state)
                // States 0, 7 and 8 ignore the input, 1 to 6 accept it, and any other value
                // throws.
                if (state == 0 || state == 7 || state == 8) {
                    // nothing to do in these states
                } else if (state in 1..6) {
                    // The value is offered before drain(), so this drain already sees it.
                    session.queue.offer(argument)
                    session.drain()
                } else {
                    throw IllegalStateException("Unknown state: ${EventNameBuilder.stateName(session.state)}")
                }
            }
            3 -> {
                val qualityManager = target as ProUserViewModel
                // When the view model is inactive, none of the focus, exposure or recording steps
                // run.
                if (qualityManager.isActive.get()) {
                    val session = qualityManager.owner.targetView as StreamSession
                    val focusController = session.focusController
                    if (focusController.isActiveFor(argument)) {
                        val lastFrame = focusController.currentFrame()
                        if (lastFrame != null) {
                            focusController.state.focusDistance =
                                focusController.computeDistance(lastFrame, false)
                        }
                    }
                    val exposure = session.exposureController
                    val rotation = (exposure.surfaceConfig as SurfaceConfig).getRotation(0)
                    // Runs only when a pending value exists. It is recomputed from its old value
                    // and the absolute degree difference between argument and the current
                    // rotation.
                    if (exposure.isActiveFor(argument) && exposure.pendingValue != null) {
                        val currentAngle = RotationUtils.toDegrees(rotation)
                        exposure.pendingValue = RatioUtils.divideRounded(
                            Math.abs(RotationUtils.toDegrees(argument) - currentAngle),
                            exposure.pendingValue
                        )
                    }
                    val zoomController = session.recorderTask
                    if (zoomController.isActiveFor(argument)) {
                        zoomController.finishRecording()
                    }
                }
            }
            4 -> (target as PlaybackController).onPlaybackEvent(argument)
            5 -> {
                val manager = (target as AudioFocusOwner).focusManager
                when (argument) {
                    -3, -2 -> {
                        // -2 is always handled as transient, and -3 only when the current request
                        // has type 1.
                        val isTransient = argument == -2 || (manager.request?.type == 1)
                        if (isTransient) {
                            manager.setDuckState(0)
                            manager.setFocusState(2)
                        } else {
                            manager.setFocusState(3)
                        }
                    }
                    -1 -> {
                        // The duck state is set before focus is abandoned.
                        manager.setDuckState(-1)
                        manager.abandon()
                    }
                    1 -> {
                        manager.setFocusState(1)
                        manager.setDuckState(1)
                    }
                    else -> {
                        // Unrecognised codes only produce a log entry and change no state.
                        AlbumsBuilder.logFocusChange("Unknown focus change type: ", argument, "AudioFocusManager")
                    }
                }
            }
            6 -> a.OooO00o(target as a, argument)
            7 -> h.HISPj7KHQ7(target as h.a, argument)
            8 -> MaxAdPlacer.HISPj7KHQ7(target as MaxAdPlacer, argument)
            9 -> {
                val activity = target as Activity
                val pattern = SdCardUtils.UUID_PATTERN
                val intent = Intent(activity, GuideActivity::class.java)
                intent.putExtra("guide_type", argument)
                // With NO_HISTORY, the guide screen is not kept on the back stack once the user
                // leaves it.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            10 -> {
                val tab = argument
                val activity = target as NewsActivity
                // Fragment 0 is the search page and fragment 1 the main reel. Tab 0 shows exactly
                // one of clearStatement and cardLayout.
                if (tab == 0) {
                    if ((activity.binding!!.viewPager as ViewPager2).currentItem == 0) {
                        activity.pagerAdapter?.let {
                            val searchFragment = it.fragments[0] as SearchFragment
                            val clearStatement = searchFragment.binding?.clearStatement
                            clearStatement?.visibility = View.VISIBLE
                            val mainFragment = activity.pagerAdapter!!.fragments[1] as MainReelFragment
                            view = mainFragment.binding?.cardLayout
                            view?.let { it.visibility = View.GONE }
                            // This return leaves run(), so the fallback below is skipped.
                            return
                        }
                    }
                    val mainFragment = activity.pagerAdapter!!.fragments[1] as MainReelFragment
                    val layout = mainFragment.binding?.cardLayout
                    layout?.visibility = View.VISIBLE
                    val searchFragment = activity.pagerAdapter!!.fragments[0] as SearchFragment
                    view = searchFragment.binding?.clearStatement
                    view?.visibility = View.GONE
                } else {
                    if ((activity.binding!!.viewPager as ViewPager2).currentItem == 0) {
                        activity.pagerAdapter?.let {
                            val mainFragment = it.fragments[1] as MainReelFragment
                            view = mainFragment.binding?.cardLayout
                            view?.visibility = View.VISIBLE
                            return
                        }
                    }
                    if ((activity.binding!!.viewPager as ViewPager2).currentItem == 1) {
                        activity.viewModel.targetTitle.value = false
                        val searchFragment = activity.pagerAdapter!!.fragments[0] as SearchFragment
                        view = searchFragment.binding?.clearStatement
                        view?.visibility = View.VISIBLE
                    }
                }
            }
            11 -> {
                val sheet = target as SideSheetBehavior<*>
                (sheet.OooO0oO.get() as View?)?.let {
                    // Nothing happens when the reference yields no view.
                    sheet.OooOOo0(it, argument, false)
                }
            }
            12 -> {
                val refListener = target as ChatSession
                val list = ChatMessageList.placeholder
                // argument indexes ChatMessageList.messages, so an out-of-range value throws here.
                if (refListener.hasType("Send")) {
                    ChatMessageList.dispatch(
                        ChatMessageList.messages[argument] as AdMediationData,
                        5,
                        argument
                    )
                }
            }
            else -> {
                // Any taskType not matched above, including negative values, treats target as a
                // VideoPlayerActivity.
                val activity = target as VideoPlayerActivity
                val counter = VideoPlayerActivity.initialIndex
                // The height is captured before the layout observation is switched.
                activity.contentHeight = activity.binding.rootView.height
                // Argument 2 leaves landscape, and any other value enters it.
                if (argument == 2) {
                    ScreenOrientationUtils.logLandscapeExit(activity)
                    activity.observeLayoutChanges(false)
                } else {
                    activity.observeLayoutChanges(true)
                    ScreenOrientationUtils.logLandscapeEnter(activity)
                }
                // Removing the task before reposting keeps a single pending hide, which fires 3000
                // ms after the last change.
                activity.hideControlsHandler?.removeCallbacks(activity.hideControlsTask)
                activity.hideControlsHandler?.postDelayed(activity.hideControlsTask, 3000L)
            }
        }
    }
}
