/*
 * A Runnable that passes its stored ad view and callback to one of two static MaxAdViewImpl
 * methods when it runs, choosing between them by the mode fixed at construction.
 */
package app.ads2;

import com.applovin.impl.ge;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewTask implements Runnable {
    public final int        mode;
    public final MaxAdViewImpl adView;
    public final ge         callback;

    public AdViewTask(MaxAdViewImpl adView, ge callback, int mode) {
        this.mode     = mode;
        this.adView   = adView;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Mode 0 calls Wja3o2vx62. Every other value, including negatives, falls through to
        // HISPj7KHQ7.
        switch (this.mode) {
            case 0:
                MaxAdViewImpl.Wja3o2vx62(this.adView, this.callback);
                break;
            default:
                MaxAdViewImpl.HISPj7KHQ7(this.adView, this.callback);
                break;
        }
    }
}
