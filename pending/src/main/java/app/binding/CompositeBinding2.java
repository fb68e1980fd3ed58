package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;
import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.custom.dragviewgroup.GoogleBottomSheet;
import com.storylibrary.custom.storyview.MultiProgressBar;

import app.animation.AnimationBinding;
import app.imaging.CornerShape;
import app.shape.BevelCorner;
import app.shape.ContentState;
import app.shape.CornerDimension;
import app.shape.CornerPlaceholder;
import app.shape.EdgeShape;
import app.shape.FloatCornerSize;
import app.views.ViewFinder;
import app.util.ShapeUtils;
import app.binding2.EditorToolbarBinding;
import app.binding2.MultiLayoutBinding;
import app.views.ViewState;

/**
 * Holds one of several unrelated bindings in twelve untyped slots. layoutId decides what each slot
 * holds, so every read has to cast to the type that id's constructor stored. Id 4 is corner and
 * edge shape state; the other ids hold views from an inflated layout.
 */
public final class CompositeBinding2 {
    /**
     * Final and set once by each constructor. getConstraintLayout and getRelativeLayout switch on
     * it to pick the slot to cast.
     */
    public final int layoutId;
    public Object primaryTarget;
    public Object secondaryTarget;
    public Object tertiaryTarget;
    public Object quaternaryTarget;
    /**
     * For view layouts the slot names describe nothing. Layout 0, for example, keeps the tvTitle
     * text view in bottomLeftRadius.
     */
    public Object topLeftRadius;
    public Object topRightRadius;
    public Object bottomLeftRadius;
    public Object bottomRightRadius;
    public Object rootLayout;
    public Object layoutView;
    public Object imageView;
    public Object contentView;

    /**
     * Only id 4 gets default shapes: four placeholders, four zero-size corners and four default
     * edges. Any other id leaves all twelve slots null until they are assigned from outside.
     */
    public CompositeBinding2(int layoutId) {
        this.layoutId = layoutId;
        if (layoutId != 4) {
            return;
        }
        this.primaryTarget = new CornerPlaceholder();
        this.secondaryTarget = new CornerPlaceholder();
        this.tertiaryTarget = new CornerPlaceholder();
        this.quaternaryTarget = new CornerPlaceholder();
        this.topLeftRadius = new FloatCornerSize(0.0f);
        this.topRightRadius = new FloatCornerSize(0.0f);
        this.bottomLeftRadius = new FloatCornerSize(0.0f);
        this.bottomRightRadius = new FloatCornerSize(0.0f);
        this.rootLayout = ShapeUtils.createDefaultEdge();
        this.layoutView = ShapeUtils.createDefaultEdge();
        this.imageView = ShapeUtils.createDefaultEdge();
        this.contentView = ShapeUtils.createDefaultEdge();
    }

    /**
     * Builds layout 4 from saved state. The slot-to-field mapping is the mirror of toState, so
     * toState followed by this constructor puts every value back in the same slot.
     */
    public CompositeBinding2(ContentState contentState) {
        this.layoutId = 4;
        this.primaryTarget = new CornerPlaceholder();
        this.secondaryTarget = new CornerPlaceholder();
        this.tertiaryTarget = new CornerPlaceholder();
        this.quaternaryTarget = new CornerPlaceholder();
        this.topLeftRadius = new FloatCornerSize(0.0f);
        this.topRightRadius = new FloatCornerSize(0.0f);
        this.bottomLeftRadius = new FloatCornerSize(0.0f);
        this.bottomRightRadius = new FloatCornerSize(0.0f);
        this.rootLayout = ShapeUtils.createDefaultEdge();
        this.layoutView = ShapeUtils.createDefaultEdge();
        this.imageView = ShapeUtils.createDefaultEdge();
        this.contentView = ShapeUtils.createDefaultEdge();
        // These assignments replace the defaults above. The references are shared with
        // contentState, not copied, and a null field there leaves the slot null.
        this.primaryTarget = contentState.primaryTarget;
        this.secondaryTarget = contentState.secondaryTarget;
        this.tertiaryTarget = contentState.tertiaryTarget;
        this.quaternaryTarget = contentState.quaternaryTarget;
        this.topLeftRadius = contentState.topLeftCorner;
        this.topRightRadius = contentState.topRightCorner;
        this.bottomLeftRadius = contentState.bottomLeftCorner;
        this.bottomRightRadius = contentState.bottomRightCorner;
        this.rootLayout = contentState.topLeftEdge;
        this.layoutView = contentState.topRightEdge;
        this.imageView = contentState.bottomLeftEdge;
        this.contentView = contentState.bottomRightEdge;
    }

