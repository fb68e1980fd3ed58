/*
 * Routes topic-list callbacks by a kind code. With kind 0 the owner is treated as a
 * TopicNewsFragment: an item click passes its topic and the position to
 * NewsActivity.onTopicSelected, and topic clicks are ignored. With any other kind, item clicks are
 * ignored. A topic click then re-enables swiping on the TopicActivity pager, moves it to page 1,
 * and after 200 ms hands the topic to TopicListFragment.onTopicSelected.
 */
package app.image

import android.os.Handler
import android.os.Looper
import app.topics.TopicListener
import app.fragment.BaseEventFragment
import app.gallery.task.isFragmentAlive
import app.topic.ui.TopicListFragment
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.example.inshortnews.features.languageselection.topics.TopicActivity

class TopicSelectionHandler(
    private val owner: BaseEventFragment,
    private val kind: Int
) : TopicListener {
    override fun onItemClick(position: Int) {
        when (kind) {
            0 -> {
                // Kind 0 must be paired with a TopicNewsFragment owner, because this unchecked
                // cast throws ClassCastException for any other owner.
                val topicNewsFragment = owner as TopicNewsFragment
                if (topicNewsFragment.topic != null && topicNewsFragment.isFragmentAlive()) {
                    (topicNewsFragment.requireActivity() as NewsActivity).onTopicSelected(
                        topicNewsFragment.topic!!,
                        position
                    )
                }
            }

        }
    }

    override fun onTopicClick(topic: TopicItem) {
        when (kind) {
            0 -> {

            }

            else -> {
                val topicListFragment = owner as TopicListFragment
                if(topicListFragment.isFragmentAlive())
                {
                    (topicListFragment.requireActivity() as TopicActivity).pagerHolder?.viewPager?.isUserInputEnabled =
                        true
                    (topicListFragment.requireActivity() as TopicActivity).pagerHolder?.viewPager?.setCurrentItem(1)
                    Handler(Looper.getMainLooper()).postDelayed({

                        topicListFragment.onTopicSelected(topic)
                    }, 200)
                }

            }
        }
    }
}
