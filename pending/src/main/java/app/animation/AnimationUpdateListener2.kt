package app.animation

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.album.task.AllMediaFragment
import app.alpha.AlphaFadeHolder
import app.border.AnimatedBorderDrawable
import app.border.AnimationMode
import app.tap.DoubleTapDetector
import com.applovin.exoplayer2.ui.b
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.utils.CircularProgressBar

/**
 * An [ValueAnimator.AnimatorUpdateListener] that serves several unrelated targets.
 *
 * Each instance carries the [target] object that is updated during
 * [onAnimationUpdate], and a [kind] discriminator that selects which logic
 * branch to execute.
 */
class AnimationUpdateListener2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs once per animation frame. The cast in each branch must match the target given at
     * construction, or it throws ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any kind outside 0 to 10 falls to the last branch, so the target must then be a
        // CircularProgressBar.
        when (kind) {
            0 -> {
                target as ProgressRingView
                // The animator must emit Float values, for example from ValueAnimator.ofFloat; an
                // Int value fails this cast.
                target.sweepAngle = animation.animatedValue as Float
                target.invalidate(target.dirtyRect)
            }

            1 -> {
                target as AnimatedBorderDrawable
                // With updates enabled the drawable redraws itself; otherwise the progress is pushed to the layer.
                if ((target.updateMode ?: AnimationMode.AUTOMATIC) == AnimationMode.ENABLED) {
                    target.invalidateSelf()
                } else {
                    // A null updateMode counts as AUTOMATIC, so it also lands here.
                    target.rootLayer?.setProgress(target.progressAnimator.absoluteValue())
                }
            }

            2 -> {
                b.HISPj7KHQ7(target as b, animation)
            }

            3 -> {
                target as AlphaFadeHolder
                val value = animation.animatedValue as Float
                // Maps a 0 to 1 value onto alpha 0 to 255, truncating: 0.5 gives 127.
                target.fadeDrawable.setAlpha((255f * value).toInt())
                target.fadeProgress = value
            }

            4 -> {
                target as DoubleTapDetector
                val value = animation.animatedValue as Float
                target.contentView.alpha = value
            }

            10 -> {
                target as JunkClearedActivity
                val value = animation.animatedValue as Int
                val lp = (target.binding().layoutRoot as ConstraintLayout).layoutParams
                // The animated value is used as a height in pixels.
                lp.height = value
                (target.binding().layoutRoot as ConstraintLayout).layoutParams = lp
            }

            else -> {
                CircularProgressBar.applyAnimatedProgress(target as CircularProgressBar, animation)
            }
        }
    }
}
