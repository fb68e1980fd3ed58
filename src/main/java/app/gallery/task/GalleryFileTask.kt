/*
 * Copies or moves each gallery item to a target path in a suspend call, using
 * MediaFileUtils.loadImageVector with the INSERT resource code. moveMode picks the directory
 * lookup and the follow-up call on the source file. The caller's BooleanRef can stop the loop
 * between items. Progress and completion go to the dialog through coroutines on
 * GalleryUtils.mediaScope, and invoke does not wait for them.
 */
package app.gallery.task

import android.app.Activity
import app.config.AdLaunchConfig
import app.dialog.ProgressNotificationDialog
import app.loader.MediaFileUtils
import app.media.tasks.getCopyPath
import app.media.tasks.getMovePath
import app.media.tasks.openFile
import app.media.tasks.shareFile
import com.selvenor.database.GalleryDatabase
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File

class GalleryFileTask(
    private val fileItems: ArrayList<GalleryModel>,     // 要处理的媒体文件列表
    private val ownerTaskState: Ref.BooleanRef,
    private val moveMode: Boolean,                     // 操作模式：true=移动，false=复制
    private val hostActivity: Activity,                // 用于资源访问和文件操作
    private val database: GalleryDatabase,
    private val callback: (GalleryModel) -> Unit,      // 单文件完成回调
    private val context: ProgressNotificationDialog,   // 进度对话框
    private val completionContext: () -> Unit,   // 任务完成回调

    ) {
    /**
     * Must be called from a coroutine. The completion post at the end also runs after a
     * cancellation, because the early return leaves only the run block.
     */
    suspend operator fun invoke() {
        // 初始等待 500 毫秒
        delay(500)

        // 确保输出目录存在
        File(AdLaunchConfig.outputDirPath).apply {
            if (!exists()) mkdirs()
        }

        run loop@{
            fileItems.forEachIndexed { index, media ->
                // 检查调用者是否取消了任务
                if (ownerTaskState.element) {
                    // The check runs only before each item, so an item that has started is
                    // finished before the loop stops.
                    return@loop
                }

                // 获取媒体文件信息
                val sourcePath = media.filePath      // 源文件路径
                val fileName = media.fileName        // 文件名

                // 确定目标目录：根据模式选择路径
                val mediaDir = when (moveMode) {
                    true -> getMovePath(hostActivity, sourcePath)
                    false -> getCopyPath(hostActivity, sourcePath)
                }.let { dir ->
                    when (dir.isEmpty()) {         // 无法推断目录或目录不存在时回退到默认
                        // For example, if getMovePath returns an empty string, or a directory that
                        // does not exist, the file goes to the output directory created above.
                        true -> AdLaunchConfig.outputDirPath
                        else -> if (!File(dir).exists()) AdLaunchConfig.outputDirPath else dir
                    }
                }

                // 生成唯一的目标文件路径
                val uniquePath = GalleryUtils.generateUniqueFilePath(mediaDir, fileName)

                // 在协程作用域中更新进度显示
                GalleryUtils.mediaScope.launch {
                    // 更新进度对话框（显示当前处理文件）
                    context.NotifyListChanged(fileItems, index)

                }

                // 从资源文件中读取插入操作对应的整数值
                val integer = hostActivity.getResources().getInteger(R.integer.INSERT)
                // 处理文件
                MediaFileUtils.loadImageVector(hostActivity, media, database, uniquePath, integer,"")

                // 根据操作模式处理源文件
                when (moveMode) {
                    // This runs on the original filePath only after loadImageVector has returned
                    // for the item.
                    true -> shareFile(hostActivity, media.filePath)
                    false -> openFile(hostActivity, media.filePath)
                }

                // An exception from the callback is printed, and the loop goes on to the next
                // item.
                try {
                    // 触发单文件完成回调
                    callback.invoke(media)
                } catch (e: Exception) {
                    println(e.message)
                }
            }
        }
        // 在协程作用域中通知任务完成
        GalleryUtils.mediaScope.launch {
            // Launched without waiting, so invoke can return before the dialog shows the loaded
            // state and runs completionContext.
            context.showLoaded(completionContext)
        }
    }
}
