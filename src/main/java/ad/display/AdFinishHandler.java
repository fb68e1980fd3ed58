/*
 * Maps the ad-finish listener callbacks onto two callbacks. An exception, an ad-free or disabled
 * state and a loaded ad all run onSuccess, so the caller's flow goes on whatever happened. A
 * failed ad runs onFallback instead, but only when useFallback is set.
 */
package ad.display;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.jvm.functions.Function0;

public final class AdFinishHandler extends AdFinishListener {
    public final int id;
    public final Function0 onFallback;
    public final boolean useFallback;
    public final Function0 onSuccess;

    public AdFinishHandler(Function0 onSuccess, boolean useFallback, Function0 onFallback, int id) {
        super();
        this.id = id;
        this.onSuccess = onSuccess;
        this.useFallback = useFallback;
        this.onFallback = onFallback;
    }

    @Override
    public final void adException() {
        this.onSuccess.invoke();
    }

    @Override
    public final void adFreeOrDisabled() {
        this.onSuccess.invoke();
    }

    @Override
    public final void adLoaded() {
        this.onSuccess.invoke();
    }

    @Override
    public final void adFailed() {
        // With useFallback false, a failure is handled like any other finish.
        if (this.useFallback) {
            this.onFallback.invoke();
        } else {
            this.onSuccess.invoke();
        }
    }
}
