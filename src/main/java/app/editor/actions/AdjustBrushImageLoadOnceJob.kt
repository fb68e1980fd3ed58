/*
 * Loads a cached file on the IO dispatcher, decodes and scales it to the activity's display size,
 * and launches a media-scope job that applies the bitmap to the drawing. It also launches a
 * deferred busy-state reset.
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

class AdjustBrushImageLoadOnceJob(private val activity: AdjustBrushEditActivity) {
    suspend fun run() {
        // Passes false as the third lookup argument. The file is stored on the activity, and a
        // null result skips the bitmap work below.
        activity.tempFile = withContext(Dispatchers.IO) {
            FindCachedFileCoroutine(
                activity,
                activity,
                false
            ).run()
        } as File?

        activity.tempFile?.let { file ->
            val uri = Uri.fromFile(file)
            val bitmap = AdjustBrushEditActivity.loadBitmap(activity, activity, uri)

            val targetWidth = activity.showBitmapSize.first
            val targetHeight = activity.showBitmapSize.second

            val scaledBitmap = ImageUtils.scaleBitmap(bitmap, targetWidth, targetHeight)

            GalleryUtils.mediaScope.launch {
                ApplyDrawingBitmapTask(activity, scaledBitmap).run()
            }
        }

        // This runs even when no file was found, and it does not wait for ApplyDrawingBitmapTask.
        GalleryUtils.mediaScope.launch {
            ClearBusyStateDeferred(activity).run()
        }
    }
}
