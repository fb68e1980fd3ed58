package app.media.tasks

import android.view.View

/** Shows a bar that an earlier animation slid away: back in place and visible. */
fun showView(view: View) {
    view.visibility = View.VISIBLE
    view.animate().translationY(0f)
}
