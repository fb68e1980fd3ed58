/*
 * Routes animation frames into the remove-junk screen, either as formatted size text in the footer
 * or as progress-bar progress.
 */
package app.junk.ui

import android.animation.ValueAnimator
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity

class RemoveJunkProgressListener(
    val activity: RemoveJunkActivity,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 means footer text; any other value drives the progress bar with the same Float
        // value.
        when (mode) {
            0 -> {
                  activity.binding.footerText.text = (GalleryUtils.formatFileSize((animation.animatedValue as Float).toLong()))
               }
            else -> {
                  activity.binding.progressBar.setProgress(animation.animatedValue as Float)
               }
        }
    }
}
