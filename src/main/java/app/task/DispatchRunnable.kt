/*
 * Prepares a decoded photo for either the blur screen or the remove background screen on whatever
 * thread runs this Runnable, then hands the follow-up work to coroutines launched in
 * GalleryUtils.mediaScope. The constructor captures a kind number and two untyped arguments, and
 * run casts them by kind into a Ref.ObjectRef holding the Bitmap and the target activity. Each
 * branch makes a mutable ARGB_8888 copy, stores a scaled result on the activity, launches the
 * matching coroutine, and recycles both the copy and the held original. Exceptions and
 * OutOfMemoryError raised inside each try are reported to the activity instead of escaping run.
 */
package app.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import ai.blurbg.tasks.SetPreviewImageContinuation
import app.gallery.task.GalleryUtils
import kotlin.jvm.internal.Ref
import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity
import app.removebackground.task.ApplyResultImage
import app.removebackground.task.CorruptedImageCoroutine
import app.removebackground.task.ShowOutOfMemoryAndFinish

/**
 * Runnable that performs one of several deferred actions, selected by [taskId],
 * on the two captured arguments. The build keeps kinds 19 and 20 (the blur and remove background
 * screens' decoded photo); the other kinds wait in pending/ as DispatchRunnable2.
 */
class DispatchRunnable(val taskId: Int, val first: Any?, val second: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any taskId other than 19 or 20 matches no branch, so run returns without doing anything.
        when (taskId) {
            19 -> {
                val bitmapHolder = first as Ref.ObjectRef<*>
                val blurBgActivity = second as BlurBgActivity
                try {
                    // scaleBitmap receives this mutable copy, not the held original, which is
                    // recycled a few lines later.
                    val bmpMainImage = (bitmapHolder.element as Bitmap).copy(Bitmap.Config.ARGB_8888, true)!!
                    blurBgActivity.sourceBitmap = BlurBgActivity.scaleBitmap(blurBgActivity, bmpMainImage)
                    // Launching only queues the preview work in mediaScope, and the recycling
                    // below continues immediately on this thread.
                    GalleryUtils.mediaScope.launch(block = SetPreviewImageContinuation(blurBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    if (!bmpMainImage.isRecycled) {
                        bmpMainImage.recycle()
                    }
                    if (!(bitmapHolder.element as Bitmap).isRecycled) {
                        (bitmapHolder.element as Bitmap).recycle()
                    }
                } catch (e2: Exception) {
                    System.out.println(e2.message)
                    // Any exception inside the try, including a failed cast or copy, shows the
                    // corrupted-image message through the activity's progress helper.
                    BlurBgActivity.updateProgress(blurBgActivity, R.string.toast_corrupted_image)
                } catch (e3: OutOfMemoryError) {
                    System.out.println(e3.message)
                    BlurBgActivity.updateProgress(blurBgActivity, R.string.outofmemory_msg)
                }
                return
            }
            20 -> {
                val bitmapHolder2 = first as Ref.ObjectRef<*>
                val removeBgActivity = second as RemoveBgActivity
                var bitmap: Bitmap? = null
                try {
                    // Unlike kind 19, an original that is already recycled makes this branch
                    // return silently without touching the activity.
                    if ((bitmapHolder2.element as Bitmap).isRecycled) {
                        return
                    }
                    val bmpMainImage2 = (bitmapHolder2.element as Bitmap).copy(Bitmap.Config.ARGB_8888, true)
                    // The copy is stored in a variable declared outside the try, so the catch
                    // blocks can still recycle it if a later step fails.
                    bitmap = bmpMainImage2
                    // fitSize keeps the copy's unscaled size; for example, a 4000x3000 photo gives
                    // Pair(4000, 3000) even when resultBitmap is smaller.
                    removeBgActivity.fitSize = Pair(bmpMainImage2.width, bmpMainImage2.height)
                    removeBgActivity.resultBitmap = RemoveBgActivity.scaleBitmap(removeBgActivity, bmpMainImage2)
                    // Width and height fall back to 0 when resultBitmap is null.
                    removeBgActivity.imageWidth = removeBgActivity.resultBitmap?.width ?: 0
                    removeBgActivity.imageHeight = removeBgActivity.resultBitmap?.height ?: 0
                    GalleryUtils.mediaScope.launch(block = ApplyResultImage(removeBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    if (!bmpMainImage2.isRecycled) {
                        bmpMainImage2.recycle()
                    }
                    if (!(bitmapHolder2.element as Bitmap).isRecycled) {
                        (bitmapHolder2.element as Bitmap).recycle()
                    }
                    return
                } catch (e4: OutOfMemoryError) {
                    // On running out of memory, both bitmaps are freed before
                    // ShowOutOfMemoryAndFinish is launched.
                    System.out.println(e4.message)
                    val bitmap2 = bitmap
                    if (bitmap2 != null && !bitmap2.isRecycled) {
                        bitmap2.recycle()
                    }
                    if (!(bitmapHolder2.element as Bitmap).isRecycled) {
                        (bitmapHolder2.element as Bitmap).recycle()
                    }
                    GalleryUtils.mediaScope.launch(block = ShowOutOfMemoryAndFinish(removeBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    return
                } catch (e5: Exception) {
                    System.out.println(e5.message)
                    val bitmap3 = bitmap
                    if (bitmap3 != null && !bitmap3.isRecycled) {
                        bitmap3.recycle()
                    }
                    if (!(bitmapHolder2.element as Bitmap).isRecycled) {
                        (bitmapHolder2.element as Bitmap).recycle()
                    }
                    // Other exceptions free the same two bitmaps and then launch
                    // CorruptedImageCoroutine instead.
                    GalleryUtils.mediaScope.launch(block = CorruptedImageCoroutine(removeBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
            }
        }
    }
}
