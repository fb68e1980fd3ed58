/*
 * Feeds ReelFragment pages to a VerticalViewPager from three lists kept the same length: addPage
 * appends to all of them and clearPages empties all of them.
 */
package app.topics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.image.ReelFragment
import com.example.inshortnews.features.languageselection.alleria.custom.VerticalViewPager
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText

class ReelPagerAdapter(fm: FragmentManager, pager: VerticalViewPager, activity: FragmentActivity) :
    FragmentPagerAdapter(fm) {
    val activity: Activity = activity
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    val texts = ArrayList<ProcessedText>()

    fun addPage(fragment: ReelFragment, item: ProcessedText, isAdView: Boolean) {
        fragments.add(fragment)
        // Every title is empty and is kept only so getPageTitle has an entry for each position.
        titles.add("")
        val t = item.deepCopy()
        // hasAds is set on the value deepCopy returns, not on the caller's item.
        t.hasAds  = isAdView
        texts.add(t)
    }

    fun clearPages() {
        fragments.clear()
        texts.clear()
        titles.clear()
    }

    override fun getItem(position: Int): Fragment {
        val frag = fragments[position] as ReelFragment
        frag.newsItem = texts[position]
        // The page's position becomes its adIndex, so page 3 gets adIndex 3.
        frag.adIndex = position
        frag.hostActivity = activity
        return frag
    }

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

}
