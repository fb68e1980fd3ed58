/*
 * Routes a selection helper's callbacks to the screen held in target, switching on kind.
 * setSelected toggles the tapped row in that screen's adapter and refreshes every row once when
 * selection mode begins. For the photos grid it also posts grid and favourite-flag events on the
 * EventBus. getItemId reads the row model's id and falls back to zero when the adapter or row is
 * absent. Kinds outside 1, 2 and 4 do nothing in setSelected but throw in getItemId.
 */
package app.alnotor.actions

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.album.task.AllMediaFragment
import app.gallery.event.FlagEvent
import app.gallery.event.GridEvent
import app.loading.SelectionHelper
import app.concurrent.EventBus
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity

/**
 * Dispatches selection callbacks to one of six screens chosen by kind. target is cast on every
 * call, so a kind that does not match the target's class throws ClassCastException. The photos
 * tab's kind (2), favourites' (1) and the recycle bin's (4) are here; the other screens' kinds are SelectionHandler2 (pending/), as those
 * screens are declared nowhere yet.
 */
class SelectionHandler(
    val target: Any,   // AlnoTorListActivity | FavoriteActivity | AllMediaFragment | MediaListActivity | RecycleActivity | SearchPhotoColorActivity
    val kind: Int      // 0..4 in the order above, any other value = SearchPhotoColorActivity
) : SelectionHelper() {

    init { mode = 2 }

    /**
     * toggleSelection flips the row whatever isSelected says, and isSelected is handed back
     * unchanged on every path. Kind 0, kind 3 or any other value skips the when and only returns
     * it.
     */
    override fun setSelected(position: Int, isSelected: Boolean): Boolean {
        when (kind) {
            //region FavoriteActivity
            1 -> {
                val activity = target as FavoriteActivity

                activity.adapter?.toggleSelection(position)
                activity.onSelectionChanged()

                // Once select mode is on, later toggles return early without a full refresh. If
                // the toggle empties the selection, every row is refreshed but selectMode is left
                // as it is.
                if (activity.adapter?.selectedModels?.isNotEmpty() == true) {
                    if (activity.adapter?.selectMode == true) return isSelected
                    activity.adapter?.selectMode = true
                    // The range covers all items, or zero rows when the adapter or its items are
                    // null. The SELECT_CHANGE integer is passed as the payload for a partial
                    // rebind.
                    activity.adapter?.notifyItemRangeChanged(
                        0, activity.adapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                } else {
                    activity.adapter?.notifyItemRangeChanged(
                        0, activity.adapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                }
            }
            //endregion

            //region AllMediaFragment
            2 -> {
                val af = target as AllMediaFragment
                af.mediaAdapter?.toggleSelection(position)

                val adapter = af.mediaAdapter
                if (adapter != null) {
                    // The count below comes from the view model's LiveData value, not from the
                    // adapter's items. A null value gives hasAd false and a total of 0.
                    val adName = af.resources.getString(R.string.AD)
                    // the ad entry counts wherever it sits in the list
                    val hasAd = ((af.homeViewModel.getMediaItems().value)?.indexOfFirst {
                        it is GalleryModel && it.fileName == adName
                    } ?: -1) >= 0
                    val totalImages = (af.homeViewModel.getMediaItems().value)?.count {
                        it !is String
                    } ?: 0

                    // Example: 12 entries, 2 of them String headers and one GalleryModel whose
                    // fileName equals the AD string. totalImages is 10, hasAd is true, so
                    // finalTotal is 9. An ad alone gives 1 - 1 = 0.
                    val finalTotal = if (totalImages > 0 && hasAd) totalImages - 1 else totalImages

                    // Posted on every toggle, including one that empties the selection. It goes
                    // out before select mode is switched on below, so the first toggle reports the
                    // mode flag as false.
                    EventBus.getInstance().post(
                        GridEvent(
                            af.mediaAdapter?.selectedItems?.isNotEmpty() == true,
                            af.mediaAdapter?.selectedItems?.size ?: 0,
                            finalTotal,
                            0,
                            af.mediaAdapter?.isSelectionMode == true,
                            false,
                            88
                        )
                    )

                    if (!adapter.selectedItems.isNullOrEmpty()) {
                        // true when at least one selected model is not a favourite. When the
                        // selection is empty, no FlagEvent is posted at all.
                        val containsNonFavorite = af.mediaAdapter?.selectedItems?.any { model ->
                            model.isFavorite.not()
                        }

                        EventBus.getInstance()
                            .post(
                                FlagEvent(
                                    containsNonFavorite ?: false
                                )
                            )

                        if (af.mediaAdapter?.isSelectionMode == true) {
                            return isSelected
                        } else {
                            af.mediaAdapter?.isSelectionMode = true
                            af.mediaAdapter?.notifyItemRangeChanged(
                                0, af.mediaAdapter?.items?.size ?: 0, af.resources.getInteger(R.integer.SELECT_CHANGE)
                            )
                        }
                    }
                }
            }
            //endregion

            //region RecycleActivity
            4 -> {
                val activity = target as RecycleActivity
                activity.adapter?.toggleSelection(position)
                activity.onSelectionChanged()
                // Same flow as the favourites branch, but it reads selectedItems and refreshes
                // after entering select mode.
                if (activity.adapter?.selectedItems?.isNotEmpty() == true) {
                    if (activity.adapter?.selectMode == true) {
                        return isSelected
                    } else {
                        activity.adapter?.selectMode = true
                    }
                    activity.adapter?.notifyItemRangeChanged(
                        0, activity.adapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                } else {
                    activity.adapter?.notifyItemRangeChanged(
                        0, activity.adapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                }
            }
            //endregion
        }

        return isSelected
    }

    /**
     * Returns the id of the row's model as a Number. Kinds other than 1, 2 and 4 throw
     * ClassCastException from the else branch.
     */
    override fun getItemId(position: Int): Number {
        return when (kind) {
            1 -> {
                // A null adapter yields 0L, and so does a null from getModelId.
                val activity = target as FavoriteActivity
                (activity.adapter?.getModelId(position) ?: 0L) as Number
            }

            // ---------------- Fragment grid ----------------
            2 -> {
                val af = target as AllMediaFragment
                val adapter = af.mediaAdapter
                if (adapter != null) {
                    var id = 0L
                    // position must be -1 or a non-negative index. Positions at or past the end,
                    // and rows that are not GalleryModel (such as String headers), keep the 0L
                    // default.
                    if (position != -1 && position < adapter.items.size) {
                        if (adapter.items[position] is GalleryModel) {
                            id = (adapter.items[position] as GalleryModel).id
                        }
                    }
                    id
                } else {
                    // This path yields an Int 0 rather than the Long 0L the other paths return.
                    0
                }
            }

            // ---------------- Recycle bin ----------------
            4 -> {
                val activity = target as RecycleActivity
                var id = 0L
                val adapter = activity.adapter
                if (adapter != null && position != -1) {
                    if (position < adapter.items.size) {
                        // Unlike the grid branch, every recycle row must be a GalleryModel, or
                        // this cast throws ClassCastException.
                        id = (adapter.items[position] as GalleryModel).id
                    }
                }

                id
            }

            else -> throw ClassCastException("SelectionHandler kind $kind: its screen is SelectionHandler2's")
        }
    }
}

