package app.click

import android.content.Intent
import android.view.View
import app.album.adapter.AlbumAdapter
import app.album.adapter.AlbumGridViews
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * A tap on a home album cell. The other-albums collage cell opens the full album list (as its long
 * press does, AlbumLongClickListener2), and does nothing in select mode. Otherwise, in select mode
 * a tap toggles a public album (and its mark) and reports the selection through the adapter's
 * action callback; outside it the adapter's item listener opens the album.
 */
class AlbumClickAction(
    val position: Int,
    val binding: AlbumGridViews,
    val item: AlbumModel,
    val adapter: AlbumAdapter,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (adapter.layoutMode == 0 && adapter.albums.size > adapter.displayLimit && position == adapter.displayLimit - 1) {
            if (!adapter.selectionMode) {
                val activity = adapter.activity
                // The all-albums screen is opened by name: no file declares it yet.
                activity.startActivity(
                    Intent().setClassName(activity, ALL_ALBUM_ACTIVITY).putExtra(
                        activity.resources.getString(R.string.MAX_ALBUMS_COUNT),
                        adapter.cachedCount + adapter.initialLimit
                    )
                )
            }
            return
        }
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

    companion object {
        const val ALL_ALBUM_ACTIVITY = "com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity"
    }
}
