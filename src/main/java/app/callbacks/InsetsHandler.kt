package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets handler whose id picks the layout strategy. The build keeps id 20 (the cloud AI
 * tools screen's root: its bottom margin is the system bars' inset) and 22 (the exit screen's root,
 * padded by the insets); the other ids wait in pending/ as InsetsHandler2 (the same lines).
 */
class InsetsHandler(val id: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, performer: WindowInsetsCompat): WindowInsetsCompat {
        if (id == 22) {
            val insets = performer.getInsets(7)
            view.setPadding(
                insets.left,
                insets.top,
                insets.right,
                insets.bottom
            )
            // The insets are returned unconsumed, so descendants still see them on top of this
            // padding.
            return performer
        }
        val insets = performer.getInsets(7).bottom
        val advertiser = view.layoutParams as ViewGroup.MarginLayoutParams
        advertiser.leftMargin = 0
        advertiser.rightMargin = 0
        advertiser.bottomMargin = insets
        view.layoutParams = advertiser
        return WindowInsetsCompat.CONSUMED
    }
}
