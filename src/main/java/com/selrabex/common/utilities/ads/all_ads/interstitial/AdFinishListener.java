package com.selrabex.common.utilities.ads.all_ads.interstitial;

/**
 * Told how an ad request ended. Each outcome does nothing unless a subclass overrides it, so a
 * caller overrides only the outcomes it waits for.
 */
public abstract class AdFinishListener {

    /** The ad loaded and may be shown. */
    public void adLoaded() {
    }

    /** The ad failed to load or to show. */
    public void adFailed() {
    }

    /** The ad was shown and closed. */
    public void adFinished() {
    }

    /** No ad is shown because the user is ad-free or the placement is switched off. */
    public void adFreeOrDisabled() {
    }

    /** Loading or showing threw. */
    public void adException() {
    }

    /** The ad was not shown this time (for example a frequency cap). */
    public void adSkipped() {
    }

    /** The ad made an impression. */
    public void onAdImpression() {
    }
}
