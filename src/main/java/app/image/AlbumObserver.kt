/*
 * Handles a topic picked in the search screen: it shows the reel page's card layout, stores the
 * view matching that topic in a holder, then passes both to a runnable posted 100 ms later on the
 * main thread.
 */
package app.image

import android.os.Handler
import android.os.Looper
import android.view.View
import app.holder.BitmapHolder
import app.task.DispatchRunnable2
import app.topics.TopicListener
import com.example.inshortnews.features.languageselection.alleria.NewsActivity

class AlbumObserver(val fragment: SearchFragment) : TopicListener {
    override fun onResult(newTopic: String) {

        val activity = fragment.requireActivity() as NewsActivity
        val newsFragment =
            activity.pagerAdapter!!.fragments[1] as MainReelFragment
        val holder = BitmapHolder()
        newsFragment.binding?.apply {
            cardLayout.visibility = View.VISIBLE
            // Any other topic string leaves the holder's view unset, and the runnable is still
            // posted.
            when (newTopic) {
                "top stories" -> holder.textView = topStoriesGroupImages
                "trending" -> holder.textView = trending
                "all news" -> holder.textView = allNews
                "bookmark" -> holder.textView = bookmark
            }
        }
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable2(28, newsFragment, holder), 100)
    }
}
