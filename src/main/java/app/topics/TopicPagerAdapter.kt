package app.topics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.image.TopicNewsFragment as TopicNewsList
import com.example.inshortnews.features.languageselection.alleria.custom.CustomViewPager
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem

/**
 * TopicPagerAdapter.kt
 *
 * Custom FragmentStatePagerAdapter that holds the topic fragments together with their titles.
 * Also maintains a list of topics, used to pass a Topic object to the matching instance of
 * TopicNewsList.
 */
class TopicPagerAdapter(
    fragmentActivity: FragmentActivity,
    fm: FragmentManager?,
    pager: CustomViewPager
) : FragmentStatePagerAdapter(fm!!) {
    /**
     * fragments, titles and topics are parallel lists indexed by page position, so add to all
     * three together; getCount uses only fragments.
     */
    val fragments:ArrayList<Fragment> = ArrayList<Fragment>()
    val titles:ArrayList<CharSequence> = ArrayList<CharSequence>()
    val topics: ArrayList<TopicItem> = ArrayList<TopicItem>()
    var activity: Activity? = null

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
     * replaced topics always show up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Retrieves the Fragment for the given position. This fragment is the corresponding
     * fragment in the fragments list, with its topic set from the topics list.
     *
     * @param position  Position in the list of associated fragments.
     * @return Fragment
     */
    override fun getItem(position: Int): Fragment {
        // Every stored fragment must be a TopicNewsList. Its topic is reassigned on each call, so
        // it always matches topics at that position.
        val fragment: TopicNewsList = fragments[position] as TopicNewsList
        fragment.topic = topics[position]
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

}
