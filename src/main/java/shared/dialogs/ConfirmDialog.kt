/*
 * Hands the texts and both cancel flags to DiscardChangesDialog as they are, and wraps onCancel
 * and onSuccess in lambdas that invoke them and drop their results.
 */
package shared.dialogs

import android.app.Activity
import app.dialog.DiscardChangesDialog

/**
 * The discard-changes confirmation (DiscardChangesDialog) for callers whose two actions are plain
 * Function0 objects.
 */
class ConfirmDialog(
    private val activity: Activity,
    private val cancelText: String,
    private val successText: String,
    private val message: String,
    private val title: String,
    private val cancelable: Boolean,
    private val canceledOnTouchOutside: Boolean,
    private val onCancel: Function0<*>,
    private val onSuccess: Function0<*>,
) {
    fun show() {
        // Each call to show builds and shows a new dialog, so two calls open two dialogs.
        DiscardChangesDialog(
            activity, cancelText, successText, message, title, cancelable, canceledOnTouchOutside,
            { onCancel.invoke() }, { onSuccess.invoke() }
        ).show()
    }
}
