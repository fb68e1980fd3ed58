/*
 * Fills the exit dialog's container frame with an ad whose kind is picked by a configuration
 * string read off the main thread. The native path reports its outcome through ExitEventLoggerTrue
 * or ExitEventLoggerFalse, which log analytics and then show or hide the frame. The banner path
 * only toggles the frame's visibility.
 */
package app.exit.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.json.AppUtils
import ad.display.AdDisplayHelper
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExitAdLoader(activity: Activity, layout: FrameLayout) {
    // Big native ad when the configured ad type matches, otherwise a square banner
    if (AppUtils.resourceEquals(
            activity,
            R.string.ADS_CON_BIG_NATIVE,
            withContext(Dispatchers.IO) { activity.getString(R.string.ADS_CONFIGRATION_KEY) })
    ) {
        val eventAct = activity.resources.getString(R.string.HOME_SCREEN_ACT_EVENT)
        val keySharedPref = activity.resources.getString(R.string.EXIT_DIALOG_KEY)
        // The load callbacks go through the two loggers, so each native outcome is logged before
        // the frame changes.
        AdDisplayHelper.showNativeAd(activity,eventAct,false,true,12
            , remoteKeyResId = keySharedPref, layout = layout,
            onLoadFailed = {
                ExitEventLoggerFalse(activity,layout)
            }, onLoadSuccess = {
                ExitEventLoggerTrue(activity,layout)
            })
    } else {
        val eventAct = activity.resources.getString(R.string.HOME_SCREEN_ACT_EVENT)
        val remoteKey = activity.resources.getString(R.string.ADS_CON_SQUARE_BANNER)
        // Unlike the native path, no analytics event is sent here; a failure just collapses the
        // frame with GONE.
        AdDisplayHelper.loadBannerAd(activity, eventAct, remoteKey, false, false, layout,
            true, null, true, false, onBannerFailed = {
                layout.visibility = View.GONE
                }, onBannerLoaded = {
                layout.visibility = View.VISIBLE
            },
            )
    }
}
