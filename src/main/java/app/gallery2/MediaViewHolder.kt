package app.gallery2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryBinding
import app.gallery.adapter.MediaCellViews

/** A media cell of the picker's GalleryAdapter (item_grid_gallery, the cell views under the names the adapter binds). */
class MediaViewHolder(val adapter: GalleryAdapter, binding: GalleryBinding) : RecyclerView.ViewHolder(binding.items as View) {
    val binding = MediaCellViews(binding)
}
