package app.adlayout

import android.view.View
import android.view.ViewGroup

/** Empties an ad container and hides it, so no old banner stays on screen. */
fun ViewGroup.clearAdLayout() {
    removeAllViews()
    visibility = View.GONE
}
