package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.AlbumsBuilder
import app.reminder.PermissionDialogBinding
import com.zenranix.custom.overlay.GraphicOverlay
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity

internal class OverlayClearTask(val state: FullMediaAdapter, val binding: PermissionDialogBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun clearOverlays() {
        // Empties the shared log buffer before the overlays are cleared.
        state.logBuilder.setLength(0)
        val activity = state.activity
        if (activity is MediaFullScreenActivity) {
            // deletePopup exists only on MediaFullScreenActivity and may be null.
            activity.deletePopup?.dismiss()
        }
        for (imageTag in state.pendingImages) {
            AlbumsBuilder.checkCast(imageTag)
            val overlay = binding.holder as GraphicOverlay
            // Changes to overlay.graphics are made while holding overlay.lock.
            synchronized(overlay.lock) {
                overlay.graphics.remove(null)
            }
            // postInvalidate queues a redraw and can be called off the UI thread.
            overlay.postInvalidate()
        }
        val videoIterator = state.pendingVideos.iterator()
        if (videoIterator.hasNext()) {
            AlbumsBuilder.checkCast(videoIterator.next())
            throw NullPointerException(
                "null cannot be cast to non-null type com.zenranix.custom.overlay.TextGraphic"
            )
        }
        (binding.holder as GraphicOverlay).setIsOutSizeClick(true)
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
