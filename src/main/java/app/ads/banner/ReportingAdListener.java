/*
 * Reports lifecycle events for a banner placed in a FrameLayout. The banner itself is read from
 * one of two static holders chosen by variant: 0 uses BannerAds.bannerView, and any other value
 * uses SafeBannerAds.bannerView. Each callback sends the same seven-argument event through
 * AnalyticsConfig.eventFunction and null-checks the static view, because the view is read when the
 * callback runs rather than captured at construction. The container's tag carries state between
 * callbacks: onAdLoaded sets it to true, and a later failure without a retry keeps a tagged
 * container visible but clears and hides an untagged one. A failure may instead start a new load
 * through the variant's own loader with the fallback placement.
 */
package app.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;
import kotlin.jvm.internal.Intrinsics;
import app.views.ViewVisibilityKt;
import miretix.util.NotificationUtils;

/**
 * Results reach callers only through finishListener and the container's visibility; no callback
 * here carries ad data or a slot.
 */
public final class ReportingAdListener extends AdListener {
  public final int variant; // 0: BannerAds, otherwise SafeBannerAds
  /**
   * Its tag is set to true by a successful load and is never cleared in this class.
   */
  public final FrameLayout container;
  public final String placement;
  public final String loadedEvent;
  public final String adType;
  public final AdFinishListener finishListener;
  public final Activity activity;
  public final String failEvent;
  public final boolean reloadOnFail;
  public final String fallbackPlacement;
  /**
   * Passed through to the retry load only.
   */
  public final String fallbackEvent;
  public final boolean useFallback;
  public final String clickEvent;
  public final String impressionEvent;
  public final String closeEvent;
  public final String openEvent;

  /**
   * variant is the last parameter even though it is the first field; every other argument goes to
   * the field of the same name.
   */
  public ReportingAdListener(
      FrameLayout container,
      String placement,
      String loadedEvent,
      String adType,
      AdFinishListener finishListener,
      Activity activity,
      String failEvent,
      boolean reloadOnFail,
      String fallbackPlacement,
      String fallbackEvent,
      boolean useFallback,
      String clickEvent,
      String impressionEvent,
      String closeEvent,
      String openEvent,
      int variant) {

    this.container = container;
    this.placement = placement;
    this.loadedEvent = loadedEvent;
    this.adType = adType;
    this.finishListener = finishListener;
    this.activity = activity;
    this.failEvent = failEvent;
    this.reloadOnFail = reloadOnFail;
    this.fallbackPlacement = fallbackPlacement;
    this.fallbackEvent = fallbackEvent;
    this.useFallback = useFallback;
    this.clickEvent = clickEvent;
    this.impressionEvent = impressionEvent;
    this.closeEvent = closeEvent;
    this.openEvent = openEvent;
    this.variant = variant;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
    // The two branches differ only in which static view is read and which loader retries.
    switch (variant) {
      case 0: // BannerAds
        // Throws before anything is reported if the error is null.
        Intrinsics.checkNotNullParameter(error, "error");

        // The ad unit id comes from the static view as it is now, so if another load has replaced
        // that view, the current view's id is reported; the error code is sent as text.
        AnalyticsConfig.eventFunction.invoke(
            placement,
            failEvent,
            adType,
            BannerAds.bannerView != null ? BannerAds.bannerView.getAdUnitId() : null,
            "",
            null,
            String.valueOf(error.getCode())
        );

        // Retry path: finishListener and the container are passed on to the new load and are not
        // told about this failure.
        if (AnalyticsConfig.isLoggingEnabled && reloadOnFail) {
          BannerAds.loadBanner(activity, false, adType, fallbackPlacement, fallbackEvent, useFallback, container, finishListener);
        } else {
          // A Boolean tag, which only onAdLoaded sets here, means this container has loaded
          // before. The container is shown again, its children stay, and finishListener is not
          // told. For example, a container that loaded earlier keeps its old banner when a refresh
          // fails, while a fresh container with a null tag gets adFailed, is emptied and is
          // hidden.
          Object container_obj = container.getTag();
          if (container_obj instanceof Boolean) {
            ViewVisibilityKt.showView(container);
          } else {
            // The listener hears of the failure before the container is emptied and hidden.
            if (finishListener != null) {
              finishListener.adFailed();
            }
            container.removeAllViews();
            ViewVisibilityKt.hideView(container);
          }
        }
        break;

      default: // SafeBannerAds
        // Same checks and steps as the BannerAds branch, with SafeBannerAds as the view source and
        // the loader.
        Intrinsics.checkNotNullParameter(error, "error");

        AnalyticsConfig.eventFunction.invoke(
            placement,
            failEvent,
            adType,
            SafeBannerAds.bannerView != null ? SafeBannerAds.bannerView.getAdUnitId() : null,
            "",
            null,
            String.valueOf(error.getCode())
        );

        if (AnalyticsConfig.isLoggingEnabled && reloadOnFail) {
          SafeBannerAds.loadBannerSafely(activity, false, adType, fallbackPlacement, fallbackEvent, useFallback, container, finishListener);
        } else {
          // Same tag rule as above: a tag set by an earlier load keeps the container on screen.
          Object container_obj2 = container.getTag();
          if (container_obj2 instanceof Boolean) {
            ViewVisibilityKt.showView(container);
          } else {
            if (finishListener != null) {
              finishListener.adFailed();
            }
            container.removeAllViews();
            ViewVisibilityKt.hideView(container);
          }
        }
        break;
    }
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    switch (variant) {
      case 0: // BannerAds
        // Marks the container as loaded before anything else runs, so a later failure without a
        // retry keeps it visible.
        container.setTag(true);
        // The static view may be null at this point. In that case it is not shown and the
        // paid-event hookup below is skipped, but the event and finishListener still fire.
        if (BannerAds.bannerView != null) {
          ViewVisibilityKt.showView(BannerAds.bannerView);
        }

        AnalyticsConfig.eventFunction.invoke(
            placement,
            loadedEvent,
            adType,
            BannerAds.bannerView != null ? BannerAds.bannerView.getAdUnitId() : null,
            "",
            BannerAds.bannerView != null && BannerAds.bannerView.getResponseInfo() != null ? BannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );

        if (BannerAds.bannerView != null) {
          // Paid-event handling is attached only when there is a view to attach it to.
          NotificationUtils.setPaidEventListener(activity, placement, BannerAds.bannerView, BannerPaidEventCallback.defaultCallback);
        }

        // finishListener is told last, after the view is shown and the event is sent.
        if (finishListener != null) {
          finishListener.adLoaded();
        }
        break;

      default: // SafeBannerAds
        // Same as the BannerAds branch, but reads SafeBannerAds.bannerView.
        container.setTag(true);
        if (SafeBannerAds.bannerView != null) {
          ViewVisibilityKt.showView(SafeBannerAds.bannerView);
        }

        AnalyticsConfig.eventFunction.invoke(
            placement,
            loadedEvent,
            adType,
            SafeBannerAds.bannerView != null ? SafeBannerAds.bannerView.getAdUnitId() : null,
            "",
            SafeBannerAds.bannerView != null && SafeBannerAds.bannerView.getResponseInfo() != null ? SafeBannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );

        if (SafeBannerAds.bannerView != null) {
          NotificationUtils.setPaidEventListener(activity, placement, SafeBannerAds.bannerView, BannerPaidEventCallback.defaultCallback);
        }

        if (finishListener != null) {
          finishListener.adLoaded();
        }
        break;
    }
  }

