/*
 * Builds a coroutine body that waits one second, marks the application as exiting, clears its
 * stored exit ad, then closes the app.
 */
package app.exit

import android.content.Intent
import app.base.BaseApplication
import com.selvenor.presentation.activity.AdProcessingExitScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun finishAppJob(
    activity: AdProcessingExitScreen
): suspend CoroutineScope.() -> Unit = {
    delay(1000)
    (activity.application as? BaseApplication)?.apply {
        // These two assignments run only when the application is a BaseApplication; otherwise both
        // fields stay unchanged.
        exitFlag = true
        exitAd = null
    }
    // A share intent closes only its own task
    if ((activity.intent.action == Intent.ACTION_SENDTO) || (activity.intent.action == Intent.ACTION_SEND) || (activity.intent.action == Intent.ACTION_SEND_MULTIPLE)) {
        activity.finishAndRemoveTask()
    } else {
        activity.finishAffinity()
    }
}
