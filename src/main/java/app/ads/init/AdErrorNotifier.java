/*
 * Wraps an ad-load failure as a Runnable so the error reaches the ad listener on whichever thread
 * or handler runs it.
 */
package app.ads.init;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class AdErrorNotifier implements Runnable {

    public final AdListener mAdListener;
    public final Ad mAd;

    public AdErrorNotifier(AdListener adListener, Ad ad) {
        mAdListener = adListener;
        mAd = ad;
    }

    @Override
    public void run() {
        // Code -1 and the message about the missing audience_network.dex asset are fixed, so no
        // detail of the actual cause reaches the listener.
        AdError error = new AdError(
                -1,
                "Can't load Audience Network Dex. Please, check that audience_network.dex "
                        + "is inside of assets folder.");
        mAdListener.onError(mAd, error);
    }
}
