package app.gallery.click

import android.view.View
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import app.gallery.adapter2.GalleryAdapter
import app.gallery.adapter2.SquareCardViewHolder
import app.cleaner.holder.SquareCardHolder
import app.gallery.ui.ThumbnailHolder
import app.gallery.ui.FullMediaAdapter

// Click handler shared by several screens; [kind] selects which behaviour runs. The cleaner lists'
// kinds (5 and the square cards' default) and a topic article's image taps (1, 2) are here; the other screens' kinds wait in pending/ as
// ActionClickListener2.
class ActionClickListener(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : View.OnClickListener {

    // Media item click in a FullMediaAdapter.
    constructor(
        galleryModel: GalleryModel,
        adapter: FullMediaAdapter,
        holder: ThumbnailHolder
    ) : this(3, adapter, galleryModel, holder)

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                // A topic article's image tap (back from ActionClickListener2, which also moves the
                // reel screen's bars): the shared flag decides the direction, true brings the icon
                // row back, false fades it out, and each tap flips it.
                val shown = first as app.scan.ScanState
                val binding = second as app.topic.ui.TopicReelBinding
                binding.bottomIconLayout.animate().alpha(if (shown.found) 1f else 0f)
                shown.found = !shown.found
            }
            2 -> {
                // A topic article's image: its full view, as the news feed's image tap opens it.
                val fragment = first as app.topic.ui.TopicReelFragment
                if (fragment.binding != null && app.gallery.task.GalleryUtils.isFragmentAlive(fragment)) {
                    val intent = android.content.Intent(fragment.requireContext(),
                        com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity::class.java)
                        .putExtra("image_url", second as String?)
                        .putExtra("image_content", third as String?)
                    fragment.startActivity(intent)
                }
            }
            3 -> {
                val adapter = first as FullMediaAdapter
                val galleryModel = second as GalleryModel
                val holder = third as ThumbnailHolder
                // The play button toggles only for items longer than 60000 ms (60 s) and only when
                // a player exists. onMediaClick fires on every click.
                if (galleryModel.videoDuration > 60000 && adapter.player != null) {
                    val playBtn = holder.binding.playBtn
                    playBtn.visibility = if (playBtn.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                adapter.onMediaClick.invoke()
            }
            // Kind 5 is the GalleryItemHolder variant of the selection toggle.
            5 -> { // toggles the item's selection and recomputes the total selected size
                val adapter = first as GalleryAdapter
                val galleryModel = second as GalleryModel
                val holder = third as SquareCardViewHolder
                var totalSize = 0L
                if (adapter.selectedItems.contains(galleryModel)) {
                    adapter.selectedItems.remove(galleryModel)
                    holder.binding.playBtn.setImageResource(R.drawable.ic_un_check)
                } else {
                    adapter.selectedItems.add(galleryModel)
                    holder.binding.playBtn.setImageResource(R.drawable.ic_check)
                }
                // The total is summed over the whole selection on every click instead of being
                // adjusted, so it stays consistent after removals. For example, file sizes 2000
                // and 3000 give 5000.
                adapter.selectedItems.forEach { totalSize += it.fileSize }
                when (adapter.mode) {
                    0 -> adapter.selectedSize = totalSize
                    else -> {
                        adapter.selectedSize = totalSize
                    }
                }

                adapter.onSelectionChanged.invoke(adapter.selectedItems.size)
            }
            else -> { // toggles the item's selection, recomputes the total size, then notifies once
                val adapter = first as GalleryAdapter
                val galleryModel = second as GalleryModel
                val holder = third as SquareCardHolder
                var totalSize = 0L
                if (adapter.selectedItems.contains(galleryModel)) {
                    adapter.selectedItems.remove(galleryModel)
                    holder.binding.playBtn.setImageResource(R.drawable.ic_un_check)
                } else {
                    adapter.selectedItems.add(galleryModel)
                    holder.binding.playBtn.setImageResource(R.drawable.ic_check)
                }
                adapter.selectedItems.forEach { totalSize += it.fileSize }

                when (adapter.mode) {
                    0 -> adapter.selectedSize = totalSize
                    else -> {
                        adapter.selectedSize = totalSize
                    }
                }
                adapter.onSelectionChanged.invoke(adapter.selectedItems.size)
            }
        }
    }


}
