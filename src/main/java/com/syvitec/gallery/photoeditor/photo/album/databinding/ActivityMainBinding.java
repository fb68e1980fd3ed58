/*
 * Inflates activity_main without a parent and holds its views as final fields. It implements
 * ViewBinding, so getRoot returns the root as a ConstraintLayout. Each view is found by id once,
 * in the constructor, and never looked up again.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * View binding of activity_main, the lock-screen news card (LockNewsScreen).
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private, with getRoot as its only accessor, unlike the public view fields.
     */
    private final ConstraintLayout rootView;
    public final LottieAnimationView lottieAnimationView;
    public final TextView timeText;
    public final TextView dateText;
    public final AppCompatImageView setting;
    public final MaterialCardView laycard;
    public final TextView tvNewsTitle;
    public final TextView description;
    public final View swipeUpContainer;
    /**
     * A second Lottie view, separate from lottieAnimationView and found by its own id.
     */
    public final LottieAnimationView anim;
    public final AppCompatImageView arrowup;
    public final TextView swipeUpText;

    private ActivityMainBinding(View root) {
        // Cast once here so getRoot can return the ConstraintLayout type; a layout with a
        // different root type fails at this cast.
        this.rootView = (ConstraintLayout) root;
        this.lottieAnimationView = root.findViewById(R.id.lottieAnimationView);
        this.timeText = root.findViewById(R.id.timeText);
        this.dateText = root.findViewById(R.id.dateText);
        this.setting = root.findViewById(R.id.setting);
        this.laycard = root.findViewById(R.id.laycard);
        this.tvNewsTitle = root.findViewById(R.id.tvNewsTitle);
        this.description = root.findViewById(R.id.description);
        this.swipeUpContainer = root.findViewById(R.id.swipeUpContainer);
        this.anim = root.findViewById(R.id.anim);
        this.arrowup = root.findViewById(R.id.arrowup);
        this.swipeUpText = root.findViewById(R.id.swipeUpText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and false attach, the caller must set getRoot() as the content view
        // or add it to a parent itself.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
