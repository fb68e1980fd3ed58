package app.album.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * A cell of the home albums grid (AlbumAdapter); the adapter is kept so binding can read the
 * activity and the selection state.
 */
class AlbumGridHolder(val adapter: AlbumAdapter, val binding: AlbumGridViews) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The selection mark of item: hidden outside select mode; in it, shown on public albums only,
     * checked when the album is selected. The other-albums collage cell keeps its mark hidden.
     */
    fun bind(item: AlbumModel) {
        val position = bindingAdapterPosition
        val isCollage = adapter.layoutMode == 0 && adapter.albums.size > adapter.displayLimit &&
            position == adapter.displayLimit - 1
        if (!adapter.selectionMode || !item.isPublic || isCollage) {
            binding.selected.visibility = View.GONE
            return
        }
        binding.selected.visibility = View.VISIBLE
        binding.selected.setImageResource(
            if (adapter.selectedAlbums.contains(item)) R.drawable.ic_check else R.drawable.ic_un_check
        )
    }
}
