package shared.exit

import android.app.Activity
import ad.display.AutoIntAds

/** Leaving a screen: the auto interstitial of that screen (if one is due), then the action. */
object ExitHelper {
    @JvmStatic
    fun runExitFlow(activity: Activity, screenName: String, countAsTap: Boolean, onDone: Function0<*>) {
        AutoIntAds.showAutoInt(activity, screenName, countAsTap, onDone)
    }
}
