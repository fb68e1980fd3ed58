/*
 * Handles taps on the reel page: kind 0 inverts the main view model's showFilters value, and any
 * other kind has the owner fragment toggle its bottom bars.
 */
package app.image

import android.view.View
import com.example.inshortnews.features.search.view.activity.MainNewsActivity

class ToggleClickListener(private val owner: ReelFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val h = ReelFragment.bottomBarHeight
                val fragment = owner
                // The cast throws unless the fragment is hosted by MainNewsActivity.
                val mainActivity = fragment.requireActivity() as MainNewsActivity
                val mainViewModel = mainActivity.mainViewModel()
                val current = mainViewModel.showFilters
                // The !! throws if showFilters has not been given a value yet.
                val currentValue = current.getValue()!!
                current.setValue(!currentValue)
            }

            else -> {
                val h = ReelFragment.bottomBarHeight
                val fragment = owner
                fragment.toggleBottomBars()
            }
        }
    }
}
