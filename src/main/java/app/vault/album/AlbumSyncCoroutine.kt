/*
 * Unhides albums listed in the activity's adapter. Each album whose path is not in selectedAlbums
 * is processed in three steps: a marker file is deleted, the dot-prefixed folder is renamed to its
 * visible name, and if that name already exists each file is instead handed to
 * MediaFileUtils.loadImageVector with a path in the existing folder. The Ref holders are shared
 * with the caller: albumState is polled to stop early, and targetFolder counts processed items for
 * the progress dialog. After each album its paths are synced and its entries are removed from the
 * view model and adapter lists. At the end, the hidden section title may be dropped and the dialog
 * dismissed.
 */
package app.vault.album

import app.gallery.task.ioScope
import app.loader.MediaFileUtils
import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import com.selvenor.database.GalleryDatabase
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

class AlbumSyncCoroutine(
        private val activity: VaultMediaActivity,
        private val albumState: Ref.BooleanRef,
        private val selectedAlbums: ArrayList<Pair<*, *>>,
        private val targetFolder: Ref.IntRef,
        private val progressDialog: ProgressNotificationDialog,
        private val destinationFolder: Ref.IntRef,
) {

    /** Runs the unhide in scope. */
    fun start(scope: CoroutineScope): Job = scope.launch { run(this) }

    /**
     * Cleanup after the loop still runs when albumState stops the work early, so the dialog is
     * always dismissed.
     */
    suspend fun run(suspendScope: CoroutineScope) {
        delay(500)

        // filterIsInstance builds a new list, so removing entries from the adapter items later in
        // the loop does not disturb this iteration.
        val albumList = activity.mediaAdapter?.items?.filterIsInstance<AlbumModel>()
        if (albumList != null) {
            albums@ for ((index, album) in albumList.withIndex()) {
                if (albumState.element) break

                // An album is skipped when any selected pair's first element equals its path.
                val isUnwantedFolder =
                        selectedAlbums.any { selected -> selected.first == album.path }

                if (isUnwantedFolder) {
                    continue
                }

                val movedPaths = ArrayList<String>()
                val loadedAlbums = ArrayList<AlbumModel>()
                // In the root case the album itself is included, because its parentPath equals its
                // own.
                if (album.path == album.parentPath) {
                    // a root folder takes along every album that shares its parent
                    loadedAlbums.addAll(
                            activity.mediaAdapter?.items
                                    ?.filterIsInstance<AlbumModel>()
                                    ?.filter { it.parentPath == album.parentPath }
                                    ?: ArrayList()
                    )
                } else {
                    loadedAlbums.add(album)
                }

                for (loadedAlbum in loadedAlbums) {
                    // For each album whose marker file exists, deleting it marks all of that
                    // album's file paths as moved and rescans the parent path.
                    val noMediaFile = File("${loadedAlbum.path}/${activity.getString(R.string.no_media)}")
                    if (noMediaFile.exists()) {
                        noMediaFile.delete()
                        movedPaths.addAll(loadedAlbum.data.map { it.filePath })
                        activity.scanMediaFile(loadedAlbum.parentPath)
                    }
                }

                val file = File(album.path)
                // Example: an album at /x/.Trips gives visibleFolder /x/Trips.
                if (album.title.startsWith(".") || album.data.any { it.fileName.startsWith(".") }) {
                    // folder name without its leading dot, i.e. the visible folder
                    val visibleFolder = File("${file.parentFile.path}/${file.name.removePrefix(".")}")
                    if (!visibleFolder.exists()) {
                        // The progress update is launched on ioScope and not awaited, so it may
                        // run after later counter increments.
                        targetFolder.element++

                        ioScope.launch {
                            progressDialog.updateProgress(destinationFolder.element, targetFolder.element, destinationFolder.element, targetFolder.element)
                        }

                        // A failed rename jumps to the next album without syncing or removing this
                        // one, so it stays listed.
                        if (!file.renameTo(visibleFolder)) continue@albums
                        movedPaths.addAll(album.data.map { it.filePath })
                        activity.scanMediaFile(visibleFolder.absolutePath)
                    } else if (album.data.isNotEmpty()) {
                        for (data in album.data) {
                            targetFolder.element++

                            val newFileName =
                                    if (data.fileName.startsWith(".")) data.fileName.substring(1) else data.fileName

                            ioScope.launch {
                                progressDialog.updateProgress(destinationFolder.element, targetFolder.element, destinationFolder.element, targetFolder.element)
                            }

                            // Checked after the counter and progress update, so a stop mid-album
                            // leaves earlier files handled but skips syncing and list removal for
                            // this album.
                            if (albumState.element) break@albums

                            movedPaths.add(data.filePath)
                            val database: GalleryDatabase = activity.viewModel.database
                            val encryptedMediaPath = File(visibleFolder.path, newFileName).absolutePath
                            val operation = activity.resources.getInteger(R.integer.INSERT)
                            MediaFileUtils.loadImageVector(activity, data, database, encryptedMediaPath, operation, "")
                        }
                        file.delete()
                    }
                }

                // For a root album, loadedAlbums holds every sibling sharing the parent, so all of
                // them leave both lists.
                activity.syncMediaPaths(movedPaths)
                activity.viewModel.albumsLiveData.value?.removeAll(loadedAlbums)
                activity.mediaAdapter?.items?.removeAll(loadedAlbums)
            }
        }

        // drop the hidden section title once no album is left under it
        val remainingAlbums = activity.mediaAdapter?.items?.filterIsInstance<AlbumModel>() ?: ArrayList()
        if (remainingAlbums.isEmpty()) {
            // indexOf yields -1 when the title is absent, as does the catch branch; together with
            // the bounds check below, removeAt only sees a valid index.
            val hiddenTitleIndex: Int? = try {
                activity.mediaAdapter?.items?.indexOf(activity.getString(R.string.HIDDEN_TITLE))
            } catch (e: Exception) {
                println(e.message)
                -1
            }
            if (hiddenTitleIndex != null && hiddenTitleIndex >= 0 &&
                    hiddenTitleIndex < (activity.mediaAdapter?.items?.size ?: 0)) {
                activity.mediaAdapter?.items?.removeAt(hiddenTitleIndex)
            }
        }

        ioScope.launch {
            progressDialog.dismissAndCancel()
        }
    }
}
