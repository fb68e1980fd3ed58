package app.views

import android.view.View
import android.widget.FrameLayout

/** Ad-frame helpers of the native-ad listeners. */
object AdViewUtils {

    /** Takes the ad out of its frame and hides the frame, so no empty slot stays on screen. */
    @JvmStatic
    fun removeAdContainer(adContainer: FrameLayout) {
        adContainer.removeAllViews()
        adContainer.visibility = View.GONE
    }
}
