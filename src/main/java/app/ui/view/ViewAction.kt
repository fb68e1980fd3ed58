/*
 * Performs one view operation chosen by kind: showing the soft keyboard, setting visibility, or
 * recording the measured height in ReelFragment's bottomBarHeight. Any other kind expands the view
 * from zero to its natural height with an animation.
 */
package app.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import app.album.adapter2.ResetHeightListener
import app.image.HeightAnimationListener
import app.image.ReelFragment

/**
 * Runs one operation on the view, chosen by kind. Kinds 6 and 7 store its measured height, so it
 * must already have been measured. Kinds 7 (the topic reel's bar height) and 8 (focus, then a
 * posted follow-up) wait in pending/ as ViewAction2, which their callers name.
 */
class ViewAction(
    private val view: View,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, 0)
            }

            1 -> view.visibility = android.view.View.VISIBLE
            2 -> view.visibility = android.view.View.GONE
            3 -> view.visibility = android.view.View.INVISIBLE
            4 -> view.visibility = android.view.View.VISIBLE
            5 -> {
                // Kinds 5 and 6 read measuredHeight, which stays 0 until the view has been
                // measured.
                ReelFragment.Companion.bottomBarHeight = view.measuredHeight
            }

            6 -> ReelFragment.Companion.bottomBarHeight = view.measuredHeight

            else -> {
                // A detached view is left untouched.
                if (view.isAttachedToWindow) {
                    // Width is capped at the parent's width and height is unconstrained, so
                    // measuredHeight is the content's full height at that width.
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (view.parent as View).width,
                            View.MeasureSpec.AT_MOST
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    val measuredHeight = view.measuredHeight
                    if (measuredHeight != 0) {
                        // Height is set to 0 before the view becomes visible, so the first frame
                        // shows it collapsed.
                        view.layoutParams.height = 0
                        view.visibility = android.view.View.VISIBLE
                        // With a measured height of 240, the animator runs from 0 to 240 over 300
                        // ms, easing in and out.
                        val ofInt = ValueAnimator.ofInt(0, measuredHeight)
                        ofInt.duration = 300
                        ofInt.interpolator = AccelerateDecelerateInterpolator()
                        ofInt.addUpdateListener(HeightAnimationListener(view, 6))
                        ofInt.addListener(ResetHeightListener(view, 1))
                        ofInt.start()
                    }
                }
            }
        }
    }
}
