package app.gallery.ui

import fullview.gesture.GestureTouchBase
import fullview.gesture.TransformState

/**
 * Watches an image page's gesture state: the page remembers whether it is zoomed past its fitted
 * size ([isZoomed]), which decides whether a swipe turns the page.
 */
class GestureStateListener : GestureTouchBase.StateListener {
    var isZoomed = false
        private set

    override fun onStateChanged(state: TransformState) {
        isZoomed = state.zoom > 1.0001f
    }
}
