/*
 * Updates views on each animation frame, with the behaviour chosen by kind. Kind 0 redraws the
 * view behind a track's owner. Kind 1 passes the animated fraction to a slide listener and to the
 * app bar's background. Any other kind stores the value in a dot state and redraws the pattern
 * view.
 */
package app.ui.view

import android.animation.ValueAnimator
import app.album.adapter2.SheetSlideListener
import app.callbacks2.AnalyticsSetup
import app.media.track.TrackOwner
import media.track.TrackBuffer
import app.patternview.DotAnimationState
import com.google.android.material.appbar.AppBarLayout
import com.belrito.custom.patternview.PatternView

class AnimationUpdateListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val track = (target as TrackBuffer)
                ((track.owner as TrackOwner).homeViewModelDelegate.parent as android.view.View).invalidate()
            }

            1 -> {
                val appBarLayout = target as AppBarLayout
                val listener = extra as SheetSlideListener
                // Kind 1 needs an animator that produces Float values, or this cast fails.
                val fraction = animator.animatedValue as Float
                listener.update(fraction)
                val background = appBarLayout.o0OO00O
                // The background is updated only when it also implements SheetSlideListener.
                if (background is SheetSlideListener) {
                    background.update(fraction)
                }
                for (listener2 in appBarLayout.o0ooOOo) {
                    AnalyticsSetup.dispatch(listener2)
                    throw NullPointerException()
                }
            }

            else -> {
                val dotState = target as DotAnimationState
                val patternView = extra as PatternView
                // The value is stored before invalidate so the next draw reads it.
                dotState.currentValue = animator.animatedValue as Float
                patternView.invalidate()
            }
        }
    }
}
