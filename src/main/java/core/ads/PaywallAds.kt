package core.ads

import android.app.Activity
import ad.display.AdDisplayHelper
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener

// The paywall's ad calls, in the form PaywallActivity names them, over AdDisplayHelper and
// AdModuleController. isAdEnable is the remote switch of the placement.

/** Preloads the screen's interstitial when the placement is switched on. */
fun loadInterstitialAd(context: Activity, actNameForAdmobAnalytics: String, isAdEnable: Boolean) {
    if (isAdEnable) AdDisplayHelper.loadInterstitialAd2(context, actNameForAdmobAnalytics)
}

/**
 * Shows the screen's interstitial when the placement is switched on; [onAdClosed] runs after it
 * (at once when the placement is off or the user is ad-free).
 */
fun showInterstitialAd(
    context: Activity,
    actNameForAdmobAnalytics: String,
    isAdEnable: Boolean,
    onAdClosed: () -> Any?
) {
    if (isAdEnable) AdDisplayHelper.showInterstitialAd2(context, actNameForAdmobAnalytics) { onAdClosed() }
    else onAdClosed()
}

/**
 * Shows the full-screen ad of type [adKeyFromStrings] (interstitial, rewarded or rewarded
 * interstitial) behind the ad's loading dialog. [showPreviewDialog] runs when the dialog comes up
 * and again when the ad fails; [loadPreviewDialog] runs when the ad is closed before its end;
 * [onAdClick] runs when the ad was watched to its end, or at once when no ad is due (placement off,
 * ad-free user).
 */
fun showAdWithPreviewDialog(
    activity: Activity,
    actNameForAdmobAnalytics: String,
    adKeyFromStrings: String,
    isAdEnable: Boolean,
    showPreviewDialog: () -> Any?,
    loadPreviewDialog: () -> Any?,
    onAdClick: () -> Any?
) {
    if (!isAdEnable) {
        onAdClick()
        return
    }
    showPreviewDialog()
    AdModuleController.with().showFullScreenAd(
        activity = activity,
        actName = actNameForAdmobAnalytics,
        adControlType = adKeyFromStrings,
        adFinishListener = object : AdFinishListener() {
            override fun adFinished() {
                onAdClick()
            }

            override fun adFreeOrDisabled() {
                onAdClick()
            }

            override fun adFailed() {
                showPreviewDialog()
            }

            override fun adException() {
                showPreviewDialog()
            }

            override fun adSkipped() {
                loadPreviewDialog()
            }
        }
    )
}
