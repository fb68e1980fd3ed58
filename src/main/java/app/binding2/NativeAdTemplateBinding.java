/*
 * Inflates one of three native-ad template layouts and wraps its root and five of its child views
 * in a holder whose fields never change. Each factory inflates its layout with no parent. It then
 * looks up 21 child IDs in a fixed order, casting each result to the widget type it expects. The
 * first lookup that returns null ends the chain, and a NullPointerException names that ID's
 * resource. Only when every lookup succeeds does the factory call the constructor with the root,
 * the card, the ad icon text, the media frame, the description text, the primary text and a
 * variant number. The three factories run the same lookup sequence and differ only in the layout
 * they inflate and the variant they pass: 2, 0 and 1.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

/**
 * Every field is public and final, so callers read views directly and the references cannot be
 * swapped after construction. The three factories guarantee all six are non-null, but the public
 * constructor itself accepts whatever it is given.
 */
public final class NativeAdTemplateBinding {
    /**
     * The factories obtain this by casting the inflater's result to ConstraintLayout at the return
     * statement. A layout whose root is some other class therefore passes all 21 child checks and
     * then fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * Set from the view found under R.id.adBgCardView, the first ID each factory checks.
     */
    public final MaterialCardView adBgCardView;
    /**
     * Set from the view found under R.id.ad_icon and cast to MaterialTextView. A layout that
     * declares another widget class under that ID throws ClassCastException in the factory rather
     * than producing a binding.
     */
    public final MaterialTextView adIcon;
    /**
     * Set from the view under R.id.adLib_gnt_id_fl_media. It is the only container among the five
     * child views the binding keeps. The other groups the factories check, such as cl_media and
     * adLib_gnt_id_vg_adView_main, must exist but are not carried into the binding.
     */
    public final FrameLayout mediaContainer;
    /**
     * Comes from R.id.adLib_gnt_id_txt_description and is the fifth constructor argument. Both
     * text fields share the type MaterialTextView, so swapping them at a call site compiles but
     * binds the wrong views.
     */
    public final MaterialTextView descriptionText;
    /**
     * Comes from R.id.adLib_gnt_id_txt_primary and is the sixth constructor argument, right after
     * the description text.
     */
    public final MaterialTextView primaryText;

    // variant tells which template layout was inflated; it is not stored
    public NativeAdTemplateBinding(ConstraintLayout rootView, MaterialCardView adBgCardView, MaterialTextView adIcon,
                                   FrameLayout mediaContainer, MaterialTextView descriptionText,
                                   MaterialTextView primaryText, int variant) {
        // The constructor only assigns and checks nothing. A null passed here by a caller other
        // than the factories would surface later, at whatever code first touches that field.
        this.rootView = rootView;
        this.adBgCardView = adBgCardView;
        this.adIcon = adIcon;
        this.mediaContainer = mediaContainer;
        this.descriptionText = descriptionText;
        this.primaryText = primaryText;
    }

