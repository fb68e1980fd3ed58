/*
 * Reports each full-screen stage of one interstitial show to AnalyticsConfig.eventFunction and
 * keeps the shared InterstitialAdHelper.adModelMap entry for adKey in step with it. When the ad
 * shows, the app open ad is turned off and status 3 is stored. When it is dismissed or fails to
 * show, the stored ad and old activity name are cleared, a new load may start, the app open ad is
 * turned back on and finishListener is told. Clicks and impressions are only logged. Each event
 * carries the model's event name (or an empty string), the placement, ad unit id, old activity
 * name and mediation adapter class, with null for any missing piece.
 */
package ads.interstitial.callback;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.interstitial.InterstitialAdDataModel;

import java.util.LinkedHashMap;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;

/**
 * Callback for one interstitial show, keyed by adKey in InterstitialAdHelper.adModelMap. Every
 * handler looks the model up again by key, so a missing entry only skips the model updates and
 * never throws.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    /**
     * skipReload and shouldReload are only read together. A new load starts after dismissal or a
     * failed show only when skipReload is true and shouldReload is false.
     */
    public final boolean skipReload;
    public final boolean shouldReload;
    public final boolean isPreloadAd;
    /**
     * Called once per terminal handler: adFinished on dismissal, adFailed on a failed show.
     * Clicks, impressions and shows never reach it.
     */
    public final AdFinishListener finishListener;
    public final String adPlacement;
    public final String adKey;

    public InterstitialAdCallback(Activity activity, String adKey, String adPlacement, boolean skipReload, boolean shouldReload, boolean isPreloadAd, AdFinishListener finishListener) {
        this.adKey = adKey;
        this.adPlacement = adPlacement;
        this.skipReload = skipReload;
        this.shouldReload = shouldReload;
        this.activity = activity;
        this.isPreloadAd = isPreloadAd;
        this.finishListener = finishListener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();

        // when ad is clicked, log it
        LinkedHashMap<String, InterstitialAdDataModel> adModels = InterstitialAdHelper.adModelMap;
        // These locals are reassigned inside the argument expressions, and each null check guards
        // only the lookup right before it.
        InterstitialAdDataModel model;
        String eventName;
        InterstitialAd ad1;
        InterstitialAd ad2;
        ResponseInfo responseInfo;

        // The map is read again for every argument, so each argument falls back to its own null or
        // empty value. The last argument, the error code, is null for every event except a failed
        // show.
        AnalyticsConfig.eventFunction.invoke(
                ((model = adModels.get(adKey)) == null || (eventName = model.getEventName()) == null) ? "" : eventName, InterstitialAdHelper.clickKey, adPlacement, ((model = adModels.get(adKey)) == null
                        || (ad1 = model.getMAdInterstitialAd()) == null) ? null : ad1.getAdUnitId(),
                (model = adModels.get(adKey)) == null ? null : model.getOldActName(),
                ((model = adModels.get(adKey)) == null
                        || (ad2 = model.getMAdInterstitialAd()) == null
                        || (responseInfo = ad2.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName()
                , null);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        // when ad is dismissed, log it
        LinkedHashMap<String, InterstitialAdDataModel> adModels = InterstitialAdHelper.adModelMap;
        InterstitialAdDataModel model;
        String eventName;
        InterstitialAd ad1;
        InterstitialAd ad2;
        ResponseInfo responseInfo;

        // Logging runs before the ad is cleared below. After setMAdInterstitialAd(null), the ad
        // unit id and adapter class would come out null.
        AnalyticsConfig.eventFunction.invoke(
                ((model = adModels.get(adKey)) == null || (eventName = model.getEventName()) == null) ? "" : eventName, InterstitialAdHelper.dismissKey, adPlacement, ((model = adModels.get(adKey)) == null
                        || (ad1 = model.getMAdInterstitialAd()) == null) ? null : ad1.getAdUnitId(),
                (model = adModels.get(adKey)) == null ? null : model.getOldActName(),
                ((model = adModels.get(adKey)) == null
                || (ad2 = model.getMAdInterstitialAd()) == null
                || (responseInfo = ad2.getResponseInfo()) == null) ? null
                                    : responseInfo.getMediationAdapterClassName()
                    , null);

        // after the ad is dismissed, clear it and mark its status
        if (adModels.get(adKey) != null) adModels.get(adKey).setMAdInterstitialAd(null);
        if (adModels.get(adKey) != null) adModels.get(adKey).setAdStatus(5);
        // Example: with skipReload true and shouldReload false, a load starts, passing
        // shouldReload as false and the extra flag as true. With shouldReload true, or skipReload
        // false, nothing is loaded here and the entry keeps no ad.
        if (skipReload && !shouldReload) {
            InterstitialAdHelper.loadInterstitialAd(activity, adPlacement, adKey, shouldReload, isPreloadAd, true, finishListener);
        }

        InterstitialAdDataModel obj2;
        if ((obj2 = adModels.get(adKey)) != null) {
            obj2.setOldActName(null);
        }
        // The app open ad is enabled again before the listener runs, so code in adFinished already
        // sees it allowed.
        AppOpenAdConfig.setCanShowOpenAd(true);
        finishListener.adFinished();
    }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError p0) {
      super.onAdFailedToShowFullScreenContent(p0);
      LinkedHashMap<String, InterstitialAdDataModel> adModels = InterstitialAdHelper.adModelMap;

      // Status 4 is stored before the event is logged, whereas on dismissal the status changes
      // only after logging.
      if (adModels.get(adKey) != null) {
         adModels.get(adKey).setAdStatus(4);
      }

      // when ad failed to show, log it
      InterstitialAdDataModel model;
      String eventName;
      InterstitialAd ad1;
      InterstitialAd ad2;
      ResponseInfo responseInfo;
      // The ad has not been cleared yet, so the ad unit id and adapter class are present whenever
      // the model and ad exist. The AdError code is sent as a decimal string; for example, code 3
      // becomes "3".
      AnalyticsConfig.eventFunction.invoke(
              ((model = adModels.get(adKey)) == null || (eventName = model.getEventName()) == null) ? "" : eventName
              , InterstitialAdHelper.firstToShowKey
              , adPlacement, ((model = adModels.get(adKey)) == null
                      || (ad1 = model.getMAdInterstitialAd()) == null) ? null : ad1.getAdUnitId(),
              (model = adModels.get(adKey)) == null ? null : model.getOldActName(),
              ((model = adModels.get(adKey)) == null
              || (ad2 = model.getMAdInterstitialAd()) == null
              || (responseInfo = ad2.getResponseInfo()) == null) ? null
                                : responseInfo.getMediationAdapterClassName()
              , String.valueOf(p0.getCode()));

      // Clearing only after logging keeps the ad data in the event. The steps after this mirror
      // the dismissal path, except that adFailed is called instead of adFinished.
      if (adModels.get(adKey) != null) {
         adModels.get(adKey).setMAdInterstitialAd(null);
      }
      if (skipReload && !shouldReload) {
         InterstitialAdHelper.loadInterstitialAd(activity, adPlacement, adKey, shouldReload, isPreloadAd, true, finishListener);
      }

      InterstitialAdDataModel obj2;
      if ((obj2 = adModels.get(adKey)) != null) {
         obj2.setOldActName(null);
      }
      AppOpenAdConfig.setCanShowOpenAd(true);
      finishListener.adFailed();
   }

    // when ad makes an impression, log it
    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // Impressions change no model state and touch neither the app open flag nor the listener.
        LinkedHashMap<String, InterstitialAdDataModel> adModels = InterstitialAdHelper.adModelMap;
        InterstitialAdDataModel model;
        String eventName;
        InterstitialAd ad1;
        InterstitialAd ad2;
        ResponseInfo responseInfo;
        AnalyticsConfig.eventFunction.invoke(
                ((model = adModels.get(adKey)) == null || (eventName = model.getEventName()) == null) ? "" : eventName, InterstitialAdHelper.impressionKey, adPlacement, ((model = adModels.get(adKey)) == null
                        || (ad1 = model.getMAdInterstitialAd()) == null) ? null : ad1.getAdUnitId(),
                (model = adModels.get(adKey)) == null ? null : model.getOldActName(),
                ((model = adModels.get(adKey)) == null
                        || (ad2 = model.getMAdInterstitialAd()) == null
                        || (responseInfo = ad2.getResponseInfo()) == null) ? null
                : responseInfo.getMediationAdapterClassName()
                , null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();

        // while the ad is showing, block the app open ad, then log it
        AppOpenAdConfig.setCanShowOpenAd(false);
        LinkedHashMap<String, InterstitialAdDataModel> adModels = InterstitialAdHelper.adModelMap;
        InterstitialAdDataModel interstitialAdDataModel;
        // Status 3 is stored before logging, so anything that reads the model during the analytics
        // call already sees status 3.
        if ((interstitialAdDataModel = adModels.get(adKey)) != null) {
            interstitialAdDataModel.setAdStatus(3);
        }
        InterstitialAdDataModel obj;
        String eventName;
        InterstitialAdDataModel adModelKey;
        InterstitialAd mAdInterAd;
        ResponseInfo responseInfo;
        InterstitialAd ad3;
        // Within this class, only this handler sets the app open flag to false. It stays false
        // until dismissal or a failed show sets it back to true.
        AnalyticsConfig.eventFunction.invoke(
                ((obj = adModels.get(adKey)) == null || (eventName = obj.getEventName()) == null) ? "" : eventName, InterstitialAdHelper.showKey, adPlacement,
                ((adModelKey = adModels.get(adKey)) == null
                        || (ad3 = adModelKey.getMAdInterstitialAd()) == null) ? null :
                        ad3.getAdUnitId()
                , (obj = adModels.get(adKey)) == null ? null : obj.getOldActName(),
                ((obj = adModels.get(adKey)) == null) || (mAdInterAd = obj.getMAdInterstitialAd()) == null || (responseInfo = mAdInterAd.getResponseInfo()) == null ? null : responseInfo.getMediationAdapterClassName(),
                null);
    }
}
