package app.ads.nativead

import android.content.Context
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that AdModuleController.preLoadNative launches on its IO scope under the name
 * LoadNativeAdTask: the declared InterstitialLoadTask, which preloads the native ad of [key] with
 * its first (front) ad id through NativeAdLoader3.preloadNativeAd, whose listener hears the
 * outcome. (The class LoadNativeAdTask beside it is the deferred NativeAdLoader.loadNativeAdWithKey
 * call, with other arguments.)
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun LoadNativeAdTask(
    context: Context,
    actName: String,
    isAvailable: Boolean,
    internet: Boolean,
    key: String,
    listener: AdFinishListener?
): suspend CoroutineScope.() -> Unit =
    InterstitialLoadTask(context, actName, isAvailable, internet, key, listener, null) as suspend CoroutineScope.() -> Unit
