package app.delete

import android.app.Activity
import android.app.AlertDialog
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import androidx.activity.result.ActivityResultLauncher
import app.gallery.task.SdCardUtils
import app.gallery.task.ioScope
import com.selvenor.database.GalleryDatabase
import com.selvenor.model.GalleryModel
import kotlinx.coroutines.launch
import java.io.File

/**
 * Deletes the given media files for good, on the device or on an SD card, while a dialog shows
 * label.
 *
 * Before anything is deleted the write access of every path is checked: when an SD card path has
 * no granted tree yet, SdCardUtils starts the grant through sdTreeLauncher, onCancelled runs and
 * nothing is deleted (the screen repeats the delete once the grant arrives). Otherwise each file is
 * deleted (through its SD tree document when the plain delete fails), its vault_table row is
 * removed, the media scanner is told, and onDeleted gets the model on the main thread; onFinished
 * runs on the main thread at the end. A file that is already gone counts as deleted. confirmed,
 * keepAlbums and silent are the screen's options as it passes them; none of them changes what is
 * deleted here (the vault asks for confirmation in its own dialog before calling).
 */
fun requestSdDelete(
    activity: Activity,
    label: String,
    models: List<GalleryModel>,
    database: GalleryDatabase,
    confirmed: Boolean,
    keepAlbums: Boolean,
    silent: Boolean,
    sdTreeLauncher: ActivityResultLauncher<*>,
    onDeleted: (GalleryModel) -> Any?,
    onCancelled: () -> Any?,
    onFinished: () -> Any?
) {
    val selected = ArrayList(models)
    for (model in selected) {
        if (!SdCardUtils.hasAllFilesPermission(activity) && !SdCardUtils.canWriteOrRequestAccess(activity, model.filePath, "", sdTreeLauncher)) {
            onCancelled()
            return
        }
    }
    val dialog = AlertDialog.Builder(activity).setMessage(label).setCancelable(false).create()
    if (!activity.isFinishing) dialog.show()
    val main = Handler(Looper.getMainLooper())
    ioScope.launch {
        val deletedPaths = ArrayList<String>()
        for (model in selected) {
            val file = File(model.filePath)
            var deleted = file.delete() || !file.exists()
            if (!deleted) {
                deleted = sdDocument(activity, model.filePath)?.delete() == true
            }
            if (deleted) {
                deletedPaths.add(model.filePath)
                main.post { onDeleted(model) }
            }
        }
        if (deletedPaths.isNotEmpty()) {
            try {
                database.vaultDao().deleteVaultPaths(deletedPaths)
            } catch (e: Exception) {
                println(e.message)
            }
            MediaScannerConnection.scanFile(activity, deletedPaths.toTypedArray(), null, null)
        }
        main.post {
            if (dialog.isShowing) dialog.dismiss()
            onFinished()
        }
    }
}

/**
 * The document of an SD card file inside the tree the user granted for it (the tree SdCardUtils
 * names for the path), or null when there is no grant or no such file.
 */
private fun sdDocument(activity: Activity, path: String): DocumentFile? {
    return try {
        val treeUri = SdCardUtils.getTreeUri(activity, path) ?: return null
        var document = DocumentFile.fromTreeUri(activity, treeUri) ?: return null
        val treePath = DocumentsContract.getTreeDocumentId(treeUri).substringAfter(':').trim('/')
        val underVolume = path.removePrefix(SdCardUtils.getStorageRoot(activity, path)).trim('/')
        val rest = underVolume.removePrefix(treePath).trim('/')
        for (name in rest.split('/')) {
            if (name.isEmpty()) continue
            document = document.findFile(name) ?: return null
        }
        document
    } catch (e: Exception) {
        println(e.message)
        null
    }
}
