package app.transition

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat

/**
 * A shared-element scene transition into the next screen: androidx's ActivityOptionsCompat, under
 * the name the grid taps use.
 */
class TransitionOptions(val activityOptions: ActivityOptionsCompat) {
    /** The same options under the name the news image's tap reads. */
    @JvmField
    val options: ActivityOptionsCompat = activityOptions

    companion object {
        @JvmStatic
        fun makeSceneTransition(activity: Activity, sharedElement: View, sharedElementName: String) =
            TransitionOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName))
    }
}
