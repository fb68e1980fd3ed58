/*
 * Loads downloaded stories from the repository, marks them bookmarked and shows them in the
 * activity's pager. With no stories, the pager is hidden and the empty state and ad container are
 * shown. Otherwise the stories are appended to newsList and a new ReelPagerAdapter is built with
 * one fragment per story. The view model's category is taken from the first story, and then the
 * panels are switched for display.
 */
package app.news.ui

import android.view.View
import app.animation.ItemKeyFactory
import app.dao.NewsDao
import app.reels.ReelPagerAdapter
import com.example.inshortnews.features.search.view.activity.MainNewsActivity

class NewsListLoader(
    private val repository: NewsDao?,
    private val activity: MainNewsActivity
) {

    suspend fun load() {
        val localNews = repository?.getDownloadedNews()

        // mark every fetched news as bookmarked
        localNews?.forEach { it.isBookMarked = true }

        val v = activity.views
        val toolbar = v.slideController
        val loader = v.rootLayout
        val pager = v.contentPager

        // A null repository also yields null here, so it takes the empty-state path.
        if (localNews.isNullOrEmpty()) {
            // No news found: hide the pager and show the empty state
            pager.visibility = View.GONE
            loader.visibility = View.VISIBLE
            toolbar.adContainer.visibility = View.VISIBLE
            return
        }

        pager.visibility = View.VISIBLE
        loader.visibility = View.GONE

        // This appends to whatever newsList already holds; if newsList is null nothing is added,
        // though fragments are still built below.
        activity.newsList?.addAll(localNews)

        // Any previous adapter is replaced before fragments are added, each keyed by
        // ItemKeyFactory.generateReelId.
        activity.pagerAdapter = ReelPagerAdapter(activity, activity)
        localNews.forEach { item ->
            activity.pagerAdapter?.addFragment(
                ItemKeyFactory.generateReelId(item),
                item,
                false
            )
        }

        // This falls back to "about:blank" when newsList is null or empty.
        activity.newsViewModel.category =
            activity.newsList?.firstOrNull()?.sourceUrl ?: "about:blank"

        val sidePanel = v.sidePanel
        val sidePanelShimmer = v.cornerView

        // A null newsList compares unequal to 0, so it goes to the else branch.
        if (activity.newsList?.size == 0) {
            sidePanel.visibility = View.VISIBLE
            sidePanelShimmer.visibility = View.GONE
            v.toolbarPanel.visibility = View.VISIBLE
            toolbar.adContainer.visibility = View.VISIBLE
            sidePanelShimmer.stopShimmer()
        } else {
            sidePanelShimmer.visibility = View.GONE
            loader.visibility = View.GONE
            sidePanel.visibility = View.GONE
            v.navBar.visibility = View.GONE
            pager.visibility = View.VISIBLE
            // Attaching the adapter and notifying it lets the pager show the fragments added
            // above.
            pager.adapter = activity.pagerAdapter
            activity.pagerAdapter?.notifyDataSetChanged()
        }
    }
}
