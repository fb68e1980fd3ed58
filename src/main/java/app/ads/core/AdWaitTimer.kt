/*
 * Waits up to totalMillis for an ad, checking once a second, and then asks AdModuleController to
 * show it. adType is compared with the interstitial and app-open resource integers. For those two
 * types, a tick that finds the ad ready cancels the countdown and calls onFinish early, and the
 * normal finish shows the ad as well. Any other adType ends on the first tick and reports
 * adFreeOrDisabled after a further totalMillis delay.
 */
package app.ads.core

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.syvitec.gallery.photoeditor.photo.album.R

import ads.interstitial.callback.InterstitialAdHelper

class AdWaitTimer(
    val totalMillis: Long,
    val adType: Int,
    val activity: Activity,
    val placement: String,
    val controller: AdModuleController,
    val screenName: String,
    val finishListener: AdFinishListener,
) : CountDownTimer(totalMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // The branch values are read from resources on every call and checked in order.
        when (adType) {
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                if (InterstitialAdHelper.isInterstitialLoaded(placement)) {
                    // Cancelling first stops the countdown from also calling onFinish later, which
                    // would request the ad a second time.
                    cancel()
                    onFinish()
                }
            }

            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN) -> {
                if (controller.isSplashOpenAdAvailable()) {
                    cancel()
                    onFinish()
                }
            }

            else -> {
                cancel()
                onFinish()
            }
        }
    }

    override fun onFinish() {
        when (adType) {
            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                controller.showInterstitialAd(
                    activity,
                    screenName,
                    placement,
                    true,
                    true,
                    adFinishListener = finishListener,
                )
            }

            activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN) -> {
                controller.showSplashOpenAd(
                    activity,
                    true,
                    screenName,
                    finishListener,
                )
            }

            else -> {
                // Runs on the looper that delivers the timer callbacks; the listener fires
                // totalMillis after this point, not immediately.
                Handler(Looper.myLooper()!!).postDelayed(
                    { finishListener.adFreeOrDisabled() },
                    totalMillis,
                )
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
