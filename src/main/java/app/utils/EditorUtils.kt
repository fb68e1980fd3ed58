package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.gallery.task.GalleryUtils
import app.gallery.task.checkLaunchSource
import kotlinx.coroutines.CoroutineScope

/** The app's main-thread scope (GalleryUtils.appScope). */
val appScope: CoroutineScope
    get() = GalleryUtils.appScope

/** A short toast. */
fun showToast(context: Context?, message: CharSequence) {
    GalleryUtils.showToast(context, message)
}

/**
 * Leaves a screen whose picture could not be shown: the launch-source check on the screen's intent
 * (back to the home screen when the app was opened on this screen), then onDone.
 */
fun reloadFromIntent(activity: Activity, intent: Intent, onDone: () -> Unit) {
    activity.checkLaunchSource(intent, onDone)
}
