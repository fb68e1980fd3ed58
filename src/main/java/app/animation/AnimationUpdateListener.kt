/*
 * Drives a family of UI objects from one animator callback: an integer kind fixed at construction
 * picks which concrete target type the stored target is cast to and what the animated value
 * changes. For the grid screens the animated Int is written to the column-count preference,
 * applied as the grid's span count, and the first item is rebound. For the junk result screen it
 * becomes the root layout's height. Each instance holds only its target and kind, so the caller
 * must pair them correctly before attaching the listener.
 */
package app.animation

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity
import app.album.task.AllMediaFragment
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.utils.CircularProgressBar

/**
 * An [ValueAnimator.AnimatorUpdateListener] that serves several unrelated targets.
 *
 * Each instance carries the [target] object that is updated during
 * [onAnimationUpdate], and a [kind] discriminator that selects which logic
 * branch to execute: 5 to 9 a pinch zoom's column count on the animated list, favourites, photos tab,
 * media list and colour-search grids, 10 the junk result's header height, any other kind a CircularProgressBar.
 * Kinds 0 to 4 wait in pending/ as AnimationUpdateListener2.
 */
class AnimationUpdateListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs once per animation frame; kinds 5 to 10 cast animatedValue to Int, so their animator
     * must produce Int values or the cast throws.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            5 -> {
                // This cast throws ClassCastException if the instance was built with a kind that
                // does not match its target's type.
                target as AlnoTorListActivity
                val value = animation.animatedValue as Int
                // Written on every frame, so the stored column count follows the animation and
                // ends at its last emitted value, e.g. 3 to 5 leaves 5.
                target.preferences().mediaColCount?.write(value)
                target.gridLayoutManager?.setSpanCount(value)
                // An empty or null list skips the notify; otherwise only position 0 is rebound,
                // not the whole range.
                if (!target.adapter?.items.isNullOrEmpty()) {
                    target.adapter?.notifyItemRangeChanged(0, 1)
                }
            }

            6 -> {
                target as FavoriteActivity
                val value = animation.animatedValue as Int
                target.preferences().mediaColCount?.write(value)
                target.gridLayoutManager?.setSpanCount(value)
                if (!target.adapter?.items.isNullOrEmpty()) {
                    target.adapter?.notifyItemRangeChanged(0, 1)
                }
            }

            7 -> {
                target as AllMediaFragment
                val value = animation.animatedValue as Int
                // The fragment reads its preferences through preferenceStore() instead of
                // preferences().
                target.preferenceStore().mediaColCount?.write(value)
                target.layoutManager?.setSpanCount(value)
                if (!target.mediaAdapter?.items.isNullOrEmpty()) {
                    val adapter = target.mediaAdapter
                    if (adapter?.items != null) {
                        adapter.notifyItemRangeChanged(0, 1)
                    }
                }
            }

            8 -> {
                target as MediaListActivity
                val value = animation.animatedValue as Int
                target.preferences().mediaColCount?.write(value)
                target.gridLayoutManager?.setSpanCount(value)
                if (!target.adapter?.items.isNullOrEmpty()) {
                    target.adapter?.notifyItemRangeChanged(0, 1)
                }
            }

            9 -> {
                target as SearchPhotoColorActivity
                val value = animation.animatedValue as Int
                target.preferences().mediaColCount?.write(value)
                target.gridLayoutManager?.setSpanCount(value)
                if (!target.adapter?.items.isNullOrEmpty()) {
                    target.adapter?.notifyItemRangeChanged(0, 1)
                }
            }

            10 -> {
                target as JunkClearedActivity
                val value = animation.animatedValue as Int
                // The layout params are fetched, mutated and assigned back, because assigning
                // layoutParams is what makes the view lay itself out again at the new height.
                val lp = (target.binding().layoutRoot as ConstraintLayout).layoutParams
                lp.height = value
                (target.binding().layoutRoot as ConstraintLayout).layoutParams = lp
            }

            else -> {
                // Every kind other than 5 to 10, negatives included, lands here and hands the
                // animation to the progress bar.
                CircularProgressBar.applyAnimatedProgress(target as CircularProgressBar, animation)
            }
        }
    }
}
