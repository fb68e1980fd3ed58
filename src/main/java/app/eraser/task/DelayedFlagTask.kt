/*
 * Suspends for 200 ms without blocking the thread, then sets the activity's delayFinished flag to
 * true.
 */
package app.eraser.task

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity
import kotlinx.coroutines.delay

class DelayedFlagTask(private val activity: MagicEraserActivity) : AppTask {
    override suspend fun run() {
        delay(200)
        activity.delayFinished = true
    }
}
