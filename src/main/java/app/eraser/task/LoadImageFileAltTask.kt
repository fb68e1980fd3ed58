/*
 * Builds the mask file on the IO dispatcher through MaskFileTask with false as its third argument
 * and stores it on the activity. When a file exists, it is decoded and scaled to the activity's
 * showBitmapSize, and ApplyScaledBitmapAltTask is launched on mediaScope.
 */
package app.eraser.task

import android.net.Uri
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class LoadImageFileAltTask(private val activity: MagicEraserActivity) : AppTask {
    override suspend fun run() {
        val file = withContext(Dispatchers.IO) { MaskFileTask(activity, activity, false).run() }
        activity.maskFile = file
        activity.maskFile?.let { f ->
            val uri = Uri.fromFile(f)
            val decoded = MagicEraserActivity.decodeFromUri(activity, activity, uri)
            val (w, h) = activity.showBitmapSize
            val scaled = ImageUtils.scaleBitmap(decoded, w.toInt(), h.toInt())
            GalleryUtils.mediaScope.launch { ApplyScaledBitmapAltTask(activity, scaled).run() }
        }
        // This launch sits outside the let, so FinishLoadAltTask starts even when no mask file was
        // produced. Neither launched task is awaited by run.
        GalleryUtils.mediaScope.launch { FinishLoadAltTask(activity).run() }
    }
}
