package com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view

import android.app.Activity
import android.content.Context
import app.gallery.task.GalleryUtils
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch

/**
 * The splash's full-screen ads. On a launch that is due one (the open count in the app-open
 * counters, or on the interstitial's start/repeat rhythm) the app-open ad and the interstitial are
 * preloaded; the navigation chain then shows the app-open ad (step 0) and the interstitial (steps
 * 1, 3, 4) and goes on when each is done, failed, skipped or not allowed.
 */
object SplashAdController {

    /** The interstitial is due on open count [startCount], then every [repeatCount] opens after it. */
    @JvmStatic
    fun isShowAdOnTap(startCount: Int, repeatCount: Int, openCount: Int): Boolean =
        openCount == startCount ||
            (repeatCount > 0 && openCount > startCount && (openCount - startCount) % repeatCount == 0)

    @JvmStatic
    fun preloadSplashFullScreenAds(
        activity: Activity,
        startCount: Int,
        repeatCount: Int,
        openCount: Int,
        appOpenCounters: List<Int>,
        isLaterLaunch: Boolean
    ) {
        if (!isLaterLaunch || GalleryUtils.isPremiumUser(activity) || !GalleryUtils.isNetworkAvailable(activity)) return
        if (appOpenCounters.contains(openCount)) {
            GalleryUtils.ioScope.launch { preloadSplashAppOpenAd(activity) }
        }
        if (isShowAdOnTap(startCount, repeatCount, openCount)) {
            GalleryUtils.ioScope.launch { preloadSplashInterstitialAd(activity) }
        }
    }

    fun preloadSplashAppOpenAd(activity: Activity) {
        activity.runOnUiThread {
            AdModuleController.with().loadSplashOpenAd(activity, activity.getString(R.string.SPL_SCREEN_ACT_EVENT), true, null)
        }
    }

    fun preloadSplashInterstitialAd(context: Context) {
        val activity = context as? Activity ?: return
        activity.runOnUiThread {
            AdModuleController.with().loadInterstitialAd(activity, activity.getString(R.string.SPL_SCREEN_ACT_EVENT))
        }
    }

    fun showSplashAppOpenAd(activity: Activity, show: Boolean, next: () -> Unit) {
        AdModuleController.with().showSplashOpenAd(
            activity, show, activity.getString(R.string.SPL_SCREEN_ACT_EVENT), OnceDone(next)
        )
    }

    fun showSplashInterstitialAd(activity: Activity, eventName: String, show: Boolean, next: () -> Unit) {
        if (!show || GalleryUtils.isPremiumUser(activity)) {
            next()
            return
        }
        AdModuleController.with().showInterstitialAd(activity, eventName, adFinishListener = OnceDone(next))
    }

    /** Runs [next] once, whichever way the ad ends. */
    private class OnceDone(private val next: () -> Unit) : AdFinishListener() {
        private var done = false

        private fun finish() {
            if (!done) {
                done = true
                next()
            }
        }

        override fun adFinished() = finish()
        override fun adFailed() = finish()
        override fun adFreeOrDisabled() = finish()
        override fun adException() = finish()
        override fun adSkipped() = finish()
    }
}
