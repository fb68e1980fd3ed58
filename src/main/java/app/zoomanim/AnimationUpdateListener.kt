/*
 * Acts as the update listener for two animations, and each secondary constructor fixes mode and
 * fills the shared fields. The zoom constructor passes 0 for startX, endX and startY, so only endY
 * and the optional dismiss threshold vary.
 */
package app.zoomanim

import android.animation.ValueAnimator
import app.patternview.DotAnimationState
import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView
import com.belrito.custom.patternview.PatternView

// Mode 0 pans a ZoomImageView, mode 1 moves a pattern dot between two points.
class AnimationUpdateListener private constructor(
        val mode: Int, val target: Any, val startX: Float, val endX: Float, val endY: Float, val startY: Float, val auxiliary: Any?) : ValueAnimator.AnimatorUpdateListener {

    constructor(endY: Float, view: ZoomImageView, dismissThreshold: Float?
    ) :
    this(0, view, 0f, 0f, endY, 0f, auxiliary = dismissThreshold)

    constructor(state: DotAnimationState, startX: Float, endX: Float, endY: Float, startY: Float,
        view: PatternView) : this(1, state, startX, endX, endY, startY, view)


    override fun onAnimationUpdate(animationFraction: ValueAnimator) {
        when (mode) {
            0 -> {
                var mTranslationY: Float
                var mTranslationX: Float
                val imageView = target as ZoomImageView
                val dismissThreshold = auxiliary as Float?

                mTranslationX =
                    startX - animationFraction.animatedFraction * (startX - endX)
                // With startY at 0 this is endY * (1 - fraction), so endY 400 at fraction 0.25
                // gives 300, while translationX stays 0.
                mTranslationY =
                    endY - animationFraction.animatedFraction * (endY - startY)

                imageView.setTranslation(mTranslationX, mTranslationY, true)

                // The dismiss listener receives 1 - fraction only once that value drops below the
                // threshold, so a threshold of 0.5 means the second half of the animation. A null
                // threshold never calls it.
                dismissThreshold?.let { threshold ->
                    val value = (1.0f - animationFraction.animatedFraction)
                    if (value < threshold) {
                        imageView.dismissProgressListener.invoke(value)
                    }
                }

            }

            else -> {
                val obj = target as DotAnimationState
                val view = auxiliary as PatternView

                // Mode 1 reads animatedValue rather than the fraction, so the animator must
                // produce Floats. fromValue moves from startX to endX and toValue from endY to
                // startY, so a value of 0.5 between 0 and 10 gives 5.
                val animationFraction: Float = animationFraction.animatedValue as Float
                val inverseFraction = 1 - animationFraction

                obj.fromValue = inverseFraction * startX + animationFraction * endX
                obj.toValue = inverseFraction * endY + animationFraction * startY

                view.invalidate()
            }
        }
    }


}
