package app.album.task2

import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.launchTask
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The all-albums move (MoveAlbumTask's last phase, on the IO scope): each photo of the selected
 * albums ([images]) is moved into [folder] under a free name, its images_table row and MediaStore
 * follow (MediaFileUtils.loadImageVector with RENAME), and every step reports to the progress
 * dialog (MoveItemCoroutine). The moved photos leave their albums in [albums] (the screen's list),
 * empty albums go, and MoveAlbumsTask shows the result. [cancelled] is the dialog's cancel flag.
 */
class AlbumCopier(
    private val moved: ArrayList<Any?>,
    private val activity: AllAlbumActivity,
    private val albums: ArrayList<Any?>,
    private val images: ArrayList<Any?>,
    private val cancelled: Ref.BooleanRef,
    private val callback: ((Any?) -> Any?)?,
    private val folder: String,
    private val progress: Ref.IntRef,
    private val name: String,
    private val dialog: ProgressNotificationDialog,
    private val totalCount: Ref.IntRef,
    private val openMediaList: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        val rename = activity.resources.getInteger(R.integer.RENAME)
        for ((index, item) in images.withIndex()) {
            if (cancelled.element) break
            val model = item as GalleryModel
            val target = GalleryUtils.generateUniqueFilePath(folder, model.fileName)
            progress.element++
            launchTask(GalleryUtils.mediaScope, MoveItemCoroutine(dialog, totalCount, progress, activity, index, null))
            if (MediaFileUtils.loadImageVector(activity, model, activity.viewModel.database, target, rename, name) != null) {
                moved.add(model.filePath)
            }
        }
        callback?.invoke(images)
        for (album in albums) {
            if (album is AlbumModel) album.data.removeAll { it.filePath in moved }
        }
        albums.removeAll { it is AlbumModel && it.data.isEmpty() }
        launchTask(GalleryUtils.mediaScope, MoveAlbumsTask(dialog, activity, albums, openMediaList, name, folder, null))
    }
}
