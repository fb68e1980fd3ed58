/*
 * Moves each gallery model into a hidden media directory one at a time. Before the first item it
 * makes sure the directory exists. It then stops early if the shared BooleanRef is set. Each item
 * gets a unique target path, is passed to MediaFileUtils.prepareHideMedia and then to a callback.
 * Progress reports and the final DelayedTask are launched on GalleryUtils.mediaScope, and the loop
 * does not wait for them.
 */
package app.gallery.task

import android.app.Activity
import app.ads.launch.AdLaunchConfig
import app.dialog.ProgressNotificationDialog
import app.loader.MediaFileUtils
import kotlin.jvm.internal.Ref
import com.selvenor.database.GalleryDatabase
import com.selvenor.model.GalleryModel
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GalleryFileJob(
    private val modelList: ArrayList<GalleryModel>,
    private val owner: Ref.BooleanRef,
    private val appContext: Activity,
    private val galleryDb: GalleryDatabase,
    private val onItemAction: (GalleryModel) -> Unit,
    private val scope: ProgressNotificationDialog,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        delay(500)
        val directory = AdLaunchConfig.getHiddenMediaDirectory()
        val dir = File(directory)
        // mkdirs also creates any missing parent directories, and its result is not checked.
        if (!dir.exists()) dir.mkdirs()
        for ((index, item) in modelList.withIndex()) {
            // Cancelling stops the whole batch and goes straight to the final step
            if (owner.element) break
            // The path is built per item from the same directory and the item's file name, so two
            // items with equal names still get separate paths.
            val newFile = GalleryUtils.generateUniqueFilePath(directory, item.fileName)
            MediaFileUtils.prepareHideMedia(
                appContext, item, galleryDb,
                newFile
            )
            // Errors from the callback are printed and swallowed, so one bad item does not end the
            // batch.
            try {
                this.onItemAction(item)
            } catch (e: Exception) {
                println(e.message)
            }
            GalleryUtils.mediaScope.launch {
                ReportCountTask(
                    scope, modelList, index
                ).run()
            }
        }
        // This is launched after the loop in every case, including a cancelled run, so the dialog
        // is always dismissed before onDone is called.
        GalleryUtils.mediaScope.launch {
            DelayedTask(
                scope, onDone
            ).run()
        }
    }
}
