/*
 * Gives the viewer's more-options popup its seven buttons as non-null fields. inflate inflates
 * popmenu_media_more against parent, attaches it only when asked and when parent exists, then
 * calls bind. bind also works on a view inflated elsewhere. It looks up every button and stops at
 * the first missing one, and only then builds the binding through the private constructor, so a
 * returned binding never holds a null button.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * View binding of popmenu_media_more, the full-screen viewer's more-options popup.
 */
public final class PopmenuMediaMoreBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView addToBtn;
    @NonNull
    public final AppCompatTextView renameBtn;
    @NonNull
    public final AppCompatTextView slideShowBtn;
    @NonNull
    public final AppCompatTextView setAsBtn;
    @NonNull
    public final AppCompatTextView printBtn;
    @NonNull
    public final AppCompatTextView showOnMapBtn;
    @NonNull
    public final AppCompatTextView propertyBtn;

    private PopmenuMediaMoreBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView addToBtn,
            @NonNull AppCompatTextView renameBtn, @NonNull AppCompatTextView slideShowBtn,
            @NonNull AppCompatTextView setAsBtn, @NonNull AppCompatTextView printBtn,
            @NonNull AppCompatTextView showOnMapBtn, @NonNull AppCompatTextView propertyBtn) {
        this.rootView = rootView;
        this.addToBtn = addToBtn;
        this.renameBtn = renameBtn;
        this.slideShowBtn = slideShowBtn;
        this.setAsBtn = setAsBtn;
        this.printBtn = printBtn;
        this.showOnMapBtn = showOnMapBtn;
        this.propertyBtn = propertyBtn;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PopmenuMediaMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popmenu_media_more, parent, false);
        // With a null parent the view is returned unattached even if attachToParent is true,
        // instead of throwing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopmenuMediaMoreBinding bind(@NonNull View rootView) {
        // The ids' order must match the constructor's argument order: views[i] lands in the i-th
        // argument, so views[3], looked up from setAsBtn, becomes the setAsBtn field; reordering
        // one list alone mislabels the buttons.
        int[] ids = {R.id.addToBtn, R.id.renameBtn, R.id.slideShowBtn, R.id.setAsBtn, R.id.printBtn,
                R.id.showOnMapBtn, R.id.propertyBtn};
        AppCompatTextView[] views = new AppCompatTextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The message carries the missing button's full resource name, so a layout that lacks
            // a button fails here rather than at its first click.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
        return new PopmenuMediaMoreBinding((LinearLayoutCompat) rootView, views[0], views[1], views[2], views[3],
                views[4], views[5], views[6]);
    }
}
