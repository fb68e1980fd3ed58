package app.ads

import android.app.Activity
import android.util.Pair
import android.widget.FrameLayout
import android.widget.LinearLayout
import ad.display.AdStateListener
import app.binding2.TemplateViewBinding
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * The video player's native-ad call: the ad module shows a native ad of the given layout in
 * [adContainer], sized by [size] (width, height in px; -1 leaves a side free). [onLoaded] runs when
 * the ad is shown, [onFailed] when none could be shown.
 */
object NativeAds {

    @JvmStatic
    fun loadNativeAd(
        activity: Activity,
        actName: String,
        showNativeAd: Boolean,
        showAdPlaceHolder: Boolean,
        layoutType: Int,
        size: Pair<*, *>?,
        showOnlyCallerId: Boolean,
        adContainer: FrameLayout,
        onLoaded: () -> Unit,
        onFailed: () -> Unit
    ) {
        // 3 is the reels template, as the ad display helper numbers its layouts.
        val adView = if (layoutType == 3) {
            TemplateViewBinding.inflateNewsReelsTemplate(activity.layoutInflater).root
        } else {
            LinearLayout(activity)
        }
        AdModuleController.with().showNative(
            activity, actName, showNativeAd, false, showOnlyCallerId, showAdPlaceHolder, false,
            adView, size, adContainer, AdStateListener(onLoaded, {}, onFailed, 1),
            activity.getString(R.string.ADLIB_CONST_APP)
        )
    }
}
