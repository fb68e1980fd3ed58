@file:JvmName("ViewFade")

package app.ui

import android.view.View

/** Shows an ad container by fading it in from transparent (a freshly filled banner slot). */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L).start()
}
