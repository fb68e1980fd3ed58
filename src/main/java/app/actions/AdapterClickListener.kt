package app.actions

import android.view.View
import app.gallery.ui.FullMediaAdapter

/** Kind 22: a tap on a video page's poster in the viewer shows or hides the bars, as a tap on an image does. */
class AdapterClickListener(private val adapter: FullMediaAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onMediaClick()
    }
}
