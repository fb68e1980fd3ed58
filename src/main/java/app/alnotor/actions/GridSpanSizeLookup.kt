package app.alnotor.actions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.task.AllMediaFragment
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity

/**
 * Span size lookup shared by several grid screens; [kind] selects which host [target] is.
 */
class GridSpanSizeLookup(private val target: Any, private val recyclerView: RecyclerView, private val kind: Int) : GridLayoutManager.SpanSizeLookup() {

    /**
     * GridLayoutManager calls this for each adapter position to learn how many columns the item
     * occupies; kind picks the branch and the cast target, so target must match kind.
     */
    override fun getSpanSize(position: Int): Int {
        return when (kind) {
            2 -> {
                // The cast is unchecked and throws ClassCastException if target is not an
                // AllMediaFragment.
                val fragment = target as AllMediaFragment
                // Positions of -1 or at or past the adapter's item count fall back to a single
                // cell instead of querying the adapter.
                if (position != -1 && fragment.mediaAdapter != null && position < fragment.mediaAdapter!!.items.size) {
                    // Images and banner ads take one cell; any other view type takes the whole
                    // spanCount, so with spanCount 4 it fills a row alone.
                    if (fragment.mediaAdapter?.getItemViewType(position) == fragment.mediaAdapter?.TYPE_IMAGE ||
                        fragment.mediaAdapter?.getItemViewType(position) == fragment.mediaAdapter?.TYPE_BANNER_AD
                    ) {
                        1
                    } else {
                        (recyclerView.layoutManager as GridLayoutManager).spanCount
                    }
                } else {
                    1
                }
            }
            4 -> {
                val activity = target as RecycleActivity
                // Same guard as kind 2: no adapter, -1 or an out-of-range position gives one cell.
                if (activity.adapter == null || position == -1 || position >= activity.adapter!!.items.size) {
                    1
                } else {
                    // Ad items are recognised by the view type stored in the ADS integer resource
                    // and take a fixed 3 columns, not the layout manager's spanCount.
                    if (activity.adapter!!.getItemViewType(position) == recyclerView.resources.getInteger(R.integer.ADS)) {
                        3
                    } else {
                        1
                    }
                }
            }
            // Kinds 0, 1, 3 and 5 (the animated list, favourites, media list, colour search) wait in GridSpanSizeLookup2.
            else -> 1
        }
    }
}
