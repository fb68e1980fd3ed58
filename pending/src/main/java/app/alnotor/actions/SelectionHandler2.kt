package app.alnotor.actions

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.album.task.AllMediaFragment
import app.gallery.event.FlagEvent
import app.gallery.event.GridEvent
import app.loading.SelectionHelper2
import app.concurrent.EventBus
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity

/**
 * The other screens' part of SelectionHandler (waits in pending/ until those screens exist: they
 * are declared nowhere yet). Dispatches selection callbacks to one of six screens chosen by kind. target is cast on every
 * call, so a kind that does not match the target's class throws ClassCastException.
 */
class SelectionHandler2(
    val target: Any,   // AlnoTorListActivity | FavoriteActivity | AllMediaFragment | MediaListActivity | SearchPhotoColorActivity
    val kind: Int      // 0..3 in the order above, any other value = SearchPhotoColorActivity (the recycle bin's 4 is SelectionHandler's)
) : SelectionHelper2() {

    init { mode = 2 }

    /**
     * The result is always the isSelected argument unchanged. The early returns only skip the
     * full-range refresh once selection mode is already on.
     */
    override fun setSelected(position: Int, isSelected: Boolean): Boolean {
        when (kind) {
            //region AlnoTorListActivity
            0 -> {
                val activity = target as AlnoTorListActivity

                activity.mediaAdapter?.toggleSelection(position)
                // This is called after the toggle so it sees the updated selection.
                activity.onSelectionChanged()

                // The favorite label and icon are updated only while something is selected. When
                // the selection is empty they keep their last state.
                if (activity.mediaAdapter?.selectedModels?.isNotEmpty() == true) {
                    // at least one selected item is not a favorite yet: offer "favorite", otherwise "unfavorite"
                    if (activity.mediaAdapter?.selectedModels?.any { !(it as GalleryModel).isFavorite } == true) {
                        (activity.bottomActionBinding?.favoriteIcon as AppCompatImageView?)?.setImageResource(R.drawable.ic_home_select_fav)
                        (activity.bottomActionBinding?.favoriteStatement as AppCompatTextView?)?.text =
                            activity.resources.getString(R.string.favorite)
                    } else {
                        (activity.bottomActionBinding?.favoriteIcon as AppCompatImageView?)?.setImageResource(R.drawable.ic_fav_fill)
                        (activity.bottomActionBinding?.favoriteStatement as AppCompatTextView?)?.text =
                            activity.resources.getString(R.string.unfavorite)
                    }

                    // Only the first selection switches selectMode on and rebinds every row. Later
                    // toggles return here and rely on the adapter's own toggle handling.
                    if (activity.mediaAdapter?.selectMode == true) {
                        return isSelected
                    } else {
                        activity.mediaAdapter?.selectMode = true
                    }
                    // Payload-only rebind with SELECT_CHANGE across all items. A missing item list
                    // gives a count of 0, which makes it a no-op.
                    activity.mediaAdapter?.notifyItemRangeChanged(
                        0, activity.mediaAdapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                } else {
                    // An empty selection still rebinds every row, but this branch leaves
                    // selectMode unchanged.
                    activity.mediaAdapter?.notifyItemRangeChanged(
                        0, activity.mediaAdapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                }
            }
            //endregion

            //region FavoriteActivity
            1 -> {
                val activity = target as FavoriteActivity

                activity.adapter?.toggleSelection(position)
                activity.onSelectionChanged()

                if (activity.adapter?.selectedModels?.isNotEmpty() == true) {
                    // This screen has no favorite or unfavorite label to switch, so it goes
                    // straight to the selection-mode check.
                    if (activity.adapter?.selectMode == true) return isSelected
                    activity.adapter?.selectMode = true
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
                af.adLoading?.toggleSelection(position)

                val adapter = af.adLoading
                // With no adapter nothing is posted, and the toggle above was already a no-op.
                if (adapter != null) {
                    val adName = af.resources.getString(R.string.AD)
                    // the ad entry counts wherever it sits in the list
                    val hasAd = ((af.getHomeViewModel().homeViewModelDelegate.value)?.indexOfFirst {
                        it is GalleryModel && it.fileName == adName
                    } ?: -1) >= 0
                    // String entries are left out of the total. A null list gives 0.
                    val totalImages = (af.getHomeViewModel().homeViewModelDelegate.value)?.count {
                        it !is String
                    } ?: 0

                    // The ad entry is a GalleryModel, so it is counted in totalImages and must be
                    // taken out here. For example, 10 non-String entries with the ad at index 3
                    // give 9. The totalImages > 0 guard keeps the result from going negative.
                    val finalTotal = if (totalImages > 0 && hasAd) totalImages - 1 else totalImages

                    // This is posted on every toggle in this branch, including when the selection
                    // has just become empty, and always before any FlagEvent.
                    EventBus.getInstance().post(
                        GridEvent(
                            af.adLoading?.selectedItems?.isNotEmpty() == true,
                            af.adLoading?.selectedItems?.size ?: 0,
                            finalTotal,
                            0,
                            af.adLoading?.isSelectionMode == true,
                            false,
                            88
                        )
                    )

                    // Unlike the activity branches, this one never calls onSelectionChanged and
                    // never refreshes the grid when the selection empties. Its state only leaves
                    // through the two posted events.
                    if (!adapter.selectedItems.isNullOrEmpty()) {
                        val containsNonFavorite = af.adLoading?.selectedItems?.any { model ->
                            model.isFavorite.not()
                        }

                        EventBus.getInstance()
                            .post(
                                FlagEvent(
                                    containsNonFavorite ?: false
                                )
                            )

                        if (af.adLoading?.isSelectionMode == true) {
                            return isSelected
                        } else {
                            af.adLoading?.isSelectionMode = true
                            af.adLoading?.notifyItemRangeChanged(
                                0, af.adLoading?.items?.size ?: 0, af.resources.getInteger(R.integer.SELECT_CHANGE)
                            )
                        }
                    }
                }
            }
            //endregion

            //region MediaListActivity
            3 -> {
                val activity = target as MediaListActivity

                activity.mediaAdapter?.toggleSelection(position)
                activity.onSelectionChanged()

                if (activity.mediaAdapter?.selectedModels?.isNotEmpty() == true) {
                    if (activity.mediaAdapter?.selectedModels?.any { !(it as GalleryModel).isFavorite } == true) {
                        (activity.bottomActionBinding?.favoriteIcon as AppCompatImageView?)?.setImageResource(R.drawable.ic_home_select_fav)
                        (activity.bottomActionBinding?.favoriteStatement as AppCompatTextView?)?.text =
                            activity.resources.getString(R.string.favorite)
                    } else {
                        (activity.bottomActionBinding?.favoriteIcon as AppCompatImageView?)?.setImageResource(R.drawable.ic_fav_fill)
                        (activity.bottomActionBinding?.favoriteStatement as AppCompatTextView?)?.text =
                            activity.resources.getString(R.string.unfavorite)
                    }

                    if (activity.mediaAdapter?.selectMode == true) {
                        return isSelected
                    } else {
                        activity.mediaAdapter?.selectMode = true
                    }
                    activity.mediaAdapter?.notifyItemRangeChanged(
                        0, activity.mediaAdapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                } else {
                    activity.mediaAdapter?.notifyItemRangeChanged(
                        0, activity.mediaAdapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                }
            }
            //endregion

            //region SearchPhotoColorActivity
            else -> {
                val activity = target as SearchPhotoColorActivity

                activity.mediaAdapter?.toggleSelection(position)
                activity.onSelectionChanged()

                if (activity.mediaAdapter?.selectedModels?.isNotEmpty() == true) {
                    if (activity.mediaAdapter?.selectedModels?.any { !(it as GalleryModel).isFavorite } == true) {
                        (activity.bottomActionBinding?.favoriteIcon as AppCompatImageView?)?.setImageResource(R.drawable.ic_home_select_fav)
                        (activity.bottomActionBinding?.favoriteStatement as AppCompatTextView?)?.text =
                            activity.resources.getString(R.string.favorite)
                    } else {
                        (activity.bottomActionBinding?.favoriteIcon as AppCompatImageView?)?.setImageResource(R.drawable.ic_fav_fill)
                        (activity.bottomActionBinding?.favoriteStatement as AppCompatTextView?)?.text =
                            activity.resources.getString(R.string.unfavorite)
                    }

                    // The refresh sits inside else here, but it runs in the same cases as in the
                    // other branches.
                    if (activity.mediaAdapter?.selectMode == true) {
                        return isSelected
                    } else {
                        activity.mediaAdapter?.selectMode = true
                        activity.mediaAdapter?.notifyItemRangeChanged(
                            0, activity.mediaAdapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                        )
                    }

                } else {
                    activity.mediaAdapter?.notifyItemRangeChanged(
                        0, activity.mediaAdapter?.items?.size ?: 0, activity.resources.getInteger(R.integer.SELECT_CHANGE)
                    )
                }
            }
            //endregion
        }

        return isSelected
    }

    /**
     * Falls back to 0L whenever the adapter is missing. Number is the return type because the
     * branches mix Long and Int.
     */
    override fun getItemId(position: Int): Number {
        return when (kind) {

            // ---------------- Animated media list ----------------
            0 -> {
                val activity = target as AlnoTorListActivity
                activity.mediaAdapter?.getModelId(position) ?: 0L
            }

            // ---------------- Favorites ----------------
            1 -> {
                val activity = target as FavoriteActivity
                activity.adapter?.getModelId(position) ?: 0L
            }

            // ---------------- Fragment grid ----------------
            2 -> {
                val af = target as AllMediaFragment
                val adapter = af.adLoading
                if (adapter != null) {
                    var id = 0L
                    // -1 matches RecyclerView.NO_POSITION. Out-of-range positions and
                    // non-GalleryModel entries both yield 0L.
                    if (position != -1 && position < adapter.items.size) {
                        if (adapter.items[position] is GalleryModel) {
                            id = (adapter.items[position] as GalleryModel).id
                        }
                    }
                    id
                } else {
                    // This branch yields an Int 0, not 0L, so the Number result must be read with
                    // toLong() rather than cast to Long.
                    0
                }
            }

            // ---------------- Media list ----------------
            3 -> {
                val activity = target as MediaListActivity
                activity.mediaAdapter?.getModelId(position) ?: 0L
            }

            // ---------------- Search by color ----------------
            else -> {
                val activity = target as SearchPhotoColorActivity
                activity.mediaAdapter?.getModelId(position) ?: 0L
            }
        }
    }
}
