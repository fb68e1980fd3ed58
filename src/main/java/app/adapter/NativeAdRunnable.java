/*
 * Holds a flag, a native ad listener and an ad, and on run hands them to one of two static fc
 * methods according to kind.
 */
package app.adapter;

import com.applovin.impl.fc;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdRunnable implements Runnable {
    public final int kind;
    /**
     * Passed unchanged as the first argument to both methods.
     */
    public final boolean enabled;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdRunnable(boolean enabled, MaxNativeAdListener listener, MaxAd ad, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fc.OooOOoo(enabled, listener, ad);
                break;
            // Taken for any kind other than 0.
            default:
                fc.BsUTWEAMAI(enabled, listener, ad);
        }
    }
}
