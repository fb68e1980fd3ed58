/*
 * Runnable that ends an interstitial or app-open flow. Kind 0 hands the listener to
 * AdModuleController.finishAd, and any other kind calls adFinished on the listener directly.
 */
package app.ads.core;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdFinishRunnable implements Runnable {

    public final int kind;
    public final AdFinishListener listener;

    public AdFinishRunnable(AdFinishListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    public final void run() {
        int kind = this.kind;
        AdFinishListener listener = this.listener;
        switch (kind) {
            case 0: {
                AdModuleController.finishAd(listener);
                return;
            }
            default: {
                int none = AdWaitTimer.NONE;
                // On this path the listener must be non-null, or checkNotNullParameter throws.
                // Kind 0 passes the listener on without this check.
                Intrinsics.checkNotNullParameter(listener, "$adShowInterstitialOrOpenFinishListener");
                listener.adFinished();
                return;
            }
        }
    }

}
