/*
 * Copies the selected state of an ItemsEvent onto the GalleryModel entries in the search adapter
 * whose ids match the event's items, then posts FavoriteChangeJob on the media scope.
 */
package app.action

import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.launchTask
import app.gallery.event.GalleryAction
import app.gallery.event.ItemsEvent
import app.gallery.task.GalleryUtils
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity

class SearchResultFilter(private val source: GalleryAction, private val activity: SearchPhotoColorActivity) {
    operator fun invoke(){
        // Any other GalleryAction makes this cast throw ClassCastException.
        val event = source as ItemsEvent
        val keys = event.items.map { (it as GalleryModel).id }
        val matchedModels = ArrayList<Any?>()
        activity.adapter?.items?.forEach { item ->
            if (item is GalleryModel && keys.contains(item.id)) matchedModels.add(item)
        }
        // When no adapter item matches, nothing is changed and no job is posted.
        if (matchedModels.isNotEmpty() && activity.adapter != null) {
            matchedModels.forEach { item ->
                val index = activity.adapter!!.items.indexOf(item as Any)
                (activity.adapter!!.items[index] as GalleryModel?)!!.isFavorite = event.selected
            }
            launchTask(GalleryUtils.mediaScope, FavoriteChangeJob(activity, null))
        }
    }
}
