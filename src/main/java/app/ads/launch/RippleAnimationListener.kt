/*
 * Drives an AutoZoomRippleButton from a ValueAnimator: kinds 0 and 1 scale it uniformly, and any
 * other kind grows its ripple radius.
 */
package app.ads.launch

import android.animation.ValueAnimator
import com.selvenor.utility.AutoZoomRippleButton

class RippleAnimationListener(val button: AutoZoomRippleButton, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animator.animatedValue as Float
                button.scaleX = value
                button.scaleY = value
            }
            1 -> {
                val value = animator.animatedValue as Float
                button.scaleX = value
                button.scaleY = value
            }
            else -> {
                // Integer halving happens before the 0.9 factor, e.g. width 201, height 100 gives
                // 100 * 0.9 = 90, so fraction 0.5 draws a radius of 45.
                val upperBound = maxOf(button.width, button.height).div(2).times(0.9f)
                val fraction = animator.animatedFraction
                button.rippleRadius = fraction * upperBound
                button.invalidate()
            }
        }
    }
}
