package app.viewutil

import android.view.View
import android.view.ViewGroup

/**
 * Hides an ad frame (GONE) so that no empty ad slot stays on screen.
 */
fun hideLayout(layout: View) {
    layout.visibility = View.GONE
}

/**
 * Empties an ad frame and shows it again, so a slot that an earlier failure hid can take the
 * next ad.
 */
fun clearLayout(layout: ViewGroup) {
    layout.removeAllViews()
    layout.visibility = View.VISIBLE
}
