package app.album.task

import app.gallery.event.ItemsUpdateEvent
import com.selvenor.model.GalleryModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's media list has loaded (ItemsUpdateEvent, posted to every tab): the photos tab
 * takes it as its source list, sorted and grouped by the stored sort (updateMediaList), unless a
 * delete, hide, copy or move is running (isProcessing), whose own end refreshes the list.
 * [completion] is the caller's continuation slot, always null here.
 */
class UpdateItemsTask(
    private val event: ItemsUpdateEvent,
    private val fragment: AllMediaFragment,
    @Suppress("unused") private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.isAdded || fragment.isProcessing) return
        val items = event.items ?: return
        fragment.updateMediaList(ArrayList(items.filterIsInstance<GalleryModel>()))
    }
}
