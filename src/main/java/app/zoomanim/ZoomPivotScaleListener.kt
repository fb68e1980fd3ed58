package app.zoomanim

import android.animation.ValueAnimator
import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView

class ZoomPivotScaleListener(
    val imageView: ZoomImageView,
    val pivotX: Float,
    val pivotY: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        (animator.animatedValue as Float).also { animatedValueFloat ->
            // The animated value is an absolute scale, and scaleBy takes a ratio, so it is
            // divided by the current zoom of the image matrix. For example, a current
            // scale of 2 with a target of 3 gives 1.5.
            imageView.scaleBy(animatedValueFloat / imageView.currentZoom, pivotX, pivotY)
        }
    }
}
