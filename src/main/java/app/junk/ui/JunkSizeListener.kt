/*
 * Drives the text of the cleared-junk screen's action button from a running animation: it shows
 * the animated value as a formatted file size, or the finish string when the junk size is zero.
 */
package app.junk.ui

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity

class JunkSizeListener(
    val junkSize: Long,
    val activity: JunkClearedActivity,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The animated value must be a Float, or the cast throws; it is truncated to whole bytes
     * before formatting.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // With nothing cleared, the animated value is ignored on every frame.
        if (junkSize == 0L) {
            (activity.binding.actionButton as AppCompatTextView).text =
                activity.resources.getString(R.string.finish)
        } else {
            (activity.binding.actionButton as AppCompatTextView).text =
                GalleryUtils.formatFileSize(value.toLong())
        }
    }
}
