package app.views

import android.view.View

/** Shows the view. */
fun View.showView() {
    visibility = View.VISIBLE
}

/** Hides the view without keeping its space (GONE); callers that keep the space use INVISIBLE. */
fun View.hideView() {
    visibility = View.GONE
}
