package app.vault.media.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.selvenor.model.AlbumModel

/**
 * A tap on an album cell of the vault list: in selection mode it toggles the album (and its check
 * mark); otherwise the list's item listener opens the album.
 */
class AlbumClickCallback(
    val adapter: MediaAlbumAdapter,
    val album: AlbumModel,
    val checkbox: AppCompatImageView
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (adapter.isSelectionMode) {
            adapter.toggleAlbum(album, checkbox)
        } else {
            adapter.onItemClickListener(album)
        }
    }
}
