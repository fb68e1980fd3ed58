package app.topics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter as AiToolsAdapter
import app.topic.ui.TopicReelFragment
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText

/**
 * Pager adapter that holds TopicReelFragment pages. Each page gets its own copy of a
 * ProcessedText, its position and the activity.
 */
class TopicReelPagerAdapter(fragmentActivity: FragmentActivity, activity: FragmentActivity) :
    AiToolsAdapter(fragmentActivity) {
    val activity: Activity = activity
    @JvmField val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    @JvmField val titles: ArrayList<String> = ArrayList<String>()
    @JvmField val texts: ArrayList<ProcessedText> = ArrayList<ProcessedText>()

    /**
     * Add a fragment with an empty title and a copy of its text carrying the ads flag.
     */
    fun addFragment(fragment: Fragment, text: ProcessedText, hasAds: Boolean) {
        fragments.add(fragment)
        // An empty title is still added so titles stays index-aligned with fragments and texts.
        titles.add("")
        // The ads flag is set on the deepCopy() result, and that result, not text, is what gets
        // stored.
        val copy: ProcessedText = text.deepCopy()
        copy.hasAds = hasAds
        texts.add(copy)
    }

    override fun createFragment(position: Int): Fragment {
        // Each fragment must be a TopicReelFragment; its text, index and activity are set again on
        // every call.
        val reelFragment: TopicReelFragment = fragments[position] as TopicReelFragment
        reelFragment.text = texts.get(position)
        reelFragment.currentIndex = position
        reelFragment.activity = this.activity
        return reelFragment
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
