/*
 * Handles the outcome of one interstitial ad request for a placement. Each callback looks up the
 * placement's entry in the static InterstitialAdHelper.adModelMap on every access and skips writes
 * when the entry is absent. It then sets the entry's status, loading flag and stored ad, and logs
 * an event through AnalyticsConfig.eventFunction. A failure may start a fresh load through
 * InterstitialAdHelper.loadInterstitialAd with the same listener instead of reporting failure. A
 * timed success turns the shared loadStartTime into an elapsed time, attaches a paid-event
 * listener and notifies the listener before resetting that time to zero.
 */
package ads.interstitial.callback;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.interstitial.InterstitialAdDataModel;

import app.ads.analytics.AnalyticsConfig;
import app.dispatch.CallbackDispatcher;

/**
 * Load callback for one placement. It updates the shared model under placementKey in
 * InterstitialAdHelper.adModelMap, logs the result, then notifies the finish listener.
 */
public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    public final boolean retryOnFailure;
    public final String placementKey;
    public final String adUnitId;
    public final String adUnitName;
    public final boolean timedLoad;
    public final boolean showAd;
    public final AdFinishListener finishListener;
    public final Activity activity;

    /**
     * Arguments are not in field order: str is the placement key, str2 the unit name, str3 the
     * unit id, z is showAd, z2 retryOnFailure and z3 timedLoad.
     */
    public InterstitialLoadHandler(String str, String str2, String str3, boolean z, boolean z2, Activity activity2, boolean z3, AdFinishListener adFinishListener) {
        this.placementKey = str;
        this.adUnitName = str2;
        this.adUnitId = str3;
        this.showAd = z;
        this.retryOnFailure = z2;
        this.activity = activity2;
        this.timedLoad = z3;
        this.finishListener = adFinishListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // A missing map entry is tolerated: the event name falls back to an empty string,
        // oldActName to null, and the model writes below are skipped.
        InterstitialAdDataModel eventModel = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        String eventName = eventModel != null ? eventModel.getEventName() : null;
        if (eventName == null) {
            eventName = "";
        }
        // The failure is logged under the key in InterstitialAdHelper.firstToLoadKey, with the
        // numeric error code as the last argument and no adapter name, since no ad came back.
        String failEvent = InterstitialAdHelper.firstToLoadKey;
        InterstitialAdDataModel oldActModel = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        String oldActName = oldActModel != null ? oldActModel.getOldActName() : null;
        AnalyticsConfig.eventFunction.invoke(eventName, failEvent, this.adUnitName, this.adUnitId, oldActName, (String) null, String.valueOf(loadAdError.getCode()));
        // Status 2 is what this class writes on failure and 1 on success; the stored ad is nulled
        // so the entry holds no ad after a failed request.
        InterstitialAdDataModel interstitialAdDataModel2 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        if (interstitialAdDataModel2 != null) {
            interstitialAdDataModel2.setAdStatus(2);
        }
        InterstitialAdDataModel interstitialAdDataModel3 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        if (interstitialAdDataModel3 != null) {
            interstitialAdDataModel3.setAdLoading(false);
        }
        InterstitialAdDataModel interstitialAdDataModel4 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        if (interstitialAdDataModel4 != null) {
            interstitialAdDataModel4.setMAdInterstitialAd((InterstitialAd) null);
        }
        // The return keeps adFailed from firing for this attempt, so the listener, passed on to
        // the new load, hears only the retried load's outcome.
        if (AnalyticsConfig.isLoggingEnabled && this.showAd && this.retryOnFailure) {
            InterstitialAdHelper.loadInterstitialAd(this.activity, this.adUnitName, this.placementKey, this.timedLoad, true, false, this.finishListener);
            return;
        }
        AdFinishListener adFinishListener = this.finishListener;
        if (adFinishListener != null) {
            adFinishListener.adFailed();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        InterstitialAd interstitialAd2 = interstitialAd;
        // turn the stored load start time into the load duration
        if (this.timedLoad && InterstitialAdHelper.loadStartTime != null) {
            // Example: a start time of 1000 ms and a current time of 1800 ms leave 800 in
            // loadStartTime, which holds that elapsed time until the reset at the end of this
            // method.
            long currentTimeMillis = System.currentTimeMillis();
            Long l = InterstitialAdHelper.loadStartTime;
            InterstitialAdHelper.loadStartTime = currentTimeMillis - l.longValue();
        }
        // The model is updated before the analytics call and before adLoaded, so both run with the
        // new ad already stored.
        InterstitialAdDataModel interstitialAdDataModel7 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        if (interstitialAdDataModel7 != null) {
            interstitialAdDataModel7.setAdStatus(1);
        }
        InterstitialAdDataModel interstitialAdDataModel8 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        if (interstitialAdDataModel8 != null) {
            interstitialAdDataModel8.setAdLoading(false);
        }
        InterstitialAdDataModel interstitialAdDataModel9 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        if (interstitialAdDataModel9 != null) {
            interstitialAdDataModel9.setMAdInterstitialAd(interstitialAd2);
        }
        InterstitialAdDataModel logEventModel = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        String logEventName = logEventModel != null ? logEventModel.getEventName() : null;
        if (logEventName == null) {
            logEventName = "";
        }
        // The logged unit id comes from the returned ad rather than the adUnitId field, and the
        // adapter class name is taken from the ad's response info.
        String loadEvent = InterstitialAdHelper.loadKey;
        String loadedAdUnitId = interstitialAd.getAdUnitId();
        // Read before it is overwritten with this adUnitName further down, so the event carries
        // the value held before this load.
        InterstitialAdDataModel oldActModel = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        String oldActName = oldActModel != null ? oldActModel.getOldActName() : null;
        AnalyticsConfig.eventFunction.invoke(logEventName, loadEvent, this.adUnitName, loadedAdUnitId, oldActName, interstitialAd.getResponseInfo().getMediationAdapterClassName(), (String) null);
        InterstitialAdDataModel interstitialAdDataModel10 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        String eventName = interstitialAdDataModel10 != null ? interstitialAdDataModel10.getEventName() : null;
        if (eventName == null) {
            eventName = "";
        }
        InterstitialAdDataModel interstitialAdDataModel11 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        InterstitialAd mAdInterstitialAd = interstitialAdDataModel11 != null ? interstitialAdDataModel11.getMAdInterstitialAd() : null;
        Activity activity2 = this.activity;
        mAdInterstitialAd.setOnPaidEventListener(new CallbackDispatcher(21, eventName, activity2, mAdInterstitialAd));
        AdFinishListener adFinishListener2 = this.finishListener;
        if (adFinishListener2 != null) {
            adFinishListener2.adLoaded();
        }
        InterstitialAdDataModel interstitialAdDataModel12 = (InterstitialAdDataModel) InterstitialAdHelper.adModelMap.get(this.placementKey);
        if (interstitialAdDataModel12 != null) {
            interstitialAdDataModel12.setOldActName(this.adUnitName);
        }
        // Reset to 0 rather than null, so the elapsed time computed at the top of this method
        // lasts only until here.
        if (this.timedLoad) {
            InterstitialAdHelper.loadStartTime = 0L;
        }
    }
}
