/*
 * Works through a list of gallery models in order, passing each to
 * MediaFileUtils.openMediaInActivity and then to a per-item callback. A shared BooleanRef is read
 * before each item so another party can stop the loop. Progress and completion work is launched on
 * GalleryUtils.mediaScope, which the loop does not wait for.
 */
package app.gallery.task

import android.app.Activity
import app.dialog.ProgressNotificationDialog
import app.loader.MediaFileUtils
import kotlin.jvm.internal.Ref
import com.selvenor.database.GalleryDatabase
import com.selvenor.model.GalleryModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GalleryBatchJob(
    private val modelList: ArrayList<GalleryModel>,
    private val owner: Ref.BooleanRef,
    private val appContext: Activity,
    private val galleryDb: GalleryDatabase,
    private val deleteOriginal: Boolean,
    private val keepCache: Boolean,
    private val refreshAfter: Boolean,
    private val onItem: (GalleryModel) -> Unit,
    private val scope: ProgressNotificationDialog,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        // The 500 ms pause comes before the first item is handled.
        delay(500)
        for ((index, item) in modelList.withIndex()) {
            // Cancelling stops the whole batch and goes straight to the final step
            if (owner.element) break
            // The flag is inverted here, so deleteOriginal = true is passed as false.
            MediaFileUtils.openMediaInActivity(
                appContext, item, galleryDb, !deleteOriginal,
                keepCache, refreshAfter
            )
            // A failing callback only prints its message, so the remaining items are still
            // processed.
            try {
                onItem(item)
            } catch (e: Exception) {
                println(e.message)
            }
            // Launched without waiting, so run() moves to the next item at once; for three items
            // the report tasks get indexes 0, 1 and 2.
            GalleryUtils.mediaScope.launch {
                BatchReportCountTask(scope, modelList, index).run()
            }
        }
        // Runs whether the loop finished or broke early, so the dialog is closed and onDone fires
        // in both cases.
        GalleryUtils.mediaScope.launch {
            BatchDelayedTask(scope, onDone).run()
        }
    }
}
