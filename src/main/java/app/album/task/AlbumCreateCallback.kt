package app.album.task

import android.os.Environment
import java.io.File

/**
 * Runs once the interstitial asked for after the photos tab's create-album dialog is done (or at
 * once without one): the new album is the folder [albumName] under the shared Pictures folder (as
 * AlbumsFragment.createAlbum places it), and the copy-or-move choice for the selected media opens
 * for it (not an existing album, so the moved media's new album list opens afterwards). kind 0 is
 * the select bar's "create album", 1 the "add to" sheet's create-album row; both do the same.
 */
class AlbumCreateCallback(
    private val albumName: String,
    private val fragment: AllMediaFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdded) return
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName
        ).path
        AllMediaFragment.showConfirmDialog(fragment, folder, albumName, false, true)
    }
}
