/*
 * Logs the exit-dialog event with the ad-loaded flag set to true, then runs ShowLayoutJob on the
 * main dispatcher; ExitAdLoader calls it when the native ad loads.
 */
package app.exit.ads

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import app.analytics.AnalyticsLogger
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExitEventLoggerTrue(activity: Activity, layout: FrameLayout) {
    val eventName = activity.getString(R.string.EXIT_DIALOG_EXIT_EVENT)
    val eventSMNT = Bundle()
    eventSMNT.putBoolean(activity.resources.getString(R.string.AD_LOADED_EVENT), true)
    AnalyticsLogger.logEvent(eventSMNT, eventName)
    // The event is logged first, on the caller's dispatcher; only the job is moved to Main, and
    // this call suspends until it completes.
    withContext(Dispatchers.Main, ShowLayoutJob(layout, null) as suspend CoroutineScope.() -> Unit)
}
