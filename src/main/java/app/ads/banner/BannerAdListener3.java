/*
 * Drives one banner AdView inside a FrameLayout and reports each lifecycle event to
 * AnalyticsConfig.eventFunction under the placement, using an event name given at construction. A
 * successful load tags the container with a Boolean, replaces an optional shimmer placeholder with
 * the AdView and notifies the listener. A failed load either reruns BannerAds2.showBannerAd or,
 * depending on that tag, keeps an earlier banner shown or empties the container and reports
 * failure. Clicks turn AppOpenAdConfig.setCanShowOpenAd off and closes turn it back on.
 */
package app.ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import app.ads.analytics.AnalyticsConfig;
import app.ads.appopen2.AppOpenAdConfig;
import kotlin.jvm.internal.Ref;
import miretix.util.NotificationUtils;
import app.shimmer.ShimmerFrameLayout2;
import app.views.ViewVisibilityKt;

public final class BannerAdListener3 extends AdListener {
    public final boolean useInterstitialFlow;
    public final boolean showOnFailure;
    public final FrameLayout container;
    public final boolean useOverlay;
    /**
     * Its element is cast to ShimmerFrameLayout2 wherever it is used; it is read only when
     * useOverlay is true, and a null element is skipped.
     */
    public final Ref.ObjectRef holder;
    public final com.google.android.gms.ads.AdView adView;
    public final String placement;
    public final String loadEventName;
    public final String adUnitName;
    public final Activity activity;
    public final Integer requestCode;
    public final com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener finishListener;
    public final String clickEventName;
    public final String failEventName;
    public final String closeEventName;
    public final String impressionEventName;
    public final String interstitialKey;
    public final String openEventName;

