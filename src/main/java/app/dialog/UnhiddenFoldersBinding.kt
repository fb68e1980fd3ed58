package app.dialog

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of dialog_show_unhidden_folders (MultiModeDialog's unhide mode) under the names the
 * dialog reads: secondary is the OK button, callback the folder list.
 */
class UnhiddenFoldersBinding(
    val root: CardView,
    val secondary: AppCompatTextView,
    val callback: RecyclerView,
    val txtTitle: AppCompatTextView,
)
