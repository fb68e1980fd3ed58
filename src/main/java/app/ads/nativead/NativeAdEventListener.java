/*
 * Listens to one native ad request and reports each lifecycle event through
 * AnalyticsConfig.eventFunction, using an event name chosen at construction. Clicks and closes
 * also switch whether app-open ads may show. A failed load either retries through
 * NativeAdLoader3.loadNativeAds with the same settings, or shows the content, removes the ad
 * container and tells the finish listener. Every report reads the static MediaUtilsKt.deviceTag
 * and MediaUtilsKt.adData. An impression clears both when adData's old act name matches this
 * listener's actionName. The Ref in adHolder is shared with the caller: onAdLoaded reads the ad
 * from it and onAdClicked empties it.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.Pair;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import java.util.Objects;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;
import app.callbacks.NativeAdContainer;
import app.gallery.util.MediaUtilsKt;
import kotlin.jvm.internal.Ref;
import app.views.AdViewUtils;

public final class NativeAdEventListener extends AdListener {
   public final String placementId;
   public final String adUnitKey;
   public final String actionName;
   public final String adCategory;
   public final boolean useRetryTimer;
   public final boolean retryEnabled;
   public final Context context;
   public final boolean withCountdown;
   public final boolean showOnLoad;
   public final boolean autoReload;
   public final boolean keepAlive;
   public final FrameLayout adContainer;
   /**
    * Used only to pass along unchanged to a retry load.
    */
   public final Pair nativeAdPair;
   public final String adUnitName;
   public final AdFinishListener finishListener;
   public final NativeAdContainer adLoader;
   public final String clickName;
   /**
    * Holder shared with the requesting code; its element is expected to be a NativeAd once loading
    * succeeds.
    */
   public final Ref.ObjectRef adHolder;
   public final String loadedName;
   public final String closedName;
   public final String openedName;
   public final String impressionName;

   public NativeAdEventListener(String placementId, String adUnitKey, String actionName, String adCategory, boolean useRetryTimer, boolean retryEnabled, Context context, boolean withCountdown, boolean showOnLoad, boolean autoReload, boolean keepAlive, FrameLayout adContainer, Pair nativeAdPair, String adUnitName, AdFinishListener finishListener, NativeAdContainer adLoader, String clickName, Ref.ObjectRef adHolder, String loadedName, String closedName, String openedName, String impressionName) {
      super();
      this.placementId = placementId;
      this.adUnitKey = adUnitKey;
      this.actionName = actionName;
      this.adCategory = adCategory;
      this.useRetryTimer = useRetryTimer;
      this.retryEnabled = retryEnabled;
      this.context = context;
      this.withCountdown = withCountdown;
      this.showOnLoad = showOnLoad;
      this.autoReload = autoReload;
      this.keepAlive = keepAlive;
      this.adContainer = adContainer;
      this.nativeAdPair = nativeAdPair;
      this.adUnitName = adUnitName;
      this.finishListener = finishListener;
      this.adLoader = adLoader;
      this.clickName = clickName;
      this.adHolder = adHolder;
      this.loadedName = loadedName;
      this.closedName = closedName;
      this.openedName = openedName;
      this.impressionName = impressionName;
   }

   public void onAdClicked() {
      super.onAdClicked();
      // A click turns off app-open ads, and onAdClosed turns them back on.
      AppOpenAdConfig.setCanShowOpenAd(false);

      // Argument layout used by every event here: with deviceTag null the third slot is actionName
      // and the fifth is null; with deviceTag "x" the third is "x" and the fifth is actionName.
      // The sixth is the mediation adapter class name of the ad in the shared adData, not the ad
      // in adHolder, and is null when any link in that chain is missing.
      AnalyticsConfig.eventFunction.invoke(
         this.placementId,
         this.clickName,
         (MediaUtilsKt.deviceTag == null) ? this.actionName : MediaUtilsKt.deviceTag,
         this.adCategory,
         (MediaUtilsKt.deviceTag == null) ? null : this.actionName,
         (MediaUtilsKt.adData != null && MediaUtilsKt.adData.getMNativeAd() != null && MediaUtilsKt.adData.getMNativeAd().getResponseInfo() != null)
            ? MediaUtilsKt.adData.getMNativeAd().getResponseInfo().getMediationAdapterClassName()
            : null,
         null);

      // Empties the shared holder after a click, so a later onAdLoaded finds nothing and skips
      // binding the paid-event listener.
      this.adHolder.element = null;
   }

   public void onAdClosed() {
      super.onAdClosed();
      AppOpenAdConfig.setCanShowOpenAd(true);

      AnalyticsConfig.eventFunction.invoke(
         this.placementId,
         this.closedName,
         (MediaUtilsKt.deviceTag == null) ? this.actionName : MediaUtilsKt.deviceTag,
         this.adCategory,
         (MediaUtilsKt.deviceTag == null) ? null : this.actionName,
         (MediaUtilsKt.adData != null && MediaUtilsKt.adData.getMNativeAd() != null && MediaUtilsKt.adData.getMNativeAd().getResponseInfo() != null)
            ? MediaUtilsKt.adData.getMNativeAd().getResponseInfo().getMediationAdapterClassName()
            : null,
         null);
   }

   public void onAdFailedToLoad(LoadAdError error) {
      super.onAdFailedToLoad(error);

      // Failures are reported under adUnitKey instead of an event name, with no adapter name and
      // the numeric error code as the last argument.
      AnalyticsConfig.eventFunction.invoke(
         this.placementId,
         this.adUnitKey,
         (MediaUtilsKt.deviceTag == null) ? this.actionName : MediaUtilsKt.deviceTag,
         this.adCategory,
         (MediaUtilsKt.deviceTag == null) ? null : this.actionName,
         null,
         String.valueOf(error.getCode())
      );

      // A retry happens only when all three flags are true; if any one is false, the request gives
      // up for good.
      if (AnalyticsConfig.isLoggingEnabled && this.useRetryTimer && this.retryEnabled) {
         NativeAdLoader3.loadNativeAds(
            this.context,
            this.actionName,
            this.withCountdown,
            this.retryEnabled,
            this.showOnLoad,
            this.autoReload,
            this.keepAlive,
            this.adContainer,
            this.nativeAdPair,
            this.adUnitName,
            this.finishListener,
            false,
            this.adLoader
         );
      } else {
         // Giving up: the container's content is shown, the ad container is removed, and a finish
         // listener, if one was given, gets adFailed.
         this.adLoader.showContent();
         AdViewUtils.removeAdContainer(this.adContainer);

         if (this.finishListener != null) {
            this.finishListener.adFailed();
         }
      }
   }

   public void onAdImpression() {
      super.onAdImpression();

      boolean isLogging = AnalyticsConfig.isLoggingEnabled;

      AnalyticsConfig.eventFunction.invoke(
         this.placementId,
         this.impressionName,
         (MediaUtilsKt.deviceTag == null) ? this.actionName : MediaUtilsKt.deviceTag,
         this.adCategory,
         (MediaUtilsKt.deviceTag == null) ? null : this.actionName,
         (MediaUtilsKt.adData != null && MediaUtilsKt.adData.getMNativeAd() != null && MediaUtilsKt.adData.getMNativeAd().getResponseInfo() != null)
            ? MediaUtilsKt.adData.getMNativeAd().getResponseInfo().getMediationAdapterClassName()
            : null,
         null);

      // Resets the shared state once the ad loaded for this action makes an impression. For
      // example, with oldActName "home" and actionName "home", both statics are cleared; with
      // actionName "settings", they are kept for the listener they belong to.
      if (MediaUtilsKt.adData != null && MediaUtilsKt.adData.getOldActName() != null &&
          Objects.equals(MediaUtilsKt.adData.getOldActName(), this.actionName)) {
         MediaUtilsKt.adData = null;
         MediaUtilsKt.deviceTag = null;
      }
   }

   public void onAdLoaded() {
      super.onAdLoaded();

      // The holder may be empty, for instance after a click, so the paid-event listener is bound
      // only when an ad is present.
      NativeAd ad = (NativeAd) this.adHolder.element;
      if (ad != null) {
         NativeAdPopulator.bindPaidEventListener(this.context, this.placementId, ad, this.adCategory);
      }

      boolean isLogging = AnalyticsConfig.isLoggingEnabled;

      AnalyticsConfig.eventFunction.invoke(
         this.placementId,
         this.loadedName,
         (MediaUtilsKt.deviceTag == null) ? this.actionName : MediaUtilsKt.deviceTag,
         this.adCategory,
         (MediaUtilsKt.deviceTag == null) ? null : this.actionName,
         (MediaUtilsKt.adData != null && MediaUtilsKt.adData.getMNativeAd() != null && MediaUtilsKt.adData.getMNativeAd().getResponseInfo() != null)
            ? MediaUtilsKt.adData.getMNativeAd().getResponseInfo().getMediationAdapterClassName()
            : null,
         null);
   }

   public void onAdOpened() {
      super.onAdOpened();

      boolean isLogging = AnalyticsConfig.isLoggingEnabled;

      AnalyticsConfig.eventFunction.invoke(
         this.placementId,
         this.openedName,
         (MediaUtilsKt.deviceTag == null) ? this.actionName : MediaUtilsKt.deviceTag,
         this.adCategory,
         (MediaUtilsKt.deviceTag == null) ? null : this.actionName,
         (MediaUtilsKt.adData != null && MediaUtilsKt.adData.getMNativeAd() != null && MediaUtilsKt.adData.getMNativeAd().getResponseInfo() != null)
            ? MediaUtilsKt.adData.getMNativeAd().getResponseInfo().getMediationAdapterClassName()
            : null,
         null);
   }
}
