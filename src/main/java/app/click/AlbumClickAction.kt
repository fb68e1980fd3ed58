package app.click

import android.view.View
import app.album.adapter.AlbumAdapter
import app.album.adapter.AlbumGridViews
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * A tap on a home album cell: in select mode it toggles a public album (and its mark) and reports
 * the selection through the adapter's action callback; otherwise the adapter's item listener opens
 * the album.
 */
class AlbumClickAction(
    val position: Int,
    val binding: AlbumGridViews,
    val item: AlbumModel,
    val adapter: AlbumAdapter,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!adapter.selectionMode) {
            adapter.itemClickListener(item)
            return
        }
        if (!item.isPublic) return
        if (adapter.selectedAlbums.contains(item)) {
            adapter.selectedAlbums.remove(item)
            binding.selected.setImageResource(R.drawable.ic_un_check)
        } else {
            adapter.selectedAlbums.add(item)
            binding.selected.setImageResource(R.drawable.ic_check)
        }
        adapter.actionCallback()
    }
}
