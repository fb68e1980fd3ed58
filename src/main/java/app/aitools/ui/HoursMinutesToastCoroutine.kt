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
