/*
 * Binds the editor toolbar's views into one object that screens read through its fields or
 * getters. bind looks up each required child by id in a fixed order. It stops at the first missing
 * one and throws with that id's resource name; otherwise it hands every view to the
 * LinearLayoutCompat constructor. Several members are aliases: five text fields hold the save
 * button, and three getters return the root. Neither constructor sets primaryButton, so the screen
 * must assign it after binding.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewFinder;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Fields are typed loosely (View, ViewGroup, Object) so that both constructors, which take
 * different widget classes for the same slot, can fill them.
 */
public final class EditorToolbarBinding implements IncludedViewBinding {
    /**
     * After bind this is the same LinearLayoutCompat as toolbarLayout, and getContainer,
     * getToolbarView and getToolbarRoot all return it.
     */
    public final ViewGroup rootView;

    public final ViewGroup toolbarLayout;

    public final View propertyButton;

    public final AppCompatImageView backButton;

    public final AppCompatImageView closeButton;

    public final AppCompatImageView deleteButton;

    public final AppCompatImageView proButton;

    public final View selectButton;

    /**
     * Typed Object, so readers must cast; after bind it holds the AppCompatImageView with id
     * setTopIcon.
     */
    public final Object setTopIcon;

    public final View settingButton;

    /**
     * After bind this is the ConstraintLayout with id constraintSetLayout, but the RelativeLayout
     * constructor fills it with a SwitchCompat, so code must not assume one widget class.
     */
    public final View constraintSetLayout;

    public final AppCompatTextView saveButton;

    /**
     * The view with id selectAll, a view separate from selectAllLabel, which holds the save
     * button.
     */
    public final AppCompatTextView selectAllText;
    /** The toolbar's text action that a result screen shows and taps to save (saveBtn). */
    public final AppCompatTextView selectAllLabel;
    /** The save button under the name the blur editor reads. */
    public final AppCompatTextView doneText;
    /** The same save text, as the colorize screen names it. */
    public final AppCompatTextView actionText;
    /** The same save text, as the AI light result screen names it. */
    public final AppCompatTextView statusText;

    public final AppCompatTextView titleText;
    /** The blur background screen's name for the save button (its next step). */
    public final AppCompatTextView nextButton;

    /**
     * After bind this is the FrameLayout with id setTopIconLayout; it is typed Object, so callers
     * cast it.
     */
    public final Object contentLayout;

    public final View toolbarDivider;

    /** The screen's main action beside this toolbar (the face check's next button); its screen sets it. */
    public View primaryButton;

