package app.util

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the activity's focused view, if any. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val manager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
