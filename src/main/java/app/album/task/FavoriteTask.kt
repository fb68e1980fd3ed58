package app.album.task

import app.dialog.ProgressNotificationDialog
import app.gallery.task.GalleryUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The photos tab's favourite job (select bar, OPTION_FAVORITE): each selected item whose flag
 * changes is marked (or unmarked) as a favourite on its model and in the database, and the
 * progress dialog is told after each item (RangeNotifyAction). The dialog's cancel sets
 * [stopRef]'s element to true (RefCallback), which stops the job after the current item. At the
 * end FavoriteToggleAction closes the dialog, posts the items and clears the selection.
 * [completion] is the caller's continuation slot, always null here.
 */
class FavoriteTask(
    private val fragment: AllMediaFragment,
    private val markFavorite: Boolean,
    private val stopRef: Ref.ObjectRef<Any>,
    private val progressDialog: ProgressNotificationDialog,
    @Suppress("unused") private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        val selected = ArrayList(fragment.mediaAdapter?.selectedItems ?: arrayListOf())
        val dao = fragment.homeViewModel.database.imageDao()
        for ((index, item) in selected.withIndex()) {
            if (item.isFavorite != markFavorite) {
                item.isFavorite = markFavorite
                withContext(Dispatchers.IO) { dao?.updateFavorite(item.id, markFavorite) }
            }
            GalleryUtils.mediaScope.launch(
                block = RangeNotifyAction(progressDialog, fragment, index + 1, null) as suspend CoroutineScope.() -> Unit
            )
            if (stopRef.element == true) break
        }
        GalleryUtils.mediaScope.launch(
            block = FavoriteToggleAction(progressDialog, fragment, markFavorite, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
