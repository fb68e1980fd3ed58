/*
 * Dismisses and cancels the given progress dialog, waits 500 ms, then calls the finish callback.
 */
package app.gallery.task

import app.dialog.ProgressNotificationDialog
import kotlinx.coroutines.delay

class DelayedTask(
    private val task: ProgressNotificationDialog,
    private val onFinish: () -> Unit
) {
    suspend fun run() {
        this.task.dismissAndCancel()
        delay(500)
        this.onFinish()
    }
}
