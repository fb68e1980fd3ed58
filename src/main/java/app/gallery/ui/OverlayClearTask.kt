package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.AlbumsBuilder
import app.reminder.PermissionDialogBinding
import com.zenranix.custom.overlay.GraphicOverlay
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity

internal class OverlayClearTask(@JvmField val state: FullMediaAdapter, @JvmField val binding: PermissionDialogBinding) :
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

    // The adapter's and the overlay handler's names for the page's adapter and views.
    @JvmField val owner: FullMediaAdapter = state
    @JvmField val item: PermissionDialogBinding = binding

    // The overlay helpers' names: clearing, the end of recognition, and a tapped word (it joins
    // the recognised-text buffer, and the copy-all button shows).
    fun clear() = clearOverlays()

    fun onRecognitionDone() = OcrResultHandler(this, state).onRecognitionDone()

    // In the viewer the tapped word goes to its copy/share popup (TextRecognitionPopup).
    @JvmField val textTapCallback: app.functions.TextTapCallback =
        (state.activity as? MediaFullScreenActivity)?.let { app.editor.actions.TextRecognitionPopup(it) }
            ?: app.functions.TextTapCallback { _, _, _, text, _, _, _, _ ->
                if (state.logBuilder.isNotEmpty()) state.logBuilder.append(' ')
                state.logBuilder.append(text)
                (binding.copyAllTxtBtn as android.view.View).visibility = android.view.View.VISIBLE
            }

    /**
     * The words recognised in this page's photo, scanned at [width] x [height]: the overlay takes that
     * size, each word's box becomes the region a tap on it is found in, and the overlay shows.
     */
    fun showRecognisedText(text: app.text.model.TextBlockList, width: Int, height: Int) {
        val overlay = binding.goTextRecognition as GraphicOverlay
        synchronized(overlay.lock) {
            overlay.keyMap.clear()
            for (block in text.textBlocks) for (line in block.lines) for (word in line.lines) {
                overlay.keyMap[word.text] = android.graphics.Region(word.boundingBox)
            }
        }
        overlay.onGraphicOperationListener = OcrResultHandler(this, state)
        overlay.layoutParams.width = width
        overlay.layoutParams.height = height
        overlay.visibility = android.view.View.VISIBLE
        overlay.requestLayout()
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