  @Override
  public void onAdOpened() {
    super.onAdOpened();
    // Opening only reports; the app-open flag is left unchanged.
    switch (variant) {
      case 0: // BannerAds
        AnalyticsConfig.eventFunction.invoke(
            placement,
            openEvent,
            adType,
            BannerAds.bannerView != null ? BannerAds.bannerView.getAdUnitId() : null,
            "",
            BannerAds.bannerView != null && BannerAds.bannerView.getResponseInfo() != null ? BannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
        break;

      default: // SafeBannerAds
        AnalyticsConfig.eventFunction.invoke(
            placement,
            openEvent,
            adType,
            SafeBannerAds.bannerView != null ? SafeBannerAds.bannerView.getAdUnitId() : null,
            "",
            SafeBannerAds.bannerView != null && SafeBannerAds.bannerView.getResponseInfo() != null ? SafeBannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
        break;
    }
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    switch (variant) {
      case 0: // BannerAds
        // Re-allows app-open ads that onAdClicked blocked.
        AppOpenAdConfig.setCanShowOpenAd(true);
        AnalyticsConfig.eventFunction.invoke(
            placement,
            closeEvent,
            adType,
            BannerAds.bannerView != null ? BannerAds.bannerView.getAdUnitId() : null,
            "",
            BannerAds.bannerView != null && BannerAds.bannerView.getResponseInfo() != null ? BannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
        break;

      default: // SafeBannerAds
        AppOpenAdConfig.setCanShowOpenAd(true);
        AnalyticsConfig.eventFunction.invoke(
            placement,
            closeEvent,
            adType,
            SafeBannerAds.bannerView != null ? SafeBannerAds.bannerView.getAdUnitId() : null,
            "",
            SafeBannerAds.bannerView != null && SafeBannerAds.bannerView.getResponseInfo() != null ? SafeBannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
        break;
    }
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    switch (variant) {
      case 0: // BannerAds
        // Blocks app-open ads from the click until onAdClosed sets the flag back to true.
        AppOpenAdConfig.setCanShowOpenAd(false);
        AnalyticsConfig.eventFunction.invoke(
            placement,
            clickEvent,
            adType,
            BannerAds.bannerView != null ? BannerAds.bannerView.getAdUnitId() : null,
            "",
            BannerAds.bannerView != null && BannerAds.bannerView.getResponseInfo() != null ? BannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
        break;

      default: // SafeBannerAds
        AppOpenAdConfig.setCanShowOpenAd(false);
        AnalyticsConfig.eventFunction.invoke(
            placement,
            clickEvent,
            adType,
            SafeBannerAds.bannerView != null ? SafeBannerAds.bannerView.getAdUnitId() : null,
            "",
            SafeBannerAds.bannerView != null && SafeBannerAds.bannerView.getResponseInfo() != null ? SafeBannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
        break;
    }
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
    // Impressions only report, with the same null-safe reads as the other callbacks.
    switch (variant) {
      case 0: // BannerAds
        AnalyticsConfig.eventFunction.invoke(
            placement,
            impressionEvent,
            adType,
            BannerAds.bannerView != null ? BannerAds.bannerView.getAdUnitId() : null,
            "",
            BannerAds.bannerView != null && BannerAds.bannerView.getResponseInfo() != null ? BannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
        break;

      default: // SafeBannerAds
        AnalyticsConfig.eventFunction.invoke(
            placement,
            impressionEvent,
            adType,
            SafeBannerAds.bannerView != null ? SafeBannerAds.bannerView.getAdUnitId() : null,
            "",
            SafeBannerAds.bannerView != null && SafeBannerAds.bannerView.getResponseInfo() != null ? SafeBannerAds.bannerView.getResponseInfo().getMediationAdapterClassName() : null,
            null
        );
        break;
    }
  }
}
