package app.topics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.pager.dispatch.AiToolsAdapter
import app.topic.ui.TopicReelFragment
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText

/**
 * Pager adapter that holds TopicReelFragment pages. Each page gets its own copy of a
 * ProcessedText, its position and the activity.
 */
class TopicReelPagerAdapter(fragmentActivity: FragmentActivity, activity: FragmentActivity) :
    AiToolsAdapter(fragmentActivity) {
    val activity: Activity = activity
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    val titles: ArrayList<String> = ArrayList<String>()
    val texts: ArrayList<ProcessedText> = ArrayList<ProcessedText>()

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
        copy.setHasAds(hasAds)
        texts.add(copy)
    }

    override fun getItem(position: Int): Fragment {
        // Each fragment must be a TopicReelFragment; its text, index and activity are set again on
        // every call.
        val reelFragment: TopicReelFragment = fragments[position] as TopicReelFragment
        reelFragment.setText(texts.get(position))
        reelFragment.setCurrentIndex(position)
        reelFragment.setActivity(this.activity)
        return reelFragment
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
