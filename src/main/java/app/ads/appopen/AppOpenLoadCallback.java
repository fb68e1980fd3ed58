/*
 * Handles the result of loading an app-open ad for an AppOpenAdManager, updating the manager's ad,
 * loading flag and load time and reporting each outcome to AppOpenAdConfig.eventSink. On success
 * the ad is stored and given a paid-event listener. On failure the manager either starts the load
 * again or has its loading flag cleared. The activity, unit id and retry flag are fixed per
 * callback instance.
 */
package app.ads.appopen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;

import java.util.Date;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;
import app.dispatch.CallbackDispatcher;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager adManager;
    public final Activity activity;
    public final String adUnitId;
    /**
     * Together with AnalyticsConfig.isLoggingEnabled, decides whether a failed load is attempted
     * again.
     */
    public final boolean canRetry;

    public AppOpenLoadCallback(
            AppOpenAdManager manager,
            Activity activity,
            String adUnitId,
            boolean canRetry
    ) {
        adManager = manager;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.canRetry = canRetry;
    }

    @Override
    public final void onAdFailedToLoad(
            LoadAdError loadAdError
    ) {
        AppOpenAdManager manager = adManager;
        Activity activityRef = this.activity;
        boolean canRetry = this.canRetry;

        String message = manager.TAG + " onAdFailedToLoad: " + loadAdError.getMessage();
        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", message);
        }

        AppOpenAdConfig.eventSink.invoke(
                adManager.ADS_APPOPEN,
                adManager.FAIL_TO_LOAD,
                activity,
                adUnitId,
                null,
                String.valueOf(loadAdError.getCode())
        );

        // The retry branch leaves isLoadingAd as it is; only the other branch clears it.
        if (AnalyticsConfig.isLoggingEnabled && canRetry) {
            manager.loadOpenAd(
                    activityRef,
                    false
            );
        } else {
            manager.isLoadingAd = false;
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {

        AppOpenAdManager manager = adManager;

        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
        // Load time in epoch milliseconds, taken when the ad arrives rather than when loading
        // began.
        manager.loadTime = new Date().getTime();

        String message = manager.TAG + " onAdLoaded.";
        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", message);
        }

        AppOpenAdConfig.eventSink.invoke(
                manager.ADS_APPOPEN,
                manager.LOAD,
                activity,
                ad.getAdUnitId(),
                ad.getResponseInfo().getMediationAdapterClassName(),
                null
        );

        // Registered on the ad just stored in the manager, with the event category, activity and
        // ad passed to the dispatcher.
        this.adManager.appOpenAd.setOnPaidEventListener(
                new CallbackDispatcher(
                        19,
                        adManager.ADS_APPOPEN,
                        activity,
                        adManager.appOpenAd
                )
        );
    }
}
