/*
 * Asks the view model whether the fragment's current text is bookmarked, then passes the answer to
 * showBookmarkState in a coroutine launched on GalleryUtils.mainScope.
 */
package app.topic.ui

import app.gallery.task.GalleryUtils
import kotlinx.coroutines.launch

class BookmarkStatusLoader(private val holder: TopicReelFragment) {

    suspend fun load() {

        val isCurrentlyBookmarked = holder.viewModel
            .isBookmarked(holder.currentText?._id.orEmpty())

        GalleryUtils.mainScope.launch {
            holder.showBookmarkState(isCurrentlyBookmarked)
        }
    }
}
