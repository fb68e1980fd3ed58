/*
 * Binds two different layouts, a crop panel and a plan offer panel, into one class whose fields
 * are all Object so either layout's views fit. bindCrop and bindPlan each look up required views
 * by id, stop at the first missing one and throw with its resource name. Each then builds through
 * a typed constructor and reassigns some fields to the names their readers use. A field's final
 * content is whatever was written last, not what its name says. Java picks a constructor by the
 * arguments' static types, so changing a view's declared type can route it to other fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ViewFinder;

import com.google.android.material.card.MaterialCardView;
import com.selrabex.common.utilities.appredirector.view.AppRedirectorCustomTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;


// Shared by several layouts, so the fields are untyped. The event builder and the media list's form
// wait in pending/ as MultiLayoutBinding2 until their users come in.
public final class MultiLayoutBinding {
    /**
     * Holds the panel root after bindCrop, but clPlanBg after bindPlan, because the
     * ConstraintLayout-first constructor takes the root view as its third parameter.
     */
    public Object rootView;

    public Object bottomDivider;

    public Object cropCloseView;

    public Object cropSaveView;

    public Object cropLayout;

    public Object horizontalSwapButton;

    /**
     * Both bind methods overwrite the constructor's value: bindCrop leaves the verticalSwapBtn
     * layout here, bindPlan the layout root.
     */
    public Object ratioRecycler;

    /**
     * After bindCrop this is the ratio_recycler RecyclerView, the same object as cropRecycler;
     * after bindPlan it is the mcvEffect card.
     */
    public Object rotateButton;

    /**
     * After bindCrop this holds the rotateBtn layout, and txt_crop is not kept. After bindPlan it
     * holds tvPlanOffer, the same object as extraView.
     */
    public Object cropTextView;

    /**
     * After bindCrop this is verticalSwapBtn, also held in ratioRecycler; after bindPlan it is
     * tvPlanTitle.
     */
    public Object verticalSwapButton;
    /** The photo editor's crop panel: the horizontal mirror button. */
    public Object extraView;
    /** The photo editor's crop panel: the ratio presets list. */
    public Object cropRecycler;

    /** The avatar limit dialog's plan offer: its clPlanOffer panel (the offer text is extraView, the root ratioRecycler). */
    public Object planOfferLayout;

    /** The avatar limit dialog's plan offer, whose views its binding puts in the fields it reads. */
    public MultiLayoutBinding() {
    }

    /**
     * Stores each argument in the field of the same parameter name and sets no aliases, so
     * extraView, cropRecycler and planOfferLayout stay null.
     */
    public MultiLayoutBinding(CardView rootView, ImageView cropCloseView, CardView bottomDivider,
                              ImageView cropSaveView, TextView rotateButton, CardView cropLayout,
                              LinearLayout horizontalSwapButton, ImageView ratioRecycler,
                              TextView cropTextView, TextView verticalSwapButton) {
        this.rootView = rootView;
        this.cropCloseView = cropCloseView;
        this.bottomDivider = bottomDivider;
        this.cropSaveView = cropSaveView;
        this.rotateButton = rotateButton;
        this.cropLayout = cropLayout;
        this.horizontalSwapButton = horizontalSwapButton;
        this.ratioRecycler = ratioRecycler;
        this.cropTextView = cropTextView;
        this.verticalSwapButton = verticalSwapButton;
    }

    /**
     * Requires a LinearLayoutCompat root holding every listed id; returns a filled binding or
     * throws, never null.
     */
    public static MultiLayoutBinding bindCrop(View rootView) {
        int id;
        // id is set before each lookup, so a break reports the first missing view in this order; a
        // layout lacking both cropSave and txt_crop reports cropSave.
        missingId: {
            id = R.id.bottomDivider;
            View bottomDivider = ViewFinder.findChildViewById(R.id.bottomDivider, rootView);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.cropClose;
            AppCompatImageView cropCloseView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.cropClose, rootView);
            if (cropCloseView == null) {
                break missingId;
            }

            // The cast runs after only two lookups. A root of another class fails here with
            // ClassCastException rather than with the missing-view message.
            LinearLayoutCompat root = (LinearLayoutCompat) rootView;

            id = R.id.cropSave;
            AppCompatImageView cropSaveView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.cropSave, rootView);
            if (cropSaveView == null) {
                break missingId;
            }

            id = R.id.horizontalSwapBtn;
            LinearLayoutCompat horizontalSwapButton = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.horizontalSwapBtn, rootView);
            if (horizontalSwapButton == null) {
                break missingId;
            }

            id = R.id.ratio_recycler;
            RecyclerView ratioRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.ratio_recycler, rootView);
            if (ratioRecycler == null) {
                break missingId;
            }

            id = R.id.rotateBtn;
            LinearLayoutCompat rotateButton = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.rotateBtn, rootView);
            if (rotateButton == null) {
                break missingId;
            }

            id = R.id.txt_crop;
            // txt_crop must exist, but the reassignment below overwrites cropTextView, so the
            // binding keeps no reference to it.
            AppCompatTextView cropTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_crop, rootView);
            if (cropTextView == null) {
                break missingId;
            }

            id = R.id.verticalSwapBtn;
            LinearLayoutCompat verticalSwapButton = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.verticalSwapBtn, rootView);
            if (verticalSwapButton == null) {
                break missingId;
            }

            // root fills both rootView and cropLayout; the argument types select the
            // LinearLayoutCompat constructor.
            MultiLayoutBinding binding = new MultiLayoutBinding(root, bottomDivider, cropCloseView, root, cropSaveView,
                    horizontalSwapButton, ratioRecycler, rotateButton, cropTextView, verticalSwapButton);
            // The photo editor reads the turn and the two mirror buttons as cropTextView, extraView
            // and ratioRecycler, and the preset list as cropRecycler and rotateButton.
            binding.cropTextView = rotateButton;
            binding.extraView = horizontalSwapButton;
            binding.ratioRecycler = verticalSwapButton;
            binding.cropRecycler = ratioRecycler;
            // rotateButton and cropRecycler now name one RecyclerView, so an adapter or listener
            // set through either reaches the same list.
            binding.rotateButton = ratioRecycler;
            return binding;
        }
        // getResourceName gives the full package:type/entry name, and the error is thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires a ConstraintLayout root containing all eight ids; returns a filled binding or
     * throws.
     */
    public static MultiLayoutBinding bindPlan(View rootView) {
        int id;
        missingId: {
            id = R.id.clMain;
            ConstraintLayout mainLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clMain, rootView);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.clPlanBg;
            ConstraintLayout planBackground = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clPlanBg, rootView);
            if (planBackground == null) {
                break missingId;
            }

            // The root is cast before clPlanOffer is searched, so a root of another class throws
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.clPlanOffer;
            ConstraintLayout planOffer = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clPlanOffer, rootView);
            if (planOffer == null) {
                break missingId;
            }

            id = R.id.ivPlanBtnNext;
            AppCompatImageView nextButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivPlanBtnNext, rootView);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.ivSlideEffect;
            AppCompatImageView slideEffect = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivSlideEffect, rootView);
            if (slideEffect == null) {
                break missingId;
            }

            id = R.id.mcvEffect;
            MaterialCardView effectCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.mcvEffect, rootView);
            if (effectCard == null) {
                break missingId;
            }

            id = R.id.tvPlanOffer;
            AppCompatTextView offerText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvPlanOffer, rootView);
            if (offerText == null) {
                break missingId;
            }

            id = R.id.tvPlanTitle;
            AppCompatTextView planTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvPlanTitle, rootView);
            if (planTitle == null) {
                break missingId;
            }

            // Trace through the ConstraintLayout-first constructor. root goes to
            // horizontalSwapButton and bottomDivider, clMain to ratioRecycler, clPlanBg to
            // rootView and clPlanOffer to cropLayout. ivPlanBtnNext goes to cropCloseView,
            // ivSlideEffect to cropSaveView, mcvEffect to rotateButton, tvPlanOffer to
            // cropTextView and tvPlanTitle to verticalSwapButton.
            MultiLayoutBinding binding = new MultiLayoutBinding(root, mainLayout, planBackground, root, planOffer,
                    nextButton, slideEffect, effectCard, offerText, planTitle);
            // The avatar limit dialog reads the offer panel, offer text and root from these fields.
            binding.planOfferLayout = planOffer;
            binding.extraView = offerText;
            // Replaces clMain, which the constructor stored here, with the layout root.
            binding.ratioRecycler = root;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * bindCrop uses this constructor; each argument goes to the field of the same name.
     */
    public MultiLayoutBinding(LinearLayoutCompat rootView, View bottomDivider, AppCompatImageView cropCloseView,
                              LinearLayoutCompat cropLayout, AppCompatImageView cropSaveView,
                              LinearLayoutCompat horizontalSwapButton, RecyclerView ratioRecycler,
                              LinearLayoutCompat rotateButton, AppCompatTextView cropTextView,
                              LinearLayoutCompat verticalSwapButton) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.cropCloseView = cropCloseView;
        this.cropLayout = cropLayout;
        this.cropSaveView = cropSaveView;
        this.horizontalSwapButton = horizontalSwapButton;
        this.ratioRecycler = ratioRecycler;
        this.rotateButton = rotateButton;
        this.cropTextView = cropTextView;
        this.verticalSwapButton = verticalSwapButton;
    }

    /**
     * Stores each argument under its parameter name. It differs from the other CardView-first
     * constructors by its AppCompatImageView second and third arguments.
     */
    public MultiLayoutBinding(CardView rootView, AppCompatImageView cropCloseView, AppCompatImageView cropSaveView,
                              CardView bottomDivider, ConstraintLayout horizontalSwapButton,
                              ConstraintLayout ratioRecycler, AppCompatImageView cropLayout,
                              TextView rotateButton, TextView cropTextView, TextView verticalSwapButton) {
        this.rootView = rootView;
        this.cropCloseView = cropCloseView;
        this.cropSaveView = cropSaveView;
        this.bottomDivider = bottomDivider;
        this.horizontalSwapButton = horizontalSwapButton;
        this.ratioRecycler = ratioRecycler;
        this.cropLayout = cropLayout;
        this.rotateButton = rotateButton;
        this.cropTextView = cropTextView;
        this.verticalSwapButton = verticalSwapButton;
    }

    /**
     * bindPlan uses this constructor; rootView is the third parameter, not the first.
     */
    public MultiLayoutBinding(ConstraintLayout horizontalSwapButton, ConstraintLayout ratioRecycler,
                              ConstraintLayout rootView, ConstraintLayout bottomDivider,
                              ConstraintLayout cropLayout, AppCompatImageView cropCloseView,
                              AppCompatImageView cropSaveView, MaterialCardView rotateButton,
                              AppCompatTextView cropTextView, AppCompatTextView verticalSwapButton) {
        this.horizontalSwapButton = horizontalSwapButton;
        this.ratioRecycler = ratioRecycler;
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.cropLayout = cropLayout;
        this.cropCloseView = cropCloseView;
        this.cropSaveView = cropSaveView;
        this.rotateButton = rotateButton;
        this.cropTextView = cropTextView;
        this.verticalSwapButton = verticalSwapButton;
    }

    /**
     * Another CardView-first overload, told apart by its AppCompatTextView second argument. Its
     * two AppRedirectorCustomTextView arguments go to cropTextView and verticalSwapButton.
     */
    public MultiLayoutBinding(CardView rootView, AppCompatTextView bottomDivider, AppCompatTextView cropSaveView,
                              AppCompatTextView cropLayout, ConstraintLayout horizontalSwapButton,
                              AppCompatImageView cropCloseView, LinearLayout ratioRecycler,
                              LinearLayout rotateButton, AppRedirectorCustomTextView cropTextView,
                              AppRedirectorCustomTextView verticalSwapButton) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.cropSaveView = cropSaveView;
        this.cropLayout = cropLayout;
        this.horizontalSwapButton = horizontalSwapButton;
        this.cropCloseView = cropCloseView;
        this.ratioRecycler = ratioRecycler;
        this.rotateButton = rotateButton;
        this.cropTextView = cropTextView;
        this.verticalSwapButton = verticalSwapButton;
    }

}
