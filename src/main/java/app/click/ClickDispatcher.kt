package app.click

import android.view.View
import app.gallery.ui.FullMediaAdapter
import com.selvenor.model.GalleryModel

/**
 * The viewer's page taps: kind 12 (an image page, with its holder) shows or hides the bars; kind
 * 13 (the play button of a long video) opens the video in the full player.
 */
class ClickDispatcher(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            12 -> (first as FullMediaAdapter).onMediaClick()
            else -> (second as FullMediaAdapter).onRotateClick(first as GalleryModel)
        }
    }
}
