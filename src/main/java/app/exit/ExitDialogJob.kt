/*
 * Builds a coroutine body for the exit screen that waits one second, then shows the exit
 * interstitial ad using ad id and tag strings read from resources.
 */
package app.exit

import ad.display.AdDisplayHelper
import app.gallery.result.AdResultCallback
import com.selvenor.presentation.activity.AdProcessingExitScreen
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Returns the body unstarted, so the caller picks the scope and timing that launch it.
 */
fun exitDialogJob(
    activity: AdProcessingExitScreen
): suspend CoroutineScope.() -> Unit = {
    delay(1000)
    val adId = activity.resources.getString(R.string.EXIT)
    val tag = activity.resources.getString(R.string.HOME_EXIT)
    val helper = AdResultCallback(activity, 6)
    AdDisplayHelper.showInterstitialAd2(
        activity, adId, tag, true, true, helper, 16
    )
}
