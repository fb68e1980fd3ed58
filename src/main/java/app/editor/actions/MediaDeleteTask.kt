/*
 * Handles the item at pendingCount in three ways. Outside viewMode 2 it creates the temp directory
 * and calls openMediaWithDefaults with isPermission. In viewMode 2 with isPermission it removes
 * the media store entry, then deletes the file either directly or through the document for its
 * parent folder. In viewMode 2 without permission it calls openMediaWithDefaults with false and
 * then removes the media store entry. Unless a permitted delete failed, it finds the item's
 * position by file path and launches deleteImageContinuation on mediaScope. Any exception is
 * printed and swallowed.
 */
package app.editor.actions

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.DocumentsContract
import app.ads.launch.LaunchPaths
import app.gallery.task.NoOpScanListener
import app.gallery.task.SdCardUtils
import app.loader.MediaFileUtils
import app.media.tasks.removeFromMediaStoreDefault
import app.media.tasks.removeFromMediaStoreFullscreen
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun mediaDeleteTask(activity: MediaFullScreenActivity, isPermission: Boolean) {
    try {
        val media = activity.galleryData
        if (media != null) {
            // A null media list counts as size 0, so nothing happens for any index.
            if (activity.viewModel.pendingCount >= 0 && activity.viewModel.pendingCount < (media.mediaList?.size
                    ?: 0)
            ) {
                val mediaModel = media.mediaList!![activity.viewModel.pendingCount]
                if (activity.viewMode != 2) {
                    val fileA = File(LaunchPaths.tempDir)
                    if (!fileA.exists()) {
                        fileA.mkdirs()
                    }
                    MediaFileUtils.openMediaWithDefaults(
                        activity, mediaModel, activity.viewModel.database, isPermission
                    )
                } else if (isPermission) {
                    // The media store entry is removed before the delete is tried, so it is gone
                    // even when the delete below fails.
                    if (activity.isFullscreen) {
                        removeFromMediaStoreFullscreen(activity, mediaModel.filePath)
                    } else {
                        removeFromMediaStoreDefault(activity, mediaModel.filePath)
                    }
                    var deleted = false
                    try {
                        // Under scoped storage, or for paths starting with primaryStoragePath
                        // (case ignored), the file is deleted directly. Any other path goes
                        // through the DocumentFile of its parent folder.
                        if (SdCardUtils.isScopedStorageActive() || mediaModel.filePath.startsWith(
                                SdCardUtils.primaryStoragePath, ignoreCase = true
                            )
                        ) {
                            deleted = File(mediaModel.filePath).delete()
                        } else {
                            val f = File(mediaModel.filePath)
                            val parentPath = f.parentFile?.absolutePath
                            val docFile =
                                SdCardUtils.getDocumentFile(activity, parentPath ?: "")
                            // If the document or the named child is not found, or deleteDocument
                            // throws, deleted stays false and the early return below is taken.
                            docFile?.findFile(f.name)?.let { fileDoc ->
                                try {
                                    deleted = DocumentsContract.deleteDocument(
                                        activity.contentResolver, fileDoc.uri
                                    )
                                } catch (_: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                        println(e.message)
                    }
                    // The scan is requested whether or not the delete succeeded.
                    MediaScannerConnection.scanFile(
                        activity, arrayOf(mediaModel.filePath), null, NoOpScanListener()
                    )
                    // A failed delete keeps the item; only the loading overlay goes.
                    if (!deleted) {
                        activity.runOnUiThread { activity.setProgressVisible(false) }
                        return
                    }
                } else {
                    val fileA = File(LaunchPaths.tempDir)
                    if (!fileA.exists()) {
                        fileA.mkdirs()
                    }
                    // isPermission is false in this branch, so passing false here matches what the
                    // first branch would pass.
                    MediaFileUtils.openMediaWithDefaults(
                        activity, mediaModel, activity.viewModel.database, false
                    )
                    if (activity.isFullscreen) {
                        removeFromMediaStoreFullscreen(activity, mediaModel.filePath)
                    } else {
                        removeFromMediaStoreDefault(activity, mediaModel.filePath)
                    }
                }
                // The position is matched by file path; -1 is passed on if no entry matches.
                var position = -1
                if (activity.galleryData?.mediaList != null) {
                    for (i in activity.galleryData!!.mediaList!!.indices) {
                        if (activity.galleryData!!.mediaList!![i].filePath == mediaModel.filePath) {
                            position = i
                            break
                        }
                    }
                }
                mediaScope.launch {
                    deleteImageContinuation(position, activity, mediaModel)
                }
            }
        }
    } catch (e: Exception) {
        println(e.message)
    }
}
