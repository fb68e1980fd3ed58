package app.alnotor.actions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.task.AllMediaFragment

/**
 * Span sizes of the photos tab's grid (kind 2, target the AllMediaFragment): photos and banner ad
 * slots take one cell, date headers and the in-list native ad fill the whole row. Positions the
 * adapter can't answer for get 1. (GridSpanSizeLookup, still listed, holds the same rule beside the
 * rules of five screens that are not in the build.)
 */
class SpanLookup(
    private val target: Any,
    private val recyclerView: RecyclerView,
    private val kind: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val adapter = (target as AllMediaFragment).mediaAdapter ?: return 1
        if (position == RecyclerView.NO_POSITION || position >= adapter.items.size) return 1
        val type = adapter.getItemViewType(position)
        return if (type == adapter.TYPE_IMAGE || type == adapter.TYPE_BANNER_AD) {
            1
        } else {
            (recyclerView.layoutManager as GridLayoutManager).spanCount
        }
    }
}
