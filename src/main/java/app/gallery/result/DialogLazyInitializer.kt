package app.gallery.result

import android.app.Dialog
import com.selvenor.utility.PreferenceStore

/**
 * The lazy value a dialog keeps in its binding field until it binds its views: the app's
 * [PreferenceStore], looked up through the dialog's context on first use. Kind 21 is the sort
 * dialog, which reads and writes the stored media sort through it; kind 8 is every other type,
 * which replaces it with its bound views or leaves it unread.
 */
class DialogLazyInitializer(val dialog: Dialog, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> PreferenceStore.getInstance(dialog.context)
        else -> PreferenceStore.getInstance(dialog.context)
    }
}
