package app.callbacks

import android.app.Activity
import android.content.Intent

/**
 * A posted action picked by [taskType]; [argument] and [target] are read as that action needs.
 * Task 9 opens the permission guide screen over the system settings page that [target] (an
 * Activity) has just opened, with [argument] as its guide type (0 all-files access, 1 overlay).
 * The guide screen is started by its class name and without history, so leaving it returns to
 * the settings page.
 */
class OverlayLaunchRunnable(
    val argument: Int,
    val taskType: Int,
    val target: Any
) : Runnable {

    /**
     * The news reel's form: its pager's scroll state ([argument]) and the reel, posted after each
     * change of the state; no task of this class is the reel's, so it runs none.
     */
    constructor(argument: Int, target: Any) : this(argument, -1, target)

    override fun run() {
        when (taskType) {
            9 -> {
                val activity = target as Activity
                val intent = Intent().setClassName(activity, GUIDE_SCREEN)
                intent.putExtra("guide_type", argument)
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
        }
    }

    companion object {
        const val GUIDE_SCREEN = "com.selvenor.presentation.activity.GuideActivity"
    }
}
