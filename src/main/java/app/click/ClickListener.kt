package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.vault.media.holder.MediaAlbumAdapter
import com.selvenor.model.GalleryModel

/**
 * A tap on a media cell of the vault list: hands the position and model to the list's thumbnail
 * listener, which opens the media or, while something is selected, toggles it. mode is the
 * caller's variant number; holder is the tapped cell.
 */
class ClickListener(
    val position: Int,
    val mode: Int,
    val adapter: MediaAlbumAdapter,
    val media: GalleryModel,
    val holder: RecyclerView.ViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.thumbnailClickListener(position, media)
    }
}
