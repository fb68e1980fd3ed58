/*
 * Waits 200 ms without blocking, then sets the activity's isBusy flag to true.
 */
package app.editor.actions

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity
import kotlinx.coroutines.delay

class AdjustBrushDelayJob(private val activity: AdjustBrushEditActivity) {
    suspend fun run() {
        delay(200L)
        activity.isBusy = true
    }
}
