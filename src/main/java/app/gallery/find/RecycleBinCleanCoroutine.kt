/*
 * Looks inside the app's files directory for a copy of the external storage path and copies the
 * files collected there into the recycle bin. It then deletes the files/storage tree, posts a
 * PlayEvent and stops the service; the error path also posts PlayEvent and stops the service.
 */
package app.gallery.find

import android.os.Environment
import app.concurrent.EventBus
import app.gallery.event.PlayEvent
import com.syvitec.gallery.photoeditor.photo.album.service.RecycleBinService
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

suspend fun recycleBinCleanCoroutine(service: RecycleBinService) {
    try {
        // File(parent, child) appends the absolute path, e.g. files + /storage/emulated/0 gives
        // files/storage/emulated/0, the tree removed below.
        val file = File(
            service.filesDir.absolutePath, Environment.getExternalStorageDirectory().absolutePath
        )
        if (!file.isDirectory || !file.exists()) {
            return
        }
        val objects = ArrayList<String>()
        RecycleBinService.collectFiles(file, objects)
        RecycleBinService.copyToRecycleBin(service, objects)
        File(service.filesDir.absolutePath, "storage").deleteRecursively()
        EventBus.get().post(PlayEvent())
        service.stopSelf()
    } catch (e: Exception) {
        println(e.message)
        EventBus.get().post(PlayEvent())
        service.stopSelf()
        // Rethrowing after cleanup lets coroutine cancellation propagate.
        if (e is CancellationException) throw e
    }
}
