/*
 * Writes each item into destDir through MediaFileUtils.loadImageVector, using the RENAME resource
 * code and the suffix. Each result goes to listener along with its item. The caller's BooleanRef
 * stops the loop between items. Progress and completion are posted to the dialog on
 * GalleryUtils.mediaScope and are not awaited.
 */
package app.gallery.task

import android.app.Activity
import app.dialog.ProgressNotificationDialog
import app.loader.MediaFileUtils
import com.selvenor.database.GalleryDatabase
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class GalleryRetryTask(
    private val mediaList: ArrayList<GalleryModel>,       // 待处理的媒体文件列表
    private val ownerTaskState: Ref.BooleanRef,
    private val destDir: String,
    private val listener: (GalleryModel, Any) -> Unit,
    private val hostActivity:Activity,
    private val mDatabase: GalleryDatabase,
    private val suffix:String,
    private val context: ProgressNotificationDialog,
    private val completionContext: () -> Unit,   // 任务完成回调
) {
    suspend operator fun invoke() {
        // 初始等待 500 毫秒
        delay(500)

        // 遍历处理每个媒体文件
        run loop@{
            mediaList.forEachIndexed { index, media ->
                // 检查调用者是否取消了任务
                if (ownerTaskState.element) {
                    // This leaves only the run block. Items already processed keep their results,
                    // and showLoaded below still runs.
                    return@loop
                }
                // 生成唯一目标文件路径
                val targetPath = GalleryUtils.generateUniqueFilePath(destDir, media.fileName)
                // If loading or the listener throws, the message is printed and the item is
                // skipped. The progress update for its index is still posted.
                try {
                    val integer = hostActivity.getResources().getInteger(R.integer.RENAME)
                    val imageVector = MediaFileUtils.loadImageVector(hostActivity,media,mDatabase ,targetPath, integer,suffix)
                    listener.invoke(media, imageVector)
                } catch (e: Exception) {
                    println(e.message)
                }
                // 在协程作用域中更新进度显示
                GalleryUtils.mediaScope.launch {
                    context.NotifyListChanged(mediaList, index)
                }


            }
        }
        // 在协程作用域中通知任务完成
        GalleryUtils.mediaScope.launch {
            // invoke may return before this runs, and that also holds after a cancellation.
            context.showLoaded(completionContext)
        }
    }
}
