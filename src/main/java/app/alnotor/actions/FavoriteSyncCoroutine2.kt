/*
 * Sets or clears the favourite mark on the adapter's selected models, writing to the database only
 * for items whose mark actually changes, and launches a progress report for each index. The loop
 * checks the shared stop flag after each item. The follow-up toggle step is launched on mediaScope
 * in every case, including when there is no selection or the loop stopped early.
 */
package app.alnotor.actions

import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import kotlin.jvm.internal.Ref.BooleanRef as ScanState
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sets (`favoriteFlag = true`) or clears the favorite flag on every model in the
 * activity's list and persists each change, reporting progress per item.
 * Stops early once [ScanState.STOP] is set; [FavoriteToggleCoroutine] runs at the end.
 */
internal class FavoriteSyncCoroutine2(
    private val activity: AlnoTorListActivity,
    private val favoriteFlag: Boolean,
    private val stateHolder: ScanState,
    private val host: ProgressNotificationDialog,
) {
    suspend fun run() {
        delay(500)
        val activeList = activity.adapter?.selectedModels
        if (activeList != null) {
            // withIndex keeps each item's position so progress can be reported per item.
            for (i in activeList.withIndex()) {
                val item = i.value as GalleryModel

                if (favoriteFlag) {
                    if (!item.isFavorite) {
                        item.isFavorite = true
                        activity.viewModel.database.imageDao()?.updateFavorite(item.id, true)
                    }
                } else {
                    if (item.isFavorite) {
                        item.isFavorite = false
                        activity.viewModel.database.imageDao()?.updateFavorite(item.id, false)
                    }
                }

                delay(10)

                // Launched and not awaited, so a report may finish after the loop has moved on.
                GalleryUtils.mediaScope.launch {
                    ReportItemCountCoroutine(host, activity, i.index, null).invokeSuspend(Unit)
                }

                // Checked after the write, so the current item is always finished before stopping.
                if (stateHolder.element) {
                    break
                }
            }
        }

        GalleryUtils.mediaScope.launch {
            FavoriteToggleCoroutine(host, favoriteFlag, activity, null).invokeSuspend(Unit)
        }
    }

}
