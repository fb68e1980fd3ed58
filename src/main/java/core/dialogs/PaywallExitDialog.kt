package core.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The paywall's leave dialog: a title, a line of text and two choices. Each choice closes the
 * dialog, then runs its action. [screenType] is the paywall type it was opened for (its wording is
 * chosen by the caller).
 */
class PaywallExitDialog(
    private val activity: Activity,
    private val title: String,
    private val subtitle: String,
    private val positiveText: String,
    private val negativeText: String,
    private val cancelable: Boolean,
    val screenType: Int,
    private val onPositiveButtonClick: () -> Any?,
    private val onNegativeButtonClick: () -> Any?
) {
    fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(subtitle)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onPositiveButtonClick()
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                onNegativeButtonClick()
            }
            .show()
    }
}
