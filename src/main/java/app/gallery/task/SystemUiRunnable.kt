package app.gallery.task

import android.view.View

/**
 * Applies the system UI flags (light or dark status-bar icons) to the decor view once its message
 * queue reaches this task; kind 0 is the only form the viewer posts.
 */
class SystemUiRunnable(private val view: View, private val flags: Int, private val kind: Int) : Runnable {
    @Suppress("DEPRECATION")
    override fun run() {
        view.systemUiVisibility = flags
    }
}
