/*
 * Removes the bookmarked story at one pager position, but only under the bookmark filter. It
 * clears the bookmark in the repository, then drops the item from the activity's news list and the
 * adapter's parallel lists. Finally it either re-points the pager to a valid page or shows the
 * empty state.
 */
package app.news.ui

import android.view.View
import app.dao.NewsDao
import com.example.inshortnews.features.search.view.activity.MainNewsActivity

class BookmarkRemover(
    private val activity: MainNewsActivity,
    private val position: Int,
    private val repository: NewsDao?
) {

    suspend fun remove() {

        // Any other filter returns here, leaving the list and the repository unchanged.
        if (activity.filter != "bookmark") return

        val list = activity.newsList ?: return
        // An out-of-range position returns before any repository or adapter change.
        if (position !in list.indices) return

        val item = activity.newsList?.get(position) ?: return

        repository?.toggleBookmark(item._id ?: "")

        activity.newsList?.removeAt(position)

        val adapter = activity.pagerAdapter

        // fragments and processedTexts are removed at the same index, which keeps both aligned
        // with newsList.
        if (adapter != null && position in 0 until adapter.fragments.size) {
            adapter.fragments.removeAt(position)
            adapter.processedTexts.removeAt(position)
            adapter.notifyDataSetChanged()
        }

        val updatedList = activity.newsList

        if (!updatedList.isNullOrEmpty()) {

            val v = activity.views
            val pager = v.contentPager
            pager.adapter = activity.pagerAdapter

            // Check boundary exceed
            val newIndex = if (position > updatedList.size - 1) {
                // Example: removing position 2 of 3 items leaves size 2, so newIndex becomes 1.
                updatedList.size - 1
            } else {
                position
            }

            pager.setCurrentItem(newIndex, false)

        } else {
            // List is empty: hide the pager and show the empty state
            val view = activity.views
            val pager = view.contentPager
            pager.visibility = View.GONE
            view.rootLayout.visibility = View.VISIBLE
        }
    }
}
