/*
 * Flips the bookmark state of the fragment's current news item, choosing the direction from what
 * the bookmarks repository reports for the item's id. Each branch first updates the item's flag
 * and the selected state of the back button and title text. It then launches the repository write
 * in the repository's viewModelScope without awaiting it, logs an analytics event and shows a
 * toast. Removal also asks the host activity to drop the entry at the fragment's adIndex. launchIn
 * is the entry point and runs run in the given owner's lifecycleScope.
 */
package app.image

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import app.layoutbinding.SettingsBinding
import app.news.repository.playbackRelay
import app.gallery.task.showToast

/**
 * Toggles the bookmark state of the fragment's current news item and updates the buttons.
 */
class BookmarkToggleAction(private val fragment: ReelFragment, private val buttons: SettingsBinding) {

    suspend fun run() {
        // With no current item the tap does nothing: no state change, event or toast.
        val newsItem = fragment.newsItem ?: return
        val repo = fragment.bookmarks.value
        // A null id is looked up as an empty string rather than skipped.
        val isBookmarked = repo.isBookmarked(newsItem._id ?: "")
        if (!isBookmarked) {
            fragment.newsItem?.isBookMarked = true
            buttons.backButton.setSelected(true)
            buttons.titleText.setSelected(true)
            val repository = fragment.bookmarks.value
            val item = fragment.newsItem!!
            // The save is launched, not awaited, so the toast and event below fire before it
            // completes.
            repository.viewModelScope.launch {
                repository.bookmarkText(newsItem = item)
            }
            showToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.news_bookmarked))
            val bookmarkEvent = fragment.resources.getString(R.string.NEWS_BOOKMARK_EVENT)
            AnalyticsLogger.logEvent(null, bookmarkEvent)
        } else {
            val removeEvent = fragment.resources.getString(R.string.NEWS_BOOKMARK_REMOVE_EVENT)
            AnalyticsLogger.logEvent(null, removeEvent)
            fragment.newsItem?.isBookMarked = false
            buttons.backButton.setSelected(false)
            buttons.titleText.setSelected(false)
            val repository = fragment.bookmarks.value
            val newsId = fragment.newsItem?._id ?: ""
            repository.viewModelScope.launch {
                repository.removeBookmarkById(id = newsId)
            }
            val hostActivity = fragment.mainActivity
            // Without a host activity only the list update is skipped; the repository removal
            // above has already been launched.
            if (hostActivity != null) {
                val bookmarkIndex = fragment.adIndex
                // The playback value is read before launching, so the removal uses the state at
                // tap time rather than when the coroutine runs.
                val playback = hostActivity.mainViewModel().playbackRelay.latest()
                hostActivity.lifecycleScope.launch {
                    hostActivity.removeBookmarkAt(bookmarkIndex = bookmarkIndex, playback = playback)
                }
            }
            showToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.bookmark_removed))
        }
    }

    /** Runs the toggle in the page's lifecycle scope (the bookmark button's tap). */
    fun launchIn(owner: androidx.lifecycle.LifecycleOwner) {
        owner.lifecycleScope.launch { run() }
    }
}
