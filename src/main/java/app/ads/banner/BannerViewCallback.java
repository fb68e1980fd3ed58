/*
 * Puts a loaded banner into a FrameLayout container and reports the outcome to an optional
 * AdFinishListener. On failure it empties and hides the container and calls adFailed. On success
 * it moves the banner into the container, fades it in and calls adLoaded.
 */
package app.ads.banner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ViewFade;
import app.views.ViewVisibilityKt;

public final class BannerViewCallback implements BannerCacheAdLoader.BannerAdCallback {

    /**
     * The held adView and the finishListener may both be null. Each use of them is guarded.
     */
    public BannerViewCallback(AdView adView, FrameLayout container, AdFinishListener finishListener) {
        this.adView = adView;
        this.container = container;
        this.finishListener = finishListener;
    }

    public void onAdFailedToLoad(LoadAdError error, AdView adView) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(adView, "adView");
        // Old banner views are removed before hiding, so a failed load leaves no stale ad behind
        // in the container.
        container.removeAllViews();
        ViewVisibilityKt.hideView(container);
        AdFinishListener listener = finishListener;
        if (listener != null) {
            listener.adFailed();
        }
    }

    public void onAdLoaded(AdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        AdView existing = this.adView;
        // A view that already has a parent cannot be added to another one, because addView throws
        // IllegalStateException. The held view is therefore detached from whatever ViewGroup holds
        // it first.
        if (existing != null) {
            Object parent = existing.getParent();
            ViewGroup parentContainer = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentContainer != null) {
                parentContainer.removeView(existing);
            }
        }
        FrameLayout adContainer = container;
        // Clearing first keeps exactly one banner in the container after the add.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        ViewFade.fadeIn(adContainer);
        AdFinishListener listener = finishListener;
        if (listener != null) {
            listener.adLoaded();
        }
    }

    public final AdView adView;

    public final FrameLayout container;

    public final AdFinishListener finishListener;

}
