package app.vault.album

import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import app.refs.AlbumInfo
import app.refs.ScanState
import app.vault.media.holder.VaultPaths
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AlbumCleanupCoroutine(private val activity: VaultMediaActivity, private val state: ScanState, private val countInfo: AlbumInfo, private val deleteFiles: Boolean, val dialog: ProgressNotificationDialog, private val total: AlbumInfo) {


    suspend operator fun CoroutineScope.invoke() {
        delay((500).toLong())
        // Iterates a copy because albums are removed from the adapter's lists inside the loop. A
        // null adapter gives an empty loop.
        val albums = activity.mediaAdapter?.albums?.let { it.toList() } ?: listOf()
        albumLoop@ for ((position, element) in albums.withIndex()) {
            if (state.cancelled) break
            // A missing album folder ends the whole loop, not just this album.
            if (!File(element.path).exists()) break
            val dir = File(VaultPaths.vaultDirectory)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            for (imageData in element.data) {
                  // The count rises and a progress task launches before the cancel check, so a
                  // cancelled item is still counted.
                  countInfo.count++
                    GalleryUtils.mediaScope.launch { with(VaultStatsTask(dialog, total, countInfo, activity, position)) { invoke() } }
                    if (!state.cancelled) {
                        val dataSource = activity.getViewModel().database
                        MediaFileUtils.openMediaWithDefaults(activity, imageData, dataSource, !deleteFiles)
                        activity.getViewModel().database.vaultDao()?.deleteVaultPaths(listOf(imageData.filePath))
                    } else {
                        break@albumLoop
                    }
            }
            // An album leaves both lists only after its loop ends. Cancelling mid-album leaves it
            // in place.
            activity.getViewModel().albumsLiveData.value?.remove(element)
            activity.mediaAdapter?.albumItems?.remove(element)
        }
        val list = activity.mediaAdapter?.albumItems?.filterIsInstance<AlbumModel>()?.toMutableList() ?: mutableListOf()
        // With no AlbumModel left, the hidden-title header is removed too. A -1 index means it is
        // absent and is skipped.
        if (list.isEmpty()) {
            val pos: Int? = try {
                activity.mediaAdapter?.albumItems?.indexOf(activity.getString(R.string.HIDDEN_TITLE))
            } catch (e: Exception) {
                println(e.message)
                -1
            }
            if (pos != null && pos >= 0 && pos < (activity.mediaAdapter?.albumItems?.size ?: 0)) {
                activity.mediaAdapter?.albumItems?.removeAt(pos)
            }
        }
        GalleryUtils.mediaScope.launch { with(AlbumDeleteCoroutine(dialog, activity, state)) { invoke() } }
    }
}
