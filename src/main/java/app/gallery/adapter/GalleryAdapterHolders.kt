package app.gallery.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerAdBinding
import app.binding.TextHeaderBinding
import app.gallery.GalleryBinding

/** A date header row of GalleryAdapter (the photos tab). */
class TextHolder(val owner: GalleryAdapter, val item: TextHeaderBinding) : RecyclerView.ViewHolder(item.root)

/** An in-list native ad row of GalleryAdapter (item_ad, the ad slot's binding); second is the ad's frame. */
class AdHolder(val owner: GalleryAdapter, binding: BannerAdBinding) : RecyclerView.ViewHolder(binding.root) {
    val item = AdRowViews(binding.flAd)
}

class AdRowViews(val second: FrameLayout)

/**
 * The views of one photo cell (item_grid_gallery, GalleryBinding.inflateGrid's kind-3 slots) under
 * the names GalleryAdapter binds: secondary the card, owner the thumbnail, idMap the play badge,
 * header the duration, footer the file-type label, favoriteIcon the heart, resource the check mark.
 */
class GridCellViews(binding: GalleryBinding) {
    val root: View = binding.items as View
    val secondary: View = binding.secondary as View
    val owner: AppCompatImageView = binding.owner as AppCompatImageView
    val idMap: AppCompatImageView = binding.idMap as AppCompatImageView
    val header: AppCompatTextView = binding.partner as AppCompatTextView
    val footer: AppCompatTextView = binding.webView as AppCompatTextView
    val favoriteIcon: AppCompatImageView = binding.scripts as AppCompatImageView
    val resource: AppCompatImageView = binding.resource as AppCompatImageView
}

/** A photo cell of GalleryAdapter. */
class ImageHolder(val owner: GalleryAdapter, binding: GalleryBinding) : RecyclerView.ViewHolder(binding.items as View) {
    val item = GridCellViews(binding)

    companion object {
        @JvmField val VIEW_TYPE_IMAGE = 2
    }
}