    /**
     * Layout 0, filled by inflateHitLimitDialog. primaryTarget is the root CardView, and
     * rootLayout is the cl_non_pro_user_view ConstraintLayout.
     */
    public CompositeBinding2(androidx.cardview.widget.CardView cardView, MultiLayoutBinding multiLayoutBinding, androidx.appcompat.widget.AppCompatTextView appCompatTextView, androidx.appcompat.widget.AppCompatTextView appCompatTextView2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.appcompat.widget.AppCompatImageView appCompatImageView, androidx.appcompat.widget.AppCompatImageView appCompatImageView2, androidx.appcompat.widget.AppCompatTextView appCompatTextView3, androidx.appcompat.widget.AppCompatTextView appCompatTextView4, androidx.appcompat.widget.AppCompatTextView appCompatTextView5, androidx.appcompat.widget.AppCompatTextView appCompatTextView6) {
        this.layoutId = 0;
        this.primaryTarget = cardView;
        this.secondaryTarget = multiLayoutBinding;
        this.tertiaryTarget = appCompatTextView;
        this.quaternaryTarget = appCompatTextView2;
        this.rootLayout = constraintLayout;
        this.layoutView = constraintLayout2;
        this.imageView = appCompatImageView;
        this.contentView = appCompatImageView2;
        this.topLeftRadius = appCompatTextView3;
        this.topRightRadius = appCompatTextView4;
        this.bottomLeftRadius = appCompatTextView5;
        this.bottomRightRadius = appCompatTextView6;
    }

    /**
     * Layout 8. The slots are filled in an order that does not follow the parameter list.
     * quaternaryTarget gets the second text view and contentView the last view.
     */
    public CompositeBinding2(androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat, View view, AppCompatTextView appCompatTextView, SquareCardLayout squareCardLayout, SquareCardLayout squareCardLayout2, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ShapeableImageView shapeableImageView4, ShapeableImageView shapeableImageView5, AppCompatTextView appCompatTextView2, View view2) {
        this.layoutId = 8;
        this.primaryTarget = linearLayoutCompat;
        this.secondaryTarget = view;
        this.tertiaryTarget = appCompatTextView;
        this.topLeftRadius = squareCardLayout;
        this.topRightRadius = squareCardLayout2;
        this.bottomLeftRadius = shapeableImageView;
        this.bottomRightRadius = shapeableImageView2;
        this.rootLayout = shapeableImageView3;
        this.layoutView = shapeableImageView4;
        this.imageView = shapeableImageView5;
        this.quaternaryTarget = appCompatTextView2;
        this.contentView = view2;
    }

    /**
     * Layout 5. rootLayout holds a ConstraintLayout, so getConstraintLayout works for this id as
     * well.
     */
    public CompositeBinding2(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat2, ViewState viewState, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, RelativeLayout relativeLayout, View view) {
        this.layoutId = 5;
        this.rootLayout = constraintLayout;
        this.imageView = appCompatImageView;
        this.tertiaryTarget = appCompatTextView;
        this.primaryTarget = linearLayoutCompat;
        this.secondaryTarget = recyclerView;
        this.layoutView = constraintLayout2;
        this.topRightRadius = linearLayoutCompat2;
        this.bottomLeftRadius = viewState;
        this.quaternaryTarget = appCompatTextView2;
        this.topLeftRadius = appCompatTextView3;
        this.bottomRightRadius = relativeLayout;
        this.contentView = view;
    }

    /**
     * Layout 7 is the one id whose RelativeLayout goes into secondaryTarget, with the CardView in
     * primaryTarget. getRelativeLayout has a case for this, so moving either assignment breaks it.
     */
    public CompositeBinding2(RelativeLayout relativeLayout, androidx.cardview.widget.CardView cardView, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, RecyclerViewFastScroller recyclerViewFastScroller, RecyclerView recyclerView, FrameLayout frameLayout, AppCompatTextView appCompatTextView, ViewState viewState, ViewStub viewStub, SwitchCompat switchCompat, EditorToolbarBinding editorToolbarBinding) {
        this.layoutId = 7;
        this.secondaryTarget = relativeLayout;
        this.primaryTarget = cardView;
        this.quaternaryTarget = linearLayoutCompat;
        this.topLeftRadius = linearLayoutCompat2;
        this.topRightRadius = recyclerViewFastScroller;
        this.bottomLeftRadius = recyclerView;
        this.bottomRightRadius = frameLayout;
        this.tertiaryTarget = appCompatTextView;
        this.rootLayout = viewState;
        this.layoutView = viewStub;
        this.imageView = switchCompat;
        this.contentView = editorToolbarBinding;
    }

