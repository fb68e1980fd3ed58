package app.predraw

import android.view.ViewTreeObserver
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import app.album.task.AllMediaFragment

/**
 * One-shot pre-draw listener of a screen waiting to resume its postponed shared-element
 * transition: at the first frame after the list has laid out (the scroll to the returning item
 * done), it removes itself and starts the transition. kind 5 is the photos tab (owner the
 * AllMediaFragment, its grid the observed view).
 */
class PreDrawCallback(val owner: Any, val kind: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val fragment = owner as AllMediaFragment
        (fragment.binding.extra as RecyclerView).viewTreeObserver.removeOnPreDrawListener(this)
        fragment.activity?.let { ActivityCompat.startPostponedEnterTransition(it) }
        return true
    }
}
