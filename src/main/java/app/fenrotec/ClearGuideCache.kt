package app.fenrotec

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the background job for [store] on the IO dispatcher, then notifies the caller via
 * [onDone].
 */
internal class ClearGuideCache(
    private val onDone: () -> Unit,
    private val store: FilterEditorViewModel,
    private val context: Context,
) {
    suspend fun run() {
        // The job runs on the IO dispatcher. onDone then runs back on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            app.fenrotec.ApplyAdjustmentSuspend(store, context, null).invokeSuspend(Unit)
        }
        // This is skipped if the job throws.
        onDone()
    }
}
