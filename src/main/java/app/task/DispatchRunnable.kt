package app.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import ai.blurbg.tasks.SetPreviewImageContinuation
import app.gallery.task.GalleryUtils
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, selected by [taskId],
 * on the two captured arguments. The build keeps kind 19 (the blur background screen's decoded
 * photo); the other kinds wait in pending/ as DispatchRunnable2.
 */
class DispatchRunnable(val taskId: Int, val first: Any?, val second: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskId) {
            19 -> {
                val bitmapHolder = first as Ref.ObjectRef<*>
                val blurBgActivity = second as BlurBgActivity
                try {
                    // A mutable ARGB_8888 copy is scaled. Afterwards both the copy and the
                    // original are recycled once the preview coroutine has been started.
                    val bmpMainImage = (bitmapHolder.element as Bitmap).copy(Bitmap.Config.ARGB_8888, true)!!
                    blurBgActivity.sourceBitmap = BlurBgActivity.scaleBitmap(blurBgActivity, bmpMainImage)
                    GalleryUtils.mediaScope.launch(block = SetPreviewImageContinuation(blurBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    if (!bmpMainImage.isRecycled) {
                        bmpMainImage.recycle()
                    }
                    if (!(bitmapHolder.element as Bitmap).isRecycled) {
                        (bitmapHolder.element as Bitmap).recycle()
                    }
                } catch (e2: Exception) {
                    System.out.println(e2.message)
                    BlurBgActivity.updateProgress(blurBgActivity, R.string.toast_corrupted_image)
                } catch (e3: OutOfMemoryError) {
                    System.out.println(e3.message)
                    BlurBgActivity.updateProgress(blurBgActivity, R.string.outofmemory_msg)
                }
                return
            }
        }
    }
}
