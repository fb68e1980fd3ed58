package app.album.adapter

import android.view.View
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * A long press on a home album cell: toggles the album in the selection (public albums only, the
 * ones that show a mark); the first selected album switches select mode on and rebinds every cell.
 * The adapter's action callback then reports the new selection.
 */
class AlbumGridLongClick(
    val position: Int,
    val binding: AlbumGridViews,
    val item: AlbumModel,
    val adapter: AlbumAdapter,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (!item.isPublic) return false
        if (!adapter.selectedAlbums.contains(item)) {
            adapter.selectedAlbums.add(item)
            binding.selected.setImageResource(R.drawable.ic_check)
            if (adapter.selectedAlbums.size == 1) {
                adapter.selectionMode = true
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.selectedAlbums.remove(item)
            binding.selected.setImageResource(R.drawable.ic_un_check)
        }
        adapter.actionCallback()
        return true
    }
}
