/*
 * Defers a call that hands the stored display listener and ad to a static fc method, picked by
 * kind, until run is invoked.
 */
package app.adapter;

import com.applovin.impl.fc;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {
    public final int kind;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayRunnable(AppLovinAdDisplayListener listener, AppLovinAd ad, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fc.OooO00o(listener, ad);
                break;
            // Every kind except 0, negatives included, takes this branch.
            default:
                fc.OooOoO0(listener, ad);
        }
    }
}
