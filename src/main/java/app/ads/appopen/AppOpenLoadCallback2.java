/*
 * Handles the result of loading an app-open ad for a splash screen, stores the ad in the
 * AppOpenAdManager holder and reports the outcome under the ads_appopen_spl event name with the
 * screen name and ad unit id. Both outcomes clear the holder's isLoading flag. On success it
 * records the ad and its load time, attaches a paid-event listener and calls adLoaded. On failure
 * it reports the error code, then either asks the holder to load again or calls adFailed.
 */
package app.ads.appopen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import java.util.Date;

import app.ads.analytics.AnalyticsConfig;
import app.dispatch.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager holder;
    public final String screenName;
    public final Activity activity;
    public final AdFinishListener callback;
    public final String adUnitId;
    /**
     * A second load is attempted on failure only when this is true and
     * AnalyticsConfig.isLoggingEnabled is also true.
     */
    public final boolean retry;

    public AppOpenLoadCallback2(
        AppOpenAdManager holder,
        String screenName,
        Activity activity,
        AdFinishListener callback,
        String adUnitId,
        boolean retry
    ) {
        this.holder = holder;
        this.screenName = screenName;
        this.activity = activity;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.retry = retry;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AppOpenAdManager appOpenAdHolder = this.holder;
        appOpenAdHolder.isLoading = false;
        String message = "app_open_splash :  onAdFailedToLoad: " + loadAdError.getMessage();
        Intrinsics.checkNotNullParameter(message, "message");
        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", message);
        }
        // The failure event sends an empty string and null in the adapter-related slots and puts
        // the load error code, as text, in the last argument.
        AnalyticsConfig.eventFunction.invoke("ads_appopen_spl", appOpenAdHolder.ftlEvent, this.screenName, this.adUnitId, "", null, String.valueOf(loadAdError.getCode()));
        // The retry passes false as the third argument to loadAd and returns, so adFailed is not
        // called from this callback.
        if (AnalyticsConfig.isLoggingEnabled && this.retry) {
            appOpenAdHolder.loadAd(this.activity, this.screenName, false, this.callback);
            return;
        }
        // The listener is optional; when it is null, a failure without retry ends silently.
        AdFinishListener adFinishListener = this.callback;
        if (adFinishListener != null) {
            adFinishListener.adFailed();
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        AppOpenAdManager appOpenAdHolder = this.holder;
        appOpenAdHolder.appOpenAd = appOpenAd;
        appOpenAdHolder.isLoading = false;
        // Wall-clock milliseconds of this load, stored on the holder next to the ad.
        appOpenAdHolder.loadTime = new Date().getTime();
        AnalyticsConfig.eventFunction.invoke("ads_appopen_spl", appOpenAdHolder.loadEvent, this.screenName, appOpenAd.getAdUnitId(), "", appOpenAd.getResponseInfo().getMediationAdapterClassName(), null);
        // The ad is read back from the holder after being set just above, so the non-null check
        // passes here.
        AppOpenAd appOpenAd2 = this.holder.appOpenAd;
        Intrinsics.checkNotNull(appOpenAd2);
        Intrinsics.checkNotNullParameter(this.activity, "<this>");
        // Paid events from this ad are routed through a CallbackDispatcher that receives the same
        // event name, the activity and the ad.
        appOpenAd2.setOnPaidEventListener(new CallbackDispatcher(19, "ads_appopen_spl", this.activity, appOpenAd2));
        AdFinishListener adFinishListener = this.callback;
        if (adFinishListener != null) {
            adFinishListener.adLoaded();
        }
        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", "app_open_splash :  onAdLoaded.");
        }
    }
}
