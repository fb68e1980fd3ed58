package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

/**
 * View binding of the medium native-ad template (gnt_onboarding_medium_template_view), layout type
 * 2 of the ad display helper. The photo-edit and remove-background screens bind their own layouts
 * under this name too; their forms are added with those screens.
 */
public final class ActivityPanelHolder {

    @NonNull
    public final ConstraintLayout rootView;
    public final MaterialTextView adIcon;
    public final FrameLayout mediaContainer;
    public final MaterialButton ctaButton;
    public final MaterialTextView descriptionText;
    public final MaterialTextView primaryText;
    public final ConstraintLayout adViewMain;
    public final View shimmerMain;

    public ActivityPanelHolder(@NonNull ConstraintLayout rootView, MaterialTextView adIcon,
            FrameLayout mediaContainer, MaterialButton ctaButton, MaterialTextView descriptionText,
            MaterialTextView primaryText, ConstraintLayout adViewMain, View shimmerMain) {
        this.rootView = rootView;
        this.adIcon = adIcon;
        this.mediaContainer = mediaContainer;
        this.ctaButton = ctaButton;
        this.descriptionText = descriptionText;
        this.primaryText = primaryText;
        this.adViewMain = adViewMain;
        this.shimmerMain = shimmerMain;
    }

    /** The inflated template's root view. */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the template detached (no parent); the caller adds the root to its ad frame. A
     * missing required view is reported by its resource name.
     */
    @NonNull
    public static ActivityPanelHolder inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.gnt_onboarding_medium_template_view, null, false);
        int[] ids = {R.id.ad_icon, R.id.adLib_gnt_id_fl_media, R.id.adLib_gnt_id_txt_cta,
                R.id.adLib_gnt_id_txt_description, R.id.adLib_gnt_id_txt_primary,
                R.id.adLib_gnt_id_vg_adView_main, R.id.adLib_gnt_id_vg_shimmer_main};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityPanelHolder((ConstraintLayout) root, (MaterialTextView) views[0],
                (FrameLayout) views[1], (MaterialButton) views[2], (MaterialTextView) views[3],
                (MaterialTextView) views[4], (ConstraintLayout) views[5], views[6]);
    }
}
