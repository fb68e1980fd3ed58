/*
 * Reports the full-screen lifecycle of an app-open ad held by an AppOpenAdManager as analytics
 * events, and hands control back through an AdFinishListener. Every event goes to
 * AnalyticsConfig.eventFunction under the category "ads_appopen_spl". Each carries the event name
 * taken from the holder, the tag, the ad's unit id, an empty string and the mediation adapter
 * class name, plus the error code on a failed show only. The holder's appOpenAd is shared state:
 * each event reads it, and dismissal or a show failure other than code 3 sets it to null. Only
 * dismissal and failure to show call adFinished.
 */
package app.ads.appopen;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import app.ads.analytics.AnalyticsConfig;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AdFinishListener finishListener;
    public final AppOpenAdManager adHolder;
    public final String adTag;

    public AppOpenContentCallback(
            AppOpenAdManager holder,
            String tag,
            AdFinishListener listener
    ) {
        adHolder = holder;
        adTag = tag;
        finishListener = listener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();

        AppOpenAdManager holder = adHolder;

        AppOpenAd ad = holder.appOpenAd;
        // Same lookup as getUnitId, giving null when the holder has no ad.
        String unitId = ad != null ? ad.getAdUnitId() : null;

        AnalyticsConfig.eventFunction.invoke(
                "ads_appopen_spl",
                holder.clickEvent,
                adTag,
                unitId,
                "",
                getAdNetwork(holder),
                null
        );
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager holder = adHolder;

        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", "app_open_splash :  onAdDismissedFullScreenContent.");
        }

        AnalyticsConfig.eventFunction.invoke(
                "ads_appopen_spl",
                holder.dismissEvent,
                adTag,
                getUnitId(holder),
                "",
                getAdNetwork(holder),
                null
        );

        // Cleared only after the dismiss event, so that event still carries the unit id and
        // network.
        holder.appOpenAd = null;
        finishListener.adFinished();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(
            AdError error
    ) {
        AppOpenAdManager holder = adHolder;

        // Read before the ad may be cleared below, so the failure event keeps the unit id and
        // network.
        String unitId = getUnitId(holder);
        String network = getAdNetwork(holder);

        // Error code 3 keeps the held ad; any other code drops it.
        if (error.getCode() != 3) {
            holder.appOpenAd = null;
        }

        String message = "app_open_splash :  onAdFailedToShowFullScreenContent: "
                + error.getMessage();
        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", message);
        }

        AnalyticsConfig.eventFunction.invoke(
                "ads_appopen_spl",
                holder.ftsEvent,
                adTag,
                unitId,
                "",
                network,
                String.valueOf(error.getCode())
        );

        // Called whether or not the ad was kept, so the caller always continues after a failed
        // show.
        finishListener.adFinished();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();

        AppOpenAdManager holder = adHolder;

        AppOpenAd ad = holder.appOpenAd;
        String unitId = ad != null ? ad.getAdUnitId() : null;

        AnalyticsConfig.eventFunction.invoke(
                "ads_appopen_spl",
                holder.imprEvent,
                adTag,
                unitId,
                "",
                getAdNetwork(holder),
                null
        );
    }

    /**
     * Only reports and logs; the ad stays held and adFinished is not called here.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenAdManager holder = adHolder;

        String unitId = getUnitId(holder);
        String network = getAdNetwork(holder);

        AnalyticsConfig.eventFunction.invoke(
                "ads_appopen_spl",
                holder.showEvent,
                adTag,
                unitId,
                "",
                network,
                null
        );

        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", "app_open_splash :  onAdShowedFullScreenContent.");
        }
    }

    private static String getUnitId(AppOpenAdManager state) {
        AppOpenAd ad = state.appOpenAd;
        return ad != null ? ad.getAdUnitId() : null;
    }

    /**
     * Gives the mediation adapter class name from the ad's ResponseInfo, or null when there is no
     * ad or no ResponseInfo.
     */
    private static String getAdNetwork(AppOpenAdManager state) {
        AppOpenAd ad = state.appOpenAd;

        if (ad != null) {
            ResponseInfo responseInfo = ad.getResponseInfo();
            if (responseInfo != null) {
                return responseInfo.getMediationAdapterClassName();
            }
        }

        return null;
    }
}
