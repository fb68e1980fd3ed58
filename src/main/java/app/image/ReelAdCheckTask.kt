/*
 * Asks the view model, as NewsRepository, whether the current item's id (empty if none) is
 * ad-eligible, then runs ReelRunnable with that answer in mediaScope.
 */
package app.image

import app.gallery.task.GalleryUtils
import app.news.repository.NewsRepository
import kotlinx.coroutines.launch

class ReelAdCheckTask(val reelFragment: ReelFragment) {
    suspend fun checkAd() {
        val isIt = (reelFragment.viewModel as NewsRepository)
            .isAdEligible(reelFragment.newsItem?._id ?: "")

        ReelRunnable(reelFragment = reelFragment, isItNews = isIt)
            .apply { GalleryUtils.mediaScope.launch { run() } }
    }
}
