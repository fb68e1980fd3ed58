package app.aitools.ui

import app.permission.UiUtils
import kotlinx.coroutines.delay

/**
 * The activity is read again after the delay because the fragment may detach meanwhile.
 */
private suspend fun showHoursMinutesToast(fragment: ReminderFragment) {
    fragment.activity?.let {
        UiUtils.showToast(it, "Please enter a valid hours.")
    }

    delay(1000L)

    fragment.activity?.let {
        UiUtils.showToast(it, "Please enter a valid minutes.")
    }
}

/**
 * The coroutine ReminderModeClickListener launches when hour "0" of today is confirmed: shows the
 * two toasts of showHoursMinutesToast. The continuation argument is the one the call site passes
 * (null): the coroutine machinery supplies its own when it starts the block.
 */
class HoursMinutesToastCoroutine(
    private val fragment: ReminderFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        showHoursMinutesToast(fragment)
    }
}
