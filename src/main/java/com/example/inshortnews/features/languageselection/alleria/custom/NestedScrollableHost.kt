package com.example.inshortnews.features.languageselection.alleria.custom

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

/**
 * Lets the first child keep scroll gestures along the enclosing ViewPager2's axis, handing the
 * swipe back to the pager once the child cannot scroll further.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private val maxParentDepth =
        1

    // Checks whether the first child can scroll against the sign of the first argument,
    // horizontally when the second argument is 0 and vertically when it is 1
    private fun canChildScroll(
        orientation: Float,
        delta: Int
    ): Boolean {
        // Negated because a finger moving by +dx scrolls content toward -dx.
        val direction = - Math.signum(orientation).toInt()
        val view = if (childCount > 0) getChildAt(0) else null
        if (view==null)
            return false
        return when (delta) {
            0 -> view.canScrollHorizontally(direction)
            1 -> view.canScrollVertically(direction)
            else -> false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent):Boolean {
        // Requires a ViewPager2 ancestor; the walk casts each parent to View with no stop.
        var parent: View = parent as View
        // Walk up to the enclosing ViewPager2 to read its orientation
        while (parent !is ViewPager2) {
            parent = parent.parent as View
        }
        // ViewPager2 orientation is 0 for horizontal and 1 for vertical, matching canChildScroll.
        val delta =
            (parent as ViewPager2).orientation

        // A child that cannot scroll either way along the pager axis gets default handling.
        if (canChildScroll(-1F,delta) || canChildScroll(1F,delta)){

        when (ev.action) {

            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Disable the parent from intercepting the touch event
                this.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val isVpHorizontal = delta==0
                // The pager's own axis is halved, so horizontal dx=40, dy=30 gives 20 versus 30
                // and counts as vertical.
                val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
                val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // find the nearest target parent from this maxParentDepth
                    var targetParent: ViewParent = this.parent
                    // Stops at the nearest ViewPager2 within two levels up, otherwise at the
                    // great-grandparent.
                    for (i in 0..maxParentDepth) {
                        if (targetParent is ViewPager2) {
                            Log.e("TAG", "handleInterceptTouchEvent: breaking", )
                            break
                        }
                        targetParent = targetParent.parent
                        Log.e("TAG", "handleInterceptTouchEvent: parent", )
                    }

                    // True for a gesture across the pager axis; this branch re-allows
                    // interception.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        //Check if we can scroll in given direction relative to diff of x or y

                        if (canChildScroll(if (isVpHorizontal) dx else dy, delta)) {
                            Log.e("TAG", "handleInterceptTouchEvent: canScroll Else", )
                            targetParent.requestDisallowInterceptTouchEvent(true)
                        }
                        // Gesture is across the pager axis, let all ancestors intercept again
                        this.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Determine if we can scroll to any direction of the triggering
                        if (canChildScroll(if (isVpHorizontal) dx else dy, delta)) {
                            // Child can scroll, disallow the parent to intercept
                            targetParent.requestDisallowInterceptTouchEvent(true)
                            Log.e("TAG", "handleInterceptTouchEvent: canScroll Else", )
                        }else
                        {// Child cannot scroll to given direction, re-allow the parent to intercept
                            Log.e("TAG", "handleInterceptTouchEvent: canScroll: False Else", )
                            // Along-axis swipe the child cannot follow goes back to the pager.
                            targetParent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        }
        // Never intercepts itself; it only steers ancestors' interception.
        return super.onInterceptTouchEvent(ev)
    }
}
