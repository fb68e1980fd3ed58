package app.adapter.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.adapter.AdHolder

/**
 * Posted on a list once the user is ad-free (kind 26: the photos tab's in-list native ad row): the
 * ad row's frame is emptied and hidden, so no ad stays on screen.
 */
class HolderRunnable(val holder: RecyclerView.ViewHolder, val kind: Int) : Runnable {
    override fun run() {
        val frame = (holder as? AdHolder)?.item?.second
        if (frame != null) {
            frame.removeAllViews()
            frame.visibility = View.GONE
        }
        holder.itemView.visibility = View.GONE
    }
}
