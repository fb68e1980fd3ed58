package app.window

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/**
 * Edge-to-edge drawing for a screen's window: the content is laid out behind the status and
 * navigation bars while the screen is up, and the window fits the bars again when it goes.
 */
object WindowHelper {

    @JvmStatic
    fun applyEdgeToEdge(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    @JvmStatic
    fun clearEdgeToEdge(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    }

    /** Lays out again behind the bars (after another screen or a dialog changed the window). */
    @JvmStatic
    fun refreshEdgeToEdge(activity: Activity) {
        applyEdgeToEdge(activity)
        ViewCompat.requestApplyInsets(activity.window.decorView)
    }
}
