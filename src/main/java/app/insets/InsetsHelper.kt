package app.insets

import android.view.WindowInsetsController

/** System bar behaviour of full-screen screens. */
object InsetsHelper {
    /** Hidden bars come back for a moment on a swipe from the edge. */
    @JvmStatic
    fun configureBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
