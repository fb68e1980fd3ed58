package app.album.task

import app.dispatch2.PathFilter
import app.gallery.task.GalleryUtils
import app.dialog.ProgressNotificationDialog
import app.loader.MediaFileUtils
import app.ref.BooleanHolder
import app.ref.IntHolder
import app.storage.StoragePaths
import com.selvenor.model.AlbumModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * Deletes the albums in deleteFileModels one at a time, recording each path in deleteFile and
 * stopping once isCancelled is set.
 */
class AlbumDeleteJob(
    private val fragment: AlbumsFragment,
    private val deleteFile: ArrayList<String>,
    private val deleteFileModels: ArrayList<AlbumModel>,
    private val isCancelled: BooleanHolder,
    private val counter: IntHolder,
    private val isRecyle: Boolean,
    private val progressDialog: ProgressNotificationDialog,
    private val totalItemCount: IntHolder
) {
    suspend fun run() {
        delay(500)

        // With no adapter or no albums, nothing is deleted, but the cleanup and dismiss below
        // still run.
        if (fragment.albumAdapter != null && deleteFileModels.isNotEmpty()) {

            var cancelledFlag = false

            for (deleteAlbums in deleteFileModels) {

                if (isCancelled.value) {
                    cancelledFlag = true
                    break
                }

                // ---------------- ENSURE TARGET DIRECTORY ---------------- //
                val albumDir = File(StoragePaths.appDirectory)

                if (!albumDir.exists()) {
                    albumDir.mkdirs()
                }

                // The path is recorded before its files are handled, so a cancelled album is still
                // dropped from the my and pin album lists below.
                deleteFile.add(deleteAlbums.path)

                if (deleteAlbums.data.isNotEmpty()) {

                    for (item in deleteAlbums.data) {
                        // The coroutine reads counter when it runs, so it may show a later count
                        // than this item's.
                        counter.value++

                        GalleryUtils.mediaScope.launch {
                            progressDialog.delete(
                                counter.value,
                                totalItemCount.value
                            )
                        }

                        // This break leaves only the item loop; cancelledFlag makes the album loop
                        // stop too.
                        if (isCancelled.value) {
                            cancelledFlag = true
                            break
                        }

                        // ---------------- HANDLE FILE OPERATION ---------------- //
                        if (fragment.activity != null) {
                            val activity = fragment.requireActivity()
                            MediaFileUtils.openMediaWithDefaults(
                                activity,
                                item,
                                fragment.getDatabase().database,
                                isRecyle
                            )
                        }
                    }
                }

                if (cancelledFlag) break

                // Delete empty folder
                File(deleteAlbums.path).listFiles()?.let {
                    if (it.isEmpty()) {
                        File(deleteAlbums.path).delete()
                    }
                }

                // ---------------- UPDATE UI AFTER DELETE ---------------- //
                fragment.getDatabase().albumList.value?.remove(deleteAlbums)
                fragment.albumAdapter?.albums?.remove(deleteAlbums)
            }

            // After a cancel, the adapter is not reloaded from the view model.
            if (!cancelledFlag) {
                // Reload the adapter's albums from the view model
                fragment.albumAdapter?.albums?.clear()
                fragment.albumAdapter?.albums?.addAll(
                    fragment.getDatabase().albumList.value ?: ArrayList()
                )
                fragment.refreshAlbumList()
                GalleryUtils.mediaScope.launch {
                    fragment.albumAdapter?.notifyDataSetChanged()
                }
            }
        }

        // -------------------- FINAL UI REFRESH ---------------- //
        try {
            // Checked first so requireContext cannot throw here.
            if (fragment.isAdded && fragment.context != null) {
                GalleryUtils.removeMyAlbums(fragment.requireContext(), deleteFile)
                GalleryUtils.removePinAlbums(fragment.requireContext(), deleteFile)

                for (path in deleteFile) {
                    fragment.albumAdapter?.albums?.let {
                        it.removeAll(
                            PathFilter(path, 6) as (Any?) -> Boolean
                        )
                    }
                }
            }

        } catch (e: Exception) {
            // Errors are printed and swallowed so the dialog is still dismissed.
            println(e.message)
        }
        GalleryUtils.mediaScope.launch {
            progressDialog.dismiss()
        }
    }
}
