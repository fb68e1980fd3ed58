/*
 * Handles the albums currently selected in the activity's adapter. After a half-second pause it
 * goes through each selected album: it records the album's path in deletedFiles, and for every
 * file it raises counter1, launches an AlbumCountTask on GalleryUtils.mediaScope and passes the
 * file to MediaFileUtils.openMediaWithDefaults. An album directory that ends up empty is deleted.
 * The recorded paths then go to GalleryUtils.removeMyAlbums and are filtered out of the adapter's
 * album list, and DeleteSelectedAlbums is launched last. cancellationToken is checked before each
 * album and after each task launch.
 */
package app.album.task2

import app.config.AdLaunchConfig
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.launchTask
import app.dialog.ProgressNotificationDialog
import app.dispatch2.PathFilter
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File

internal suspend fun loadAlbums(
    deletedFiles: ArrayList<String?>,
    activity: AllAlbumActivity,
    cancellationToken: Ref.BooleanRef,
    counter1: Ref.IntRef,
    flag: Boolean,
    dialog: ProgressNotificationDialog,
    counter2: Ref.IntRef
) {
    delay(500L)
    // The selection is copied once and items that are not AlbumModel are skipped. A null adapter
    // gives an empty list, and then the removal step and DeleteSelectedAlbums still run.
    val albumsSnapshot = activity.albumAdapter?.selectedItems?.filterIsInstance<AlbumModel>() ?: emptyList()

    val albums = albumsSnapshot.withIndex()
    val iterator = albums.iterator()


    loop@ while (iterator.hasNext()) {
        val next = iterator.next()
        // Checked before anything is done for the album, so a cancelled album never reaches
        // deletedFiles.
        if (cancellationToken.element) break
        val index = next.index
        val album = next.value

        val availableFinger = File(AdLaunchConfig.cachePath)
        if (!availableFinger.exists()) {
            availableFinger.mkdirs()
        } // File (or directory) does not exist

        // The path is recorded before any file is handled, so an album cut short by a break in its
        // inner loop is still in deletedFiles.
        deletedFiles.add(album.path)
        for (file in album.data) {
            // counter1 counts every file handed out across all albums, so three albums of 2 files
            // each end at 6. It is passed to each AlbumCountTask together with counter2.
            counter1.element += 1
            launchTask(GalleryUtils.mediaScope,
                AlbumCountTask(
                    dialog,
                    counter2,
                    counter1,
                    activity,
                    index, null
                )
            )
            // When cancelled here, the task for this file has already been launched but the file
            // itself is not opened, and the empty-folder check for this album is skipped.
            if (cancellationToken.element) break@loop
            AllAlbumActivity.getOptionId()
            MediaFileUtils.openMediaWithDefaults(activity,
                file,
                activity.viewModel.database,
                !flag
            )
        }

        // Remove the album folder once nothing is left in it
        val directory = File(album.path)

        // listFiles gives null when the path is not a readable directory, so only a directory that
        // exists and is empty is deleted.
        val files = directory.listFiles()

        if (files != null && files.size == 0) {
            File(album.path).delete()
        }
    }

    try {

        // If this throws, the adapter removal below is skipped and only the message is printed.
        @Suppress("UNCHECKED_CAST") GalleryUtils.removeMyAlbums(activity, deletedFiles as ArrayList<String>)
        for (model in deletedFiles) {

            activity.albumAdapter?.albums?.removeAll {
                // The PathFilter result is cast to Boolean, and true removes that album from the
                // adapter list.
                PathFilter(model, 5).invoke(it) as Boolean
            }
        }
    } catch (ex: Exception) {
        println(ex.message)
    }

    // Runs whether or not the loop was cancelled.
    launchTask(GalleryUtils.mediaScope,
        DeleteSelectedAlbums(
            dialog,
            activity, null
        )
    )

}
