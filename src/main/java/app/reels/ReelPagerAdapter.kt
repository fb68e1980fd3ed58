/*
 * Supplies a ViewPager2 with reel pages kept in two parallel lists, one of fragments and one of
 * texts. addFragment appends a fragment together with a deep copy of its text tagged with the ad
 * flag. createFragment returns the fragment at a position after filling in its text, index and
 * host activity.
 */
package app.reels

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.image.ReelFragment
import androidx.viewpager2.adapter.FragmentStateAdapter as AiToolsAdapter
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText

class ReelPagerAdapter(
    fragmentActivity: FragmentActivity,
    val activity: Activity
) : AiToolsAdapter(fragmentActivity) {

    val fragments = ArrayList<Fragment>()
    val processedTexts = ArrayList<ProcessedText>()

    fun addFragment(fragment: Fragment, processedText: ProcessedText, isAd: Boolean) {
        // A fragment that is already in the list is ignored, which keeps both lists the same
        // length.
        if (!fragments.contains(fragment)) {
            fragments.add(fragment)
            val copiedText = processedText.deepCopy()
            copiedText.hasAds = isAd
            processedTexts.add(copiedText)
        }
    }

    override fun getItemCount(): Int = processedTexts.size

    override fun createFragment(position: Int): Fragment {
        // Throws a ClassCastException if the stored fragment is not a ReelFragment.
        val fragment = fragments[position] as ReelFragment
        fragment.newsItem = processedTexts[position]
        fragment.adIndex = position
        fragment.hostActivity = activity
        return fragment
    }
}