    /**
     * Shared by both ad template layouts. The caller passes i2 as the id: 1 for the cleared
     * template, 2 for the remove-junk one. rootLayout always holds the inflated root
     * ConstraintLayout.
     */
    public CompositeBinding2(ConstraintLayout constraintLayout, MaterialTextView materialTextView, ShapeableImageView shapeableImageView, MaterialButton materialButton, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ConstraintLayout constraintLayout2, ShimmerFrameLayout shimmerFrameLayout, View view, View view2, ShapeableImageView shapeableImageView2, View view3, int i2) {
        this.layoutId = i2;
        this.rootLayout = constraintLayout;
        this.primaryTarget = materialTextView;
        this.secondaryTarget = shapeableImageView;
        this.tertiaryTarget = materialButton;
        this.quaternaryTarget = materialTextView2;
        this.topLeftRadius = materialTextView3;
        this.layoutView = constraintLayout2;
        this.topRightRadius = shimmerFrameLayout;
        this.bottomLeftRadius = view;
        this.bottomRightRadius = view2;
        this.imageView = shapeableImageView2;
        this.contentView = view3;
    }

    /**
     * Inflates with a null parent and attachToRoot false. The caller must add the root view
     * itself, and the root's layout_* attributes only take effect once it is added to a parent.
     */
    public static CompositeBinding2 inflateClearedTemplate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.gnt_junk_cleared_template_view, null, false);
        // i2 always holds the id currently being looked up. If a lookup returns null, the
        // exception names that id, so it reports the first missing view in lookup order.
        int i2 = R.id.ad_icon;
        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildView(R.id.ad_icon, inflate);
        if (materialTextView != null) {
            i2 = R.id.adLib_gnt_id_img_icon;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(R.id.adLib_gnt_id_img_icon, inflate);
            if (shapeableImageView != null) {
                i2 = R.id.adLib_gnt_id_txt_cta;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildView(R.id.adLib_gnt_id_txt_cta, inflate);
                if (materialButton != null) {
                    i2 = R.id.adLib_gnt_id_txt_description;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildView(R.id.adLib_gnt_id_txt_description, inflate);
                    if (materialTextView2 != null) {
                        i2 = R.id.adLib_gnt_id_txt_primary;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findChildView(R.id.adLib_gnt_id_txt_primary, inflate);
                        if (materialTextView3 != null) {
                            i2 = R.id.adLib_gnt_id_vg_adView_main;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.adLib_gnt_id_vg_adView_main, inflate);
                            if (constraintLayout != null) {
                                i2 = R.id.adLib_gnt_id_vg_shimmer_main;
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildView(R.id.adLib_gnt_id_vg_shimmer_main, inflate);
                                if (shimmerFrameLayout != null) {
                                    i2 = R.id.shimmer_cta;
                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildView(R.id.shimmer_cta, inflate);
                                    if (shapeableImageView2 != null) {
                                        i2 = R.id.shimmer_description_1;
                                        View findChildView = ViewFinder.findChildView(R.id.shimmer_description_1, inflate);
                                        if (findChildView != null) {
                                            i2 = R.id.shimmer_icon;
                                            ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewFinder.findChildView(R.id.shimmer_icon, inflate);
                                            if (shapeableImageView3 != null) {
                                                i2 = R.id.shimmer_title;
                                                View findChildView2 = ViewFinder.findChildView(R.id.shimmer_title, inflate);
                                                if (findChildView2 != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's root element must be one. The shimmer
                                                    // views map as follows: shimmer_cta goes to
                                                    // bottomLeftRadius, shimmer_description_1 to
                                                    // bottomRightRadius, shimmer_icon to imageView and
                                                    // shimmer_title to contentView.
                                                    return new CompositeBinding2((ConstraintLayout) inflate, materialTextView, shapeableImageView, materialButton, materialTextView2, materialTextView3, constraintLayout, shimmerFrameLayout, shapeableImageView2, findChildView, shapeableImageView3, findChildView2, 1);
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name of i2 rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Same inflate-then-check pattern as the template methods, for the hit-limit dialog. The
     * result has layoutId 0.
     */
    public static CompositeBinding2 inflateHitLimitDialog(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_avatar_hit_limit, null, false);
        int i2 = R.id.btnOpenPaywall;
        View findChildView = ViewFinder.findChildView(R.id.btnOpenPaywall, inflate);
        if (findChildView != null) {
            // btnOpenPaywall is bound through MultiLayoutBinding.bindPlan, and that binding is
            // stored instead of the raw view.
            MultiLayoutBinding bindPlan = MultiLayoutBinding.bindPlan(findChildView);
            i2 = R.id.btnRate;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildView(R.id.btnRate, inflate);
            if (appCompatTextView != null) {
                i2 = R.id.btnRate2;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildView(R.id.btnRate2, inflate);
                if (appCompatTextView2 != null) {
                    i2 = R.id.cl_non_pro_user_view;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.cl_non_pro_user_view, inflate);
                    if (constraintLayout != null) {
                        i2 = R.id.cl_pro_user_view;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildView(R.id.cl_pro_user_view, inflate);
                        if (constraintLayout2 != null) {
                            i2 = R.id.imgFace;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(R.id.imgFace, inflate);
                            if (appCompatImageView != null) {
                                i2 = R.id.imgFace2;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildView(R.id.imgFace2, inflate);
                                if (appCompatImageView2 != null) {
                                    i2 = R.id.tvContent;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildView(R.id.tvContent, inflate);
                                    if (appCompatTextView3 != null) {
                                        i2 = R.id.tvContent2;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildView(R.id.tvContent2, inflate);
                                        if (appCompatTextView4 != null) {
                                            i2 = R.id.tvTitle;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findChildView(R.id.tvTitle, inflate);
                                            if (appCompatTextView5 != null) {
                                                i2 = R.id.tvTitle2;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.findChildView(R.id.tvTitle2, inflate);
                                                if (appCompatTextView6 != null) {
                                                    // The root is cast to CardView, so the dialog
                                                    // layout's root element must be one. tvContent,
                                                    // tvContent2, tvTitle and tvTitle2 land in the four
                                                    // radius slots in that order.
                                                    return new CompositeBinding2((androidx.cardview.widget.CardView) inflate, bindPlan, appCompatTextView, appCompatTextView2, constraintLayout, constraintLayout2, appCompatImageView, appCompatImageView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Same lookup sequence as inflateClearedTemplate, but shimmer_cta is read as a plain View and
     * the result has id 2.
     */
    public static CompositeBinding2 inflateRemoveJunkTemplate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.gnt_remove_junk_template_view, null, false);
        int i2 = R.id.ad_icon;
        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildView(R.id.ad_icon, inflate);
        if (materialTextView != null) {
            i2 = R.id.adLib_gnt_id_img_icon;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(R.id.adLib_gnt_id_img_icon, inflate);
            if (shapeableImageView != null) {
                i2 = R.id.adLib_gnt_id_txt_cta;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildView(R.id.adLib_gnt_id_txt_cta, inflate);
                if (materialButton != null) {
                    i2 = R.id.adLib_gnt_id_txt_description;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildView(R.id.adLib_gnt_id_txt_description, inflate);
                    if (materialTextView2 != null) {
                        i2 = R.id.adLib_gnt_id_txt_primary;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findChildView(R.id.adLib_gnt_id_txt_primary, inflate);
                        if (materialTextView3 != null) {
                            i2 = R.id.adLib_gnt_id_vg_adView_main;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.adLib_gnt_id_vg_adView_main, inflate);
                            if (constraintLayout != null) {
                                i2 = R.id.adLib_gnt_id_vg_shimmer_main;
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildView(R.id.adLib_gnt_id_vg_shimmer_main, inflate);
                                if (shimmerFrameLayout != null) {
                                    i2 = R.id.shimmer_cta;
                                    View findChildView = ViewFinder.findChildView(R.id.shimmer_cta, inflate);
                                    if (findChildView != null) {
                                        i2 = R.id.shimmer_description_1;
                                        View findChildView2 = ViewFinder.findChildView(R.id.shimmer_description_1, inflate);
                                        if (findChildView2 != null) {
                                            i2 = R.id.shimmer_icon;
                                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildView(R.id.shimmer_icon, inflate);
                                            if (shapeableImageView2 != null) {
                                                i2 = R.id.shimmer_title;
                                                View findChildView3 = ViewFinder.findChildView(R.id.shimmer_title, inflate);
                                                if (findChildView3 != null) {
                                                    // The argument order matches inflateClearedTemplate,
                                                    // so both template ids keep the same view in each
                                                    // slot.
                                                    return new CompositeBinding2((ConstraintLayout) inflate, materialTextView, shapeableImageView, materialButton, materialTextView2, materialTextView3, constraintLayout, shimmerFrameLayout, findChildView, findChildView2, shapeableImageView2, findChildView3, 2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Writes four separate FloatCornerSize instances, whatever layoutId is. On a view layout this
     * replaces the stored views in those slots.
     */
    public final void setCornerRadius(float f) {
        setTopLeftRadius(f);
        setTopRightRadius(f);
        setBottomLeftRadius(f);
        setBottomRightRadius(f);
    }

    /**
     * A null corner matches neither instanceof test and returns without effect.
     */
    public static void consumeTarget(CornerShape corner) {
        // Type checks only; both branches leave the corner unchanged.
        if (corner instanceof CornerPlaceholder) {
            ((CornerPlaceholder) corner).getClass();
            return;
        }
        if (corner instanceof BevelCorner) {
            ((BevelCorner) corner).getClass();
        }
    }

    /**
     * All branches read rootLayout. It holds a ConstraintLayout for ids 0, 1, 2 and 5. A null slot
     * returns null, and any other stored type throws ClassCastException.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (this.layoutId) {
            case 1:
                return (ConstraintLayout) this.rootLayout;
            case 2:
                return (ConstraintLayout) this.rootLayout;
            default:
                return (ConstraintLayout) this.rootLayout;
        }
    }

    /**
     * Id 7 keeps its RelativeLayout in secondaryTarget; ids 6 and 9 keep it in primaryTarget. Ids
     * whose primaryTarget holds another view type, such as 0 or 8, throw ClassCastException here.
     */
    public final RelativeLayout getRelativeLayout() {
        switch (this.layoutId) {
            case 6:
                return (RelativeLayout) this.primaryTarget;
            case 7:
                return (RelativeLayout) this.secondaryTarget;
            default:
                return (RelativeLayout) this.primaryTarget;
        }
    }

    /**
     * Expects layout 4 shape objects in every slot. Each cast throws ClassCastException if a slot
     * holds a view, and null slots pass through as null. The returned state shares the same
     * objects.
     */
    public final ContentState toState() {
        ContentState contentState = new ContentState(0);
        contentState.primaryTarget = (CornerShape) this.primaryTarget;
        contentState.secondaryTarget = (CornerShape) this.secondaryTarget;
        contentState.tertiaryTarget = (CornerShape) this.tertiaryTarget;
        contentState.quaternaryTarget = (CornerShape) this.quaternaryTarget;
        contentState.topLeftCorner = (CornerDimension) this.topLeftRadius;
        contentState.topRightCorner = (CornerDimension) this.topRightRadius;
        contentState.bottomLeftCorner = (CornerDimension) this.bottomLeftRadius;
        contentState.bottomRightCorner = (CornerDimension) this.bottomRightRadius;
        contentState.topLeftEdge = (EdgeShape) this.rootLayout;
        contentState.topRightEdge = (EdgeShape) this.layoutView;
        contentState.bottomLeftEdge = (EdgeShape) this.imageView;
        contentState.bottomRightEdge = (EdgeShape) this.contentView;
        return contentState;
    }

    /**
     * Each setter stores a new instance rather than changing the old one. A ContentState taken
     * earlier with toState keeps the previous corner size.
     */
    public final void setBottomLeftRadius(float f) {
        this.bottomLeftRadius = new FloatCornerSize(f);
    }

    public final void setBottomRightRadius(float f) {
        this.bottomRightRadius = new FloatCornerSize(f);
    }

    public final void setTopLeftRadius(float f) {
        this.topLeftRadius = new FloatCornerSize(f);
    }

    public final void setTopRightRadius(float f) {
        this.topRightRadius = new FloatCornerSize(f);
    }
}
