/*
 * Supplies ImageFragment pages to a CustomViewPager from two parallel lists that addFragment fills
 * in step. Each page's title doubles as its image URL, and getItem uses it to pick the page's
 * image holder and whether the pager can be swiped.
 */
package app.topics

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.image.ImageFragment
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.example.inshortnews.features.languageselection.alleria.custom.CustomViewPager

class ImagePagerAdapter(activity: FragmentActivity, fm: FragmentManager, pager: CustomViewPager) :
    FragmentPagerAdapter(fm) {
    val activity: Activity = activity
    val pager: ViewPager = pager
    /**
     * Every entry must be an ImageFragment, because getItem and dimUnselectedPages cast to it. It
     * stays the same length as titles.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    // Not used within this adapter
    val pageExtras = ArrayList<Any>()

    /** The pages' topics (pageExtras), as a topic page's tap reads them (TopicTabSelector). */
    @Suppress("UNCHECKED_CAST")
    val urls: List<TopicItem>
        get() = pageExtras as List<TopicItem>

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment {
        val frag = fragments[position] as ImageFragment
        frag.imageUrl = titles[position]
        // An empty title means no image, so swiping is off and MultipartPartFactory is the holder;
        // any other title turns swiping on and gives TopicTabSelector this adapter and the
        // position. The flag is pager-wide, so it follows the page created last.
        if (titles[position] == "") {
            (pager as CustomViewPager).swipePagingEnabled = false
            frag.imageHolder = MultipartPartFactory()
        } else {
            (pager as CustomViewPager).swipePagingEnabled = true
            frag.imageHolder = TopicTabSelector(this, position)
        }
        return frag
    }

    fun dimUnselectedPages(selectedPosition: Int) {
        for (i in fragments.indices) {
            // Each page is only updated while its own view exists
            val frag = fragments[i] as ImageFragment
            if (frag.binding != null) {
                // With four pages and selectedPosition 2, page 2 gets alpha 1 and pages 0, 1 and 3
                // get 0.7.
                if (i == selectedPosition) {
                    ((fragments[i] as ImageFragment).binding?.secondary as View?)?.alpha = 1f
                } else {
                    ((fragments[i] as ImageFragment).binding?.secondary as View?)?.alpha = 0.7f
                }
            }
        }
    }

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

}
