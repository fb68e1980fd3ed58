/*
 * Two factory methods inflate different template layouts,
 * gnt_full_screen_bottom_template_view_light and gnt_list_template_view, and check the same
 * thirteen view IDs in the same order before wrapping the root. Each check calls
 * ViewFinder.findChildViewById, casts, and throws a NullPointerException naming the resource on
 * the first missing ID. Only the ConstraintLayout root is kept in the binding; the views found are
 * local variables that are dropped, so later code must find them again from getRoot(). The two
 * methods differ only in the layout they inflate and the variant they pass, 0 or 1, which the
 * constructor ignores.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewFinder;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class GntTemplateBinding {
  /**
   * The only view kept; unlike GntLanguageMediumTemplateBinding, no child view is stored.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * variant is accepted but not stored, so a binding from either factory carries no record of
   * which layout it came from apart from its root's contents.
   */
  public GntTemplateBinding(@NonNull ConstraintLayout rootView, int variant) {
    this.rootView = rootView;
  }

  /**
   * Builds a binding from the full-screen bottom light layout, failing with a NullPointerException
   * if any of the thirteen required IDs is absent.
   */
  @NonNull
  public static GntTemplateBinding inflateFullScreenBottom(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must attach the root itself,
    // and the root's layout_ attributes apply only once it has a parent.
    View root = inflater.inflate(R.layout.gnt_full_screen_bottom_template_view_light, null, false);
    int id;

      // The fixed check order means that with several IDs missing the message names ad_icon first;
      // fixing that one and rerunning may reveal the next.
      MaterialTextView adIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.ad_icon, root);
      if (adIcon == null) {
        id = R.id.ad_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The cast fixes the type: if adLib_gnt_id_img_icon is not a ShapeableImageView,
      // ClassCastException is thrown before the null check runs.
      ShapeableImageView appIcon = (ShapeableImageView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_img_icon, root);
      if (appIcon == null) {
        id = R.id.adLib_gnt_id_img_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Here the call-to-action ID must be a MaterialTextView, whereas
      // GntLanguageMediumTemplateBinding casts the same ID to MaterialButton.
      MaterialTextView cta = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_cta, root);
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
      // The container must be the imported ShimmerFrameLayout class, or the cast fails.
      ShimmerFrameLayout vgShimmerMain = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_shimmer_main, root);
      if (vgShimmerMain == null) {
        id = R.id.adLib_gnt_id_vg_shimmer_main;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView shimmerAdIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_ad_icon, root);
      if (shimmerAdIcon == null) {
        id = R.id.shimmer_ad_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Looks up shimmer_adView_main as a ConstraintLayout; the medium template requires
      // shimmer_adLib_gnt_id_vg_adView_main instead, so shimmer sections are not interchangeable
      // between the two layouts without renaming IDs.
      ConstraintLayout shimmerAdLibGntTxtApp = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adView_main, root);
      if (shimmerAdLibGntTxtApp == null) {
        id = R.id.shimmer_adView_main;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The remaining shimmer IDs use the short shimmer_img_icon and shimmer_txt_* forms.
      ShapeableImageView shimmerAppIcon = (ShapeableImageView) ViewFinder.findChildViewById(R.id.shimmer_img_icon, root);
      if (shimmerAppIcon == null) {
        id = R.id.shimmer_img_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView shimmerCta = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_cta, root);
      if (shimmerCta == null) {
        id = R.id.shimmer_txt_cta;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView shimmerDescription = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_description, root);
      if (shimmerDescription == null) {
        id = R.id.shimmer_txt_description;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Last check of this method; reaching the return means all thirteen views were found with
      // the expected classes.
      MaterialTextView shimmerPrimary = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_primary, root);
      if (shimmerPrimary == null) {
        id = R.id.shimmer_txt_primary;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    // Passes 0 as the variant; the cast requires the layout's root element to be a
    // ConstraintLayout.
    return new GntTemplateBinding((ConstraintLayout) root, 0);
  }

  /**
   * Runs the same thirteen checks in the same order as inflateFullScreenBottom but against the
   * list layout, so any change to the required IDs or their classes has to be made in both
   * methods.
   */
  @NonNull
  public static GntTemplateBinding inflateList(@NonNull LayoutInflater inflater) {
    // Also inflated detached, so the same attach-by-caller rule applies.
    View root = inflater.inflate(R.layout.gnt_list_template_view, null, false);
    int id;

      // As above, with several IDs missing the message names ad_icon first.
      MaterialTextView adIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.ad_icon, root);
      if (adIcon == null) {
        id = R.id.ad_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      ShapeableImageView appIcon = (ShapeableImageView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_img_icon, root);
      if (appIcon == null) {
        id = R.id.adLib_gnt_id_img_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The call-to-action view must again be a MaterialTextView in this layout.
      MaterialTextView cta = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_cta, root);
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
      // Requires the same ShimmerFrameLayout class as the full-screen layout.
      ShimmerFrameLayout vgShimmerMain = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_shimmer_main, root);
      if (vgShimmerMain == null) {
        id = R.id.adLib_gnt_id_vg_shimmer_main;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView shimmerAdIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_ad_icon, root);
      if (shimmerAdIcon == null) {
        id = R.id.shimmer_ad_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Same short shimmer_adView_main ID as in inflateFullScreenBottom.
      ConstraintLayout shimmerAdLibGntTxtApp = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adView_main, root);
      if (shimmerAdLibGntTxtApp == null) {
        id = R.id.shimmer_adView_main;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      ShapeableImageView shimmerAppIcon = (ShapeableImageView) ViewFinder.findChildViewById(R.id.shimmer_img_icon, root);
      if (shimmerAppIcon == null) {
        id = R.id.shimmer_img_icon;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView shimmerCta = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_cta, root);
      if (shimmerCta == null) {
        id = R.id.shimmer_txt_cta;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      MaterialTextView shimmerDescription = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_description, root);
      if (shimmerDescription == null) {
        id = R.id.shimmer_txt_description;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Last check; after it, every required view has been found and then discarded.
      MaterialTextView shimmerPrimary = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_primary, root);
      if (shimmerPrimary == null) {
        id = R.id.shimmer_txt_primary;
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    // Passes 1 as the variant, which the constructor drops, so the returned binding looks the same
    // as one from inflateFullScreenBottom except for its root.
    return new GntTemplateBinding((ConstraintLayout) root, 1);
  }

  /** The inflated template's root view. */
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the detached root built by whichever factory created this binding; callers add it to
    // a parent and, if needed, find child views on it again.
    return rootView;
  }
}
