/*
 * Turns the callbacks of one banner AdView into analytics events and caller notifications. Every
 * callback sends the same seven-argument event through AnalyticsConfig.eventFunction: placement,
 * the event name held in a field, format, the view's ad unit id, an empty string, the mediation
 * adapter class name when response info exists, and an error code only for failures. A successful
 * load hands adData and slotIndex to loadCallback and then signals finishListener. A failed load
 * either starts another load through BannerAds2.loadBannerAd or reports the failure to those two
 * receivers. Clicks and closes also toggle whether an app-open ad may be shown.
 */
package app.ads.banner;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.views.ViewVisibilityKt;
import miretix.util.NotificationUtils;

/**
 * Every setting is kept in a final field so that a failure can rebuild the same request with the
 * fallback placement; no field changes after construction.
 */
public final class BannerAdListener2 extends AdListener {
    public final AdView adView;
    public final String placement;
    public final String loadedEvent;
    public final String adFormat;
    public final Activity activity;
    public final Function2 loadCallback;
    public final AdDataModel adData;
    /**
     * Passed back unchanged to loadCallback and failCallback, so the result can be matched to its
     * slot.
     */
    public final int slotIndex;
    public final AdFinishListener finishListener;
    public final String failEvent;
    /**
     * Honoured only when AnalyticsConfig.isLoggingEnabled is also true; otherwise a failure goes
     * straight to the listeners.
     */
    public final boolean reloadOnFail;
    public final String fallbackPlacement;
    public final boolean useFallback;
    /**
     * Passed through to the retry call only; this class never reads it otherwise.
     */
    public final Integer fallbackSlot;
    public final Function2 failCallback;
    public final String clickEvent;
    public final String impressionEvent;
    public final String closeEvent;
    public final String openedEvent;

    public BannerAdListener2(
        AdView adView,
        String placement,
        String loadedEvent,
        String adFormat,
        Activity activity,
        Function2 loadCallback,
        AdDataModel adData,
        int slotIndex,
        AdFinishListener finishListener,
        String failEvent,
        boolean reloadOnFail,
        String fallbackPlacement,
        boolean useFallback,
        Integer fallbackSlot,
        Function2 failCallback,
        String clickEvent,
        String impressionEvent,
        String closeEvent,
        String openedEvent
    ) {
        this.adView = adView;
        this.placement = placement;
        this.loadedEvent = loadedEvent;
        this.adFormat = adFormat;
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.adData = adData;
        this.slotIndex = slotIndex;
        this.finishListener = finishListener;
        this.failEvent = failEvent;
        this.reloadOnFail = reloadOnFail;
        this.fallbackPlacement = fallbackPlacement;
        this.useFallback = useFallback;
        this.fallbackSlot = fallbackSlot;
        this.failCallback = failCallback;
        this.clickEvent = clickEvent;
        this.impressionEvent = impressionEvent;
        this.closeEvent = closeEvent;
        this.openedEvent = openedEvent;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Blocks app-open ads from the click until onAdClosed sets the flag back to true.
        AppOpenAdConfig.setCanShowOpenAd(false);
        // Response info can be null, so the adapter name falls back to null instead of throwing.
        AnalyticsConfig.eventFunction.invoke(
            placement,
            clickEvent,
            adFormat,
            adView.getAdUnitId(),
            "",
            adView.getResponseInfo() != null ? adView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Re-allows app-open ads that onAdClicked blocked.
        AppOpenAdConfig.setCanShowOpenAd(true);

        AnalyticsConfig.eventFunction.invoke(
            placement,
            closeEvent,
            adFormat,
            adView.getAdUnitId(),
            "",
            adView.getResponseInfo() != null ? adView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Throws at once if the SDK passes a null error, before any event is sent.
        Intrinsics.checkNotNullParameter(error, "error");

        // The adapter name is sent as null and the error code as text in the last argument; for
        // example, code 3 is sent as "3".
        AnalyticsConfig.eventFunction.invoke(
            placement,
            failEvent,
            adFormat,
            adView.getAdUnitId(),
            "",
            null,
            String.valueOf(error.getCode())
        );

        // Retry path: the finish listener and both callbacks are handed to the new load instead of
        // being told about this failure here.
        if (AnalyticsConfig.isLoggingEnabled && reloadOnFail) {
            BannerAds2.loadBannerAd(
                activity, false, adFormat,
                fallbackPlacement, useFallback, finishListener, adData,
                slotIndex, fallbackSlot, loadCallback, failCallback
            );
        } else {
            // Without a retry, the finish listener hears of the failure first and the fail
            // callback second.
            if (finishListener != null) {
                finishListener.adFailed();
            }

            if (failCallback != null) {
                // The view is stored on adData even on failure, so the callback receives the
                // failed view along with the slot index.
                if (adData != null) {
                    adData.setMAdView(adView);
                }
                failCallback.invoke(adData, slotIndex);
            }
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AnalyticsConfig.eventFunction.invoke(
            placement,
            impressionEvent,
            adFormat,
            adView.getAdUnitId(),
            "",
            adView.getResponseInfo() != null ? adView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Reveals the view before the analytics event and the callbacks run.
        ViewVisibilityKt.showView(adView);

        AnalyticsConfig.eventFunction.invoke(
            placement,
            loadedEvent,
            adFormat,
            adView.getAdUnitId(),
            "",
            adView.getResponseInfo() != null ? adView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );

        // Attaches paid-event handling for this placement and view, using the shared default
        // callback.
        NotificationUtils.setPaidEventListener(activity, placement, adView, BannerPaidEventCallback.defaultCallback);

        // adData receives the view before loadCallback runs, so the callback can read it from
        // adData. If adData is null, the callback still runs and receives null.
        if (loadCallback != null) {
            if (adData != null) {
                adData.setMAdView(adView);
            }
            loadCallback.invoke(adData, slotIndex);
        }

        // finishListener is told last, after the load callback has run.
        if (finishListener != null) {
            finishListener.adLoaded();
        }
    }

    /**
     * Only reports; unlike a click, opening leaves the app-open flag as it is.
     */
    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AnalyticsConfig.eventFunction.invoke(
            placement,
            openedEvent,
            adFormat,
            adView.getAdUnitId(),
            "",
            adView.getResponseInfo() != null ? adView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
    }
}
