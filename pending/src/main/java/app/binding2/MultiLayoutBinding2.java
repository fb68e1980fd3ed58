package app.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ViewState;
import app.transport.EventPayload;
import miretix.util.TransportEvent;
import app.util.Texts;
import app.views.ViewFinder;

import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;
import com.google.android.material.card.MaterialCardView;
import com.selrabex.common.utilities.appredirector.view.AppRedirectorCustomTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Map;

// Shared by several layouts and by an event builder, so the fields are untyped.
public final class MultiLayoutBinding2 {
    /**
     * In view bindings these fields hold views. When the instance is used to build a
     * TransportEvent, rootView, cropCloseView, cropSaveView, cropLayout and horizontalSwapButton
     * instead carry transportName, encodedPayload, eventMillis, uptimeMillis and autoMetadata.
     */
    public Object rootView;

    public Object bottomDivider;

    public Object cropCloseView;

    public Object cropSaveView;

    public Object cropLayout;

    public Object horizontalSwapButton;

    public Object ratioRecycler;

    public Object rotateButton;

    public Object cropTextView;

    public Object verticalSwapButton;

    /**
     * Constructors are picked only by the static types of the arguments. Changing a declared local
     * type at a call site can switch to another overload and put views into different fields.
     */
    public MultiLayoutBinding2(CardView rootView, ImageView cropCloseView, CardView bottomDivider,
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
     * Uses the same lookup-and-break scheme as the toolbar binding. id always names the last view
     * tried, which on a break is the one that was null.
     */
    public static MultiLayoutBinding2 bindCrop(View rootView) {
        int id;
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

            // This cast runs after the first two lookups succeed. A root of another type throws
            // ClassCastException here.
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
            AppCompatTextView cropTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_crop, rootView);
            if (cropTextView == null) {
                break missingId;
            }

            id = R.id.verticalSwapBtn;
            LinearLayoutCompat verticalSwapButton = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.verticalSwapBtn, rootView);
            if (verticalSwapButton == null) {
                break missingId;
            }

            // Resolves to the constructor that takes a LinearLayoutCompat first. The root is kept
            // both as rootView and as cropLayout.
            return new MultiLayoutBinding2(root, bottomDivider, cropCloseView, root, cropSaveView,
                    horizontalSwapButton, ratioRecycler, rotateButton, cropTextView, verticalSwapButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires every child to exist. The found views end up in fields whose names belong to the
     * crop layout.
     */
    public static MultiLayoutBinding2 bindPlan(View rootView) {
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

            // Resolves to the constructor whose first parameter is horizontalSwapButton. The root
            // goes into horizontalSwapButton and bottomDivider, nextButton into cropCloseView,
            // offerText into cropTextView and planTitle into verticalSwapButton.
            return new MultiLayoutBinding2(root, mainLayout, planBackground, root, planOffer,
                    nextButton, slideEffect, effectCard, offerText, planTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the payload in cropCloseView, the slot build reads as encodedPayload. A null payload
     * is rejected here rather than at build time.
     */
    public final void setEncodedPayload(EventPayload payload) {
        if (payload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        cropCloseView = payload;
    }

    /**
     * Checks the five required values and reports all missing ones at once. Each name carries its
     * own leading space, so with transportName and encodedPayload unset the message is "Missing
     * required properties: transportName encodedPayload".
     */
    public final TransportEvent build() {
        String missing;
        // These casts assume the fields hold builder values. A field still holding a view makes
        // its cast throw ClassCastException before any check runs.
        if ((String) rootView == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((EventPayload) cropCloseView == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) cropSaveView == null) {
            missing = Texts.concat(missing, " eventMillis");
        }
        if ((Long) cropLayout == null) {
            missing = Texts.concat(missing, " uptimeMillis");
        }
        if ((Map) horizontalSwapButton == null) {
            missing = Texts.concat(missing, " autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // bottomDivider, ratioRecycler, rotateButton, cropTextView and verticalSwapButton are not
        // checked and may be passed on as null.
        return new TransportEvent((String) rootView, (Integer) bottomDivider, (EventPayload) cropCloseView,
                (Long) cropSaveView, (Long) cropLayout, (Map) horizontalSwapButton, (Integer) ratioRecycler,
                (String) rotateButton, (byte[]) cropTextView, (byte[]) verticalSwapButton);
    }

    /**
     * The autoMetadata map must be set first. Each entry is put into the map held in
     * horizontalSwapButton.
     */
    public final void addMetadata(String key, String value) {
        Map map = (Map) horizontalSwapButton;
        if (map == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        map.put(key, value);
    }

    public MultiLayoutBinding2(LinearLayoutCompat rootView, View bottomDivider, AppCompatImageView cropCloseView,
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

    public MultiLayoutBinding2(CardView rootView, AppCompatImageView cropCloseView, AppCompatImageView cropSaveView,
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

    public MultiLayoutBinding2(ConstraintLayout horizontalSwapButton, ConstraintLayout ratioRecycler,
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

    public MultiLayoutBinding2(CardView rootView, AppCompatTextView bottomDivider, AppCompatTextView cropSaveView,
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

    /**
     * Holds a ViewState and another binding as well as views, which the Object fields allow.
     */
    public MultiLayoutBinding2(RelativeLayout rootView, LinearLayoutCompat bottomDivider,
                              LinearLayoutCompat cropCloseView, RecyclerViewFastScroller cropSaveView,
                              RecyclerView cropLayout, ViewStub horizontalSwapButton, FrameLayout ratioRecycler,
                              ViewState rotateButton, ViewStub cropTextView, EditorToolbarBinding verticalSwapButton) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.cropCloseView = cropCloseView;
        this.cropSaveView = cropSaveView;
        this.cropLayout = cropLayout;
        this.horizontalSwapButton = horizontalSwapButton;
        this.ratioRecycler = ratioRecycler;
        this.rotateButton = rotateButton;
        this.cropTextView = cropTextView;
        this.verticalSwapButton = verticalSwapButton;
    }

    /**
     * Leaves every field null, which is the starting state for building an event. Calling build
     * straight away lists all five required names.
     */
    public MultiLayoutBinding2(int unused) {}
}