    /**
     * Fills the fields from RelativeLayout and SwitchCompat widgets passed in directly; bind does
     * not call it. Every save-text alias points at saveButton as in the other constructor, and
     * primaryButton stays null.
     */
    public EditorToolbarBinding(RelativeLayout rootView, RelativeLayout toolbarLayout,
                                RelativeLayout propertyButton, AppCompatImageView backButton,
                                AppCompatImageView closeButton, AppCompatImageView deleteButton,
                                AppCompatImageView proButton, RelativeLayout selectButton,
                                Object setTopIcon, RelativeLayout settingButton,
                                SwitchCompat constraintSetLayout, AppCompatTextView saveButton,
                                AppCompatTextView selectAllText, AppCompatTextView titleText,
                                EditorToolbarBinding contentLayout, SwitchCompat toolbarDivider) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.propertyButton = propertyButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.proButton = proButton;
        this.selectButton = selectButton;
        this.setTopIcon = setTopIcon;
        this.settingButton = settingButton;
        this.constraintSetLayout = constraintSetLayout;
        this.saveButton = saveButton;
        // The five aliases share one view object, so text, visibility or a listener set through
        // any of them changes the same save button.
        this.selectAllLabel = saveButton;
        this.doneText = saveButton;
        this.actionText = saveButton;
        this.statusText = saveButton;
        this.nextButton = saveButton;
        this.selectAllText = selectAllText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.toolbarDivider = toolbarDivider;
    }

    /**
     * Requires rootView to hold every listed id and to be a LinearLayoutCompat itself, else the
     * cast below throws ClassCastException. It returns a filled binding or throws; it never
     * returns null.
     */
    public static EditorToolbarBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was
        // absent. Only the first gap in lookup order is reported: a layout lacking both backBtn
        // and saveBtn reports backBtn.
        missingId: {
            id = R.id.backBtn;
            AppCompatImageView backButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.backBtn, rootView);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            AppCompatImageView closeButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.closeBtn, rootView);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.constraintSetLayout;
            ConstraintLayout constraintSetLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.constraintSetLayout, rootView);
            if (constraintSetLayout == null) {
                break missingId;
            }

            id = R.id.deleteBtn;
            AppCompatImageView deleteButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.deleteBtn, rootView);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.proBtn;
            AppCompatImageView proButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.proBtn, rootView);
            if (proButton == null) {
                break missingId;
            }

            id = R.id.propertyBtn;
            AppCompatImageView propertyButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.propertyBtn, rootView);
            if (propertyButton == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            AppCompatTextView saveButton = (AppCompatTextView) ViewFinder.findChildViewById(R.id.saveBtn, rootView);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.selectAll;
            AppCompatTextView selectAllText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.selectAll, rootView);
            if (selectAllText == null) {
                break missingId;
            }

            id = R.id.selectBtn;
            AppCompatImageView selectButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.selectBtn, rootView);
            if (selectButton == null) {
                break missingId;
            }

            // Only checked for presence; not kept in the binding.
            id = R.id.setTopAdText;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.setTopAdText, rootView) == null) {
                break missingId;
            }

            id = R.id.setTopIcon;
            AppCompatImageView setTopIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.setTopIcon, rootView);
            if (setTopIcon == null) {
                break missingId;
            }

            id = R.id.setTopIconLayout;
            FrameLayout setTopIconLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.setTopIconLayout, rootView);
            if (setTopIconLayout == null) {
                break missingId;
            }

            id = R.id.settingBtn;
            AppCompatImageView settingButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.settingBtn, rootView);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.title, rootView);
            if (titleText == null) {
                break missingId;
            }

            // The cast sits between lookups. If the root is another class, it fails here with
            // ClassCastException before toolbar_divider is searched.
            LinearLayoutCompat root = (LinearLayoutCompat) rootView;

            id = R.id.toolbar_divider;
            // Looked up as a plain View, so any widget class is accepted for the divider.
            View toolbarDivider = ViewFinder.findChildViewById(R.id.toolbar_divider, rootView);
            if (toolbarDivider == null) {
                break missingId;
            }

            // root is passed twice, as rootView and as toolbarLayout, and setTopIconLayout fills
            // contentLayout. The static argument types select the LinearLayoutCompat constructor.
            return new EditorToolbarBinding(root, backButton, closeButton, constraintSetLayout,
                    deleteButton, proButton, propertyButton, saveButton, selectAllText,
                    selectButton, setTopIcon, setTopIconLayout, settingButton,
                    titleText, root, toolbarDivider);
        }
        // getResourceName yields the full package:type/entry name of the missing id. The error is
        // a NullPointerException, so callers catching it must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * bind uses this constructor, storing each view under its parameter name except the two named
     * in bind.
     */
    public EditorToolbarBinding(LinearLayoutCompat rootView, AppCompatImageView backButton,
                                AppCompatImageView closeButton, ConstraintLayout constraintSetLayout,
                                AppCompatImageView deleteButton, AppCompatImageView proButton,
                                AppCompatImageView propertyButton, AppCompatTextView saveButton,
                                AppCompatTextView selectAllText, AppCompatImageView selectButton,
                                AppCompatImageView setTopIcon, FrameLayout contentLayout,
                                AppCompatImageView settingButton, AppCompatTextView titleText,
                                LinearLayoutCompat toolbarLayout, View toolbarDivider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.constraintSetLayout = constraintSetLayout;
        this.deleteButton = deleteButton;
        this.proButton = proButton;
        this.propertyButton = propertyButton;
        this.saveButton = saveButton;
        this.selectAllLabel = saveButton;
        this.doneText = saveButton;
        this.actionText = saveButton;
        this.statusText = saveButton;
        this.nextButton = saveButton;
        this.selectAllText = selectAllText;
        this.selectButton = selectButton;
        this.setTopIcon = setTopIcon;
        this.contentLayout = contentLayout;
        this.settingButton = settingButton;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.toolbarDivider = toolbarDivider;
    }

    public AppCompatImageView getDeleteButton() {
        return deleteButton;
    }

    // The photo editor's names for the toolbar's views.
    public final View getContainer() {
        return rootView;
    }

    public final View getToolbarView() {
        return rootView;
    }

    public final View getToolbarRoot() {
        return rootView;
    }

    /** The save button (the editor's top save). */
    public final AppCompatTextView getActionText() {
        // Returns the same view as the saveButton, actionText, doneText, statusText, nextButton
        // and selectAllLabel fields.
        return saveButton;
    }

    public final View getDivider() {
        return toolbarDivider;
    }

    public final AppCompatTextView getTabTitle() {
        return titleText;
    }
}
