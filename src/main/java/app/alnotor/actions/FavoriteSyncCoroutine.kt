/*
 * Marks the open list's items as favorite or not to match a favorites ItemsEvent, then gives the
 * adapter its own list again from GalleryUtils.mediaScope so the grid redraws. syncFavorites
 * expects the GalleryAction to be an ItemsEvent whose items are GalleryModel; any other type fails
 * the cast.
 */
package app.alnotor.actions

import app.gallery.event.GalleryAction
import app.gallery.event.ItemsEvent
import app.gallery.task.GalleryUtils
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity
import kotlinx.coroutines.launch

class FavoriteSyncCoroutine(
    private val source: GalleryAction,
    private val activity: AlnoTorListActivity
) {

    // Applies the event's favorite flag to the matching list items, then refreshes the list
    fun syncFavorites() {
        val event = source as ItemsEvent
        val favorites = event.items

        val favMediaIds =
            favorites.map { (it as GalleryModel).id }


        val currentListItems =
            activity.albumAdapter?.items?.filterIsInstance<GalleryModel>()?.filter { item ->
                item.id in favMediaIds
            }

        // Nothing happens when the adapter is missing or when no item in this list has an id from
        // the event, for example when every favorited media is absent here.
        if (!currentListItems.isNullOrEmpty() && activity.albumAdapter != null) {

            currentListItems.forEach { model ->
                val index = activity.albumAdapter?.items?.indexOf(model)!!
                (activity.albumAdapter?.items?.get(index) as GalleryModel).isFavorite =
                    event.selected
            }
            GalleryUtils.mediaScope.launch {
                activity.albumAdapter?.setItems(activity.albumAdapter?.items)

            }



        }
    }
}
