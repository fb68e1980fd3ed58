/*
 * Carries a bid token listener and a token string into a Runnable; run gives both to one of two
 * static fc methods, chosen by kind.
 */
package app.adapter;

import com.applovin.impl.fc;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {
    public final int kind;
    public final AppLovinBidTokenCollectionListener listener;
    public final String token;

    public BidTokenRunnable(AppLovinBidTokenCollectionListener listener, String token, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.token = token;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fc.OooOoo0(listener, token);
                break;
            // Any kind but 0 reaches this call.
            default:
                fc.OooOo(listener, token);
        }
    }
}
