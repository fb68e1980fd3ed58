package app.image

import android.animation.ValueAnimator
import android.view.View
import app.topic.ui.TopicReelFragment

class HeightAnimationListener2(private val view: View, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val h = ReelFragment.bottomBarHeight
                // animatedValue must be an Int, so the animator has to be built with ofInt; a
                // float animator throws ClassCastException here.
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                // Assigning layoutParams.height does not relayout the view by itself;
                // requestLayout makes each animation frame take effect.
                view.requestLayout()
            }
            1 -> {
                val h = ReelFragment.bottomBarHeight
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()
            }
            2 -> {
                val h = ReelFragment.bottomBarHeight
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()
            }
            3 -> {
                val h = TopicReelFragment.NO_OFFSET
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()
            }
            4 -> {
                val h = TopicReelFragment.NO_OFFSET
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()
            }
            // Every kind applies the same height update, so the kind passed in does not change the
            // result.
            5 -> {
                val layoutParams = view.getLayoutParams()
                val value = animation.animatedValue as Int
                layoutParams.height = value
                view.requestLayout()
            }
            else -> {
                val layoutParams = view.getLayoutParams()
                val value = animation.animatedValue as Int
                layoutParams.height = value
                view.requestLayout()
            }
        }
    }
}
