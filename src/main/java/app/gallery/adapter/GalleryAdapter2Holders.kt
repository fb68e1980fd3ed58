package app.gallery.adapter

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextHeaderBinding
import app.gallery.GalleryBinding

/** A date header row of GalleryAdapter2. */
class TextHeaderHolder(val owner: GalleryAdapter2, val binding: TextHeaderBinding) : RecyclerView.ViewHolder(binding.root)

/** The views of one media cell (item_grid_gallery, GalleryBinding.inflateGrid's kind-3 slots). */
class MediaCellViews(binding: GalleryBinding) {
    val root: View = binding.items as View
    val duration: AppCompatTextView = binding.partner as AppCompatTextView
    val fileType: AppCompatTextView = binding.webView as AppCompatTextView
    val ivFavImg: AppCompatImageView = binding.scripts as AppCompatImageView
    val playBtn: AppCompatImageView = binding.idMap as AppCompatImageView
    val selected: AppCompatImageView = binding.resource as AppCompatImageView
    val thumbnail: AppCompatImageView = binding.owner as AppCompatImageView
}

/** A media cell of GalleryAdapter2. */
class MediaViewHolder(val owner: GalleryAdapter2, binding: GalleryBinding) : RecyclerView.ViewHolder(binding.items as View) {
    val data = MediaCellViews(binding)
}

/** An ad slot (or an unknown row) of GalleryAdapter2: an empty row. */
class AdSlotHolder(view: RelativeLayout?) : RecyclerView.ViewHolder(view!!)
