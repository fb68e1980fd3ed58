package app.pager.dispatch

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding3.CardViews
import com.syvitec.gallery.photoeditor.photo.album.R
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity

/**
 * The full-screen viewer's pager callback (PageChangeDispatcher's full-screen mode 7, the same
 * steps, on the viewer's binding): a newly shown page refreshes a visible pause ad, releases the
 * previous page's video and its controls, shows the action row of the view mode (normal, hidden or
 * recycle-bin actions: the card's button, title and status panels) and makes the page the current
 * item.
 */
class FullScreenPageChangeCallback(val activity: MediaFullScreenActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // With no binding, nothing on the page changes, not even the player.
        val binding = activity.binding ?: return
        if (binding.overlayContainer.visibility == View.VISIBLE) {
            // The pause ad's overlay is closed (and the ad loaded once) only when it is showing.
            activity.showNativeAdIfNeeded()
        }
        val galleryData = activity.galleryData
        val content = binding.boundContent as CardViews?
        val bottom = binding.itemBottomLay
        if (galleryData?.player != null) {
            // The player is released before the controls are reset; progress and capture views are
            // hidden because the page now shown has no running player.
            galleryData.releasePlayer()
            binding.progressLay.visibility = View.GONE
            binding.captureBtn.visibility = View.GONE
            // In view mode 2, optionBtn keeps whatever visibility it already had.
            if (activity.viewMode != 2) binding.optionBtn.visibility = View.VISIBLE
            when (activity.viewMode) {
                1 -> showRow(content, content?.buttonPanel)
                2 -> {
                    bottom.favBtn.visibility = View.GONE
                    bottom.editBtn.visibility = View.GONE
                    bottom.aiEditBtn.visibility = View.GONE
                    binding.hideBtn.visibility = View.GONE
                    // In mode 2 the recycle-bin actions show only in fullscreen.
                    showRow(content, if (activity.isFullscreen) content?.statusPanel else content?.buttonPanel)
                }
                3 -> {
                    bottom.favBtn.visibility = View.VISIBLE
                    showRow(content, content?.buttonPanel)
                }
                4 -> {
                    bottom.favBtn.visibility = View.GONE
                    content?.titlePanel?.visibility = View.GONE
                }
                activity.resources.getInteger(R.integer.HIDDEN_IMAGE) -> {
                    showRow(content, content?.titlePanel)
                    bottom.favBtn.visibility = View.GONE
                }
                activity.resources.getInteger(R.integer.EXTERNAL_IMAGE) -> {
                    content?.footerPanel?.visibility = View.GONE
                    binding.optionBtn.visibility = View.GONE
                    binding.shadowView.visibility = View.GONE
                    binding.hintText.visibility = View.GONE
                    showRow(content, null)
                }
                else -> {
                    bottom.favBtn.visibility = View.VISIBLE
                    showRow(content, content?.buttonPanel)
                }
            }
        }
        // A null galleryData or mediaList counts as size 0, so every position takes the else branch.
        if (position < (galleryData?.mediaList?.size ?: 0)) {
            // The current position is stored before the item info is updated.
            activity.viewModel.pendingCount = position
            activity.updateCurrentItemInfo()
        } else {
            content?.closeImage?.setImageResource(R.drawable.ic_favorite)
        }
    }

    /** Shows one of the card's action rows (normal, recycle-bin or hidden) and hides the others. */
    private fun showRow(content: CardViews?, row: View?) {
        content ?: return
        for (panel in listOf(content.buttonPanel, content.statusPanel, content.titlePanel)) {
            panel.visibility = if (panel === row) View.VISIBLE else View.GONE
        }
    }
}
