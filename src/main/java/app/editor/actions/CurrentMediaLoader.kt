/*
 * Acts on the media item at the view model's pendingCount index in the activity's gallery data.
 * Outside viewMode 2 it creates the hidden directory and passes the item with a unique path there
 * to MediaFileUtils.prepareHideMedia, then launches modelEventPostCoroutine. In viewMode 2 it
 * builds a path from a resolved target directory, calls loadImageVector, and launches
 * openImageCoroutine. In both cases it then finds the item's position by file path and launches
 * removeItemCoroutine on mediaScope. Null gallery data or an out-of-range index returns before any
 * file work.
 */
package app.editor.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ads.launch.LaunchPaths
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import app.media.tasks.resolveDefaultPath
import app.media.tasks.resolveFullscreenPath
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun currentMediaLoader(activity: MediaFullScreenActivity) {
    val media = activity.galleryData ?: return
    // A null media list counts as size 0, so any index fails this check and the call ends.
    if (activity.viewModel.pendingCount < 0 || activity.viewModel.pendingCount >= (media.mediaList?.size ?: 0)) {
        return
    }
    val mediaModel = media.mediaList!![activity.viewModel.pendingCount]

    if (activity.viewMode != 2) {
        val hiddenBasePath = LaunchPaths.hiddenDir
        val dir = File(hiddenBasePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val destPath = GalleryUtils.generateUniqueFilePath(hiddenBasePath, mediaModel.fileName)
        MediaFileUtils.prepareHideMedia(
            activity, mediaModel, activity.viewModel.database, destPath
        )
        mediaScope.launch {
            modelEventPostCoroutine(mediaModel)
        }
    } else {
        val destinationDir = LaunchPaths.galleryDir
        val destinationDirFile = File(destinationDir)
        if (!destinationDirFile.exists()) {
            destinationDirFile.mkdirs()
        }
        var targetDirectory = if (activity.isFullscreen) {
            resolveFullscreenPath(activity, mediaModel.filePath)
        } else {
            resolveDefaultPath(activity, mediaModel.filePath)
        }
        // An empty result from either resolver falls back to the gallery directory, which is why
        // that directory is created above even when it goes unused.
        if (targetDirectory.isEmpty()) {
            targetDirectory = destinationDir
        }
        val newImagePath = GalleryUtils.generateUniqueFilePath(targetDirectory, mediaModel.fileName)
        // viewMode is always 2 in this branch, so only isFullscreen decides whether the screenshot
        // check runs.
        if (activity.viewMode == 2 && !activity.isFullscreen) {
            val screenshotFolders = listOf(
                activity.resources.getString(R.string.PICTURES_SCREENSHOT),
                activity.resources.getString(R.string.PICTURES_SCREENSHOTS),
                activity.resources.getString(R.string.DCIM_SCREENSHOT),
                activity.resources.getString(R.string.DCIM_SCREENSHOTS)
            )
            // This is a case-sensitive substring match against the four screenshot folder strings,
            // and a match stores the new path as lastSsPath.
            if (screenshotFolders.any { folder ->
                    newImagePath.contains(
                        folder,
                        ignoreCase = false
                    )
                }) {
                activity.preferenceStore.lastSsPath?.setValue(newImagePath)
            }
        }
        MediaFileUtils.loadImageVector(
            activity,
            mediaModel,
            activity.viewModel.database,
            newImagePath,
            activity.resources.getInteger(R.integer.INSERT),
            ""
        )
        val index = MediaFullScreenActivity.DEFAULT_INDEX

        // The lookup runs after loadImageVector, using the new path, so openImageCoroutine gets
        // that path's row, or null if the DAO or the row is missing.
        val dbItem = activity.viewModel.database.imageDao()?.getByFilePath(newImagePath)
        mediaScope.launch {
            openImageCoroutine(mediaModel, dbItem, activity)
        }
    }
    // The position is searched by file path rather than taken from pendingCount, and -1 is passed
    // on when no entry matches.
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
        removeItemCoroutine(position, activity)
    }
}

/** The coroutine form the viewer's handlers launch (the trailing continuation is unused). */
class CurrentMediaLoader(private val activity: MediaFullScreenActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the call simply runs currentMediaLoader.
     */
    override suspend fun invoke(scope: CoroutineScope) = currentMediaLoader(activity)
}
