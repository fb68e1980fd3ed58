/*
 * Holds the views of several ad card layouts in one class. The first two constructors are filled
 * by callers; the third is used by inflate, which builds the big template layout itself. inflate
 * looks up each required view by ID in a fixed order, stops at the first one not found and throws
 * with that ID's resource name. Fields are typed View or Object so each constructor can store
 * whatever class its layout uses under the same field, and readers must cast to the class that the
 * building constructor supplied. Only arrowView is optional and mutable.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.example.inshortnews.features.languageselection.alleria.custom.NestedScrollableHost;
import com.example.inshortnews.features.languageselection.alleria.custom.VerticalViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

// View holder shared by several layouts; each constructor fills the fields for one of them.
public final class GntBigTemplateBinding {

    /**
     * The layout root in every case; inflate casts the inflated root to ConstraintLayout, so that
     * layout's root element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout passed by the caller in the first two constructors; for inflate it is the
     * adLib_gnt_id_vg_adView_main view.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * Holds an AppCompatTextView from the first constructor, a ConstraintLayout from the second,
     * or the cl_all_ad_data layout from the third.
     */
    @NonNull
    public final View headlineText;

    /**
     * Holds a TextView from the first constructor and a ConstraintLayout from the second; the
     * third stores the cl_media layout here.
     */
    @NonNull
    public final View adMediaFrame;

    /**
     * Only the first constructor sets it, and even there it may be null; the other two leave it
     * null. It is not final, so code can assign it later.
     */
    @Nullable
    public View arrowView;

    /**
     * Holds an AppCompatTextView from the first constructor and a ConstraintLayout from the
     * others; for inflate it is shimmer_all_ad_data.
     */
    @NonNull
    public final View iconImage;

    /**
     * Holds a RelativeLayout from the first constructor and any View from the second; the third
     * stores the ad_icon text view here.
     */
    @NonNull
    public final View shimmerLayout;

    /**
     * Every constructor fills this field from an AppCompatImageView parameter of the same name.
     */
    @NonNull
    public final AppCompatImageView arrowImage;

    /**
     * Holds a LinearLayoutCompat, a NestedScrollView or, for inflate, the adLib_gnt_id_txt_cta
     * text view, depending on the constructor.
     */
    @NonNull
    public final View primaryText;

    /**
     * Typed Object rather than View because the second constructor stores an EditorToolbarBinding
     * here, which is a binding, not a view. The first stores a RelativeLayout, and the third
     * stores the description text view.
     */
    @NonNull
    public final Object adContainer;

    /**
     * MaterialTextView is a subclass of AppCompatTextView, so the third constructor can store its
     * primaryTitle argument here.
     */
    @NonNull
    public final AppCompatTextView ctaText;

    /**
     * Holds a NestedScrollableHost from the first constructor, a text view from the second, and
     * shimmer_txt_cta for inflate.
     */
    @NonNull
    public final View mediaHost;

    /**
     * Holds a VerticalViewPager from the first constructor and a text view from the others; for
     * inflate it is shimmer_txt_description.
     */
    @NonNull
    public final View pagerView;

    /**
     * Holds the imported ShimmerFrameLayout from the first constructor, a text view from the
     * second, and shimmer_txt_primary for inflate.
     */
    @NonNull
    public final View shimmerFrame;

    /**
     * Holds a LinearLayoutCompat, an AppCompatTextView or, for inflate, the adLib_gnt_id_fl_media
     * FrameLayout.
     */
    @NonNull
    public final View ctaLayout;

    /**
     * An AppCompatImageView from the first and third constructors but an AppCompatTextView from
     * the second, so an image cast fails for instances built by the second.
     */
    @NonNull
    public final View shimmerArrow;

    /**
     * A TextView from the first two constructors, but for inflate it is the ShapeableImageView
     * adLib_gnt_id_img_icon, so a TextView cast fails on inflated bindings.
     */
    @NonNull
    public final View descriptionView;

    /**
     * A text view from the first two constructors, but the shimmer_img_icon ShapeableImageView for
     * inflate.
     */
    @NonNull
    public final View primaryView;

    /**
     * A text view from the first two constructors; the third stores the
     * adLib_gnt_id_vg_shimmer_main shimmer container here.
     */
    @NonNull
    public final View shimmerIcon;

    /**
     * The only constructor that accepts arrowView. Many parameters share a class and their order
     * differs from the field order, so two swapped arguments of the same class compile without
     * error and land in each other's fields.
     */
    public GntBigTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView headlineText, @NonNull TextView adMediaFrame,
                                 @Nullable View arrowView, @NonNull AppCompatTextView iconImage, @NonNull AppCompatImageView arrowImage,
                                 @NonNull RelativeLayout shimmerLayout, @NonNull LinearLayoutCompat primaryText, @NonNull RelativeLayout adContainer,
                                 @NonNull AppCompatTextView ctaText, @NonNull NestedScrollableHost mediaHost, @NonNull ConstraintLayout cardLayout,
                                 @NonNull VerticalViewPager pagerView, @NonNull ShimmerFrameLayout shimmerFrame, @NonNull LinearLayoutCompat ctaLayout,
                                 @NonNull TextView descriptionView, @NonNull TextView primaryView, @NonNull AppCompatImageView shimmerArrow,
                                 @NonNull AppCompatTextView shimmerIcon) {
        this.rootView = rootView;
        this.headlineText = headlineText;
        this.adMediaFrame = adMediaFrame;
        this.arrowView = arrowView;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.shimmerLayout = shimmerLayout;
        this.primaryText = primaryText;
        this.adContainer = adContainer;
        this.ctaText = ctaText;
        this.mediaHost = mediaHost;
        this.cardLayout = cardLayout;
        this.pagerView = pagerView;
        this.shimmerFrame = shimmerFrame;
        this.ctaLayout = ctaLayout;
        this.descriptionView = descriptionView;
        this.primaryView = primaryView;
        this.shimmerArrow = shimmerArrow;
        this.shimmerIcon = shimmerIcon;
    }

    /**
     * Leaves arrowView null. Its adContainer argument is an EditorToolbarBinding, which is why
     * that field is typed Object.
     */
    public GntBigTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout headlineText,
                                 @NonNull ConstraintLayout adMediaFrame, @NonNull ConstraintLayout iconImage, @NonNull View shimmerLayout,
                                 @NonNull AppCompatImageView arrowImage, @NonNull NestedScrollView primaryText,
                                 @NonNull EditorToolbarBinding adContainer, @NonNull AppCompatTextView ctaText, @NonNull AppCompatTextView mediaHost,
                                 @NonNull AppCompatTextView pagerView, @NonNull AppCompatTextView shimmerFrame, @NonNull AppCompatTextView ctaLayout,
                                 @NonNull AppCompatTextView shimmerArrow, @NonNull AppCompatTextView descriptionView, @NonNull AppCompatTextView primaryView,
                                 @NonNull AppCompatTextView shimmerIcon) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.headlineText = headlineText;
        this.adMediaFrame = adMediaFrame;
        this.iconImage = iconImage;
        this.shimmerLayout = shimmerLayout;
        this.arrowImage = arrowImage;
        this.primaryText = primaryText;
        this.adContainer = adContainer;
        this.ctaText = ctaText;
        this.mediaHost = mediaHost;
        this.pagerView = pagerView;
        this.shimmerFrame = shimmerFrame;
        this.ctaLayout = ctaLayout;
        this.shimmerArrow = shimmerArrow;
        this.descriptionView = descriptionView;
        this.primaryView = primaryView;
        this.shimmerIcon = shimmerIcon;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned rootView belongs to no
     * hierarchy, and any layout params that need a parent are not applied. The caller must add
     * rootView to a container itself.
     */
    @NonNull
    public static GntBigTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.gnt_big_template_view, null, false);
        // Always holds the last ID tried. When a lookup returns null the nested blocks fall
        // through with id still naming that view, which the exception below reports.
        int id;
        id = R.id.ad_icon;
        // Each step continues only if its view is non-null, so views are checked in this fixed
        // order and the first absent one ends the chain.
        MaterialTextView ad_icon = (MaterialTextView) ViewFinder.findView(id, root);
        if (ad_icon != null) {
            id = R.id.adLib_gnt_id_fl_media;
            FrameLayout adLib_gnt_id_fl_media = (FrameLayout) ViewFinder.findView(id, root);
            if (adLib_gnt_id_fl_media != null) {
                id = R.id.adLib_gnt_id_img_arrow;
                AppCompatImageView adLib_gnt_id_img_arrow = (AppCompatImageView) ViewFinder.findView(id, root);
                if (adLib_gnt_id_img_arrow != null) {
                    id = R.id.adLib_gnt_id_img_blur_media;
                    AppCompatImageView adLib_gnt_id_img_blur_media = (AppCompatImageView) ViewFinder.findView(id, root);
                    if (adLib_gnt_id_img_blur_media != null) {
                        id = R.id.adLib_gnt_id_img_icon;
                        ShapeableImageView adLib_gnt_id_img_icon = (ShapeableImageView) ViewFinder.findView(id, root);
                        if (adLib_gnt_id_img_icon != null) {
                            id = R.id.adLib_gnt_id_txt_cta;
                            MaterialTextView adLib_gnt_id_txt_cta = (MaterialTextView) ViewFinder.findView(id, root);
                            if (adLib_gnt_id_txt_cta != null) {
                                id = R.id.adLib_gnt_id_txt_description;
                                MaterialTextView adLib_gnt_id_txt_description = (MaterialTextView) ViewFinder.findView(id, root);
                                if (adLib_gnt_id_txt_description != null) {
                                    id = R.id.adLib_gnt_id_txt_primary;
                                    MaterialTextView adLib_gnt_id_txt_primary = (MaterialTextView) ViewFinder.findView(id, root);
                                    if (adLib_gnt_id_txt_primary != null) {
                                        id = R.id.adLib_gnt_id_vg_adView_main;
                                        ConstraintLayout adLib_gnt_id_vg_adView_main = (ConstraintLayout) ViewFinder.findView(id, root);
                                        if (adLib_gnt_id_vg_adView_main != null) {
                                            id = R.id.adLib_gnt_id_vg_shimmer_main;
                                            // Written in full because the imported name
                                            // ShimmerFrameLayout already refers to another class
                                            // in this file.
                                            com.selvenor.custom.shimmer.ShimmerFrameLayout adLib_gnt_id_vg_shimmer_main = (com.selvenor.custom.shimmer.ShimmerFrameLayout) ViewFinder.findView(id, root);
                                            if (adLib_gnt_id_vg_shimmer_main != null) {
                                                id = R.id.cl_all_ad_data;
                                                ConstraintLayout cl_all_ad_data = (ConstraintLayout) ViewFinder.findView(id, root);
                                                if (cl_all_ad_data != null) {
                                                    id = R.id.cl_media;
                                                    ConstraintLayout cl_media = (ConstraintLayout) ViewFinder.findView(id, root);
                                                    if (cl_media != null) {
                                                        id = R.id.shimmer_ad_icon;
                                                        MaterialTextView shimmer_ad_icon = (MaterialTextView) ViewFinder.findView(id, root);
                                                        if (shimmer_ad_icon != null) {
                                                            id = R.id.shimmer_adView_cl_media;
                                                            ConstraintLayout shimmer_adView_cl_media = (ConstraintLayout) ViewFinder.findView(id, root);
                                                            if (shimmer_adView_cl_media != null) {
                                                                id = R.id.shimmer_adView_main;
                                                                ConstraintLayout shimmer_adView_main = (ConstraintLayout) ViewFinder.findView(id, root);
                                                                if (shimmer_adView_main != null) {
                                                                    id = R.id.shimmer_all_ad_data;
                                                                    ConstraintLayout shimmer_all_ad_data = (ConstraintLayout) ViewFinder.findView(id, root);
                                                                    if (shimmer_all_ad_data != null) {
                                                                        id = R.id.shimmer_img_arrow;
                                                                        AppCompatImageView shimmer_img_arrow = (AppCompatImageView) ViewFinder.findView(id, root);
                                                                        if (shimmer_img_arrow != null) {
                                                                            id = R.id.shimmer_img_icon;
                                                                            ShapeableImageView shimmer_img_icon = (ShapeableImageView) ViewFinder.findView(id, root);
                                                                            if (shimmer_img_icon != null) {
                                                                                id = R.id.shimmer_txt_cta;
                                                                                MaterialTextView shimmer_txt_cta = (MaterialTextView) ViewFinder.findView(id, root);
                                                                                if (shimmer_txt_cta != null) {
                                                                                    id = R.id.shimmer_txt_description;
                                                                                    MaterialTextView shimmer_txt_description = (MaterialTextView) ViewFinder.findView(id, root);
                                                                                    if (shimmer_txt_description != null) {
                                                                                        id = R.id.shimmer_txt_primary;
                                                                                        MaterialTextView shimmer_txt_primary = (MaterialTextView) ViewFinder.findView(id, root);
                                                                                        if (shimmer_txt_primary != null) {
                                                                                            // Reached only when all lookups succeeded. The views
                                                                                            // go by position into the third constructor, which
                                                                                            // stores them under other field names; for example,
                                                                                            // ad_icon lands in shimmerLayout and
                                                                                            // adLib_gnt_id_vg_adView_main in cardLayout.
                                                                                            return new GntBigTemplateBinding((ConstraintLayout) root, ad_icon, adLib_gnt_id_fl_media, adLib_gnt_id_img_arrow, adLib_gnt_id_img_icon, adLib_gnt_id_txt_cta, adLib_gnt_id_txt_description, adLib_gnt_id_txt_primary, adLib_gnt_id_vg_adView_main, adLib_gnt_id_vg_shimmer_main, cl_all_ad_data, cl_media, shimmer_all_ad_data, shimmer_img_arrow, shimmer_img_icon, shimmer_txt_cta, shimmer_txt_description, shimmer_txt_primary);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if cl_media is absent, id still equals R.id.cl_media, and getResourceName
        // returns its full package:type/entry name, so the message ends with id/cl_media.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Used by inflate. Each argument goes by position into a field of a different name: adIcon
     * into shimmerLayout, mediaFrame into ctaLayout, iconView into descriptionView and shimmerMain
     * into shimmerIcon, among others. arrowView is not assigned here.
     */
    public GntBigTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView adIcon, @NonNull FrameLayout mediaFrame,
                                 @NonNull AppCompatImageView arrowImage, @NonNull ShapeableImageView iconView, @NonNull MaterialTextView ctaView,
                                 @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView primaryTitle, @NonNull ConstraintLayout cardLayout,
                                 @NonNull com.selvenor.custom.shimmer.ShimmerFrameLayout shimmerMain, @NonNull ConstraintLayout allAdData,
                                 @NonNull ConstraintLayout mediaLayout, @NonNull ConstraintLayout shimmerAllAdData, @NonNull AppCompatImageView shimmerArrowImage,
                                 @NonNull ShapeableImageView shimmerIconImage, @NonNull MaterialTextView shimmerCtaText,
                                 @NonNull MaterialTextView shimmerDescriptionText, @NonNull MaterialTextView shimmerPrimaryText) {
        this.rootView = rootView;
        this.shimmerLayout = adIcon;
        this.ctaLayout = mediaFrame;
        this.arrowImage = arrowImage;
        this.descriptionView = iconView;
        this.primaryText = ctaView;
        this.adContainer = descriptionText;
        this.ctaText = primaryTitle;
        this.cardLayout = cardLayout;
        this.shimmerIcon = shimmerMain;
        this.headlineText = allAdData;
        this.adMediaFrame = mediaLayout;
        this.iconImage = shimmerAllAdData;
        this.shimmerArrow = shimmerArrowImage;
        this.primaryView = shimmerIconImage;
        this.mediaHost = shimmerCtaText;
        this.pagerView = shimmerDescriptionText;
        this.shimmerFrame = shimmerPrimaryText;
    }
}
