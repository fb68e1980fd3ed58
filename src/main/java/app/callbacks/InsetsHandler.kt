package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets handler whose id picks the layout strategy. The build keeps id 20 (the cloud AI
 * tools screen's root: its bottom margin is the system bars' inset); the other ids wait in
 * pending/ as InsetsHandler2 (the same lines).
 */
class InsetsHandler(val id: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, performer: WindowInsetsCompat): WindowInsetsCompat {
        val insets = performer.getInsets(7).bottom
        val advertiser = view.layoutParams as ViewGroup.MarginLayoutParams
        advertiser.leftMargin = 0
        advertiser.rightMargin = 0
        advertiser.bottomMargin = insets
        view.layoutParams = advertiser
        return WindowInsetsCompat.CONSUMED
    }
}