    /**
     * Builds a binding from gnt_news_language_template_view and tags it with variant 2. It throws
     * NullPointerException naming the first ID whose lookup returns null, or ClassCastException if
     * a found view is not the expected class.
     */
    public static NativeAdTemplateBinding inflateNewsLanguage(LayoutInflater holder) {
        // With a null root and attachToRoot false, the inflater returns the layout's own top view,
        // detached. Its layout_ attributes have no parent to turn them into LayoutParams until the
        // caller adds it to one.
        View view = holder.inflate(R.layout.gnt_news_language_template_view, null, false);
        // i is set to each ID just before that ID is looked up, so it always holds the ID
        // currently being checked. When a lookup returns null and control falls out of the nested
        // ifs, the throw at the end reports exactly that ID. For example, if adBgCardView and
        // ad_icon are found but adLib_gnt_id_fl_media is not, i equals R.id.adLib_gnt_id_fl_media
        // and the message names that resource.
        int i = R.id.adBgCardView;
        // The cast runs on the lookup result before the null check. A null result casts without
        // error and is caught by the if. A view of a different class throws ClassCastException on
        // the spot, so the missing-ID message is never built.
        MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.adBgCardView, view);
        if (cardView != null) {
            i = R.id.ad_icon;
            MaterialTextView adIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.ad_icon, view);
            if (adIcon != null) {
                i = R.id.adLib_gnt_id_fl_media;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_fl_media, view);
                if (frameLayout != null) {
                    i = R.id.adLib_gnt_id_img_blur_media;
                    // The blur image, the icon image and the call-to-action button must all be
                    // present for the chain to continue. None of them is passed to the
                    // constructor, so they act purely as presence and type checks on this layout.
                    AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_img_blur_media, view);
                    if (imageView != null) {
                        i = R.id.adLib_gnt_id_img_icon;
                        ShapeableImageView imageView2 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_img_icon, view);
                        if (imageView2 != null) {
                            i = R.id.adLib_gnt_id_txt_cta;
                            // The call-to-action view must be a MaterialButton here, while the
                            // shimmer call-to-action further down is cast to MaterialTextView. The
                            // real and placeholder slots therefore expect different widget classes
                            // under their IDs.
                            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_cta, view);
                            if (button != null) {
                                i = R.id.adLib_gnt_id_txt_description;
                                MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_description, view);
                                if (textView != null) {
                                    i = R.id.adLib_gnt_id_txt_primary;
                                    MaterialTextView textView2 = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_primary, view);
                                    if (textView2 != null) {
                                        i = R.id.adLib_gnt_id_vg_adView_main;
                                        // From this point the lookups cover the ad content groups
                                        // and the shimmer placeholder set. Their only effect is to
                                        // make the factory fail early, with a named ID, if the
                                        // layout lacks one of them.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_adView_main, view);
                                        if (constraintLayout != null) {
                                            i = R.id.adLib_gnt_id_vg_shimmer_main;
                                            // ShimmerFrameLayout is the custom shimmer container
                                            // imported above. The layout must contain one under
                                            // this ID even though the binding does not expose it.
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_shimmer_main, view);
                                            if (shimmerFrameLayout != null) {
                                                i = R.id.cl_all_ad_data;
                                                ConstraintLayout layout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_all_ad_data, view);
                                                if (layout2 != null) {
                                                    i = R.id.cl_media;
                                                    ConstraintLayout layout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_media, view);
                                                    if (layout3 != null) {
                                                        i = R.id.shimmer_ad_icon;
                                                        MaterialTextView textView4 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_ad_icon, view);
                                                        if (textView4 != null) {
                                                            i = R.id.shimmer_adView_cl_media;
                                                            ConstraintLayout layout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adView_cl_media, view);
                                                            if (layout4 != null) {
                                                                i = R.id.shimmer_adView_main;
                                                                ConstraintLayout layout5 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adView_main, view);
                                                                if (layout5 != null) {
                                                                    i = R.id.shimmer_all_ad_data;
                                                                    ConstraintLayout layout6 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_all_ad_data, view);
                                                                    if (layout6 != null) {
                                                                        i = R.id.shimmer_img_icon;
                                                                        ShapeableImageView imageView5 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.shimmer_img_icon, view);
                                                                        if (imageView5 != null) {
                                                                            i = R.id.shimmer_txt_cta;
                                                                            MaterialTextView textView6 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_cta, view);
                                                                            if (textView6 != null) {
                                                                                i = R.id.shimmer_txt_description;
                                                                                MaterialTextView textView7 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_description, view);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.shimmer_txt_primary;
                                                                                    MaterialTextView textView8 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_primary, view);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.temp_icon;
                                                                                        // temp_icon is the 21st and last check. The nested
                                                                                        // return below is the only way out of this method
                                                                                        // that does not throw.
                                                                                        MaterialTextView textView9 = (MaterialTextView) ViewFinder.findChildViewById(R.id.temp_icon, view);
                                                                                        if (textView9 != null) {
                                                                                            // The literal 2 identifies this layout to the
                                                                                            // constructor, which does not keep it. The cast of
                                                                                            // the inflated top view to ConstraintLayout happens
                                                                                            // only here, after every child lookup has passed.
                                                                                            return new NativeAdTemplateBinding((ConstraintLayout) view, cardView, adIcon, frameLayout, textView, textView2, 2);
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
        // Control reaches this line only after some lookup returned null. getResourceName turns
        // the numeric ID held in i into its full resource name for the message, which is easier to
        // trace to the layout file than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Runs the same 21-step check as inflateNewsLanguage, but over
     * gnt_caller_medium_template_view, and passes variant 0.
     */
    public static NativeAdTemplateBinding inflateCallerMedium(LayoutInflater holder) {
        // Each call inflates a fresh hierarchy and returns a new binding, and nothing is cached
        // between calls. Two calls therefore yield two unrelated view trees, and only the one
        // whose root is added to a parent will be on screen.
        View view = holder.inflate(R.layout.gnt_caller_medium_template_view, null, false);
        // The order of the checks sets which ID is reported when several are missing, because only
        // the first null is named. If both cl_media and temp_icon are absent, the message names
        // cl_media, since it is checked earlier.
        int i = R.id.adBgCardView;
        MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.adBgCardView, view);
        if (cardView != null) {
            i = R.id.ad_icon;
            MaterialTextView adIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.ad_icon, view);
            if (adIcon != null) {
                i = R.id.adLib_gnt_id_fl_media;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_fl_media, view);
                if (frameLayout != null) {
                    i = R.id.adLib_gnt_id_img_blur_media;
                    AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_img_blur_media, view);
                    if (imageView != null) {
                        i = R.id.adLib_gnt_id_img_icon;
                        ShapeableImageView imageView2 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_img_icon, view);
                        if (imageView2 != null) {
                            i = R.id.adLib_gnt_id_txt_cta;
                            // Like the other factories, this one requires a MaterialButton under
                            // adLib_gnt_id_txt_cta. A plain text view under that ID passes no null
                            // check but fails the cast.
                            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_cta, view);
                            if (button != null) {
                                i = R.id.adLib_gnt_id_txt_description;
                                MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_description, view);
                                if (textView != null) {
                                    i = R.id.adLib_gnt_id_txt_primary;
                                    MaterialTextView textView2 = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_primary, view);
                                    if (textView2 != null) {
                                        i = R.id.adLib_gnt_id_vg_adView_main;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_adView_main, view);
                                        if (constraintLayout != null) {
                                            i = R.id.adLib_gnt_id_vg_shimmer_main;
                                            // Absence of the shimmer container stops the binding
                                            // here, so a caller that never uses the shimmer still
                                            // needs it in this layout for the factory to succeed.
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_shimmer_main, view);
                                            if (shimmerFrameLayout != null) {
                                                i = R.id.cl_all_ad_data;
                                                ConstraintLayout layout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_all_ad_data, view);
                                                if (layout2 != null) {
                                                    i = R.id.cl_media;
                                                    ConstraintLayout layout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_media, view);
                                                    if (layout3 != null) {
                                                        i = R.id.shimmer_ad_icon;
                                                        MaterialTextView textView4 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_ad_icon, view);
                                                        if (textView4 != null) {
                                                            i = R.id.shimmer_adView_cl_media;
                                                            ConstraintLayout layout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adView_cl_media, view);
                                                            if (layout4 != null) {
                                                                i = R.id.shimmer_adView_main;
                                                                ConstraintLayout layout5 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adView_main, view);
                                                                if (layout5 != null) {
                                                                    i = R.id.shimmer_all_ad_data;
                                                                    ConstraintLayout layout6 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_all_ad_data, view);
                                                                    if (layout6 != null) {
                                                                        i = R.id.shimmer_img_icon;
                                                                        // Both the real icon and the shimmer icon are cast
                                                                        // to ShapeableImageView. Changing either one to a
                                                                        // different image class in the layout breaks this
                                                                        // cast, not the null check.
                                                                        ShapeableImageView imageView5 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.shimmer_img_icon, view);
                                                                        if (imageView5 != null) {
                                                                            i = R.id.shimmer_txt_cta;
                                                                            MaterialTextView textView6 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_cta, view);
                                                                            if (textView6 != null) {
                                                                                i = R.id.shimmer_txt_description;
                                                                                MaterialTextView textView7 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_description, view);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.shimmer_txt_primary;
                                                                                    MaterialTextView textView8 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_primary, view);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.temp_icon;
                                                                                        MaterialTextView textView9 = (MaterialTextView) ViewFinder.findChildViewById(R.id.temp_icon, view);
                                                                                        if (textView9 != null) {
                                                                                            // The literal 0 marks this as the caller medium
                                                                                            // layout and is dropped by the constructor. Reaching
                                                                                            // it means all 21 IDs were found with the expected
                                                                                            // classes.
                                                                                            return new NativeAdTemplateBinding((ConstraintLayout) view, cardView, adIcon, frameLayout, textView, textView2, 0);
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
        // Reached on the first missing ID. The views found before it belong only to the detached
        // tree inflated above and are not returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Performs the same 21-step check over gnt_exit_native_template_view and passes variant 1.
     * Apart from these two values its behaviour is the same as the other two factories.
     */
    public static NativeAdTemplateBinding inflateExitNative(LayoutInflater holder) {
        // Inflation happens before any check, so a failing lookup below still pays the full cost
        // of building this layout's tree before throwing.
        View view = holder.inflate(R.layout.gnt_exit_native_template_view, null, false);
        // As in the other factories, i tracks the pending lookup. If the first ten checks pass and
        // cl_all_ad_data is absent, i holds R.id.cl_all_ad_data when the chain breaks, and the
        // exception text carries its resource name.
        int i = R.id.adBgCardView;
        MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.adBgCardView, view);
        if (cardView != null) {
            i = R.id.ad_icon;
            MaterialTextView adIcon = (MaterialTextView) ViewFinder.findChildViewById(R.id.ad_icon, view);
            if (adIcon != null) {
                i = R.id.adLib_gnt_id_fl_media;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_fl_media, view);
                if (frameLayout != null) {
                    i = R.id.adLib_gnt_id_img_blur_media;
                    AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_img_blur_media, view);
                    if (imageView != null) {
                        i = R.id.adLib_gnt_id_img_icon;
                        ShapeableImageView imageView2 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_img_icon, view);
                        if (imageView2 != null) {
                            i = R.id.adLib_gnt_id_txt_cta;
                            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_cta, view);
                            if (button != null) {
                                i = R.id.adLib_gnt_id_txt_description;
                                MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_description, view);
                                if (textView != null) {
                                    i = R.id.adLib_gnt_id_txt_primary;
                                    MaterialTextView textView2 = (MaterialTextView) ViewFinder.findChildViewById(R.id.adLib_gnt_id_txt_primary, view);
                                    if (textView2 != null) {
                                        i = R.id.adLib_gnt_id_vg_adView_main;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_adView_main, view);
                                        if (constraintLayout != null) {
                                            i = R.id.adLib_gnt_id_vg_shimmer_main;
                                            // The placeholder set checked from here on mirrors the
                                            // real ad views: icon, call-to-action, description,
                                            // primary text and media group, each under a shimmer_
                                            // ID. The real views are kept in the binding, while
                                            // their shimmer counterparts only need to exist.
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_shimmer_main, view);
                                            if (shimmerFrameLayout != null) {
                                                i = R.id.cl_all_ad_data;
                                                ConstraintLayout layout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_all_ad_data, view);
                                                if (layout2 != null) {
                                                    i = R.id.cl_media;
                                                    ConstraintLayout layout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_media, view);
                                                    if (layout3 != null) {
                                                        i = R.id.shimmer_ad_icon;
                                                        MaterialTextView textView4 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_ad_icon, view);
                                                        if (textView4 != null) {
                                                            i = R.id.shimmer_adView_cl_media;
                                                            ConstraintLayout layout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adView_cl_media, view);
                                                            if (layout4 != null) {
                                                                i = R.id.shimmer_adView_main;
                                                                ConstraintLayout layout5 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_adView_main, view);
                                                                if (layout5 != null) {
                                                                    i = R.id.shimmer_all_ad_data;
                                                                    ConstraintLayout layout6 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.shimmer_all_ad_data, view);
                                                                    if (layout6 != null) {
                                                                        i = R.id.shimmer_img_icon;
                                                                        ShapeableImageView imageView5 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.shimmer_img_icon, view);
                                                                        if (imageView5 != null) {
                                                                            i = R.id.shimmer_txt_cta;
                                                                            MaterialTextView textView6 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_cta, view);
                                                                            if (textView6 != null) {
                                                                                i = R.id.shimmer_txt_description;
                                                                                MaterialTextView textView7 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_description, view);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.shimmer_txt_primary;
                                                                                    MaterialTextView textView8 = (MaterialTextView) ViewFinder.findChildViewById(R.id.shimmer_txt_primary, view);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.temp_icon;
                                                                                        MaterialTextView textView9 = (MaterialTextView) ViewFinder.findChildViewById(R.id.temp_icon, view);
                                                                                        if (textView9 != null) {
                                                                                            // The literal 1 marks the exit layout and is not
                                                                                            // kept. The root cast here is the last point where
                                                                                            // this factory can still fail.
                                                                                            return new NativeAdTemplateBinding((ConstraintLayout) view, cardView, adIcon, frameLayout, textView, textView2, 1);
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
        // The message concatenates the fixed prefix with the resource name of the ID held in i. If
        // several views are missing, the text names only the first in check order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** The inflated template's root view. */
    public ConstraintLayout getRoot() {
        // Returns the field itself, not a copy, so it is the same object as rootView. Because the
        // factories inflate it without a parent, it is still detached when first returned and can
        // be added to a container.
        return rootView;
    }
}
