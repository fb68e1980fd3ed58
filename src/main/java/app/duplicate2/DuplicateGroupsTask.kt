package app.duplicate2

import com.selvenor.model.GalleryModel
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import app.config.AdLaunchConfig
import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Processes every selected item in turn (stopping early once [groupList] is set), removes each
 * processed image from its duplicate group and reports per-item progress onto [onFinished], then
 * rebuilds the activity's grouped list so only groups that still hold more than one image remain,
 * with the selection cleared.
 */
internal class DuplicateGroupsTask(
    private val activity: DuplicatePhotoActivity,
    private val groupList: Ref.BooleanRef,
    private val keepOriginal: Boolean,
    private val onFinished: ProgressNotificationDialog,
) {
    suspend fun run() {
        val imageDirectory = File(AdLaunchConfig.cachePath)
        if (!imageDirectory.exists()) imageDirectory.mkdirs()
        // delay is cancellable, so a cancel here stops the task before any file is touched.
        delay(500)

        // Takes a copy, so clearing the selection later does not affect this loop. An empty
        // selection skips straight to the finish task.
        val selectedPositions = activity.adapter?.selectedPositions?.toList() ?: emptyList()
        for ((loopIndex, itemIndex) in selectedPositions.withIndex()) {
            // The flag is checked before each item. Items already processed stay removed.
            if (groupList.element) break
            val item = itemIndex
            if (item is GalleryModel) {
                MediaFileUtils.openMediaWithDefaults(activity, item, activity.galleryViewModel.database, !keepOriginal)

                // Removes the item from the first group that contains it only.
                for (group in activity.galleryViewModel.groups) {
                    if (group.contains(item)) {
                        group.remove(item)
                        break
                    }
                }
            }
            // Progress uses the 0-based loop index and is not awaited.
            GalleryUtils.mediaScope.launch {
                DuplicateCountCoroutine(onFinished, activity, loopIndex, null).invokeSuspend(Unit)
            }
        }
        GalleryUtils.mediaScope.launch {
            ShowProgressCoroutine(onFinished, activity, null).invokeSuspend(Unit)
        }
        // Rebuild the activity's grouped list: keep only groups that still contain more than one
        // image, promoting each surviving group's first item to be sticky, then flatten it again.
        val updatedList = ArrayList<ArrayList<Any?>>()
        for (group in activity.galleryViewModel.groups) {
            // Groups left with zero or one image are no longer duplicates and are dropped.
            if (group.size <= 1) continue
            (group[0] as GalleryModel).sticky = true
            updatedList.add(group)
        }
        activity.galleryViewModel.groups = updatedList
        activity.adapter?.selectedPositions?.clear()
        DuplicatePhotoActivity.prepareAdapter(activity)
        // Each header reads group label, 1-based position, size and images label, followed by that
        // group's items.
        for (group in activity.galleryViewModel.groups) {
            activity.items.add(
                activity.getString(R.string.group) + " " +
                        (activity.galleryViewModel.groups.indexOf(group) + 1) + " (" + group.size + " " +
                        activity.getString(R.string.images) + ")",
            )
            activity.items.addAll(group)
        }
        // Clear the list when only a single item is left in it.
        if (activity.items.size == 1) {
            activity.items.clear()
        }
        // Launched last, after the list has been rebuilt.
        GalleryUtils.mediaScope.launch {
            DeleteFinishedHandler(activity, null).invokeSuspend(Unit)
        }
    }
}
