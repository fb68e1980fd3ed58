package app.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.album.task.AllMediaFragment
import app.concurrent.EventBus
import app.gallery.event.GridEvent
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * Touch listener of a media grid (kind 3: the photos tab, owner the AllMediaFragment, target its
 * RecyclerView). When a touch ends while the adapter is in selection mode with nothing selected
 * (the last item was deselected, e.g. by a drag), selection mode ends: a GridEvent tells the home
 * screen's select bar, and every row is rebound with the SELECT_CHANGE payload. The touch is never
 * consumed. (SelectionTouchListener, still listed, carries the same rule for the other screens.)
 */
class TouchHandler(val kind: Int, val owner: Any, val target: Any) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return false
        val fragment = owner as AllMediaFragment
        val recyclerView = target as RecyclerView
        val adapter = fragment.mediaAdapter ?: return false
        if (!adapter.isSelectionMode || adapter.selectedItems.isNotEmpty()) return false
        adapter.isSelectionMode = false
        val adName = recyclerView.resources.getString(R.string.AD)
        val mediaCount = fragment.homeViewModel.sortedMediaData.value
            ?.count { it is GalleryModel && it.fileName != adName } ?: 0
        EventBus.getDefault().post(
            GridEvent(adapter.selectedItems.isNotEmpty(), adapter.selectedItems.size, mediaCount, 0, adapter.isSelectionMode, false, 88)
        )
        adapter.notifyItemRangeChanged(0, adapter.items.size, recyclerView.resources.getInteger(R.integer.SELECT_CHANGE))
        return false
    }
}
