/*
 * Toggles the bookmark on the fragment's current text: it asks the view model whether that text is
 * bookmarked, then takes the add or the remove branch. Each branch tracks its own event, sets the
 * text's isBookMarked flag, selects or deselects the label and state views, updates the view model
 * and shows a toast.
 */
package app.topic.ui

import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseFragment
import app.databinding.BookmarkBinding
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R

class BookmarkToggleAction(
    private val fragment: TopicReelFragment,
    private val binding: BookmarkBinding
) {

    suspend fun run() {
        // Returns with nothing changed when there is no current text; the !! further down relies
        // on currentText still being non-null at that point.
        if (fragment.currentText == null) return

        val isCurrentlyBookmarked = fragment.viewModel
            .isBookmarked(fragment.currentText?._id.orEmpty())

        if (!isCurrentlyBookmarked) {
            BaseFragment.trackTopicEvent(
                context = null,
                eventName = fragment.resources.getString(R.string.POPULAR_TOPIC_BOOKMARK_EVENT)
            )
            fragment.currentText?.isBookMarked = true
            binding.label.isSelected = true
            (binding.state as AppCompatTextView).isSelected = true
            fragment.viewModel.markBookmarked(fragment.currentText!!)
            GalleryUtils.showToast(
                fragment.requireActivity(),
                fragment.requireActivity().getString(R.string.news_bookmarked)
            )
        } else {
            BaseFragment.trackTopicEvent(
                context = null,
                eventName = fragment.resources.getString(R.string.POPULAR_TOPIC_BOOKMARK_REMOVE_EVENT)
            )
            fragment.currentText?.isBookMarked = false
            binding.label.isSelected = false
            (binding.state as AppCompatTextView).isSelected = false
            // Removal passes only the id, while adding passes the whole text object.
            fragment.viewModel.removeBookmark(fragment.currentText?._id.orEmpty())
            GalleryUtils.showToast(
                fragment.requireActivity(),
                fragment.requireActivity().getString(R.string.bookmark_removed)
            )
        }
    }
}
