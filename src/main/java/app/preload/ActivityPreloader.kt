package app.preload

import android.app.Activity
import ad.display.AdDisplayHelper
import app.loader.MediaFileUtils
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * Readies what the lock-screen news opens next: the interstitial on the way to the feed, when the
 * lock-screen ad settings enable it (loadInterstitialAd2 loads nothing for an ad-free user).
 */
object ActivityPreloader {
    @JvmStatic
    fun preload(activity: Activity) {
        val settings = MediaFileUtils.loadLockNewsScreenAdManager() ?: return
        if (settings.enable_lock_news_interstitial) {
            AdDisplayHelper.loadInterstitialAd2(activity, activity.getString(R.string.SCREEN_VISIT_LOCK_NEWS))
        }
    }
}
