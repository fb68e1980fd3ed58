package shared.util

import android.app.Activity

/** Steps a screen takes on a ScreenEvent. */
object ActivityUtils {
    /** Builds the screen again from its own intent. */
    @JvmStatic
    fun handleScreenEvent(activity: Activity) {
        activity.recreate()
    }
}
