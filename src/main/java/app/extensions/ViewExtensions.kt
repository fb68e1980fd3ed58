package app.extensions

import android.view.View

/** Takes the view out of the layout (GONE). */
fun View.hideLayout() {
    visibility = View.GONE
}
