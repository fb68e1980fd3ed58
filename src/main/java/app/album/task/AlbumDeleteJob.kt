/*
 * Deletes or recycles the media of several albums on a coroutine, showing progress and taking the
 * albums off the album grid. After a short wait, it handles each album in turn: it makes sure the
 * recycle directory exists, records the album path, and passes each media item to
 * MediaFileUtils.openMediaWithDefaults with the recycle flag. It then deletes the folder if it is
 * empty and removes the album from the view model and adapter on the main thread. The caller
 * shares isCancelled, counter and totalItemCount, and isCancelled is checked before each album and
 * after each item's progress update. Last, on the main thread, the recorded paths are dropped from
 * the my-albums and pinned lists and from the adapter, and the dialog is dismissed.
 */
package app.album.task

import app.dispatch2.PathFilter
import app.gallery.task.GalleryUtils
import app.dialog.ProgressNotificationDialog
import app.loader.MediaFileUtils
import app.common.RecyclePaths
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.launchTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import com.selvenor.model.AlbumModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The Ref parameters are shared with the caller, so it can raise the cancel flag and set the total
 * while this runs.
 */
class AlbumDeleteJob(
    private val fragment: AlbumsFragment,
    private val deleteFile: ArrayList<String>,
    private val deleteFileModels: ArrayList<AlbumModel>,
    private val isCancelled: BooleanRef,
    private val counter: IntRef,
    private val isRecyle: Boolean,
    private val progressDialog: ProgressNotificationDialog,
    private val totalItemCount: IntRef,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // Launched by CopyResultCallback as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // delay suspends, so cancelling the coroutine during this wait ends the job before any
        // file is touched.
        delay(500)

        // With no adapter or no albums, both loops and the reload are skipped, but the final block
        // still runs and dismisses the dialog.
        if (fragment.albumAdapter != null && deleteFileModels.isNotEmpty()) {

            // An inner break only leaves the item loop, so this flag carries the cancel out to
            // stop the album loop as well.
            var cancelledFlag = false

            for (deleteAlbums in deleteFileModels) {

                if (isCancelled.element) {
                    cancelledFlag = true
                    break
                }

                // ---------------- ENSURE TARGET DIRECTORY ---------------- //
                val albumDir = File(RecyclePaths.RECYCLE_DIR)

                if (!albumDir.exists()) {
                    albumDir.mkdirs()
                }

                // The path is recorded before any item is handled. An album cut short by
                // cancelling is therefore still listed for the final removal.
                deleteFile.add(deleteAlbums.path)

                if (deleteAlbums.data.isNotEmpty()) {

                    for (item in deleteAlbums.data) {
                        // The launched block reads counter only when it runs. With a total of 10
                        // and this as the third item, it may show 3 or a higher count.
                        counter.element++

                        GalleryUtils.mediaScope.launch {
                            // The dialog takes the total first, then the items done.
                            progressDialog.showProgress(
                                totalItemCount.element,
                                counter.element
                            )
                        }

                        if (isCancelled.element) {
                            cancelledFlag = true
                            break
                        }

                        // ---------------- HANDLE FILE OPERATION ---------------- //
                        if (fragment.activity != null) {
                            val activity = fragment.requireActivity()
                            // If the fragment is detached, the item is counted but not processed.
                            MediaFileUtils.openMediaWithDefaults(
                                activity,
                                item,
                                fragment.getHomeViewModel().database,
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
                // The lists the grid shows change on the main thread, with the grid told at once.
                withContext(Dispatchers.Main) {
                    fragment.getHomeViewModel().albumsLiveData.value?.remove(deleteAlbums)
                    fragment.albumAdapter?.albums?.remove(deleteAlbums)
                    fragment.albumAdapter?.notifyDataSetChanged()
                }
            }

            // After a cancel, the adapter is not reloaded, and only the final block below runs.
            if (!cancelledFlag) withContext(Dispatchers.Main) {
                // Reload the adapter's albums from the view model
                fragment.albumAdapter?.albums?.clear()
                fragment.albumAdapter?.albums?.addAll(
                    fragment.getHomeViewModel().albumsLiveData.value ?: ArrayList()
                )
                fragment.reloadAlbums()
                fragment.albumAdapter?.notifyDataSetChanged()
            }
        }

        // -------------------- FINAL UI REFRESH ---------------- //
        withContext(Dispatchers.Main) {
            try {
                // requireContext would throw on a detached fragment, so the list cleanup happens
                // only while the fragment is attached.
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
                // Errors are only printed, so the adapter refresh and the dismiss below still run.
                println(e.message)
            }
            fragment.albumAdapter?.notifyDataSetChanged()
            // Reached on every path, including cancel, so the dialog always closes here.
            progressDialog.dismiss()
        }
    }
}
