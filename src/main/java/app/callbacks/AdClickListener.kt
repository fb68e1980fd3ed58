package app.callbacks

import app.analytics.AnalyticsLogger
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity

/**
 * Runs one of several unrelated actions picked by taskType, and the meaning of argument depends on
 * that choice. target is cast to the type that branch expects, so a mismatched target throws
 * ClassCastException only when run() executes. Here is the video player's orientation task (any
 * task type the others do not use, 13 from the player); the other task types (camera, chat,
 * sessions, ad placer, news tabs...) are AdClickListener2's (pending/).
 */
class AdClickListener(
    val argument: Int,
    val taskType: Int,
    val target: Any
) : Runnable {

    override fun run() {
        when (taskType) {
            else -> {
                // Any taskType not matched above, including negative values, treats target as a
                // VideoPlayerActivity.
                val activity = target as VideoPlayerActivity
                val counter = VideoPlayerActivity.initialIndex
                // The height is captured before the layout observation is switched.
                activity.topBarHeight = activity.binding.root.height
                // Argument 2 leaves landscape, and any other value enters it.
                if (argument == 2) {
                    AnalyticsLogger.logPortraitRotation(activity)
                    activity.observeLayoutChanges(false)
                } else {
                    activity.observeLayoutChanges(true)
                    AnalyticsLogger.logLandscapeRotation(activity)
                }
                // Removing the task before reposting keeps a single pending hide, which fires 3000
                // ms after the last change.
                activity.hideControlsHandler?.removeCallbacks(activity.hideControlsTask)
                activity.hideControlsHandler?.postDelayed(activity.hideControlsTask, 3000L)
            }
        }
    }
}
