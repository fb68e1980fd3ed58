/*
 * Renames an album folder and, on success, updates the saved album list, the album cover, the
 * adapter's albums and the media index, then launches a task that gets the progress dialog. Under
 * scoped storage the folder is renamed through its document tree; otherwise File.renameTo is used.
 * A new name starting with "." takes its own path and returns early: the album leaves the adapter
 * and its files are rescanned. Any other name rewrites each file path in the first selected album
 * to the new folder, and both old and new paths are scanned.
 */
package app.album.task2

import android.media.MediaScannerConnection
import android.provider.DocumentsContract
import app.ads.launch.ActivityProvider
import app.album.dialog.RenameProgressDialog
import app.gallery.task.GalleryUtils
import app.gallery.task.NoOpScanListener
import app.gallery.task.SdCardUtils
import com.selvenor.common.getGson
import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import com.google.gson.reflect.TypeToken
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.launchTask
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.runTask
import kotlinx.coroutines.withContext

class RenameAlbumCoroutine(
    private val oldPath: String,
    private val newName: String,
    private val activity: AllAlbumActivity,
    private val album: AlbumModel,
    private val owner: RenameProgressDialog
) {
    suspend fun run() {
        val oldFolder = File(oldPath)
        val parentFolder = oldFolder.parentFile?.path
        // The new folder sits beside the old one under the same parent; if the old path has no
        // parent, newFolder is just newName.
        val newFolder = File(parentFolder, newName)
        val ps: PreferenceStore = ActivityProvider.preferenceStore(activity)
        val isSuccess = if (SdCardUtils.isScopedStorageActive()) {
            try {
                if (File(oldPath).exists()) {
                    try {
                        // The document URI comes from the tree URI and the document id of oldPath,
                        // so renameDocument acts on that exact folder.
                        val oldDirUri = DocumentsContract.buildDocumentUriUsingTree(
                            SdCardUtils.getTreeUri(activity, oldPath),
                            SdCardUtils.getDocumentId(activity, oldPath)
                        )
                        val outUri = DocumentsContract.renameDocument(
                            activity.contentResolver,
                            oldDirUri, newName
                        )
                        // renameDocument returns null when the rename does not happen, which
                        // counts as failure here.
                        outUri != null
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        false
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    false
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                val error = e.message
                println(error)
                false
            }
        } else {
            // The && short-circuits, so renameTo is tried only on a folder that exists.
            oldFolder.exists() && oldFolder.renameTo(newFolder)
        }

        if (isSuccess) {
            // myAlbums holds a JSON array of folder paths; a missing or empty value gives an empty
            // list.
            val str = ps.myAlbums?.getOrDefault("") ?: ""
            val list = if (str.isNotEmpty())
                getGson().fromJson<ArrayList<String>>(str, object : TypeToken<ArrayList<String>>() {}.type)
            else ArrayList()

            // A hidden album is removed from the saved list. Otherwise its entry is replaced in
            // place to keep its order, for example ["/s/A", "/s/B"] renaming /s/B to C gives
            // ["/s/A", "/s/C"]. A path not in the list leaves it unchanged.
            if ( newName.startsWith(".")){
                list.remove(oldPath)
            }else {
                val index =list.indexOf(oldPath)
                if (index >= 0 && index < list.size) {
                    list[index] = newFolder.path
                }
            }
            ps.myAlbums?.value = getGson().toJson(list)
            GalleryUtils.renameAlbumCover(activity, oldPath, newFolder.path)

            // A name starting with "." hides the album: drop it and rescan its files
            if (newName.startsWith(".")) {
                val arrayPath = arrayListOf<String>()
                // indexOfFirst gives -1 when nothing matches, and the range check then skips
                // removeAt.
                val index = activity.albumAdapter?.albums?.indexOfFirst { it.path == oldPath }
                if (index != null && index >= 0 && index < (activity.albumAdapter?.albums?.size
                        ?: 0)
                ) activity.albumAdapter?.albums?.removeAt(index)

                // Paths come from the given album plus any adapter album whose path ends with
                // oldPath, and those albums' data is cleared.
                arrayPath.addAll(album.data.map { it.filePath })
                activity.albumAdapter?.albums?.filter { it.path.endsWith(oldPath) }?.forEach {
                    arrayPath.addAll(it.data.map { item -> item.filePath })
                    it.data.clear()
                }
                // compareBy on a Boolean puts albums where isAlbumEmpty is false before those
                // where it is true.
                activity.albumAdapter?.albums?.sortWith(compareBy { AlbumEmptyCheck.DEFAULT_INSTANCE.isAlbumEmpty(it) })
                withContext(Dispatchers.IO) {
                    runTask(this, AlbumListDeliveryTask(activity, arrayPath, null))
                }
                MediaScannerConnection.scanFile(
                    activity,
                    arrayPath.toTypedArray(),
                    null,
                    NoOpScanListener()
                )
                launchTask(GalleryUtils.scope, AlbumRenameTask(owner, activity, ps, null))
                return
            }

            val oldData = arrayListOf<String>()
            val newData = arrayListOf<String>()
            try {
                // ArrayList(list) copies the list but not the GalleryModel objects, so the edits
                // below change the same items the adapter holds.
                val list =
                    activity.albumAdapter?.selectedItems?.firstOrNull()?.data ?: arrayListOf()
                val albumFiles = ArrayList<GalleryModel>(list)
                // Each file's old path is recorded before its folder fields and path are
                // rewritten, then the new path is recorded, so oldData and newData line up by
                // index.
                albumFiles.map { i ->
                    oldData.add(i.filePath)
                    i.folderName = newName
                    i.folderPath = newFolder.path
                    // replace swaps every occurrence of oldPath, for example /s/A/x.jpg with new
                    // folder /s/B becomes /s/B/x.jpg.
                    i.filePath = i.filePath.replace(oldPath, newFolder.path)
                    newData.add(i.filePath)
                }
                albumFiles.let {
                    withContext(Dispatchers.IO) {
                        runTask(this, AlbumSelectionDeliveryTask(
                            activity, it, null
                        ))
                    }
                }
                try {
                    // Only the first adapter album whose path equals oldPath gets the new title,
                    // path and file list.
                    activity.albumAdapter?.albums?.firstOrNull { it.path == oldPath }?.apply {
                        title = newName
                        path = newFolder.path
                        data = ArrayList(albumFiles)
                    }
                } catch (e: Exception) {
                    val error = e.message
                    println(error)
                }
            } catch (e: Exception) {
                val error = e.message
                println(error)
            }
            // Old paths are scanned as well as new ones so the media index sees both the files
            // leaving and their new location.
            MediaScannerConnection.scanFile(
                activity,
                oldData.toTypedArray(),
                null,
                NoOpScanListener()
            )
            MediaScannerConnection.scanFile(
                activity,
                newData.toTypedArray(),
                null,
                NoOpScanListener()
            )
            launchTask(GalleryUtils.scope, RenameSuccessTask(owner, activity, ps, null))

        } else {
            // A failed rename skips every update above and only launches the failure task.
            launchTask(GalleryUtils.scope, RenameFailedTask(owner, activity, ps, null))
        }
    }
}
