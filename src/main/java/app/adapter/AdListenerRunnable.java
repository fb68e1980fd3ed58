/*
 * Captures a flag, a MAX ad listener and an ad so that one of six static fc methods can be called
 * with them later, whenever the Runnable runs; kind is fixed at construction and picks the method.
 */
package app.adapter;

import com.applovin.impl.fc;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdListenerRunnable implements Runnable {
    public final int kind;
    public final boolean enabled;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public AdListenerRunnable(boolean enabled, MaxAdListener listener, MaxAd ad, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fc.OooOOo0(enabled, listener, ad);
                break;
            case 1:
                fc.R7N8DF4OVS(enabled, listener, ad);
                break;
            case 2:
                fc.OooO(enabled, listener, ad);
                break;
            case 3:
                fc.OooOO0o(enabled, listener, ad);
                break;
            case 4:
                fc.OooO0o0(enabled, listener, ad);
                break;
            // Kinds 0 to 4 have their own cases; 5 and any other value, such as -1 or 9, fall
            // through to here.
            default:
                fc.OooOOo(enabled, listener, ad);
        }
    }
}
