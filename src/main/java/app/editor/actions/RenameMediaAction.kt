/*
 * Renames the media item at the activity's pendingCount as a coroutine body. It derives a unique
 * name in folderPath from the item's current file name and asks MediaFileUtils.loadImageVector,
 * with the RENAME code, for the renamed model. On success it passes the constructor's model to
 * GalleryUtils.deleteMediaFiles and queues the renamed item in pendingLoad while the activity is
 * active. It then updates galleryData.mediaList. Any exception, including a null galleryData
 * reached through !!, is printed and ends the rename.
 */
package app.editor.actions

import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RenameMediaAction(
    private val folderPath: String,
    private val activity: MediaFullScreenActivity,
    private val model: GalleryModel
) : suspend (CoroutineScope) -> Unit {
    // The form the Java handlers call (the trailing continuation is unused).
    constructor(folderPath: String, activity: MediaFullScreenActivity, model: GalleryModel, continuation: kotlin.coroutines.Continuation<*>?) :
        this(folderPath, activity, model)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The name comes from the list item at pendingCount, not from model, so that item is
            // the one renamed.
            val fileName = GalleryUtils.generateUniqueFilePath(
                folderPath,
                activity.galleryData!!.mediaList[activity.viewModel.pendingCount].fileName
            )
            val currentModel = activity.galleryData!!.mediaList[activity.viewModel.pendingCount]
            val renamedFile = MediaFileUtils.loadImageVector(
                activity,
                currentModel,
                activity.viewModel.database,
                fileName,
                activity.resources.getInteger(R.integer.RENAME),
                ""
            )
            // A null result ends the action with the list and pending load unchanged.
            if (renamedFile != null) {
                GalleryUtils.deleteMediaFiles(activity, mutableListOf(model))
                if (activity.isActive) {
                    try {
                        // Drop any pending entry for the old path before queuing the renamed item
                        val filePath =
                            activity.galleryData?.mediaList?.get(activity.viewModel.pendingCount)?.filePath ?: ""
                        if (filePath.isNotEmpty()) {
                            activity.viewModel.pendingLoad.items.removeAll { (it as? GalleryModel)?.filePath == filePath }
                        }
                        activity.viewModel.pendingLoad.items.add(renamedFile)
                    } catch (e: Exception) {
                        println(e.message)
                    }
                }
                var index: Int
                // Outside favorites the entry leaves the list and MoveItemsTask gets its former
                // index; in favorites the entry is replaced in place by the database row for the
                // new path.
                if (activity.isFavorite.not()) {
                    index = activity.viewModel.pendingCount
                    // indexOf returns the first equal element, so previousIndex equals index
                    // unless an equal item sits earlier; with pendingCount 2 and distinct items it
                    // is 2.
                    val previousIndex = activity.galleryData!!.mediaList.indexOf(
                        activity.galleryData!!.mediaList[index]
                    )
                    activity.galleryData?.mediaList?.let {
                        it.remove(it[activity.viewModel.pendingCount])
                    }
                    // Launched on GalleryUtils.appScope after the removal, so it is not tied to
                    // this coroutine's scope.
                    GalleryUtils.appScope.launch { MoveItemsTask(previousIndex, activity, null).invokeSuspend(Unit) }
                } else {
                    val mediaModel =
                        activity.viewModel.database.imageDao()?.getByFilePath(fileName)
                    // With no row for the new path, the list stays unchanged and
                    // MoveCompleteCoroutine is not launched.
                    if (mediaModel != null) {
                        index = activity.viewModel.pendingCount
                        val previousIndex =
                            activity.galleryData!!.mediaList.indexOf(activity.galleryData!!.mediaList[index])
                        if (previousIndex != -1) {
                            activity.galleryData!!.mediaList[previousIndex] = mediaModel
                            GalleryUtils.appScope.launch { MoveCompleteCoroutine(activity, null).invokeSuspend(Unit) }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            println(e.message)
        }
    }
}
