/*
 * Scales each pager page between the owner's smallScale and largeScale according to its scroll
 * position. Kind 0 derives the width factor from the owner's smallWidthPx and any other kind from
 * largeWidthPx. Apart from that, both branches do the same work. Pages outside a window near the
 * centre keep smallScale.
 */
package app.image

import android.content.res.Resources
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.PathUtils.EventNameBuilder

/**
 * Scales pages between the owner's small and large scale depending on their position in the pager.
 */
class CardScaleTransformer(private val owner: SearchFragment, private val kind: Int) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when (kind) {
            0 -> {
                val w = SearchFragment.INITIAL_INDEX
                val viewPager = page.parent as ViewPager
                // The dp width is converted with the system density and removed from both sides of
                // the pager. The pager width is divided by what remains and halved. Example: a
                // 1000 px pager with 40 dp at density 2 gives 1000 / (1000 - 160) / 2 ≈ 0.595.
                val pageWidthFraction = viewPager.width.toFloat() / (viewPager.width - (owner.smallWidthPx * Resources.getSystem().displayMetrics.density).toInt() * 2) / 2.0f
                var scale = owner.smallScale
                // Writing f for pageWidthFraction, only positions from f - 1 to f are
                // interpolated.
                if (!(position + 0.5f < pageWidthFraction - 0.5f || position > pageWidthFraction)) {
                    // The proportion rises from 0 at f - 1 to 1 at f - 0.5, then falls back to 0
                    // at f. With f = 0.595, position 0 takes the first branch: (0 + 1 - 0.595) /
                    // 0.5 = 0.81.
                    val proportion = if (position + 0.5f < pageWidthFraction) (position + 1 - pageWidthFraction) / 0.5f else (pageWidthFraction - position) / 0.5f
                    scale = EventNameBuilder.interpolate(owner.largeScale, scale, proportion, scale)
                }
                page.scaleX = scale
                page.scaleY = scale
            }
            else -> {
                val w = SearchFragment.INITIAL_INDEX
                val viewPager = page.parent as ViewPager
                val pageWidthFraction = viewPager.width.toFloat() / (viewPager.width - (owner.largeWidthPx * Resources.getSystem().displayMetrics.density).toInt() * 2) / 2.0f
                var scale = owner.smallScale
                if (!(position + 0.5f < pageWidthFraction - 0.5f || position > pageWidthFraction)) {
                    val proportion = if (position + 0.5f < pageWidthFraction) (position + 1 - pageWidthFraction) / 0.5f else (pageWidthFraction - position) / 0.5f
                    scale = EventNameBuilder.interpolate(owner.largeScale, scale, proportion, scale)
                }
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
