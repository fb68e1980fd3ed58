package app.ui.click

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes a click on only when at least minIntervalMs have gone by since
 * the last click it passed on, so a quick double tap does not run the action twice.
 */
class DebouncedClickListener(
    private val minIntervalMs: Int,
    private val onClick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < minIntervalMs) {
            return
        }
        lastClickAt = now
        onClick.invoke(view)
    }
}
