/*
 * Sets or clears the favorite mark on each selected media item, in reverse selection order, and
 * writes the change to the model and the image DAO only when it differs. After each item it
 * launches an ItemCountUpdateTask with that item's index. Once the loop ends, through completion
 * or the shared stop flag, it launches ToggleFavoriteTask on the activity's lifecycle scope.
 */
package app.medialist.actions

import androidx.lifecycle.lifecycleScope
import app.gallery.task.GalleryUtils
import app.dialog.ProgressNotificationDialog
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.BooleanRef

class FavoriteSyncJob(
    private val activity: MediaListActivity,
    private val markFavorite: Boolean,
    // stop flag shared with the caller
    private val state: BooleanRef,
    private val uiScope: ProgressNotificationDialog
) {
    suspend fun run() {
        delay(500L)
        // A missing adapter or selection gives an empty list, so no item is updated but
        // ToggleFavoriteTask still runs.
        val galleries = this.activity.mediaAdapter?.selectedModels?.filterNotNull()?.asReversed() ?: emptyList()
        for ((nIdx, g) in galleries.withIndex()) {
            if (markFavorite) {
                if (!g.isFavorite) {
                    g.isFavorite = true
                    activity.getViewModel().database.imageDao()?.updateFavorite(g.id, true)
                }
            } else {
                if (g.isFavorite) {
                    g.isFavorite = false
                    activity.getViewModel().database.imageDao()?.updateFavorite(g.id, false)
                }
            }
            delay(10L)
            GalleryUtils.mediaScope.launch { ItemCountUpdateTask(uiScope, activity, nIdx, null).invokeSuspend(Unit) }
            // The flag is checked after the item is written and its count task launched, so a stop
            // keeps that item's change.
            if (state.element) break
        }
        activity.lifecycleScope.launch {
            ToggleFavoriteTask(
                uiScope,
                activity,
                markFavorite, null
            ).invokeSuspend(Unit)
        }
    }
}
