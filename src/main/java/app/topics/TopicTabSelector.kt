package app.topics

import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.image.ActionCallback
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * TopicTabSelector.kt
 *
 * A custom action that is executed when a topic tab is selected.
 * It logs the selection, informs NewsActivity, and moves the pager to the selected page.
 */
class TopicTabSelector(
    private val holder:ImagePagerAdapter,
    private val position: Int
) : ActionCallback {

    override fun onComplete() {
        val activity = holder.activity
        // position must be a valid index into holder.urls, or this throws before anything is
        // logged.
        val eventName = activity.getString(R.string.POPULAR_TOPIC_EVENT)
        val bundle = Bundle().apply {
            putString(activity.resources.getString(R.string.TOPIC_EVENT),
                holder.urls[position].label)
        }
        AnalyticsLogger.logEvent(bundle, eventName)
        // Inform the activity that the topic has been changed
        val newsActivity = activity as NewsActivity
        newsActivity.onTopicSelected(holder.urls[position], position)
        holder.pager.setCurrentItem(position)
        holder.dimUnselectedPages(position)
    }

}
