package app.transition

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat

/**
 * A shared-element scene transition into the next screen: androidx's ActivityOptionsCompat, under
 * the name the grid taps use.
 */
class TransitionOptions(val activityOptions: ActivityOptionsCompat) {
    companion object {
        @JvmStatic
        fun makeSceneTransition(activity: Activity, sharedElement: View, sharedElementName: String) =
            TransitionOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName))
    }
}
