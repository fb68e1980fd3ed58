/*
 * Renders the current edit into a bitmap on the main dispatcher and writes it as PNG to the
 * activity's edited image path. It then passes the same in-memory bitmap to a follow-up task
 * chosen by the request index. That task runs in the gallery media scope and is not awaited, so
 * run returns once the file is written and the task has been launched.
 */
package app.photo.save

import android.graphics.Bitmap
import app.dispatch.MainDispatcherHolder
import app.edit.EditScope
import app.gallery.task.GalleryUtils
import app.photoedit.task.ApplyBitmapAndShow
import app.photoedit.task.ApplyBitmapAndShowLabel
import app.photoedit.task.ApplyBitmapOrRestoreTask
import app.photoedit.task.PhotoEditIndexedListener
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 渲染当前编辑结果，保存为 PNG 后交给编辑页继续处理。 */
class SaveBitmapCoroutine(
    private val repository: ShapeEditor,
    private val scope: EditScope,
    private val request: SaveRequest,
) {
    suspend fun run() {
        val baseBitmap = withContext(MainDispatcherHolder.dispatcher) {
            RenderBitmapBlock(repository, scope).invoke()
        }
        // The request must also implement PhotoEditIndexedListener; otherwise this cast throws
        // ClassCastException before anything is saved.
        val activity = (request as PhotoEditIndexedListener).activity
        // Index 0 selects ApplyBitmapOrRestoreTask, 1 selects ApplyBitmapAndShowLabel, and any
        // other value, such as 2 or -1, falls to ApplyBitmapAndShow.
        when (request.index) {
            0 -> {
                FileOutputStream(activity.editedImagePath).use {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    baseBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    activity.showExitConfirm = true
                    GalleryUtils.mediaScope.launch {
                        ApplyBitmapOrRestoreTask(activity, baseBitmap, null).invokeSuspend(Unit)
                    }
                }
            }
            1 -> {
                FileOutputStream(activity.editedImagePath).use {
                    baseBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    activity.showExitConfirm = true
                    GalleryUtils.mediaScope.launch {
                        ApplyBitmapAndShowLabel(activity, baseBitmap, null).invokeSuspend(Unit)
                    }
                }
            }
            else -> {
                FileOutputStream(activity.editedImagePath).use {
                    baseBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    activity.showExitConfirm = true
                    GalleryUtils.mediaScope.launch {
                        ApplyBitmapAndShow(activity, baseBitmap, null).invokeSuspend(Unit)
                    }
                }
            }
        }
    }
}
