/*
 * Bundles an ad view event listener, the ad and the view it belongs to into a Runnable; on run,
 * kind picks one of three static fc methods and all three values pass to it unchanged.
 */
package app.adapter;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.fc;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventRunnable implements Runnable {
    public final int kind;
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    public final AppLovinAdView view;

    public AdViewEventRunnable(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fc.OooO0Oo(listener, ad, view);
                break;
            case 1:
                fc.DxDJysLV5r(listener, ad, view);
                break;
            // Reached for every kind other than 0 and 1.
            default:
                fc.OooOO0(listener, ad, view);
        }
    }
}
