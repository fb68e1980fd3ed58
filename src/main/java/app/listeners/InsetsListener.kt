package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a screen's content clear of the system bars: the view is padded by their insets. Kind 13
 * is the video player's root; kind 24, the full-screen viewer's bottom bar, keeps only the navigation
 * bar's height below it.
 */
class InsetsListener(@JvmField val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (kind == 24) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
            return insets
        }
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
