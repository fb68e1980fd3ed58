/*
 * Handles the full-screen lifecycle of an app-open ad shown by an AppOpenAdManager. Each click,
 * impression, show, dismissal and show failure is reported through AppOpenAdConfig.eventSink,
 * along with the ad unit id and mediation adapter class name whenever the manager still holds an
 * ad. Dismissal and show failure clear the manager's showing flag and call adFinished on the
 * AdFinishListener. After that, a new ad is requested through loadOpenAd on dismissal unless
 * singleAd is set, and on show failure unless the error code is 3. Debug messages go to the
 * AdLibrary log tag only while AnalyticsConfig.debugEnabled is true.
 */
package app.ads.appopen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenAdManager adManager;
    public final AdFinishListener callback;
    public final Activity activity;
    /**
     * When true, dismissing the ad does not trigger loading a replacement.
     */
    public final boolean singleAd;

    public AppOpenFullScreenCallback(
        AppOpenAdManager adManager,
        AdFinishListener callback,
        Activity activity,
        boolean singleAd
    ) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
        this.singleAd = singleAd;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AppOpenAdManager adManager = this.adManager;
        Function6 function6 = AppOpenAdConfig.eventSink;
        String str = adManager.ADS_APPOPEN;
        String str2 = adManager.CLICK;
        AppOpenAd appOpenAd = adManager.appOpenAd;
        ResponseInfo responseInfo;
        // A null ad or null response info gives a null id or adapter name instead of throwing; the
        // sixth argument stays null because only show failures send an error code there.
        function6.invoke(str, str2, this.activity, appOpenAd != null ? appOpenAd.getAdUnitId() : null, (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), null);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdManager adManager = this.adManager;
        // The ad is cleared before the event is built, so the dismiss event below reads a null
        // appOpenAd and sends null id and adapter name.
        adManager.appOpenAd = null;
        adManager.setShowingAd(false);
        AppOpenAdManager adManager2 = this.adManager;
        String message = adManager2.TAG + " onAdDismissedFullScreenContent.";
        Intrinsics.checkNotNullParameter(message, "message");
        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", message);
        }
        // The listener is told the ad has finished before the event is sent and before any reload
        // starts.
        this.callback.adFinished();
        AppOpenAdManager adManager3 = this.adManager;
        Function6 function6 = AppOpenAdConfig.eventSink;
        String str = adManager3.ADS_APPOPEN;
        String str2 = adManager3.DISMISS;
        AppOpenAd appOpenAd = adManager3.appOpenAd;
        ResponseInfo responseInfo;
        function6.invoke(str, str2, this.activity, appOpenAd != null ? appOpenAd.getAdUnitId() : null, (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), null);
        // With singleAd set, the method stops here and the manager is left with no ad.
        if (this.singleAd) {
            return;
        }
        this.adManager.loadOpenAd(this.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AppOpenAdManager adManager = this.adManager;
        // Unlike dismissal, the ad is not cleared at this point, so the failure event below still
        // carries its id and adapter name.
        adManager.setShowingAd(false);
        AppOpenAdManager adManager2 = this.adManager;
        String message = adManager2.TAG + " onAdFailedToShowFullScreenContent: " + adError.getMessage();
        Intrinsics.checkNotNullParameter(message, "message");
        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", message);
        }
        this.callback.adFinished();
        AppOpenAdManager adManager3 = this.adManager;
        Function6 function6 = AppOpenAdConfig.eventSink;
        String str = adManager3.ADS_APPOPEN;
        String str2 = adManager3.FAIL_TO_SHOW;
        AppOpenAd appOpenAd = adManager3.appOpenAd;
        ResponseInfo responseInfo;
        // The error code is turned into text and sent as the sixth argument.
        function6.invoke(str, str2, this.activity, appOpenAd != null ? appOpenAd.getAdUnitId() : null, (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), String.valueOf(adError.getCode()));
        // Code 3 returns here, which keeps the manager's ad and starts no reload. Any other code
        // drops the ad and loads a fresh one.
        if (adError.getCode() == 3) {
            return;
        }
        this.adManager.appOpenAd = null;
        this.adManager.loadOpenAd(this.activity);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AppOpenAdManager adManager = this.adManager;
        Function6 function6 = AppOpenAdConfig.eventSink;
        String str = adManager.ADS_APPOPEN;
        String str2 = adManager.IMPRESSION;
        AppOpenAd appOpenAd = adManager.appOpenAd;
        ResponseInfo responseInfo;
        function6.invoke(str, str2, this.activity, appOpenAd != null ? appOpenAd.getAdUnitId() : null, (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager adManager = this.adManager;
        String message = adManager.TAG + " onAdShowedFullScreenContent.";
        Intrinsics.checkNotNullParameter(message, "message");
        if (AnalyticsConfig.debugEnabled) {
            Log.d("AdLibrary", message);
        }
        AppOpenAdManager adManager2 = this.adManager;
        Function6 function6 = AppOpenAdConfig.eventSink;
        String str = adManager2.ADS_APPOPEN;
        String str2 = adManager2.SHOW;
        AppOpenAd appOpenAd = adManager2.appOpenAd;
        ResponseInfo responseInfo;
        function6.invoke(str, str2, this.activity, appOpenAd != null ? appOpenAd.getAdUnitId() : null, (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null) ? null : responseInfo.getMediationAdapterClassName(), null);
    }
}
