package shared.ui

import android.content.Context
import android.widget.TextView

/** Small view steps of the editor's tabs. */
object ViewHelpers {
    /** Shows the selected tab's name (a string resource) in the given title view. */
    @JvmStatic
    fun selectTab(context: Context, titleRes: Int, titleView: TextView) {
        titleView.text = context.getString(titleRes)
    }
}
