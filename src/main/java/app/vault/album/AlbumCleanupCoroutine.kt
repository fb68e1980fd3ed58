/*
 * Deletes the adapter's selected albums from the vault inside a coroutine. After a short delay it
 * walks each album's media items, launching a VaultStatsTask for each one on
 * GalleryUtils.mediaScope, opening the item through MediaFileUtils and removing its path from the
 * vault database. Albums that finish are dropped from the view model's live list and from the
 * adapter. A true value in the shared state flag stops the work between items.
 * AlbumDeleteCoroutine is then launched with the same dialog and flag.
 */
package app.vault.album

import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlbumCleanupCoroutine(private val activity: VaultMediaActivity, private val state: Ref.BooleanRef, private val countInfo: Ref.IntRef, private val deleteFiles: Boolean, val dialog: ProgressNotificationDialog, private val total: Ref.IntRef) {

    /** Runs the clean-up in scope (the vault's delete of the selected albums). */
    fun start(scope: CoroutineScope): Job = scope.launch { invoke() }



    suspend operator fun CoroutineScope.invoke() {
        delay((500).toLong())
        // Takes a snapshot of the selection; with no adapter or no selection, the loop does
        // nothing.
        val albums = activity.mediaAdapter?.selectedAlbums?.let { it.toList() } ?: listOf()
        albumLoop@ for ((position, element) in albums.withIndex()) {
            if (state.element) break
            // A missing album folder skips just this album, not the whole loop.
            if (!File(element.path).exists()) continue
            for (imageData in element.data) {
                  // countInfo goes up once per item before VaultStatsTask is launched, and the
                  // task receives both counters and the album's position.
                  countInfo.element++
                    GalleryUtils.mediaScope.launch(block = VaultStatsTask(dialog, total, countInfo, activity, position, null) as suspend CoroutineScope.() -> Unit)
                    if (!state.element) {
                        val dataSource = activity.viewModel.database
                        // The last argument is the inverse of deleteFiles.
                        MediaFileUtils.openMediaWithDefaults(activity, imageData, dataSource, !deleteFiles)
                        activity.viewModel.database.vaultDao()?.deleteVaultPaths(listOf(imageData.filePath))
                    } else {
                        // A stop seen partway through an album leaves the outer loop, so that
                        // album is never removed from the lists below.
                        break@albumLoop
                    }
            }
            activity.viewModel.albumsLiveData.value?.remove(element)
            activity.mediaAdapter?.items?.remove(element)
        }
        val list = activity.mediaAdapter?.items?.filterIsInstance<AlbumModel>()?.toMutableList() ?: mutableListOf()
        // Once no AlbumModel entries remain in the adapter, the hidden section's title string is
        // removed as well.
        if (list.isEmpty()) {
            val pos: Int? = try {
                activity.mediaAdapter?.items?.indexOf(activity.getString(R.string.HIDDEN_TITLE))
            } catch (e: Exception) {
                println(e.message)
                -1
            }
            // indexOf returns -1 when the title is missing, and an exception also becomes -1, so a
            // removal happens only for a real index.
            if (pos != null && pos >= 0 && pos < (activity.mediaAdapter?.items?.size ?: 0)) {
                activity.mediaAdapter?.items?.removeAt(pos)
            }
        }
        GalleryUtils.mediaScope.launch(block = AlbumDeleteCoroutine(dialog, activity, state, null) as suspend CoroutineScope.() -> Unit)
    }
}
