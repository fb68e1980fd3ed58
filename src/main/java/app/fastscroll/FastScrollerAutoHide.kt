package app.fastscroll

import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller
import kotlinx.coroutines.delay

internal class FastScrollerAutoHide(private val fastScroller: RecyclerViewFastScroller) {


    // Waits for the handle visibility duration, then hides the view if it is present.
    suspend operator fun invoke() {
        delay(fastScroller.handleVisibilityDuration)
        // hideLabel runs only when a label exists; with no label the call finishes after the delay
        // and does nothing.
        fastScroller.label?.let { fastScroller.hideLabel(it) }
    }
}
