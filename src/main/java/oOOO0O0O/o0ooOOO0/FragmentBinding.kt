package oOOO0O0O.o0ooOOO0

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A hand-built binding of a small layout: its root and two views, which kind names. Kind 2 is the
 * feedback help dialog (dialog_help: the sub-category list rvHelpDialog and the title).
 */
class FragmentBinding(val kind: Int, val root: View, val first: Any?, val second: Any?) {
    val recyclerView: RecyclerView get() = first as RecyclerView
    val title: AppCompatTextView get() = second as AppCompatTextView
}
