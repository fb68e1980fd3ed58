/*
 * Walks the given albums in a coroutine, handing every item of each existing album to
 * MediaFileUtils.loadImageVector with a unique path under rootPath, then runs a media scan and
 * hands off to AlbumMoveCompleteJob. For each item it bumps ownerState and launches an
 * AlbumMoveProgressJob that shares ownerState, albumHolder and the dialog. loadState is polled
 * before each album and after each progress launch; setting it ends the walk, but the final scan,
 * clearing and completion steps still run. addedPaths, tempPaths and sortedGalleries belong to the
 * caller and are changed in place.
 */
package app.album.task

import app.config.PathConstants
import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.launchTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AlbumScanJob(private val openOnSuccess: Boolean, private val host: AlbumsFragment, private val addedPaths: java.util.ArrayList<String>, private val tempPaths: java.util.ArrayList<String>, private val sortedGalleries: java.util.ArrayList<AlbumModel>, private val albumList: java.util.ArrayList<AlbumModel>, private val loadState: Ref.BooleanRef, private val onResult: ((java.util.ArrayList<String>) -> Unit)?, private val rootPath: String, private val ownerState: Ref.IntRef, private val folderName: String, private val coroutineScope: ProgressNotificationDialog, private val albumHolder: Ref.IntRef, private val clearCache: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // Launched by AlbumMoveAction as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(500L)

        // index is the album's position in albumList, passed to every progress job for that album.
        outer@ for ((index, albumDataHelper) in albumList.withIndex()) {
            // Stop once cancelled; a missing album is skipped, not the albums after it
            if (loadState.element) {
                break
            }
            if (!File(albumDataHelper.path).exists()) continue
            val darkRootsiURI = File(PathConstants.ALBUM_DIRECTORY)
            if (!darkRootsiURI.exists()) {
                darkRootsiURI.mkdirs()
            }
            // The path is recorded before the empty check, so an album with no items is still part
            // of the final scan.
            addedPaths.add(albumDataHelper.path)
            val copiedGalleryList = java.util.ArrayList<String>()
            // An empty album triggers no callback and leaves sortedGalleries untouched.
            if (albumDataHelper.data.isEmpty()) {
                continue
            }
            for (galleryModel in albumDataHelper.data) {
                val alternativeRootsiURI =
                    GalleryUtils.generateUniqueFilePath(rootPath, galleryModel.fileName)
                // The count rises before the cancel check below, so the item that hits a stop is
                // still counted by the progress job.
                ownerState.element++
                launchTask(GalleryUtils.mediaScope,
                    AlbumMoveProgressJob(
                        coroutineScope,
                        albumHolder,
                        ownerState,
                        albumList,
                        index,
                        null
                    )
                )
                if (loadState.element) {
                    break@outer
                }
                // With the fragment detached, the item is neither processed nor recorded, so it
                // stays in sortedGalleries.
                if (host.activity != null && host.context != null) {
                    val activity = host.requireActivity()
                    val homeViewModel: HomeViewModel = host.getHomeViewModel()
                    val template = host.resources.getInteger(R.integer.RENAME)
                    MediaFileUtils.loadImageVector(
                        activity,
                        galleryModel,
                        homeViewModel.database,
                        alternativeRootsiURI,
                        template,
                        folderName
                    )
                    copiedGalleryList.add(galleryModel.filePath)
                }
            }
            // Runs once per album with items and receives tempPaths, not this album's list; a
            // cancel inside the item loop skips it for that album.
            onResult?.invoke(tempPaths)
            // Drop the files that were copied from the selected albums
            for (sortedAlbum in sortedGalleries) {
                sortedAlbum.data.removeAll { it.filePath in copiedGalleryList }
            }
        }

        if (openOnSuccess && host.context != null) {
            GalleryUtils.scanMediaFiles(
                host.requireContext(),
                addedPaths
            )
        }
        addedPaths.clear()
        tempPaths.clear()
        // Albums whose items were all removed above are dropped before the completion job gets the
        // list.
        sortedGalleries.removeAll { it.data.isEmpty() }
        launchTask(GalleryUtils.mediaScope,
            AlbumMoveCompleteJob(
                coroutineScope,
                host,
                sortedGalleries,
                albumList,
                clearCache,
                folderName,
                rootPath,
                null
            )
        )
    }
}
