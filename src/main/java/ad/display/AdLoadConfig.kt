package ad.display

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener

/**
 * What a banner load built by AdDisplayHelper reports back: the screen's finish and failure
 * lambdas, whether the slot is dropped on failure (failDropLoading) and the kind of slot (0 a
 * screen banner, 1 a banner in a list). A banner that ends without an ad (failed, off or ad-free)
 * calls the failure lambda; one that was shown calls the finish lambda.
 */
class AdLoadConfig(
    val adFinishListener: () -> Unit,
    val failDropLoading: Boolean,
    val adFailedListener: () -> Unit,
    val slotType: Int
) : AdFinishListener() {

    override fun adLoaded() {
        adFinishListener()
    }

    override fun adFailed() {
        adFailedListener()
    }

    override fun adFreeOrDisabled() {
        adFailedListener()
    }

    override fun adException() {
        adFailedListener()
    }
}
