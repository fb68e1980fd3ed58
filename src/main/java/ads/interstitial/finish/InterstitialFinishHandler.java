/*
 * Turns a load outcome into the next step. A finished load hands off to
 * InterstitialAdHelper.showInterstitialAd with the values captured at construction, while a failed
 * load is passed straight to the wrapped listener.
 */
package ads.interstitial.finish;

import android.app.Activity;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import ads.interstitial.callback.InterstitialAdHelper;

public final class InterstitialFinishHandler extends AdFinishListener {
    public final boolean showAd;
    public final boolean retryOnFailure;
    public final String adUnitName;
    public final String eventName;
    public final Activity activity;
    public final com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener finishListener;

    /**
     * str is the unit name and str2 the event name; z and z2 fill showAd and retryOnFailure in
     * that order.
     */
    public InterstitialFinishHandler(Activity activity, String str, String str2, boolean z, boolean z2, com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener adFinishListener) {
        this.activity = activity;
        this.adUnitName = str;
        this.eventName = str2;
        this.showAd = z;
        this.retryOnFailure = z2;
        this.finishListener = adFinishListener;
    }

    @Override
    public final void adFinished() {
        Activity activity2 = this.activity;
        String str = this.adUnitName;
        String str2 = this.eventName;
        boolean z = this.showAd;
        boolean z2 = this.retryOnFailure;
        AdFinishListener adFinishListener = this.finishListener;
        // The wrapped listener is passed on rather than this handler, and the fourth and fifth
        // arguments are always false and true here.
        InterstitialAdHelper.showInterstitialAd(activity2, str, str2, false, true, z, z2, adFinishListener);
    }

    /** The load failed (no fill, no ad id): the caller's listener is told, so its failure answer runs. */
    @Override
    public final void adFailed() {
        if (this.finishListener != null) {
            this.finishListener.adFailed();
        }
    }
}
