package ad.display;

import android.widget.FrameLayout;

import app.gallery.GalleryBinding;
import app.viewstate.ViewState;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObFirstActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * AdActionListener's type 5 (the onboarding screen hides its ad frame on a failed ad); target is
 * an ObFirstActivity. Types 0 to 4 are AdActionListener; every other event goes to the base
 * listener.
 */
public final class AdActionListener2
    extends AdFinishListener {

    public final int type;
    public final Object target;

    public AdActionListener2(Object instance, int type) {
        this.type = type;
        this.target = instance;
    }

    @Override
    public final void adFailed() {
        switch (type) {
            case 5:
                // The base handler runs first, and then the ad frame is hidden.
                super.adFailed();
                GalleryBinding binding = ((ObFirstActivity) target).binding;
                // binding must already be set, otherwise this throws.
                Intrinsics.checkNotNull(binding);
                FrameLayout frameLayout = (FrameLayout) ((ViewState) binding.resource).adFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
                // 8 is View.GONE, so the frame also gives up its layout space.
                frameLayout.setVisibility(8);
                return;
            default:
                super.adFailed();
        }

    }
}
