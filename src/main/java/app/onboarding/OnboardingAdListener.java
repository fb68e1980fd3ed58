/*
 * Shows or hides ObFirstActivity's ad frame in response to native ad events. onAdLoad makes the
 * adView frame visible, and onAdFailToLoad sets it to View.GONE. Every other callback has an empty
 * body and leaves the frame as the last load or failure set it.
 */
package app.onboarding;

import android.widget.FrameLayout;

import com.selrabex.common.utilities.ads.constants.NativeAdListener;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObFirstActivity;

import app.gallery.GalleryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.viewstate.ViewState;

public final class OnboardingAdListener implements NativeAdListener {
    /**
     * Read at each callback rather than at construction, so the binding only has to exist by the
     * time an ad event arrives.
     */
    public final ObFirstActivity activity;

    public OnboardingAdListener(ObFirstActivity obFirstActivity) {
        this.activity = obFirstActivity;
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdClick() {
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdClosed() {
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdDisable() {
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdException() {
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdFailToLoad() {
        GalleryBinding binding = this.activity.binding;
        // Unlike AdVisibilityAction, a null binding here throws NullPointerException instead of
        // being skipped. The resource is also cast to ViewState and read without a null check.
        Intrinsics.checkNotNull(binding);
        FrameLayout frameLayout = (FrameLayout) ((ViewState) binding.resource).adView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
        // 8 is View.GONE, so a failed load leaves no empty ad space in the layout.
        frameLayout.setVisibility(8);
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdFree() {
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdImpression() {
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdLoad() {
        GalleryBinding binding = this.activity.binding;
        Intrinsics.checkNotNull(binding);
        FrameLayout frameLayout = (FrameLayout) ((ViewState) binding.resource).adView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
        // 0 is View.VISIBLE, which reverses any earlier hide from onAdFailToLoad.
        frameLayout.setVisibility(0);
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdNoIDFound() {
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdNoInternet() {
    }

    @Override // com.selrabex.common.utilities.ads.constants.NativeAdListener
    public final void onAdOpened() {
    }
}
