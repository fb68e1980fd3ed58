package app.alnotor.actions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity

/**
 * Span size lookup shared by several grid screens; [kind] selects which host [target] is.
 */
class GridSpanSizeLookup2(private val target: Any, private val recyclerView: RecyclerView, private val kind: Int) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Returns how many grid spans the item at position covers. A kind that doesn't match the real
     * class of target throws ClassCastException. Any position the adapter can't answer for gets 1.
     */
    override fun getSpanSize(position: Int): Int {
        return when (kind) {
            0 -> {
                val activity = target as AlnoTorListActivity
                // The null check must come first so the later !! calls can't throw. Excluding -1
                // (RecyclerView.NO_POSITION) and indexes past the end keeps getItemViewType inside
                // the list.
                if (activity.adapter != null && position != -1 && activity.adapter!!.items.size != 0 && position < (activity.adapter?.items?.size ?: 0)) {
                    // Headers span the full row, so recyclerView must use a GridLayoutManager or
                    // the cast fails.
                    if (activity.adapter!!.getItemViewType(position) == activity.adapter!!.typeHeader) {
                        (recyclerView.layoutManager as GridLayoutManager).spanCount
                    } else {
                        1
                    }
                } else {
                    1
                }
            }
            1 -> {
                val activity = target as FavoriteActivity
                if (activity.adapter != null && position != -1 && activity.adapter!!.items.size != 0 && position < (activity.adapter?.items?.size ?: 0)) {
                    if (activity.adapter?.getItemViewType(position) == activity.adapter?.typeHeader) {
                        (recyclerView.layoutManager as GridLayoutManager).spanCount
                    } else {
                        1
                    }
                } else {
                    1
                }
            }
            3 -> {
                val activity = target as MediaListActivity
                if (activity.adapter != null && position != -1 && activity.adapter!!.items.size != 0 && position < (activity.adapter?.items?.size ?: 0)) {
                    if (activity.adapter!!.getItemViewType(position) == activity.adapter!!.typeHeader) {
                        (recyclerView.layoutManager as GridLayoutManager).spanCount
                    } else {
                        1
                    }
                } else {
                    1
                }
            }
            else -> {
                val activity = target as SearchPhotoColorActivity
                if (activity.adapter != null && position != -1 && activity.adapter!!.items.size != 0 && position < (activity.adapter?.items?.size ?: 0)) {
                    if (activity.adapter!!.getItemViewType(position) == activity.adapter!!.typeHeader) {
                        (recyclerView.layoutManager as GridLayoutManager).spanCount
                    } else {
                        1
                    }
                } else {
                    1
                }
            }
        }
    }
}
