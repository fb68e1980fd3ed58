/*
 * Finds a cached file off the main path, decodes it into a bitmap, scales it to the activity's
 * display size, and then launches separate media-scope jobs to draw that bitmap and reset the busy
 * state.
 */
package app.editor.actions

import android.net.Uri
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AdjustBrushImageLoadJob(private val activity: AdjustBrushEditActivity) {
    suspend fun run() {
        // The lookup runs on the IO dispatcher and its result is cast to File?. A null result
        // skips the loading block, but the busy reset below still runs.
        activity.tempFile = withContext(Dispatchers.IO) {
            FindCachedFileCoroutine(
                activity,
                activity,
                true
            ).run()
        } as File?

        activity.tempFile?.let { file ->
            val uri = Uri.fromFile(file)
            val bitmap = AdjustBrushEditActivity.loadBitmap(activity, activity, uri)

            val targetWidth = activity.showBitmapSize.first
            val targetHeight = activity.showBitmapSize.second

            val scaledBitmap = ImageUtils.scaleBitmap(bitmap, targetWidth, targetHeight)

            GalleryUtils.mediaScope.launch {
                ApplyBitmapToDrawing(activity, scaledBitmap).run()
            }
        }

        // This is a separate launch, so the busy reset does not wait for the drawing job above to
        // finish.
        GalleryUtils.mediaScope.launch {
            ClearBusyState(activity).run()
        }
    }
}
