/*
 * Inflates the gnt_language_medium_template_view layout, checks that seventeen views are present
 * under root, and keeps only the ConstraintLayout root and the FrameLayout with ID
 * adLib_gnt_id_fl_media. Each lookup goes through ViewFinder.findChildViewById and is checked in
 * sequence; the first missing ID aborts with a NullPointerException that names the resource. The
 * other views found are locals dropped when inflate returns, so code that needs them must look
 * them up again from getRoot().
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewFinder;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class GntLanguageMediumTemplateBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Besides the root, the only view the binding keeps; it is the view with ID
   * adLib_gnt_id_fl_media.
   */
  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * variant is not stored; inflate passes 0, so it has no effect on the binding.
   */
  public GntLanguageMediumTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mediaContainer, int variant) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
  }

  @NonNull
  public static GntLanguageMediumTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with no parent and attachToRoot false, so the caller must attach
    // getRoot() somewhere before it is shown.
    View root = inflater.inflate(R.layout.gnt_language_medium_template_view, null, false);
    int id;
      // Each lookup checks presence and casts in one step; a view with the right ID but a
      // different class throws ClassCastException before the null check can report it.
      MaterialCardView adBgCardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.adBgCardView, root);
      if (adBgCardView == null) {
        id = R.id.adBgCardView;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView adIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.ad_icon, root);
      if (adIcon == null) {
        id = R.id.ad_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Kept in the binding under the field name mediaContainer; all other views found here are
      // only verified.
      FrameLayout mediaContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_fl_media, root);
      if (mediaContainer == null) {
        id = R.id.adLib_gnt_id_fl_media;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // This template requires adLib_gnt_id_txt_cta to be a MaterialButton, whereas
      // GntTemplateBinding casts the same ID to MaterialTextView, so the same XML cannot serve
      // both bindings unchanged.
      MaterialButton cta = (MaterialButton) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_cta, root);
      if (cta == null) {
        id = R.id.adLib_gnt_id_txt_cta;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView description = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_description, root);
      if (description == null) {
        id = R.id.adLib_gnt_id_txt_description;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView primary = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_primary, root);
      if (primary == null) {
        id = R.id.adLib_gnt_id_txt_primary;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      ConstraintLayout adViewMain = (ConstraintLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_adView_main, root);
      if (adViewMain == null) {
        id = R.id.adLib_gnt_id_vg_adView_main;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The cast is to the imported ShimmerFrameLayout class, so the layout must use exactly that
      // class (or a subclass) for this ID.
      ShimmerFrameLayout vgShimmerMain = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_shimmer_main, root);
      if (vgShimmerMain == null) {
        id = R.id.adLib_gnt_id_vg_shimmer_main;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      ConstraintLayout clAllAdData = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_all_ad_data, root);
      if (clAllAdData == null) {
        id = R.id.cl_all_ad_data;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      ConstraintLayout clMedia = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_media, root);
      if (clMedia == null) {
        id = R.id.cl_media;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // From here the checks cover the shimmer_ prefixed IDs; they are required as strictly as the
      // ones above, so removing that set from the layout makes inflate throw.
      MaterialTextView shimmerAdIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_ad_icon, root);
      if (shimmerAdIcon == null) {
        id = R.id.shimmer_ad_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // These shimmer IDs use the long shimmer_adLib_gnt_id_* form, unlike the shorter
      // shimmer_txt_* IDs that GntTemplateBinding requires.
      MaterialTextView shimmerCta = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_adLib_gnt_id_txt_cta, root);
      if (shimmerCta == null) {
        id = R.id.shimmer_adLib_gnt_id_txt_cta;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView shimmerDescription = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_adLib_gnt_id_txt_description, root);
      if (shimmerDescription == null) {
        id = R.id.shimmer_adLib_gnt_id_txt_description;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView shimmerPrimary = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_adLib_gnt_id_txt_primary, root);
      if (shimmerPrimary == null) {
        id = R.id.shimmer_adLib_gnt_id_txt_primary;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      ConstraintLayout shimmerAdViewMain = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adLib_gnt_id_vg_adView_main, root);
      if (shimmerAdViewMain == null) {
        id = R.id.shimmer_adLib_gnt_id_vg_adView_main;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      ConstraintLayout shimmerClAllAdData = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_cl_all_ad_data, root);
      if (shimmerClAllAdData == null) {
        id = R.id.shimmer_cl_all_ad_data;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Last check; reaching the return means all seventeen IDs were found with the expected
      // classes.
      ConstraintLayout shimmerClMedia = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_cl_media, root);
      if (shimmerClMedia == null) {
        id = R.id.shimmer_cl_media;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    // The cast requires a ConstraintLayout root element; every found view except mediaContainer is
    // discarded here.
    return new GntLanguageMediumTemplateBinding((ConstraintLayout) root, mediaContainer, 0);
  }

  /** The inflated template's root view. */
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same detached root instance on every call; the binding itself never adds it to a
    // parent.
    return rootView;
  }
}
