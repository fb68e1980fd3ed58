/*
 * Sets or clears the favorite flag on every model selected in the search activity's adapter, after
 * a 500 ms pause. Each change is written to the image DAO. After each model, a SelectedCountLambda
 * carrying the loop index is posted to GalleryUtils.mediaScope. The loop stops early once the
 * shared token is set. When it ends, a FavoriteToggleLambda is posted with the same dialog and
 * target flag.
 */
package app.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.launchTask
import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import kotlin.jvm.internal.Ref
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity
import kotlinx.coroutines.delay

class SearchFavoriteUpdater(
    private val activity: SearchPhotoColorActivity,
    private val isFavorite: Boolean,
    private val token: Ref.BooleanRef,
    private val dialog: ProgressNotificationDialog,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        activity.adapter?.selectedModels?.let { selectedModels ->
            for ((index, model) in selectedModels.withIndex()) {
                val galleryModel = model as GalleryModel
                // Only models whose flag differs from the target are updated, so items already in
                // the wanted state cause no database call.
                if (isFavorite) {
                    if (galleryModel.isFavorite.not()) {
                        galleryModel.isFavorite = true
                        activity.getGalleryHolder().database.imageDao()
                            ?.updateFavorite(galleryModel.id, true)
                    }
                } else {
                    if (galleryModel.isFavorite) {
                        galleryModel.isFavorite = false
                        activity.getGalleryHolder().database.imageDao()
                            ?.updateFavorite(galleryModel.id, false)
                    }
                }
                delay(10L)
                launchTask(GalleryUtils.mediaScope,
                    SelectedCountLambda(
                        dialog,
                        activity,
                        index, null
                    )
                )
                // The token is checked after the progress update is posted, so the item in flight
                // is both saved and counted before the loop stops.
                if (token.element) break
            }
        }

        // This runs whether the loop finished, was cancelled or was skipped because the adapter or
        // selection was null.
        launchTask(GalleryUtils.mediaScope, FavoriteToggleLambda(dialog, activity, isFavorite, null))
    }
}
