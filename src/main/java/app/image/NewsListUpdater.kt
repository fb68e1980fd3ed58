/*
 * Loads every stored news row, newest id first, and rebuilds the reel pager of MainReelFragment
 * from them. After the query, it stops if the fragment binding is gone. A null or empty result
 * shows the shimmer and hides the pager. Otherwise it replaces the fragment's newsItems and
 * empties the old adapter. It then builds a fresh ReelPagerAdapter with one page per row and
 * attaches it.
 */
package app.image

import android.os.CancellationSignal
import android.view.View
import app.animation.ItemKeyFactory
import app.coroutine2.RoomQueryHelper
import app.coroutine2.SqlStatement
import androidx.room.RoomDatabase
import app.dao.NewsDao
import app.playback.ProcessedTextLoader
import app.topics.ReelPagerAdapter
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText

class NewsListUpdater(
    private val database: NewsDao?,
    private val fragment: MainReelFragment
) {
    suspend fun update() {
        // items stays null when no DAO was given, which leads to the empty state below.
        val items = database?.let {
            val statement = SqlStatement.acquire(0, "SELECT * FROM news_items order by id DESC")
            RoomQueryHelper.execute(
                it.primary as RoomDatabase,
                CancellationSignal(),
                ProcessedTextLoader(it, statement, 0)
            ) as List<ProcessedText>?
        }

        // A null binding means the fragment's view is gone, so nothing is touched.
        val b = fragment.binding ?: return
        val shimmerLayout = b.shimmerLayout
        val reelPager = b.pagerView

        if (items.isNullOrEmpty()) {
            reelPager.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
            return
        }

        reelPager.visibility = View.VISIBLE
        shimmerLayout.visibility = View.GONE

        val allItems = fragment.newsItems
        // Replaces the previous contents, so newsItems holds only the rows loaded now.
        allItems?.clear()
        allItems?.addAll(items)

        // The previous adapter is emptied and notified before the field is pointed at the new one.
        fragment.pagerAdapter?.clearPages()
        fragment.pagerAdapter?.notifyDataSetChanged()

        fragment.pagerAdapter = ReelPagerAdapter(
            fragment.childFragmentManager,
            reelPager,
            fragment.requireActivity()
        ).also { it.clearPages() }

        items.forEach { textItem ->
            fragment.pagerAdapter?.addPage(ItemKeyFactory.keyOf(textItem), textItem, false)
        }

        // Uses the first row's sourceUrl, or "about:blank" when newsItems or that URL is null; the
        // empty-result return above keeps get(0) in range.
        fragment.viewModel?.category = fragment.newsItems?.get(0)?.sourceUrl ?: "about:blank"

        val list = fragment.newsItems
        val shimmerFrame = b.shimmerFrame

        if (list != null && list.size == 0) {
            b.primaryText.visibility = View.VISIBLE
            shimmerFrame.visibility = View.GONE
            b.shimmerArrow.visibility = View.GONE
            b.arrowImage.visibility = View.VISIBLE
            b.shimmerIcon.text = "Seems like there's no news so far!"
            shimmerFrame.stopShimmer()
        } else {
            // The adapter is attached only after all pages are added, then notified once.
            shimmerFrame.visibility = View.GONE
            reelPager.visibility = View.VISIBLE
            reelPager.adapter = fragment.pagerAdapter
            fragment.pagerAdapter?.notifyDataSetChanged()
        }
    }
}