    /**
     * Strings map as str placement, str2 load event, str3 unit name, str4 fail event, str5
     * interstitialKey, and str6 to str9 click, impression, close and open events; z is useOverlay,
     * z2 useInterstitialFlow, z3 showOnFailure.
     */
    public BannerAdListener3(FrameLayout frameLayout, boolean z, Ref.ObjectRef bitmapHolder, com.google.android.gms.ads.AdView adView, String str, String str2, String str3, Activity activity, com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener adFinishListener, String str4, boolean z2, String str5, boolean z3, Integer num, String str6, String str7, String str8, String str9) {
        this.container = frameLayout;
        this.useOverlay = z;
        this.holder = bitmapHolder;
        this.adView = adView;
        this.placement = str;
        this.loadEventName = str2;
        this.adUnitName = str3;
        this.activity = activity;
        this.finishListener = adFinishListener;
        this.failEventName = str4;
        this.useInterstitialFlow = z2;
        this.interstitialKey = str5;
        this.showOnFailure = z3;
        this.requestCode = num;
        this.clickEventName = str6;
        this.impressionEventName = str7;
        this.closeEventName = str8;
        this.openEventName = str9;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Paired with onAdClosed, which sets it back to true, so the flag stays false from a click
        // until the banner reports closing.
        AppOpenAdConfig.setCanShowOpenAd(false);
        // The empty string fills the fifth slot, where interstitial events pass oldActName; the
        // adapter name is null-guarded because getResponseInfo can return null.
        AnalyticsConfig.eventFunction.invoke(this.placement, this.clickEventName, this.adUnitName, this.adView.getAdUnitId(), "", this.adView.getResponseInfo() != null ? this.adView.getResponseInfo().getMediationAdapterClassName() : null, (String) null);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AppOpenAdConfig.setCanShowOpenAd(true);
        AnalyticsConfig.eventFunction.invoke(this.placement, this.closeEventName, this.adUnitName, this.adView.getAdUnitId(), "", this.adView.getResponseInfo() != null ? this.adView.getResponseInfo().getMediationAdapterClassName() : null, (String) null);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error code goes in the last argument, and the unit id is read from the AdView rather
        // than from a constructor value.
        AnalyticsConfig.eventFunction.invoke(this.placement, this.failEventName, this.adUnitName, this.adView.getAdUnitId(), "", (String) null, String.valueOf(loadAdError.getCode()));
        // Local handling is skipped only when logging is enabled and useInterstitialFlow is set;
        // otherwise the container tag decides whether the container is kept or cleared.
        if (!(AnalyticsConfig.isLoggingEnabled && this.useInterstitialFlow)) {
            // a previously loaded banner is still in the container
            if (this.container.getTag() instanceof Boolean) {
                if (this.useOverlay) {
                    ShimmerFrameLayout2 shimmerFrameLayout2 = (ShimmerFrameLayout2) this.holder.element;
                    if (shimmerFrameLayout2 != null) {
                        shimmerFrameLayout2.stopShimmer();
                    }
                    ShimmerFrameLayout2 shimmerFrameLayout22 = (ShimmerFrameLayout2) this.holder.element;
                    if (shimmerFrameLayout22 != null) {
                        ViewVisibilityKt.hideView((View) shimmerFrameLayout22);
                    }
                }
                ViewVisibilityKt.showView(this.container);
                return;
            }
            if (this.useOverlay) {
                ShimmerFrameLayout2 shimmerFrameLayout23 = (ShimmerFrameLayout2) this.holder.element;
                if (shimmerFrameLayout23 != null) {
                    shimmerFrameLayout23.stopShimmer();
                }
                ShimmerFrameLayout2 shimmerFrameLayout24 = (ShimmerFrameLayout2) this.holder.element;
                if (shimmerFrameLayout24 != null) {
                    ViewVisibilityKt.hideView((View) shimmerFrameLayout24);
                }
            }
            // With no earlier success, the listener hears adFailed before the container is emptied
            // and hidden.
            AdFinishListener adFinishListener = this.finishListener;
            if (adFinishListener != null) {
                adFinishListener.adFailed();
            }
            this.container.removeAllViews();
            ViewVisibilityKt.hideView(this.container);
            return;
        }
        // retry with the fallback banner request
        Activity activity2 = this.activity;
        boolean z = this.showOnFailure;
        String str = this.adUnitName;
        String str2 = this.interstitialKey;
        FrameLayout frameLayout = this.container;
        Integer num = this.requestCode;
        boolean z2 = this.useOverlay;
        com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener adFinishListener2 = this.finishListener;
        // Arguments are reordered against the fields, with interstitialKey fourth and
        // showOnFailure fifth, and the second argument is fixed to false; the container, request
        // code, overlay flag and listener are reused.
        BannerAds2.showBannerAd(activity2, false, str, str2, z, frameLayout, num, z2, adFinishListener2);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AnalyticsConfig.eventFunction.invoke(this.placement, this.impressionEventName, this.adUnitName, this.adView.getAdUnitId(), "", this.adView.getResponseInfo() != null ? this.adView.getResponseInfo().getMediationAdapterClassName() : null, (String) null);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Set first, so a later onAdFailedToLoad for this container takes the keep-visible branch.
        this.container.setTag(Boolean.TRUE);
        if (this.useOverlay) {
            ShimmerFrameLayout2 shimmerFrameLayout2 = (ShimmerFrameLayout2) this.holder.element;
            if (shimmerFrameLayout2 != null) {
                shimmerFrameLayout2.stopShimmer();
            }
            ShimmerFrameLayout2 shimmerFrameLayout22 = (ShimmerFrameLayout2) this.holder.element;
            if (shimmerFrameLayout22 != null) {
                ViewVisibilityKt.hideView((View) shimmerFrameLayout22);
            }
            this.container.removeView((View) this.holder.element);
        }
        // A view can have only one parent and addView throws if the child already has one, so a
        // later load on the same AdView skips re-adding it.
        if (this.adView.getParent() != this.container) {
            this.container.addView(this.adView);
        }
        ViewVisibilityKt.showView(this.adView);
        AnalyticsConfig.eventFunction.invoke(this.placement, this.loadEventName, this.adUnitName, this.adView.getAdUnitId(), "", this.adView.getResponseInfo() != null ? this.adView.getResponseInfo().getMediationAdapterClassName() : null, (String) null);
        // Paid events go through NotificationUtils with the shared BannerPaidEventCallback
        // instance, and the listener is set again on each load.
        NotificationUtils.setPaidEventListener(this.activity, this.placement, this.adView, BannerPaidEventCallback.INSTANCE);
        AdFinishListener adFinishListener = this.finishListener;
        if (adFinishListener != null) {
            adFinishListener.adLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AnalyticsConfig.eventFunction.invoke(this.placement, this.openEventName, this.adUnitName, this.adView.getAdUnitId(), "", this.adView.getResponseInfo() != null ? this.adView.getResponseInfo().getMediationAdapterClassName() : null, (String) null);
    }
}
