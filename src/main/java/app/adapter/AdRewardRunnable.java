/*
 * Holds a reward listener, an ad and a map so one of three static fc methods receives all three
 * when the Runnable runs; kind, set once in the constructor, chooses which.
 */
package app.adapter;

import com.applovin.impl.fc;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class AdRewardRunnable implements Runnable {
    public final int kind;
    public final AppLovinAdRewardListener listener;
    public final AppLovinAd ad;
    /**
     * Raw Map kept by reference; the constructor copies nothing.
     */
    public final Map extras;

    public AdRewardRunnable(AppLovinAdRewardListener listener, AppLovinAd ad, Map extras, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
        this.extras = extras;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fc.OooO0o(listener, ad, extras);
                break;
            case 1:
                fc.OooO0O0(listener, ad, extras);
                break;
            default:
                fc.OooOo0o(listener, ad, extras);
        }
    }
}
