/*
 * After a 500 ms pause, visits each album whose path exists and whose data is non-empty. For every
 * item it builds a unique file path under slot and passes the item and path to
 * MediaFileUtils.prepareMediaWithDialog. Each item increments the shared counter and posts a
 * BatchUpdateCoroutine with the album's index. The shared token stops both loops. Afterwards the
 * list is cleared and AlbumCopyTask is posted.
 */
package app.album.task2

import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import kotlin.jvm.internal.Ref.IntRef as AlbumInfo
import kotlin.jvm.internal.Ref
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import kotlinx.coroutines.delay
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.launchTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File

class AllAlbumRefresher(
    private val list: ArrayList<Any>,
    private val albums: ArrayList<AlbumModel>,
    private val token: Ref.BooleanRef,
    private val slot: String,
    private val counter: AlbumInfo,
    private val activity: AllAlbumActivity,
    private val fm: String,
    private val dialog: ProgressNotificationDialog,
    private val state: AlbumInfo,
    private val flag: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)

        // albumProcessed is the position in albums, so skipped albums still advance it; for
        // example, if the first album is missing, the next one reports index 1.
        for ((albumProcessed, album) in albums.withIndex()) {
            if (token.element) break
            val albumPath = File(album.path)
            if (!albumPath.exists()) {
                continue
            }
            if (album.data.isEmpty()) continue
            for (galleryModel in album.data) {
                val newFile = GalleryUtils.generateUniqueFilePath(slot, galleryModel.fileName)
                // The counter rises before the token check, so a cancelled item is counted even
                // though it is never prepared.
                counter.element++
                launchTask(GalleryUtils.mediaScope, BatchUpdateCoroutine(dialog, state, counter, albums, albumProcessed, null))
                // A cancelled scan also ends the outer loop on its next check.
                if (token.element) break
                MediaFileUtils.prepareMediaWithDialog(activity, activity, galleryModel, newFile, fm)
            }
        }
        // The list is cleared even when the loops ended through cancellation.
        list.clear()


        launchTask(GalleryUtils.mediaScope, AlbumCopyTask(dialog, activity, flag, fm, slot, null))
    }
}
